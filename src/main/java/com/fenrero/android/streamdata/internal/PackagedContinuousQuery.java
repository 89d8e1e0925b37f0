/*
 * Copies a Query's string and parameters into mutable fields and adds an identifier, a bucket id,
 * a revision and a fixed protocol version. Setters can replace every field except the protocol
 * version. equals and hashCode compare the six replaceable fields but not the protocol version, so
 * changing any of them after putting the object in a hash set or map breaks lookups.
 */
package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.Query;

import java.util.List;
import java.util.Map;

/**
 * 
 * Holds a representation of a {@link Query} plus some stuff related to streamData
 *
 */
public final class PackagedContinuousQuery {

	private String queryString;
	
	private List<Object> positionalParameters; 
	
	private Map<String, Object> namedParameters; 
	
	private Integer identifier;
	
	private String bucketId;
	
	private Integer revision;
	
	/**
	 * Points at the shared static array rather than a copy, so every instance returns the same
	 * int[] from the getter, and writing into it changes what all instances see.
	 */
	private final int[] streamDataProtocolVersion;
	
	/**
	 * The fixed value {1, 0} that the constructor gives to every instance.
	 */
	private static final int[] defaultProtocolVersion = new int[] {1, 0};
	
	/**
	 * aQuery must not be null, since its getters are called at once; the identifier, bucket id and
	 * revision may be null, which equals, hashCode and toString all handle.
	 */
	public PackagedContinuousQuery(Query aQuery,
									Integer anIdentifier,
									String aBucketId,
									Integer aRevision) {
		queryString = aQuery.getQueryString();
		// Keeps the Query's own list and map, which Query built with
		// ImmutableList/ImmutableMap.copyOf, so they reject modification; the setters can swap
		// them for any other collection.
		positionalParameters = aQuery.getPositionalParameters();
		namedParameters = aQuery.getNamedParameters();
		identifier = anIdentifier;
		bucketId = aBucketId;
		revision = aRevision;	
		streamDataProtocolVersion = defaultProtocolVersion;
	}
	

	public final String getQueryString() {
		return queryString;
	}

	public final void setQueryString(String aQueryString) {
		queryString = aQueryString;
	}

	public final Integer getIdentifier() {
		return identifier;
	}
	
	public final void setIdentifier(Integer anIdentifier) {
		identifier = anIdentifier;
	}
	
	public final String getBucketId() {
		return bucketId;
	}

	public final void setBucketId(String aBucketId) {
		bucketId = aBucketId;
	}

	public final Integer getRevision() {
		return revision;
	}

	public final void setRevision(Integer aRevision) {
		revision = aRevision;
	}

	public final Map<String, Object> getNamedParameters() {
		return namedParameters;
	}

	public final void setNamedParameters(Map<String, Object> aNamedParameters) {
		namedParameters = aNamedParameters;
	}

	public final void setPositionalParameters(List<Object> aPositionalParameters) {
		positionalParameters = aPositionalParameters;
	}

	public final List<Object> getPositionalParameters() {
		return positionalParameters;
	}
	
	public final int[] getStreamDataProtocolVersion() {
		return streamDataProtocolVersion;
	}		
	

	/**
	 * Combines the six fields in a fixed order with multiplier 31, using 0 for null; for example,
	 * all-null fields give 31^6 = 887503681.
	 */
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bucketId == null) ? 0 : bucketId.hashCode());
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		result = prime * result + ((namedParameters == null) ? 0 : namedParameters.hashCode());
		result = prime * result + ((positionalParameters == null) ? 0 : positionalParameters.hashCode());
		result = prime * result + ((queryString == null) ? 0 : queryString.hashCode());
		result = prime * result + ((revision == null) ? 0 : revision.hashCode());
		return result;
	}


	/**
	 * Requires exactly the same class and null-safe equality of all six replaceable fields; like
	 * hashCode, it ignores the protocol version array.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PackagedContinuousQuery other = (PackagedContinuousQuery) obj;
		if (bucketId == null) {
			if (other.bucketId != null)
				return false;
		} else if (!bucketId.equals(other.bucketId))
			return false;
		if (identifier == null) {
			if (other.identifier != null)
				return false;
		} else if (!identifier.equals(other.identifier))
			return false;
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
		if (revision == null) {
			if (other.revision != null)
				return false;
		} else if (!revision.equals(other.revision))
			return false;
		return true;
	}
	
	/**
	 * Omits the protocol version.
	 */
	@Override
	public final String toString() {
		return "PackagedContinuousQuery [queryString=" + queryString 
				+ ", positionalParameters=" + positionalParameters	
				+ ", namedParameters=" + namedParameters 
				+ ", identifier=" + identifier
				+ ", bucketId=" + bucketId 
				+ ", revision=" + revision + "]";
	}

}
