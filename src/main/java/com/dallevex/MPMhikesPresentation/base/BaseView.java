/*
 * View contract for showing and hiding a progress indicator.
 */
package com.dallevex.MPMhikesPresentation.base;

public interface BaseView {

    void showProgress();

    void hideProgress();
}
