package com.fenrero.android.exception;

/**
 * Mutable holder for an exception code and content; both may be null.
 */
public class ExceptionContainer {

	/**
	 * Code of the exception
	 */
	private Integer code;

	/**
	 * Content of the exception
	 */
	private Object content;

	/**
	 * Create an empty exception container.
	 */
	public ExceptionContainer() {
		this(null, null);
	}

	/**
	 * Create an exception container
	 *
	 * @param aCode exception code
	 * @param aContent exception content
	 */
	public ExceptionContainer(final Integer aCode, final Object aContent) {

		super();
		code = aCode;
		content = aContent;
	}

	/**
	 * @return code of the exception
	 */
	public Integer getCode() {
		return code;
	}

	/**
	 * set the code value
	 * @param code new exception code
	 */
	public void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * @return content of the exception
	 */
	public Object getContent() {
		return content;
	}

	/**
	 * set the exception content
	 * @param content new exception content
	 */
	public void setContent(final Object content) {
		this.content = content;
	}

	/**
	 * Hash is based on the mutable fields, so changing them while stored in a hashed collection
	 * breaks lookup.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Exact class comparison keeps equals symmetric with subclasses.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final ExceptionContainer other = (ExceptionContainer) obj;
		// Null fields count as equal only to null.
		if (code == null) {
			if (other.code != null) {
				return false;
			}

		} else if (!code.equals(other.code)) {

			return false;
		}

		if (content == null) {
			if (other.content != null) {
				return false;
			}

		} else if (!content.equals(other.content)) {

			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "ExceptionContainer [code=" + code + ", content=" + content + "]";
	}
}
