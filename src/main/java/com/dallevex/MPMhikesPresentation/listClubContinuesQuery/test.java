/*
 * An empty public class with no fields or methods.
 */
package com.dallevex.MPMhikesPresentation.listClubContinuesQuery;

public class test {
}
