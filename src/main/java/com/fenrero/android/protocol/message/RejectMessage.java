/*
 * Describes a REJECT protocol message made of an integer error code and a non-null info text. The
 * code is meant to be an ErrorCode ordinal, and the private static instances pair a fixed text
 * with those ordinals.
 */
package com.fenrero.android.protocol.message;

import com.google.common.base.Preconditions;

/**
 * MttCommand used to notify an error.
 * 
 * 
 */
public final class RejectMessage implements Message2 {

	/**
	 * Wrong authentication code
	 */
	private static RejectMessage WRONG_INSTALLATION_CODE = new RejectMessage("Wrong installation code",
			ErrorCode.AUTHENTICATION_FAILED.ordinal());

	/**
	 * Try to re-connect
	 */
	private static RejectMessage TRY_LATER = new RejectMessage("Please try again in a moment", ErrorCode.TRY_LATER
			.ordinal());

	/**
	 * Error with queues
	 */
	private static RejectMessage QUEUE_ERROR = new RejectMessage("Queue synchronisation/persistence error",
			ErrorCode.QUEUE_ERROR.ordinal());

	/**
	 * Internal error
	 */
	private static RejectMessage INTERNAL_ERROR = new RejectMessage("Internal error", ErrorCode.INTERNAL_ERROR
			.ordinal());

	/**
	 * Not authenticated
	 */
	private static RejectMessage UNAUTHORIZED_ACCESS = new RejectMessage("Unauthorized. You must authenticate first",
			ErrorCode.UNAUTHORIZED_ACCESS.ordinal());
	/**
	 * Authentication timed-out
	 */
	private static RejectMessage AUTHENTICATION_TIMEDOUT = new RejectMessage("Authentication timed-out.",
			ErrorCode.AUTHENTICATION_TIMEDOUT.ordinal());

	/**
	 * Protocol version not supported
	 */
	private static RejectMessage BAD_PROTOCOL_VERSION = new RejectMessage("Unsupported protocol version.",
			ErrorCode.BAD_PROTOCOL_VERSION.ordinal());

	/**
	 * Connection timed-out
	 */
	private static RejectMessage CONNECTION_TIMEDOUT = new RejectMessage("Connection timed-out.",
			ErrorCode.CONNECTION_TIMEDOUT.ordinal());

	/**
	 * Connection closed by server
	 */
	private static RejectMessage SERVER_DISCONNECTED = new RejectMessage("Connection closed by server.",
			ErrorCode.SERVER_DISCONNETED.ordinal());

	/**
	 * Describes a rejection reason
	 */
	public static enum ErrorCode {
		/**
		 * Ordinals are the wire codes, for example UNKNOWN is 0, AUTHENTICATION_FAILED is 1 and
		 * TRY_LATER is 2. Reordering or inserting a constant shifts every later code.
		 * CLIENT_TOO_OLD (10) has no predefined message.
		 */
		UNKNOWN, AUTHENTICATION_FAILED, TRY_LATER, QUEUE_ERROR, INTERNAL_ERROR, UNAUTHORIZED_ACCESS,
		AUTHENTICATION_TIMEDOUT, BAD_PROTOCOL_VERSION, CONNECTION_TIMEDOUT, SERVER_DISCONNETED, CLIENT_TOO_OLD
	};

	/**
	 * Error code
	 */
	private int errorCode;

	/**
	 * More information on the error
	 */
	private String info;

	/*
	 * Constructors
	 */

	/**
	 * Constructor
	 */
	public RejectMessage() {
		// 0 is the ordinal of ErrorCode.UNKNOWN.
		this("Unknown error", 0);
	}

	/**
	 * Constructor
	 */
	public RejectMessage(final String aInfo, final int anErrorCode) {
		super();
		// A null info throws NullPointerException.
		Preconditions.checkNotNull(aInfo);
		// The value is stored as given and is not checked against the ErrorCode range.
		errorCode = anErrorCode;
		info = aInfo;
	}

	/*
	 * Implementation of Message
	 */
	@Override
	public final MessageType getType() {
		return MessageType.REJECT;
	}

	/*
	 * Accessors
	 */

	public final String getInfo() {
		return info;
	}

	public final int getErrorCode() {
		return errorCode;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// The raw number is printed, not the ErrorCode name.
		builder.append("MttRejectMsg [errorCode=");
		builder.append(errorCode);
		builder.append(", info=");
		builder.append(info);
		builder.append("]");
		return builder.toString();
	}

}
