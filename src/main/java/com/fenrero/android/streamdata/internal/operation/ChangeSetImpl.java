/*
 * Holds a revision number and an owned list of modifications for one change set. The list field is
 * final: the setter and the second constructor copy elements into it rather than keeping the
 * caller's list. getModifications hands out that same internal list, not a copy.
 */
package com.fenrero.android.streamdata.internal.operation;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The ChangeSet implementation.
 * 
 */
public final class ChangeSetImpl implements ChangeSet {

  private int revision;
  private final List<Modification> modifications;

  public ChangeSetImpl() {
    modifications = new ArrayList<>();
    // Revision starts at -1 until setRevision or the other constructor sets it.
    revision = -1;
  }

  public ChangeSetImpl(final int aRevision, final List<Modification> someModifications) {
    super();
    this.revision = aRevision;
    this.modifications = new ArrayList<>();
    // Routing through setModifications applies its null check here too, so a null list fails at
    // construction.
    setModifications(someModifications);
  }

  @Override
  public final int getRevision() {
    return revision;
  }

  public final void setRevision(final int aRevision) {
    this.revision = aRevision;
  }

  @Override
  public final List<? extends Modification> getModifications() {
    return modifications;
  }

  /**
   * Set the modification list.
   * 
   * @param aModifications
   *          the new modification list
   */
  public final void setModifications(final List<Modification> aModifications) {
    Preconditions.checkNotNull(aModifications, "aModifications must not be null");
    this.modifications.clear();
    this.modifications.addAll(aModifications);
  }

  @Override
  public final String toString() {
    return "ChangeSetImpl [revision=" + revision + ", modifications=" + modifications + "]";
  }
}
