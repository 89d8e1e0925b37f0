/*
 * Callback contract: mark a hike as consulted, handle a back press, and report map visibility.
 */
package com.dallevex.MPMhikesPresentation.utils;

public interface onHikeConsulted {
    void MarkHikeAsConsulted();
    void backPressedOption();
    boolean isMapDisplayed();
}
