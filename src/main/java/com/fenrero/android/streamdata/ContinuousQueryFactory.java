package com.fenrero.android.streamdata;

/**
 * 
 * The {@link ContinuousQueryFactory} class creates new {@link ContinuousQueryController} instances
 * 
 */
public interface ContinuousQueryFactory {

	/**
	 * 
	 * Creates a new ContinuousQueryController instance for the given query.
	 * 
	 * @param aQuery describes the query for which a ContinuousQuery instance should be created
	 * 
	 * @return a new ContinuousQueryController instance
	 */
	ContinuousQueryController newContinuousQueryController(Query aQuery);

	
	/**
	 * Releases the factory's resources
	 */
	void close();
    
}
