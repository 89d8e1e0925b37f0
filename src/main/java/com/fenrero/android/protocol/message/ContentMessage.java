package com.fenrero.android.protocol.message;

import com.google.common.base.Preconditions;
import com.fenrero.android.protocol.primitive.MttObject;

/**
 * Used by both the MTT Server and the MTT Client to send a content item.
 * 
 * 
 */
public final class ContentMessage implements Message2 {

	/**
	 * ID of the message
	 */
	private long id;

	private long sync;

	/**
	 * If <code>true</code>, the message requires guaranteed delivery.
	 */
	private boolean guaranteedDelivery;

	/**
	 * Time-stamp of the message
	 */
	private long timestamp;

	/**
	 * The actual content of the message
	 */
	private final MttObject content;

	private long lastAck;

	/*
	 * Constructors
	 */

	/**
	 * Constructor
	 */
	public ContentMessage(MttObject aContent, byte header) {
		// The header byte is accepted but not used.
		this(aContent);
	}

	/**
	 * Constructor
	 */
	private ContentMessage(MttObject aContent) {
		super();
		Preconditions.checkNotNull(aContent, "aContent cannot be null");
		// The timestamp is taken at construction in milliseconds since the epoch; setTimestamp can
		// replace it.
		timestamp = System.currentTimeMillis();
		content = aContent;
		// id and sync are not set here and stay 0 until their setters are called.
		lastAck = 0;
	}

	/*
	 * Implementation of Message
	 */
	@Override
	public final MessageType getType() {
		return MessageType.MESSAGE;
	}

	/*
	 * Accessors
	 */

	public final long getId() {
		return id;
	}

	public final void setId(long anId) {
		id = anId;
	}

	public final long getSync() {
		return sync;
	}

	public final void setSync(long anSync) {
		sync = anSync;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(long aTimestamp) {
		timestamp = aTimestamp;
	}

	public final long getLastAck() {
		return lastAck;
	}

	public final void setLastAck(long aLastAck) {
		lastAck = aLastAck;
	}

	public final boolean isGuaranteedDelivery() {
		return guaranteedDelivery;
	}

	public final void setGuaranteedDelivery(boolean aGuaranteedDelivery) {
		guaranteedDelivery = aGuaranteedDelivery;
	}

	public final MttObject getContent() {
		return content;
	}

	@Override
	public final String toString() {
		// content is never null, because the constructor checks it.
		return "type=" + getType() + ", id=" + id + ", sync=" + sync + ", guaranteedDelivery=" + guaranteedDelivery
				+ ", content=(" + content.toString() + ")";
	}

}
