package com.dallevex.MPMhikesPresentation.download.views;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;

import java.util.ArrayList;

public class MpPoiGamingView {


    /**
     * Actions handled by the presenter.
     */
    public interface PoiGamingAction {
        /**
         * Requests the POI gaming points for the given program.
         */
        void getPoiGamingList(int programId);

    }

    /**
     * Callbacks from the presenter to the view.
     */
    public interface PoiGamingRemoteView extends BaseView {

        void onPoiGamingSuccess(ArrayList<GpxPoint> gpxPointArrayList);
        /**
         * The failure callback receives an int code rather than an exception.
         */
        void onPoiGamingFailure(int code);
    }
}
