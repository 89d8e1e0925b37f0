package com.fenrero.android.network.request;

/**
 * Represents a request. Requests are sent using {@link RequestManager2}
 * 
 * @param <Q>
 *            A Jsonizable class
 * @param <R>
 *            A Jsonizable class or Void
 */
public interface Request<Q, R> {

	/**
	 * Get the type field of this request. This is the routing key for the
	 * server
	 * 
	 * @return the type
	 */
	public abstract String getType();

	/**
	 * Get the content field of this request.
	 * 
	 * @return the content
	 */
	public abstract Q getContent();

	/**
	 * Get the response code of this request. This value is only meaningful if
	 * the callback has been called (success or failure).
	 * 
	 * @return the response code
	 */
	public abstract int getCodeResponse();

	/**
	 * Get the response content of this request. This value is only meaningful
	 * if the callback has been called (success or failure).
	 * 
	 * @return the response content
	 */
	public abstract R getResponseContent();

	/**
	 * Set the response code of this request. Set when a response for this
	 * request is received.
	 * 
	 * @param code
	 *            the response code
	 */
	public void setResponseCode(int code);

	/**
	 * Set the response content of this request. Set when a response for this
	 * request is received.
	 * 
	 * @param content
	 *            the response content
	 */
	public void setResponseContent(R content);

	/**
	 * Useful callback methods for handling the outcome of a request
	 * 
	 * @param <Q>
	 *            A Jsonizable class
	 * @param <R>
	 *            A Jsonizable class or Void
	 */
	public interface Callback<Q, R> {

		/**
		 * Method called when an error occured
		 * 
		 * @param req
		 *            the wrapping request
		 * @param error
		 *            the error
		 */
		public void requestDidFailWithError(Request<Q, R> req, RequestError error);

		/**
		 * Method called when everything went fine, and the response correctly
		 * interpreted
		 * 
		 * @param req
		 *            the wrapping request
		 */
		public void requestDidSucceed(Request<Q, R> req);

		/**
		 * Method called when the RequestTimeout specified to
		 * {@link RequestManager2} expired.
		 * 
		 * @param req
		 *            the expered Request
		 */
		public void requestDidTimeout(Request<Q, R> req);

	}

}
