package com.fenrero.android.protocol.message;

import java.io.Serializable;

/**
 * Represents commands/messages that can be inserted in the stream between a MTT Client and a MTT
 * Server
 * 
 * 
 */
public interface Message2 extends Serializable {

	/**
	 * Version supported by this protocol
	 */
	final byte[] VERSION_BYTES = new byte[] {0x01, 0x02};

	/**
	 * Represents a message type
	 */
	public static enum MessageType {
		/**
		 * Each constant names the kind of frame; the implementing class fixes its type by always
		 * returning the same one.
		 */
		MESSAGE,
		HEARTBEAT,
		ICMP,
		READY,
		REDIRECT,
		REJECT,
		STATUS
	}

	/**
	 * @return the type
	 */
	public MessageType getType();

}
