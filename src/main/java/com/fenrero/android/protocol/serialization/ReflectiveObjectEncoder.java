/*
 * Turns an arbitrary object graph into Mtt primitives. Null, Integer, Long, Float, Double, String,
 * Boolean and byte[] map directly to scalars. Any other value is flattened into a per-call table:
 * each distinct instance gets one entry, and each place it appears holds a one-element record with
 * that entry's index. Each entry is a two-element record: a tag (16 for collections and arrays, 18
 * for maps, or the resolved class name for beans) and a list of encoded elements, entries or named
 * fields. When the top value is not a scalar, encode returns the whole table, whose entry 0 is the
 * root.
 */
package com.fenrero.android.protocol.serialization;

import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttBoolean;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttNull;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.BeanIntrospector;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public final class ReflectiveObjectEncoder implements ObjectEncoder {

    /**
     * Reads bean properties for objects that are neither collections, arrays nor maps.
     */
    private final BeanIntrospector reflector = new BeanIntrospector();

    /**
     * Supplies the class name written as a bean's tag; a null answer rejects that object.
     */
    private final ClassNameResolver classNameResolver;

    public ReflectiveObjectEncoder(final ClassNameResolver classNameResolver) {
        this.classNameResolver = classNameResolver;
    }

    @Override
    public MttPrimitive encode(Object objectGraph) {
        // A fresh context per call, so indices start at 0 and nothing is shared between calls.
        EncodingContext context = new EncodingContext();
        MttPrimitive res = encodeValue(context, objectGraph);
        // A RECORD result here is the root's reference with index 0, so the table is returned in
        // its place; scalars are returned as they are, so encode(5) gives MttInteger 5.
        if (res.getType() == MttPrimitiveType.RECORD) {
            res = context.elements;
        }
        return res;
    }

    private MttRecord encodeRecord(final Object o, final EncodingContext context) {
        // Objects are looked up by identity, so only the same instance shares one reference.
        MttRecord ref = context.recordsByObject.get(o);

        // The reference is registered and the table slot appended before any child is encoded, so
        // index i always names elements entry i, and a cycle back to o finds this reference
        // instead of recursing forever. For example, a bean holding a list gets index 0 and the
        // list gets index 1.
        if (ref == null) {
            ref = new MttRecord(1);
            final MttInteger index = new MttInteger(context.recordsByObject.size());
            ref.setElt(0, index);
            context.recordsByObject.put(o, ref);

            final MttRecord str = new MttRecord(2);
            context.elements.add(str);
            if (o instanceof Collection<?>) {
                final Collection<?> c = (Collection<?>) o;
                final MttList<MttPrimitive> list = new MttList<MttPrimitive>(c
                        .size());
                str.setElt(0, new MttInteger(16));
                str.setElt(1, list);
                // Element order follows the collection's iterator.
                for (final Object arg : c) {
                    final MttPrimitive arg2 = encodeValue(context, arg);
                    if (arg2 != null) {
                        list.add(arg2);
                    }
                }
            } else if (o.getClass().isArray()) {
                final MttList<MttPrimitive> list = new MttList<MttPrimitive>(Array
                        .getLength(o));
                str.setElt(0, new MttInteger(16));
                str.setElt(1, list);
                for (int i = 0; i < Array.getLength(o); i++) {
                    final MttPrimitive arg2 = encodeValue(context, Array.get(o, i));
                    if (arg2 != null) {
                        list.add(arg2);
                    }
                }
            } else if (o instanceof Map<?, ?>) {
                final Map<?, ?> map = (Map<?, ?>) o;
                final MttList<MttPrimitive> list = new MttList<MttPrimitive>(map.size());
                str.setElt(0, new MttInteger(18));
                str.setElt(1, list);
                // Each entry becomes a key/value pair record, and a null key or value is encoded
                // as the NULL primitive.
                for (final Map.Entry<?, ?> e : map.entrySet()) {
                    final Object k = e.getKey();
                    final Object v = e.getValue();
                    final MttRecord r = new MttRecord(2);
                    r.setElt(0, encodeValue(context, k));
                    r.setElt(1, encodeValue(context, v));
                    list.add(r);
                }
            } else { 
                // Any other object is encoded as a bean tagged with its resolved class name; an
                // unresolvable class raises IllegalArgumentException.
                final String cname = classNameResolver.resolveName(o.getClass());
                if (cname == null) {
                    throw new IllegalArgumentException(String.format(
                            "Unable to resolve class %s", o.getClass().getName()));
                }
                str.setElt(0, new MttText(cname));
                Map<String, Object> props;
                try {
                    props = reflector.getProperties(o);
                } catch (final Exception e1) {
                    // Introspection failures are wrapped as IllegalArgumentException.
                    throw new IllegalArgumentException(e1);
                }
                // The properties named class and declaringClass are dropped so they are not
                // encoded as fields.
                props.remove("class");
                props.remove("declaringClass");
                str.setElt(1, encodeFields(context, props));
            }
        }
        return ref;
    }

    /**
     * Each non-null property becomes a (name, value) record; null-valued properties are left out,
     * unlike nulls inside collections or maps, which are kept as NULL.
     */
    private MttList<MttPrimitive> encodeFields(final EncodingContext context,
            final Map<String, Object> values) {
        final MttList<MttPrimitive> res = new MttList<MttPrimitive>(values.size());
        for (final Map.Entry<String, Object> e : values.entrySet()) {
            final String name = e.getKey();
            final Object value = e.getValue();
            if (value != null) {
                final MttPrimitive v = encodeValue(context, value);
                final MttRecord field = new MttRecord(2);
                field.setElt(0, new MttText(name));
                field.setElt(1, v);
                res.add(field);
            }
        }
        return res;
    }

    /**
     * Types are matched by exact wrapper class, so Short, Byte, Character and anything else fall
     * through to encodeRecord and become a collection, array, map or bean entry.
     */
    private MttPrimitive encodeValue(final EncodingContext context, final Object value) {
        if (value == null) {
            return MttNull.NULL;
        }
        if (value instanceof Integer) {
            return new MttInteger(((Integer) value).intValue());
        }
        if (value instanceof Long) {
            return new MttLong(((Long) value).longValue());
        }
        if (value instanceof Float) {
            return new MttFloat(((Float) value).floatValue());
        }
        if (value instanceof Double) {
            return new MttDouble(((Double) value).doubleValue());
        }
        if (value instanceof String) {
            return new MttText((String) value);
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? MttBoolean.TRUE
                    : MttBoolean.FALSE;
        }
        // Tested before encodeRecord's array branch, so byte arrays become one binary value rather
        // than a list.
        if (value instanceof byte[]) {
            return new MttBinary((byte[]) value);
        }
        return encodeRecord(value, context);
    }

    /**
     * Holds the state of one encode call.
     */
    public static final class EncodingContext {

        /**
         * Maps each object already seen to its reference record; its size is the next free index.
         */
        private final Map<Object, MttRecord> recordsByObject = new IdentityHashMap<Object, MttRecord>();

        /**
         * The table that encode returns, where each position equals the index stored in the
         * references to that entry.
         */
        private final MttList<MttPrimitive> elements = new MttList<MttPrimitive>();

        EncodingContext() {
        }
    }
}
