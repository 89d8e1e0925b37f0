/*
 * Reports that a user received a message; userId is a primitive int.
 */
package com.dallevex.MPMhikesPresentation.messages.view;

public interface ReceiveMessageAction {
    void sendReceiveMessage(int userId, Long messageId);
}
