package com.fenrero.android.protocol.message;

/**
 * Used to tell the MTT Server what is the highest data ID the client has fully processed.
 * 
 * 
 */
public final class HeartbeatMessage implements Message2 {

	/**
	 * Contains the highest data ID the client has fully processed.
	 */
	private final long done;

	/**
	 * Constructor
	 * 
	 * @param aDone long
	 */
	public HeartbeatMessage(long aDone) {
		// done is stored as given, with no range check.
		super();
		done = aDone;
	}

	@Override
	public final MessageType getType() {
		return MessageType.HEARTBEAT;
	}

	public final long getDone() {
		return done;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MttHeartbeatMsg [done=");
		builder.append(done);
		builder.append("]");
		return builder.toString();
	}
}
