package com.fenrero.android.network.clientchannel.internal;

/**
 * Extends SendQueue with idle and session timeouts, all given in milliseconds.
 */
public interface IdleTimeTracker extends SendQueue {

	void setReadIdle(long readIdleTimeMillis);

	void setIdleTimes(long readIdleTimeMillis, long writeIdleTimeMillis);

	long getIdleTime();

	void setWriteIdle(long sendTimeOutMillis);

	void setSessionTimeout(long sessionTimeoutMillis);

}
