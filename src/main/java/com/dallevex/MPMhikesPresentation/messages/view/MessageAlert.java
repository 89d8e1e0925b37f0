/*
 * Declares one no-argument callback, showMessage, for raising a message alert.
 */
package com.dallevex.MPMhikesPresentation.messages.view;

public interface MessageAlert {
    void showMessage();
}
