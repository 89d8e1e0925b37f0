package com.fenrero.android.reflect;

/**
 * Implemented by enums that EnumLookup indexes by value().
 */
public interface ValueProvider {
	/**
	 * Exporting 'value'
	 * @return value used as lookup key for the enum constant
	 */
	public Object value();
}
