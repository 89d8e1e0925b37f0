/*
 * Plain wrapper around a RealmList of groups; it is not a RealmObject, so Realm does not store it
 * as its own type.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.carousel;

import io.realm.RealmList;

public class ListHikeGroupsRealm {
    private RealmList<HikeGroupRealm> hikeGroup;

    public RealmList<HikeGroupRealm> getHikeGroup() {
        return hikeGroup;
    }

    public void setHikeGroup(RealmList<HikeGroupRealm> hikeGroup) {
        this.hikeGroup = hikeGroup;
    }
}
