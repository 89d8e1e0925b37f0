package com.fenrero.android.protocol.primitive;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Fixed collection of mixed type primitives. Different from JSON, elements can
 * be different, but in practice it is used for table (2 columns) and as a
 * container for reference encoding. Any access outside bound will throw a
 * {@link ArrayIndexOutOfBoundsException}.
 */
@SuppressWarnings("serial")
public final class MttRecord implements MttPrimitive {

    private final MttPrimitive[] elements;

    /**
     * Created a {@link MttRecord} containing a specific number of elements
     * 
     * @param count
     *            number of elements in the {@link MttRecord}
     */
    public MttRecord(int count) {
        // Slots start as null and stay null until setElt fills them. A negative count throws
        // NegativeArraySizeException.
        this.elements = new MttPrimitive[count];
    }

    /**
     * @return internal elements
     */
    public final MttPrimitive[] value() {
        // Returns the backing array itself, so writes through it bypass the null check in setElt.
        return this.elements;
    }

    /**
     * Change an element of the {@link MttRecord}.
     * 
     * @param index
     *            of the element to be set
     * @param value
     *            of the element
     * @throws ArrayIndexOutOfBoundsException
     *             Array Index is out of bouds
     */
    public final void setElt(int index, MttPrimitive value) {
        // Null is rejected here, but unset slots are still null, so getElt can return null.
        Preconditions.checkNotNull(value);
        this.elements[index] = value;
    }

    /**
     * @param index
     *            of the element to access
     * @return the element
     * @throws ArrayIndexOutOfBoundsException
     *             Array Index is out of bouds
     */
    public final MttPrimitive getElt(int index) {
        return this.elements[index];
    }

    /**
     * @return elements count
     */
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.RECORD;
    }

    @Override
    public final String toString() {
        return "MttRecord [data=" + Arrays.toString(this.elements) + "]";
    }
}
