/*
 * Holds the data for one map as a process-wide singleton: the trace path points and the lists of
 * POIs, partners, gaming POIs and variant content. Callers fill it through the setters and read it
 * back through the getters, which hand out the stored list objects themselves, so a change made on
 * either side is seen by both. getInstance(Context, boolean) is the initialising entry point;
 * onDestroy clears the singleton, so the next call builds a fresh instance with empty lists.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;

import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.util.ArrayList;
import java.util.List;

public class MpMapDetailsManager  {


    private static String TAG = MpMapDetailsManager.class.getSimpleName();
    private static MpMapDetailsManager INSTANCE;

    private  ArrayList<MpGpxPoint> mTracePathPoints =  new ArrayList<MpGpxPoint> ();
    private List<MpPoiList> poiList = new ArrayList<>();
    private List<MpPartners> partnerList = new ArrayList<>();
    private List<MpPoiGaming> poiGamingList = new ArrayList<>();
    private List<MpVariantContent> variantContentList = new ArrayList<>();


    private Context mContext;

    private boolean isInitialased = false;

    /**
     * Leaves the context null and isInitialased false; it is reached only through the no-argument
     * getInstance.
     */
    private MpMapDetailsManager() {

    }


    private MpMapDetailsManager(Context context) {
        mContext = context.getApplicationContext();
        isInitialased = true;
    }

    public List<MpPartners> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<MpPartners> partnersList) {
        this.partnerList = partnersList;
    }

    private OnMapDetailIsReady mListener;

    public void setVariantContentList(List<MpVariantContent> variantContentList) {
        this.variantContentList = variantContentList;
    }

    public void setPoiList(List<MpPoiList> poiList) {
        this.poiList = poiList;
    }

    public void setPoiGamingList(List<MpPoiGaming> poiGamingList) {
        this.poiGamingList = poiGamingList;
    }

    public void setmTracePathPoints(ArrayList<MpGpxPoint> tracePathPoints) {
        this.mTracePathPoints = tracePathPoints;
    }

    /**
     * Returns the existing instance unless forceUpdate is true, in which case the old one is torn
     * down and replaced. When forceUpdate is false, an instance first made by the no-argument
     * getInstance is returned as it is, so it stays uninitialised and has no context.
     */
    public static MpMapDetailsManager getInstance(Context context, boolean forceUpdate){

        if (INSTANCE == null) {
            INSTANCE = new MpMapDetailsManager(context);
        }else {
            if(forceUpdate){
                INSTANCE.onDestroy();
                INSTANCE = new MpMapDetailsManager(context);
            }

        }
        return INSTANCE;
    }

    public static MpMapDetailsManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MpMapDetailsManager();

        }
        return INSTANCE;
    }

    public ArrayList<MpGpxPoint> getmTracePathPoints() {
        return mTracePathPoints;
    }

    public boolean isInitialased() {
        return isInitialased;
    }


    public List<MpPoiList> getPoisList() {
        return poiList;
    }

    public List<MpPoiGaming> getPoiGamingList() {
        return poiGamingList;
    }
    public List<MpVariantContent> getVariantList() {
        return variantContentList;
    }


    public void setmListener(OnMapDetailIsReady mListener) {
        this.mListener = mListener;
    }

    /**
     * remove Listener
     */
    public void removeListener(){
        mListener = null;
    }



    /**
     * References taken before this call still point at the old object. Its trace list is now null,
     * while its other lists are kept.
     */
    public void onDestroy() {
        isInitialased = false;
        mTracePathPoints = null;
        mListener = null;
        INSTANCE = null;
    }


    public interface OnMapDetailIsReady {

    void detailMapIsReady();

    }
}
