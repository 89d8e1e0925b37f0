/*
 * Holds one shared navigation model in a lazily created, synchronized singleton, with a counter
 * that lets a reader get the model only while no newer one has been set.
 */
package com.dallevex.sdknavigation.base;

import com.dallevex.sdknavigation.navigation.models.MpNavigationModel;

public class MpSdkSingleton {

    private int sync = 0;

    private static MpSdkSingleton instance;
    private MpNavigationModel mpNavigationModel;

    public static synchronized MpSdkSingleton get() {
        if (instance == null) {
            instance = new MpSdkSingleton();
        }
        return instance;
    }

    /**
     * Returns a token; for example the first set returns 1 and the second returns 2, after which
     * getNavigationModel(1) returns null.
     */
    public int setNavigationModel(MpNavigationModel mpNavigationModel) {
        this.mpNavigationModel = mpNavigationModel;
        return ++sync;
    }

    public MpNavigationModel getNavigationModel(int sync) {
        if (sync == this.sync)
            return mpNavigationModel;
        else
            return null;
    }

    public MpNavigationModel getNavigationModel() {
        return this.mpNavigationModel;
    }

}
