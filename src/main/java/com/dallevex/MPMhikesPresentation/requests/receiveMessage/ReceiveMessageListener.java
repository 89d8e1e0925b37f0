/*
 * Receives the outcome of a receive-message request: the response code, a failure, or a timeout.
 */
package com.dallevex.MPMhikesPresentation.requests.receiveMessage;

public interface ReceiveMessageListener {
	void receiveMessageRequestSucceeded (int codeResponse);
	void receiveMessageRequestFailed ();
	void receiveMessageRequestDidtimeOut ();
}
