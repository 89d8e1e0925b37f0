/*
 * What a profile screen implements to get either the loaded author or the string resource id of an
 * error message.
 */
package com.dallevex.MPMhikesPresentation.profile.View;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.requests.profil.model.model.MPAuthor;

public interface ProfileRemoteView extends BaseView {
    void onSuccess(MPAuthor mpAuthor);
    void onFailure(int messageId);
}
