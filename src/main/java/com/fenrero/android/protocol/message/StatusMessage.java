package com.fenrero.android.protocol.message;

import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * Position the done status of the client.
 * 
 * 
 */
public final class StatusMessage implements Message2 {

	/**
	 * Two-byte header of the message
	 */
	private final byte[] header;

	private final String uuid;

	/**
	 * Last msgId already received. -1 if the MTT Client hasn't received any message yet.
	 */
	private final long done;

	private final Map<String, String> userInfos;

	/**
	 * Constructor
	 * 
	 * @param aHeader two-byte header
	 * @param aUuid
	 * @param aDone
	 * @param aUserInfos
	 */
	public StatusMessage(byte[] aHeader, String aUuid, long aDone, Map<String, String> aUserInfos) {
		super();
		Preconditions.checkNotNull(aHeader);
		Preconditions.checkNotNull(aUuid);
		// userInfos may be empty but not null, so toString always prints a map.
		Preconditions.checkNotNull(aUserInfos);
		// The header is exactly two bytes; the array is stored without copying, so later changes
		// by the caller show through getHeader.
		Preconditions.checkArgument(aHeader.length == 2);
		header = aHeader;
		uuid = aUuid;
		// done may be -1 when nothing has been received yet.
		done = aDone;
		userInfos = aUserInfos;
	}

	public final byte[] getHeader() {
		return header;
	}

	/*
	 * Implementation of Message
	 */

	@Override
	public final MessageType getType() {
		return MessageType.STATUS;
	}

	public final String getUuid() {
		return uuid;
	}

	public final long getDone() {
		return done;
	}

	/**
	 * @return the userInfos
	 */
	public final Map<String, String> getUserInfos() {
		return userInfos;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MttStatusMsg [done=");
		builder.append(done);
		builder.append(", uuid=");
		builder.append(uuid);
		builder.append(", userInfos=");
		builder.append(userInfos);
		builder.append("]");
		return builder.toString();
	}

}
