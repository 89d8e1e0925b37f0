/*
 * Maps wire type names to classes in both directions: resolveName names outgoing objects and
 * loadClass picks the class for incoming ones. A few core protocol types are fixed in code; every
 * other type comes from a bidirectional map whose names and classes are each unique. The fixed
 * names differ by direction: "Request" and "Query" are produced only by resolveName, while the
 * response, change and error names are recognized only by loadClass. An unknown class or name
 * raises IllegalArgumentException.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.internal.PackagedRequest;
import com.fenrero.android.network.request.internal.PackagedResponse;
import com.fenrero.android.protocol.serialization.ClassLoaderResolver;
import com.fenrero.android.protocol.serialization.ClassNameResolver;
import com.fenrero.android.streamdata.ContinuousQueryError;
import com.fenrero.android.streamdata.internal.ContinuousResponse;
import com.fenrero.android.streamdata.internal.PackagedContinuousQuery;
import com.fenrero.android.streamdata.internal.operation.ChangeSetImpl;
import com.fenrero.android.streamdata.internal.operation.ModificationImpl;

/**
 * Resolves core message's and serializable objects' classes
 * 
 */
public final class MessageResolver implements ClassLoaderResolver, ClassNameResolver {

    /**
     * A BiMap gives the reverse lookup by class through inverse(), and it rejects a second name
     * for a class that is already present.
     */
    private final BiMap<String, Class<?>> classNames;

    public MessageResolver() {
        classNames = HashBiMap.create();
    }
    
    /**
     * Replaces the class names mapping
     * 
     * @param aResolver
     *            Mapping to copy
     */
    public void setClassNames(final BiMap<String, Class<?>> aResolver) {
        Preconditions.checkNotNull(aResolver, "aResolver cannot be null");
        // The old mapping is removed first, so entries from an earlier setClassNames or register
        // call do not survive.
        classNames.clear();
        classNames.putAll(aResolver);
    }

    public void register(final String aKey, final Class<?> aValue) {
        Preconditions.checkNotNull(aKey, "aKey cannot be null");
        Preconditions.checkNotNull(aValue, "aValue cannot be null");
 
        // Checks for duplicates
        Preconditions.checkArgument(!classNames.containsKey(aKey), "Unable to add serializable [%s,%s] : name already in the map", aKey, aValue);
        Preconditions.checkArgument(!classNames.containsValue(aValue),
                                    "Unable to add serializable [%s,%s] : value already in the map", aKey, aValue);

        // Both duplicate checks run before insertion, so a rejected pair leaves the map unchanged.
        classNames.put(aKey, aValue);
    }

    @Override
    public String resolveName(final Class<?> aClass) {
        Preconditions.checkNotNull(aClass);

        String clName = null;

        // isAssignableFrom is true for PackagedRequest and for any of its supertypes or
        // interfaces. These fixed checks run before the map, so such classes resolve to "Request"
        // or "Query" even if they are registered under another name.
        if (aClass.isAssignableFrom(PackagedRequest.class)) 
            clName = "Request";
         else if (aClass.isAssignableFrom(PackagedContinuousQuery.class)) 
            clName = "Query";
         else
            clName = classNames.inverse().get(aClass);

        if (clName == null) {
            throw new IllegalArgumentException("No name defined for class " + aClass.getName());
        }

        Logger.d("InternalResolvers", "%s <=> %s", aClass.getCanonicalName(), clName);
        return clName;
    }

    @Override
    public Class<?> loadClass(final String aName) {
        Preconditions.checkNotNull(aName);

        Class<?> cl = null;        
        // The fixed names are matched first, so a registered entry under one of them is never
        // returned here.
        if ("Response".equals(aName)) 
            cl = PackagedResponse.class;
        else if ("QueryResponse".equals(aName)) 
            cl = ContinuousResponse.class;
        else if ("ChangeSet".equals(aName)) 
            cl = ChangeSetImpl.class;
        else if ("Modification".equals(aName)) 
            cl = ModificationImpl.class;
        else if ("RequestException".equals(aName)) 
            cl = RequestError.class;
        else if ("QueryException".equals(aName)) 
            cl = ContinuousQueryError.class;
        else if ("Exception".equals(aName)) 
            cl = ExceptionContainer.class;
        else
            cl = classNames.get(aName);

        if (cl == null) {
            throw new IllegalArgumentException("No class defined for " + aName);
        }

        Logger.d("InternalResolvers", "%s <=> %s", aName, cl.getCanonicalName());
        return cl;
    }
}
