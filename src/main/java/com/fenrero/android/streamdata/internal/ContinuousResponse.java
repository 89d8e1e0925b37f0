/*
 * Holds one response to a continuous query: the query identifier, a bucket id and a ChangeSet. The
 * fields are plain and mutable, with getters and setters, and only the full constructor checks its
 * arguments.
 */
package com.fenrero.android.streamdata.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.streamdata.internal.operation.ChangeSet;

public class ContinuousResponse {
    
    private Integer identifier;      
    private String bucketId;  
    private ChangeSet changeSet;
    
    /**
     * Leaves all three fields null until the setters are called.
     */
    public ContinuousResponse() {
        
    }
    
    /**
     * Throws NullPointerException for a null bucket id or change set; the int identifier is boxed
     * into the Integer field.
     */
    public ContinuousResponse(int anIdentifier,
                            String aBucketId,
                            ChangeSet aChangeSet) {
        Preconditions.checkNotNull(aBucketId, "aBucketId cannot be null");
        Preconditions.checkNotNull(aChangeSet, "aChangeSet cannot be null");
        
        identifier = anIdentifier;        
        bucketId = aBucketId;
        changeSet = aChangeSet;
    }
    
    /**
     * Returns null when the object came from the no-arg constructor and setIdentifier was never
     * called.
     */
    public Integer getIdentifier() {
        return identifier;
    }
    
    public void setIdentifier(Integer anIdentifier) {
        identifier = anIdentifier;
    }
    
    public String getBucketId() {
        return bucketId;
    }
    
    public void setBucketId(String aBucketId) {
        bucketId = aBucketId;
    }
    
    public ChangeSet getChangeSet() {
        return changeSet;
    }
    
    public void setChangeSet(ChangeSet aChangeSet) {
        changeSet = aChangeSet;
    }

    @Override
    public String toString() {
        return "ContinuousResponse [identifier=" + identifier 
                + ", bucketId=" + bucketId 
                + ", changeSet=" + changeSet + "]";
    }
    
}
