/*
 * Pairs a request to load every stored message from Realm with the view callbacks. Those callbacks
 * receive the list on success, or a failure with no detail.
 */
package com.dallevex.MPMhikesPresentation.messages.view;

import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;

import java.util.List;

public class MessagesView {
    public interface TravelMessageAction{
        void getAllMessageFromRealm();
    }

    public interface TravelMessageRemoteView extends BaseFragmentInteraction {
        void onTravelMessageSuccess(List<messagesRealTime> messageList);
        void onTravelMessageFailure();

    }


}
