package com.fenrero.android.streamdata;

/**
 * 
 * A {@link ContinuousQueryError} represents an error that happened after an query has been executed 
 *  
 */
public class ContinuousQueryError {
	
	private int identifier;
	private int code;
	private String message;
	
	/**
	 * Default Constructor
	 */
	public ContinuousQueryError() {	
	}
	
	/**
	 * Constructs a {@link ContinuousQueryError}
	 * 
	 * @param anIdentifier an unique identifier
	 * 
	 * @param theErrorCode an error code 
	 * 
	 * @param aMessage a message describing the error
	 */
	public ContinuousQueryError(int anIdentifier, int theErrorCode, String aMessage) {
		identifier = anIdentifier;
		code = theErrorCode;
		message = aMessage;
	}
	
	/**
	 * @return the error code
	 */
	public int getCode() {
		return code;
	}
	
	/**
	 * @return the message describing the error
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * @return the unique identifier
	 */
	public int getIdentifier() {
		return identifier;
	}
	
	/**
	 * Sets the query identifier
	 * 
	 * @param anIdentifier the query identifier
	 */
	public void setIdentifier(int anIdentifier) {
		identifier = anIdentifier;
	}
	
	/**
	 * Sets the error code
	 * 
	 * @param theCode the {@link ContinuousQueryError}'s error code
	 */
	public void setCode(int theCode) {
		code = theCode;
	}
	
	/**
	 * Sets the message describing the error
	 * 
	 * @param anErrorMessage the {@link ContinuousQueryError}'s error message
	 */
	public void setMessage(String anErrorMessage) {
		message = anErrorMessage;
	}
	
	@Override
	public String toString() {
		// The output spans two lines, because the message is placed after a newline.
		return new String("[ContinuousQueryError: identifier: " 
				+ identifier 
				+ " + code: "
				+ getCode() 
				+"\n"
				+" Message: "
				+ getMessage()
				+ "]");
	}
}
