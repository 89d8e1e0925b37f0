/*
 * Rebuilds object graphs from Mtt primitives by reflection. A top-level list is treated as a table
 * of entries addressed by index, with the root object at index 0. decodeValue turns scalars into
 * boxed Java values and follows one-element records as references into that table through
 * decodeReference. Each decoded entry is cached in the context's id map before its contents are
 * decoded, so shared and cyclic references yield the same instance. Objects named by class are
 * built with a public no-argument constructor and filled by populateFields through
 * BeanIntrospector, which copies decoded collections and maps into the target properties.
 */
package com.fenrero.android.protocol.serialization;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.BeanIntrospector;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Default object decoder. This {@link DefaultObjectDecoder} is not using
 * Java native serialization but reflexion.
 */
public final class DefaultObjectDecoder implements ObjectDecoder {

    /**
     * Shared marker for empty collections and empty maps; populateFields compares against it by
     * identity and leaves the property untouched when it sees it.
     */
    private static final Collection<Object> EMPTY_COLLECTION = ImmutableList.of();
    
    /**
     * Turns encoded class names into classes for instantiate; a null result is reported as an
     * unresolvable class.
     */
    private final ClassLoaderResolver resolver;

    private final BeanIntrospector fieldAccessor;

    /**
     * Create a decoder.
     * 
     * @param resolver
     *            class resolver
     */
    public DefaultObjectDecoder(ClassLoaderResolver resolver) {
        this.resolver = resolver;
        this.fieldAccessor = new BeanIntrospector();
    }

    /*
     * Decode an MttPrimitive into an Object using references.
     */
    @Override
    public final Object decode(MttPrimitive primitive) {
        // A list is the whole graph's entry table, with the root at index 0; any other primitive
        // is decoded alone with no context to resolve references against.
        if (primitive.getType() == MttPrimitiveType.LIST) {
            final MttList<MttPrimitive> list = (MttList<MttPrimitive>) primitive;
            // Sized to the list because each entry is cached at most once.
            final DecodingContext context = new DecodingContext(list, new HashMap<Integer, Object>(list.size()));
            return decodeReference(context, 0);
        }
        return decodeValue(primitive, null);
    }
    
    private Object decodeReference(DecodingContext context, int index) {
        // Cached entries are returned as they are, which ends cycles; NULL entries are never
        // cached, so they are read again each time.
        Object object = context.idMap.get(index);
        if (object == null) {
            final MttPrimitive ref = context.list.get(index);
            switch (ref.getType()) {
                case RECORD:
                    final MttRecord record = (MttRecord) ref;
                    // The first element selects the kind: an integer is a predefined container id
                    // from ObjectEncoder, and a text is a class name; the second element holds the
                    // contents.
                    final MttPrimitive elt0 = record.getElt(0);
                    switch (elt0.getType()) {
                        case INTEGER:
                            final int intValue = ((MttInteger) record.getElt(0)).value();
                            switch (intValue) {
                                case ObjectEncoder.OBJECT_ID_COLLECTION:
                                    // Collection
                                    final MttList<MttPrimitive> list = (MttList<MttPrimitive>) record.getElt(1);
                                    // An empty list yields the shared marker rather than a new
                                    // list.
                                    if (list.isEmpty()) {
                                        object = EMPTY_COLLECTION;
                                        context.idMap.put(index, object);
                                    } else {
                                        final ArrayList<Object> collection = new ArrayList<Object>(list.size());
                                        object = collection;
                                        // Registered before its elements are decoded, so an
                                        // element that refers back to this index gets this same
                                        // list.
                                        context.idMap.put(index, object);
                                        for (MttPrimitive p : list) {
                                            collection.add(decodeValue(p, context));
                                        }
                                    }
                                    break;
                                case ObjectEncoder.OBJECT_ID_MAP:
                                    // Map
                                    final MttList<MttPrimitive> l = (MttList<MttPrimitive>) record.getElt(1);
                                    // An empty map also yields the shared empty collection marker,
                                    // not a map.
                                    if (l.isEmpty()) {
                                        object = EMPTY_COLLECTION;
                                        context.idMap.put(index, object);
                                    } else {
                                        final Map<Object, Object> map = new HashMap<Object, Object>();
                                        object = map;
                                        context.idMap.put(index, object);
                                        for (MttPrimitive primitive : l) {
                                            // Each entry is a two-element record with the key at 0
                                            // and the value at 1; a repeated key keeps the last
                                            // value.
                                            final MttRecord pair = (MttRecord) primitive;
                                            final Object key = decodeValue(pair.getElt(0), context);
                                            final Object value = decodeValue(pair.getElt(1), context);
                                            map.put(key, value);
                                        }
                                    }
                                    break;
                                default:
                                    throw new IllegalArgumentException("Unknow predefined class.");
                            }
                            break;
                        case TEXT:
                            // The instance is cached before its fields are decoded, so references
                            // back to it from its own fields resolve to it instead of recursing.
                            object = instantiate(((MttText) record.getElt(0)).value());
                            context.idMap.put(index, object);
                            this.populateFields(object, decodeMap((MttList<MttRecord>) record.getElt(1), context));
                            break;
                        default:
                            throw new IllegalArgumentException(String.format("Wrong Object encoding: Unknow data class %s", elt0.getType()));
                    }
                    break;
                case NULL:
                    object = null;
                    break;
                default:
                    throw new IllegalArgumentException("Wrong Object encoding");
            }
        }
        return object;
    }
    
    /**
     * Builds an instance through the class's public no-argument constructor; every failure,
     * including an unresolved name, a missing constructor or a throwing constructor, is rethrown
     * as IllegalArgumentException.
     */
    private final Object instantiate(String classname) {
        try {
            final Class<?> clazz = resolver.loadClass(classname);
            if (clazz == null) {
                // Thrown only to be caught below and wrapped like the other failures.
                throw new ClassNotFoundException(String.format("Unable to resolve class for %s", classname));
            }
            return Preconditions.checkNotNull(clazz.getConstructor().newInstance(), "instance cannot be null");
        } catch (InvocationTargetException e) {
            // Stack traces go to standard error before the exception is wrapped.
            final Throwable cause = e.getCause();
            if (cause != null) {
                cause.printStackTrace();
            }
            final Throwable targetException = e.getTargetException();
            if (targetException != null) {
                targetException.printStackTrace();
            }
            throw new IllegalArgumentException(e);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * Turns name/value records into a property map; a null list gives an empty map, and a repeated
     * name keeps the last value.
     */
    private Map<String, Object> decodeMap(MttList<MttRecord> list, DecodingContext context) {
        if (list == null) {
            return new HashMap<String, Object>(0);
        }
        final HashMap<String, Object> map = new HashMap<String, Object>(list.size());
        for (MttRecord record : list) {
            map.put(((MttText) record.getElt(0)).value(), decodeValue(record.getElt(1), context));
        }
        return map;
    }

    /*
     * Decode a value
     */
    private Object decodeValue(MttPrimitive primitive, DecodingContext context) {
        // Scalars become boxed Java values, for example INTEGER to Integer; only a RECORD is a
        // reference.
        switch (primitive.getType()) {
            case BINARY:
                return ((MttBinary) primitive).value();
            case DOUBLE:
                return ((MttDouble) primitive).value();
            case FALSE:
                return Boolean.FALSE;
            case INTEGER:
                return ((MttInteger) primitive).value();
            case TRUE:
                return Boolean.TRUE;
            case FLOAT:
                return ((MttFloat) primitive).value();
            case LONG:
                return ((MttLong) primitive).value();
            case NULL:
                return null;
            case TEXT:
                return ((MttText) primitive).value();
            case RECORD:
                final MttRecord reference = (MttRecord) primitive;
                // A reference is a one-element record whose integer is an index into the context
                // list; for example, a record holding 3 resolves to entry 3, which is decoded once
                // and then cached.
                if (reference.size() != 1) {
                    throw new IllegalArgumentException("Unexpected record size:" + reference.size());
                }
                return this.decodeReference(context,
                        ((MttInteger) reference.getElt(0)).value());
            default:
                throw new IllegalArgumentException("Unsupported attribute type: " + primitive.getType());
        }
    }

    /**
     * Assigns decoded values to the object's properties by name, in the map's unspecified order;
     * any reflection failure is wrapped in IllegalArgumentException.
     */
    private void populateFields(Object object, Map<String, Object> map) {
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                // Identity check: an empty decoded container leaves the property as the
                // constructor set it.
                if (value != EMPTY_COLLECTION) {
                    if (value instanceof Collection<?>) {
                        final Collection<?> collection = (Collection<?>) value;
                        // Get field type
                        final Class<?> fieldType = fieldAccessor.getPropertyType(object, name);
                        // The declared property type, not the decoded value, decides between array
                        // and collection handling.
                        if (fieldType.isArray()) {
                            // Array
                            Object data = null;
                            if (collection.size() == 0) {
                                data = null;
                            } else {
                                // Array.set unwraps boxed values into primitive arrays, so decoded
                                // Integers 1 and 2 fill an int[] of length 2; an element of the
                                // wrong type throws and is wrapped below.
                                data = Array.newInstance(fieldType.getComponentType(), collection.size());
                                int i = 0;
                                for (Object o : collection) {
                                    Array.set(data, i++, o);
                                }
                            }
                            
                            // Debug log of the property name and the array class being assigned.
                            Log.d("TAG", String.format("Set %s with %s", name, data == null ? null : data.getClass().getName()));
                            // Set the data
                            fieldAccessor.setProperty(object, name, data);
                        } else {
                            // Collection
                            final Collection<Object> data = (Collection<Object>) fieldAccessor.getProperty(object, name);
                            // When the property is null, a fresh copy is assigned: a HashSet for
                            // Set-typed properties, an ArrayList otherwise. An existing collection
                            // is cleared and refilled so its own concrete type is kept. Either way
                            // the property gets a copy, not the decoded list instance.
                            if (data == null && Set.class.isAssignableFrom(fieldType)) {
                                fieldAccessor.setProperty(object, name, Sets.newHashSet(collection));
                            } else if (data == null) {
                                fieldAccessor.setProperty(object, name, Lists.newArrayList(collection));
                            } else {
                                data.clear();
                                data.addAll(collection);
                            }
                        }
                    } else if (value instanceof Map<?, ?>) {
                        // Map
                        final Map<Object, Object> source = (Map<Object, Object>) value;
                        // The same rule as for collections: an existing map is cleared and
                        // refilled, and a null property gets a new HashMap copy.
                        final Map<Object, Object> target = (Map<Object, Object>) fieldAccessor.getProperty(object, name);
                        if (target == null) {
                            fieldAccessor.setProperty(object, name, Maps.newHashMap(source));
                        } else {
                            target.clear();
                            target.putAll(source);
                        }
                    } else {
                        // Scalars, strings, binary values and decoded objects are set directly,
                        // and a null value is set as null.
                        fieldAccessor.setProperty(object, name, value);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
    

    /**
     * Per-call state for one graph: the entry table and the cache from entry index to decoded
     * instance. A new one is made for each top-level decode, so caches are never shared between
     * calls.
     */
    private static final class DecodingContext {
        private final MttList<MttPrimitive> list;
        private final Map<Integer, Object> idMap;
        
        DecodingContext(MttList<MttPrimitive> list, Map<Integer, Object> idMap) {
            this.list = list;
            this.idMap = idMap;
        }
    }
}
