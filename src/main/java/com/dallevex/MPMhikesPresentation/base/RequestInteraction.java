/*
 * Callbacks through which a request reports failure with a code or a timeout.
 */
package com.dallevex.MPMhikesPresentation.base;

public interface RequestInteraction {

    void requestFailed(int errorCode, String errorMessage);

    void requestDidTimeOut(String errorMessage);


}
