/*
 * Declares, beyond SendQueue, the operations for adding ContentMessage items and for initializing,
 * advancing, reading, resetting and releasing acknowledgement counters.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.protocol.message.ContentMessage;

/**
 * Extends SendQueue with the acknowledgement of guaranteed messages.
 */
public interface IdleTimeTracker extends SendQueue {

	void add(ContentMessage message);

	void initSync(long ack);

	void acknowledge(long ack);

	long getLastAck();

	void resetQueue(long aResetAck, long aResetDone);

	void release(long anId);

}
