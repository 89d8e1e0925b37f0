/*
 * Immutable carrier that pairs a numeric request identifier with the request's routing type and
 * payload, so they travel as one message body. Equality and hashing cover all three fields and
 * accept null type or content, so two instances are equal only when identifier, type and content
 * all match.
 */
package com.fenrero.android.network.request.internal;

/**
 * Internal class used when sending request. Should not be used outside RequestManager2.
 */
public final class PackagedRequest {

	/**
	 * Correlation key chosen by the sender; a reply carrying the same value is matched back to the
	 * pending request.
	 */
	private final int identifier;
	private final String type;
	private final Object content;

	/**
	 * @param identifier
	 * @param type
	 * @param content
	 */
	public PackagedRequest(int identifier, String type, Object content) {

		this.identifier = identifier;
		this.type = type;
		this.content = content;
	}

	/**
	 * @return the identifier
	 */
	public final int getIdentifier() {
		return identifier;
	}

	/**
	 * @return the type
	 */
	public final String getType() {
		return type;
	}

	/**
	 * @return the content
	 */
	public final Object getContent() {
		return content;
	}

	@Override
	public final String toString() {
		final String result = "PackagedRequest [identifier=" + identifier + ", type=" + type + ", content=" + content + "]";
		return result;
	}

	@Override
	public final int hashCode() {

		final int prime = 31;
		int result = 1;
		// Folds content, identifier and type with multiplier 31, null fields adding 0; e.g.
		// identifier 5 with null content and type gives 31*1=31, then 31*31+5=966, then
		// 31*966=29946.
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + identifier;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes rather than using instanceof.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PackagedRequest other = (PackagedRequest) obj;
		if (content == null) {
			if (other.content != null) {
				return false;
			}
		} else if (!content.equals(other.content)) {
			return false;
		}
		if (identifier != other.identifier) {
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
