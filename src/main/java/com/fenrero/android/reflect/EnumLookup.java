/*
 * Indexes each enum constant by its value() key, so find returns the matching constant, or null
 * for an unknown key. When two constants share a key, the one declared later wins.
 */
package com.fenrero.android.reflect;

import java.util.HashMap;
import java.util.Map;

public final class EnumLookup<V extends Enum<V> & ValueProvider> {
    private Map<Object, V> lookup;

    public EnumLookup(Class<V> aEnumClass) {
        lookup = new HashMap<Object, V>();
        final V[] enums = aEnumClass.getEnumConstants();
        for (V cpt : enums) {
            lookup.put(cpt.value(), cpt);
        }
    }

    public final V find(final Object aName) {
        return lookup.get(aName);
    }
}
