/*
 * Serializable wrapper around the HikeGroup list that CarosselManager delivers as a kioskCarousel
 * reply; the list is kept as given, null included.
 */
package com.dallevex.MPMhikesPresentation.requests.carousel.model;

import java.io.Serializable;
import java.util.List;

public class ListHikeGroups implements Serializable {

    private List<HikeGroup> hikeGroup;

    public ListHikeGroups() {
    }

    public ListHikeGroups(List<HikeGroup> hikeGroup) {
        this.hikeGroup = hikeGroup;
    }

    public List<HikeGroup> getHikeGroup() {
        return hikeGroup;
    }

    public void setHikeGroup(List<HikeGroup> hikeGroup) {
        this.hikeGroup = hikeGroup;
    }
}
