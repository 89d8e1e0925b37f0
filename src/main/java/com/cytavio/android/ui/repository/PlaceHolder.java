/*
 * Empty class with only a no-argument constructor; it holds no state and has no behaviour.
 */
package com.cytavio.android.ui.repository;

public class PlaceHolder {
    public PlaceHolder() {

    }
}
