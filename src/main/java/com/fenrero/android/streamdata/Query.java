package com.fenrero.android.streamdata;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * A {@link Query} holds a query string with its positional and named parameters.
 */
public class Query implements Serializable {

	private final String queryString;
	private final List<Object> positionalParameters;
	private final Map<String, Object> namedParameters;

	/**
	 * Constructs a query without parameters
	 * 
	 * @param aQueryString
	 *            the {@link String} query
	 */
	public Query(String aQueryString) {
		this(aQueryString, Collections.emptyList(), Collections.emptyMap());
	}
	
	/**
	 * Constructs a query with named parameters
	 * 
	 * @param aQueryString
	 *            the {@link String} query
	 * @param aNamedParameters
	 *            named query parameters
	 */
	public Query(String aQueryString, Map<String, Object> aNamedParameters) {
		this(aQueryString, Collections.emptyList(), aNamedParameters);
	}

	/**
	 * Constructs a query with positional parameters
	 * 
	 * @param aQueryString
	 *            the {@link String} query
	 * @param aPositionalParameters
	 *            positional query parameters
	 */
	public Query(String aQueryString, List<Object> aPositionalParameters) {
		this(aQueryString, aPositionalParameters, Collections.emptyMap());
	}
	
	/**
	 * Constructs a query with positional and named parameters
	 * 
	 * @param aQueryString
	 *            the {@link String} query
	 * @param aPositionalParameters
	 *            positional query parameters
	 * @param aNamedParameters
	 *            named query parameters
	 */
	public Query(String aQueryString, 
					List<Object> aPositionalParameters, 
					Map<String, Object> aNamedParameters) {
		// Rejects both null and "" query strings with IllegalArgumentException; null parameter
		// collections are rejected with NullPointerException.
		Preconditions.checkArgument(StringUtils.isNotEmpty(aQueryString), "aQueryString cannot e empty");
		Preconditions.checkNotNull(aPositionalParameters, "aPositionalParameters cannot be null");
		Preconditions.checkNotNull(aNamedParameters, "aNamedParameters cannot be null");	
		
		queryString = aQueryString;
		// Guava's copyOf throws on null elements, keys or values, so parameters cannot hold null.
		// Later changes to the caller's collections do not show through.
		positionalParameters = ImmutableList.copyOf(aPositionalParameters);
		namedParameters = ImmutableMap.copyOf(aNamedParameters);
	}

	/**
	 * @return the {@link String} query
	 */
	public String getQueryString() {
		return queryString;
	}

	/**
	 * @return positional query parameters
	 */
	public List<Object> getPositionalParameters() {
		return positionalParameters;
	}
	
	/**
	 * @return named query parameters
	 */
	public Map<String, Object> getNamedParameters() {
		// The returned collections are immutable, so callers cannot modify them.
		return namedParameters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The constructor never leaves these fields null; the null branches only mirror equals().
		result = prime * result + ((namedParameters == null) ? 0 : namedParameters.hashCode());
		result = prime * result + ((positionalParameters == null) ? 0 : positionalParameters.hashCode());
		result = prime * result + ((queryString == null) ? 0 : queryString.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Query other = (Query) obj;
		if (namedParameters == null) {
			if (other.namedParameters != null)
				return false;
		} else if (!namedParameters.equals(other.namedParameters))
			return false;
		if (positionalParameters == null) {
			if (other.positionalParameters != null)
				return false;
		} else if (!positionalParameters.equals(other.positionalParameters))
			return false;
		if (queryString == null) {
			if (other.queryString != null)
				return false;
		} else if (!queryString.equals(other.queryString))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Query [queryString=" + queryString 
				+ ", positionalParameters=" + positionalParameters 
				+ ", namedParameters=" + namedParameters + "]";
	}
	
}
