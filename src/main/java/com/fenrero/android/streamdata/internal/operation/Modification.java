package com.fenrero.android.streamdata.internal.operation;

import java.util.Map;

/**
 * An interface for modification.
 * 
 */
public interface Modification {

  /**
   * getType reports one of these constants as its ordinal, so reordering or inserting constants
   * changes the meaning of stored type values.
   */
  public enum ModificationType {
    UNKNOWN,
    INSERT,
    UPDATE,
    DELETE,
    CREATE_TABLE
  }

  /**
   * Return the type of the modification.
   * 
   * @return the type of the modification.
   */
  int getType();

  /**
   * Return the identifier of the element modified.
   * 
   * @return the identifier of the element modified
   */
  int getIdentifier();

  /**
   * Return the properties corresponding to the modification.
   * 
   * @return the properties corresponding to the modification
   */
  Map<String, Object> getProperties();
}
