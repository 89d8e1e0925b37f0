package com.fenrero.android.network.request.internal;

/**
 * Internal class used when sending the response to request. Should not be used outside RequestManager2.
 */
public final class PackagedResponse {

	/**
	 * Fields are left mutable and there is no constructor, so the setters fill an instance after
	 * it is created, for example while a message is read.
	 */
	private int identifier;
	private int code;
	/**
	 * Holds an untyped Object; RequestManager2 passes it to setResponseContent without any type
	 * check.
	 */
	private Object content;

	/**
	 * @return the identifier
	 */
	public final int getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier
	 *            the identifier to set
	 */
	public final void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	/**
	 * @return the code
	 */
	public final int getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public final  void setCode(int code) {
		this.code = code;
	}

	/**
	 * @return the content
	 */
	public final Object getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public final void setContent(Object content) {
		this.content = content;
	}

	@Override
	public final String toString() {
		final String result = "PackagedResponse [identifier=" + identifier + ", code=" + code + ", content=" + content + "]";
		return result;
	}
}
