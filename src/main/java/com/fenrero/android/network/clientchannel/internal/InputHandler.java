package com.fenrero.android.network.clientchannel.internal;

/**
 * Reads incoming network data on its own thread
 */
public interface InputHandler {

    /**
     * Interrupt the processing thread
     */
    void interrupt();

    /**
     * Start processing
     */
    void start();

    /**
     * Sets the read timeout
     * 
     * @param aServerTimeoutDuration
     *            read timeout in ms
     */
    void setIdleTimeout(long aServerTimeoutDuration);

    /**
     * Checks if this channel handler is idle
     * 
     * @return <code>true</code> if the channel is idle
     */
    boolean isIdle();
}
