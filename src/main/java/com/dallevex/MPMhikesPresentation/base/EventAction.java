/*
 * Eight named event actions covering hike deletion, download outcomes, saving and UI refresh.
 */
package com.dallevex.MPMhikesPresentation.base;

public enum EventAction {
  HikeDeleted,
  HikeDowloaded,
  HikeDowloadedError,
  PartenerSearched,
  updateUI,
  ResumeActivity,
  MootwinPopUp,
  HikeSavedInRealm
}
