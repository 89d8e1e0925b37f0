package com.fenrero.android.protocol.primitive;

import java.util.Arrays;
import java.util.Vector;

/**
 * Ordered list of mixed type collection.
 * 
 * @param <T>
 *            element's type
 */
@SuppressWarnings("serial")
public final class MttList<T extends MttPrimitive> extends Vector<T> implements MttPrimitive {

    /**
     * Create a {@link MttList} using the default capacity.
     * 
     * @see Vector#Vector()
     */
    public MttList() {
        super();
    }

    /**
     * Create a {@link MttList} with a specific capacity.
     * 
     * @param capacity
     *            initial capacity
     * @see Vector#Vector(int)
     */
    public MttList(int capacity) {
        super(capacity);
    }

    @Override
    public final synchronized String toString() {
        // Prints the whole backing array up to its capacity, so unused slots beyond count appear
        // as null.
        return "MttList [count=" + this.elementCount + ", elementData=" + Arrays.toString(this.elementData) + "]";
    }

    @Override
    public final MttPrimitiveType getType() {
        // The list is itself a primitive, so lists can nest inside lists and records.
        return MttPrimitiveType.LIST;
    }
}
