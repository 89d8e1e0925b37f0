package com.fenrero.android.network.request;

/**
 * The class which represents all Errors
 * 
 * @see RequestManager2
 */
public class RequestError {

	/**
	 * Defaults to 0 for every field, including code, when the no-argument constructor is used;
	 * callers then fill it in through the setters.
	 */
	private int identifier;
	private int code;
	private String message;

	/**
	 * Default constructor
	 */
	public RequestError() {

	}

	/**
	 * Full constructor
	 * 
	 * @param ident
	 *            the Request ID
	 * @param code
	 *            the error code
	 * @param message
	 *            the message associated
	 */
	public RequestError(int ident, int code, String message) {
		// ident is the request identifier that RequestManager2 uses to find the pending request
		// this error belongs to.
		this.identifier = ident;
		this.code = code;
		this.message = message;
	}

	/***
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the identifier
	 */
	public int getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier
	 *            the identifier to set
	 */
	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Output spans two lines because of the newline before the message; a null message prints
		// as "null".
		builder.append("[RequestError: ");
		builder.append("identifier: ");
		builder.append(identifier);
		builder.append(" + code: ");
		builder.append(this.getCode());
		builder.append("\n");
		builder.append(" Message: ");
		builder.append(this.getMessage());
		builder.append("]");

		return new String(builder);
	}

}
