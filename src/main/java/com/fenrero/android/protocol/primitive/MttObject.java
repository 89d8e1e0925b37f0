package com.fenrero.android.protocol.primitive;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * Structure representing an {@link Object}.
 */
@SuppressWarnings("serial")
public final class MttObject implements Serializable {

    private final String type;

    /**
     * Milliseconds since the epoch when the two-argument constructor is used.
     */
    private final long date;

    private final MttPrimitive root;

    /**
     * Create an object.
     * 
     * @param type
     *            object type
     * @param date
     *            object creation date
     * @param root
     *            object root {@link MttPrimitive}
     */
    public MttObject(String type, long date, MttPrimitive root) {
        // Type and root must be non-null; date is taken as given, with no range check.
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(root);
        this.type = type;
        this.date = date;
        this.root = root;
    }

    /**
     * Create an object.
     * 
     * @param type
     *            object type
     * @param root
     *            object root {@link MttPrimitive}
     */
    public MttObject(String type, MttPrimitive root) {
        // Stamps the object with the current wall-clock time in milliseconds.
        this(type, System.currentTimeMillis(), root);
    }

    /**
     * @return the object type
     */
    public final String getType() {
        return this.type;
    }

    /**
     * @return the object creation date
     */
    public final long getDate() {
        return this.date;
    }

    /**
     * @return the MttObject root
     */
    public final MttPrimitive getRoot() {
        return this.root;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MttObject [date=");
        builder.append(this.date);
        builder.append(", root=");
        builder.append(this.root);
        builder.append(", type=");
        builder.append(this.type);
        builder.append("]");
        return builder.toString();
    }
}
