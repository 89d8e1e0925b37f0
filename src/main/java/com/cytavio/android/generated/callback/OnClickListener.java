package com.cytavio.android.generated.callback;

/**
 * A listener for callbacks from widgets.
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    /**
     * Receives every click together with mSourceId, so one listener can serve several views.
     */
    final Listener mListener;

    final int mSourceId;

    /**
     * Creates a new instance.
     *
     * @param listener The callback that will run
     *
     * @param sourceId The ID that represents the callback.  This is used to identify it when there are multiple
     * callbacks on one listener.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the stored id so the receiver can tell which bound callback fired; the listener
        // must be non-null or this throws.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        return;
    }

    /**
     * A callback receiver to receive the click events.
     */
    public  interface Listener {

        /**
         * Called from onClick.
         *
         * @param sourceId The ID that represents the callback.  This is set when the base listener is
         * associated with the callback.
         * @param callbackArg_0 View
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
