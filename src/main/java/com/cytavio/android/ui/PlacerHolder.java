/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.cytavio.android.ui;

public class PlacerHolder {
}
