/*
 * Holds one change: an int type code, an int identifier and a property map keyed by String. The
 * map field is final and filled by copying, so later edits to a map passed in do not reach it.
 * getProperties returns the internal map itself.
 */
package com.fenrero.android.streamdata.internal.operation;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * The Modification implementation.
 * 
 */
public final class ModificationImpl implements Modification {

  private int type;
  private int identifier;
  private final Map<String, Object> properties;

  public ModificationImpl() {
    properties = new HashMap<String, Object>();
    // Type is stored as a ModificationType ordinal, so UNKNOWN stores 0 and INSERT stores 1;
    // reordering the enum changes what stored values mean.
    type = ModificationType.UNKNOWN.ordinal();
    identifier = -1;
  }

  public ModificationImpl(final int aType, final int anIdentifier, final Map<String, Object> someProperties) {
    super();
    this.properties = new HashMap<String, Object>();
    this.type = aType;
    this.identifier = anIdentifier;
    // A null map makes putAll throw without the message that setProperties gives.
    this.properties.putAll(someProperties);
  }

  @Override
  public final int getType() {
    return type;
  }

  public final void setType(final int aType) {
    this.type = aType;
  }

  @Override
  public final int getIdentifier() {
    return identifier;
  }

  public final void setIdentifier(final int anIdentifier) {
    this.identifier = anIdentifier;
  }

  @Override
  public final Map<String, Object> getProperties() {
    return properties;
  }

  public final void setProperties(final Map<String, Object> someProperties) {
    Preconditions.checkNotNull(someProperties, "properties must not be null");
    this.properties.clear();
    this.properties.putAll(someProperties);
  }

  @Override
  public final String toString() {
    return "ModificationImpl [type=" + type + ", identifier=" + identifier + ", properties=" + properties + "]";
  }
}
