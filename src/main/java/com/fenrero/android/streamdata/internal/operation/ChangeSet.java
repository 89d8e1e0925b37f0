package com.fenrero.android.streamdata.internal.operation;

import java.util.List;

/**
 * An interface for change set.
 *
 */
public interface ChangeSet {

  /**
   * Return the change set revision.
   * 
   * @return the change set revision.
   */
  int getRevision();

  /**
   * Return all the modification.
   * 
   * @return all the modification.
   */
  List<? extends Modification> getModifications();
}
