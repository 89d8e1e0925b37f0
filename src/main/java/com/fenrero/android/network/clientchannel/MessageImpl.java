/*
 * Holds a message's type and content plus delivery metadata in mutable fields, and no setter
 * validates its value. Equality and hashing use only type and content. Two messages that differ
 * only in time to live, priority, delivery mode, correlation id or the guaranteed flag are
 * therefore equal and hash alike.
 */
package com.fenrero.android.network.clientchannel;

public final class MessageImpl<T> implements Message<T> {

	private int priority;

	private int deliveryMode;

	private int correlationId;

	private String type;

	private T content;

	private long ttl;

	private boolean guaranteedDelivery;

	public MessageImpl() {
	}

	public MessageImpl(String type, T content) {
		// Defaults to a time to live of 0 with guaranteed delivery on. Priority, delivery mode and
		// correlation id keep their zero defaults.
		this(type, content, 0, true);
	}

	/**
	 * Sets only the boolean guaranteed flag. The int delivery mode is not derived from it and
	 * stays 0.
	 */
	public MessageImpl(String type, T content, long ttl, boolean guaranteedDelivery) {
		this.type = type;
		this.content = content;
		this.ttl = ttl;
		this.guaranteedDelivery = guaranteedDelivery;
	}

	@Override
	public final String getType() {
		return type;
	}

	@Override
	public final T getContent() {
		return content;
	}

	@Override
	public final void setType(String type) {
		this.type = type;
	}

	@Override
	public final void setContent(T content) {
		this.content = content;
	}

	@Override
	public final long getTtl() {
		return ttl;
	}

	@Override
	public final void setTtl(long ttl) {
		this.ttl = ttl;
	}

	@Override
	public final int getPriority() {
		return priority;
	}

	@Override
	public final void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public final int getDeliveryMode() {
		return deliveryMode;
	}

	@Override
	public final void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	@Override
	public final int getCorrelationId() {
		return correlationId;
	}

	@Override
	public final void setCorrelationId(int correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public final boolean isGuaranteedDelivery() {
		return guaranteedDelivery;
	}

	@Override
	public final void setGuaranteedDelivery(boolean guaranteedDelivery) {
		this.guaranteedDelivery = guaranteedDelivery;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String toString() {
		// Prints only content and type, and leaves out the delivery metadata.
		return "MessageImpl [content=" + content + ", type=" + type + "]";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int hashCode() {
		final int prime = 31;
		// Folds content first, then type. With both null, result goes 1, then 31*1+0 = 31, then
		// 31*31+0 = 961.
		int result = 1;
		result = (prime * result) + ((content == null) ? 0 : content.hashCode());
		result = (prime * result) + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The raw cast lets content be compared by its own equals, whatever type parameter each
		// message was created with.
		final MessageImpl other = (MessageImpl) obj;
		if (content == null) {
			if (other.content != null) {
				return false;
			}
		} else if (!content.equals(other.content)) {
			return false;
		}
		if (type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!type.equals(other.type)) {
			return false;
		}
		return true;
	}

	
}
