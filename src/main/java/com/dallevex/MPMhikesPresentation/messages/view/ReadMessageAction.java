/*
 * Reports that a user has read a message; both arguments are boxed and so may be null.
 */
package com.dallevex.MPMhikesPresentation.messages.view;

public interface ReadMessageAction {
    void sendReadMessage(Integer userId, Long messageId);
}
