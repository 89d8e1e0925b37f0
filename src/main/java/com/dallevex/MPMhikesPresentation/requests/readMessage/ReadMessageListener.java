/*
 * Receives the outcome of a read-message request: the response code, a failure, or a timeout.
 */
package com.dallevex.MPMhikesPresentation.requests.readMessage;

public interface ReadMessageListener {
	void readMessageRequestSucceeded (int codeResponse);
	void readMessageRequestFailed ();
	void readMessageRequestDidtimeOut ();
}
