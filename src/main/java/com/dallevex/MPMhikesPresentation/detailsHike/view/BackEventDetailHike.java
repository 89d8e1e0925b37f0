/*
 * Lets a view ask its host to hide a list.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.view;

public interface BackEventDetailHike
{
    void hideList() ;
}
