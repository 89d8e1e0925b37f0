package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Registry of all query controllers
 */
public interface ControllerRegistry {
    /**
     * Register the given Controller
     * 
     * @param aQueryController the controller to register
     */
    void register(ContinuousQueryController aQueryController);

    /**
     * Unregister the given Controller and purge if no more query controllers are registered
     * 
     * @param aQueryController the cointroller to unregister
     */
    void unregister(ContinuousQueryController aQueryController);
}
