package com.fenrero.android.network.request;

import com.google.common.base.Preconditions;

import org.apache.commons.lang.StringUtils;

/**
 * Default Request implementation.
 * 
 * @param <Q>
 *            A Jsonizable class
 * @param <R>
 *            A Jsonizable class or Void
 * @see Request
 */
public class RequestImpl<Q, R> implements Request<Q, R> {

	/**
	 * Type and content are fixed at construction, while the response fields stay mutable so the
	 * manager can fill them in when a reply arrives.
	 */
	private final String type;
	private final Q content;
	private int responseCode;
	private R responseContent;

	/**
	 * Full constructor
	 * 
	 * @param type
	 * @param content
	 */
	public RequestImpl(String type, Q content) {

		// Rejects null, empty and whitespace-only types, since the type is the server routing key.
		Preconditions.checkArgument(StringUtils.isNotBlank(type), "aType can not be blank");
		this.type = type;
		this.content = content;
	}

	/**
	 * @param responseCode
	 *            the responseCode to set
	 */
	@Override
	public void setResponseCode(int responseCode) {
		// Left at 0 until a response arrives, so 0 is ambiguous before the callback has run.
		this.responseCode = responseCode;
	}

	/**
	 * @param responseContent
	 *            the responseContent to set
	 */
	@Override
	public void setResponseContent(R responseContent) {
		this.responseContent = responseContent;
	}

	/**
	 * @return the content
	 */
	@Override
	public Q getContent() {
		return content;
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @return the responseCode
	 */
	@Override
	public int getCodeResponse() {
		return responseCode;
	}

	/**
	 * @return the responseContent
	 */
	@Override
	public R getResponseContent() {
		return responseContent;
	}

	@Override
	public String toString() {
		return "Request [type=" + type + ", content=" + content + ", responseCode=" + responseCode + ", responseContent=" + responseContent + "]";
	}

}
