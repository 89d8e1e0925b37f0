package com.fenrero.android.protocol.message;

/**
 * Sent by the MTT Service when it accepts the authentication request, or in case of error
 * 
 * 
 */
public final class ReadyMessage implements Message2 {

	/**
	 * Reported by toString only when reset is false; resetAck and resetDone are reported instead
	 * when it is true.
	 */
	private long ack;

	private int limit;

	private String notify;

	/**
	 * If <code>true</code>, the MTT Server is preparing new session.
	 */
	private boolean reset;

	/**
	 * The highest ack-ID sent by the client in case of reset
	 */
	private long resetAck;

	/**
	 * Last msgId already received
	 */
	private long resetDone;

	private String tag;

	/*
	 * Default constructor
	 */
	public ReadyMessage() {
		// Leaves every field at its Java default: zero counters, false reset, null strings.
		super();
	}

	public ReadyMessage(long anAck, int aLimit, boolean aReset, long aResetAck, long aResetDone, String aNotify,
			String aTag) {
		super();
		ack = anAck;
		limit = aLimit;
		notify = aNotify;
		reset = aReset;
		resetAck = aResetAck;
		resetDone = aResetDone;
		tag = aTag;
	}

	@Override
	public final MessageType getType() {
		return MessageType.READY;
	}

	public final String getTag() {
		return tag;
	}

	public final long getAck() {
		return ack;
	}

	/**
	 * @return the limit
	 */
	public final int getLimit() {
		return limit;
	}

	/**
	 * @return the notify
	 */
	public final String getNotify() {
		return notify;
	}

	/**
	 * @return the reset
	 */
	public final boolean isReset() {
		return reset;
	}

	/**
	 * @return the resetAck
	 */
	public final long getResetAck() {
		return resetAck;
	}

	/**
	 * @return the resetDone
	 */
	public final long getResetDone() {
		return resetDone;
	}

	@Override
	public final String toString() {
		String s = String.valueOf(getType());
		// The reset flag decides which counters are meaningful, so only that set is printed; tag
		// is never printed.
		if (reset) {
			s += " resetAck=" + resetAck + ",  resetDone=" + resetDone + ", limit=" + limit + ", notify=" + notify;
		}
		else {
			s += " ack=" + ack + ", limit=" + limit + ", notify=" + notify;
		}
		return s;
	}
}
