/*
 * Holds one level of the game: its number, the trace path points, the gaming POIs and a second
 * list of those POIs converted to MpPoiList by GamingManger. The POI add and set methods update
 * both lists together, so getmPoiList mirrors the gaming list in converted form. The trace path
 * getters return fresh lists that share the same point objects.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.model;

import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.util.ArrayList;
import java.util.List;

public class GamingLevel {

    /**
     * Level number; 0 when built with no argument.
     */
    private int Level;
    private List<MpGpxPoint> mTracePathPoints;
    private List<MpPoiGaming> mPoiGamingList;
    private ArrayList<MpPoiList>  mPoiList;

    public GamingLevel() {
        Level =0;
    }

    public GamingLevel(int level) {
        Level = level;
    }

    /**
     * Shallow copy: a new list holding the same point objects, so changes to the list don't reach
     * the field but changes to a point do. setmTracePathPoints must have been called first.
     */
    public ArrayList<MpGpxPoint> getmTracePathPoints() {
        ArrayList<MpGpxPoint> listFakes= new ArrayList<>();
        for (MpGpxPoint mpGpxPoint:mTracePathPoints){
            MpGpxPoint fakeMpGpx =mpGpxPoint;
            listFakes.add(fakeMpGpx);
        }
        return listFakes;
    }

    /**
     * The same shallow copy applied to the given list; it reads none of this level's state.
     */
    public List<MpPoiList> getList( ArrayList<MpPoiList> list) {
        List<MpPoiList> listFakes= new ArrayList<>();

        for (MpPoiList element:list){
            MpPoiList fakeMpPoiList =element;
            listFakes.add(fakeMpPoiList);
        }

        return listFakes;
    }
    /**
     * Keeps points whose success flag is 1; the failed filter keeps flag 0, so any other value
     * lands in neither list.
     */
    public ArrayList<MpGpxPoint> getSuccesmTracePathPoints() {
        ArrayList<MpGpxPoint> list = new ArrayList<>();
        for (MpGpxPoint mpGpxPoint : mTracePathPoints) {
            if (mpGpxPoint.getSuccessPoint()==1 )
            list.add(mpGpxPoint);
        }

        return list;
    }

    public ArrayList<MpGpxPoint> getFailedmTracePathPoints() {
        ArrayList<MpGpxPoint> list = new ArrayList<>();
        for (MpGpxPoint mpGpxPoint : mTracePathPoints) {
            if (mpGpxPoint.getSuccessPoint()==0){
                list.add(mpGpxPoint);
            }
        }

        return list;
    }

    public void setmTracePathPoints(List<MpGpxPoint> mTracePathPoints) {
        this.mTracePathPoints = mTracePathPoints;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this level.
     */
    public List<MpPoiGaming> getmPoiGamingList() {

        return mPoiGamingList;
    }

    /**
     * Replaces both the gaming list and its converted form; the given list is kept by reference.
     */
    public void setmPoiGamingList(List<MpPoiGaming> mPoiGamingList) {
        this.mPoiGamingList = mPoiGamingList;
        mPoiList=GamingManger.getInstance().convertFromPoiGamingList( mPoiGamingList );
    }
    /**
     * Appends one POI to both lists, creating either list on first use, with no duplicate check.
     */
    public void addmPoiGamingList(MpPoiGaming mPoiGamingList) {
        if (this.mPoiGamingList==null){
            this.mPoiGamingList= new ArrayList<>();
        }
        this.mPoiGamingList.add(mPoiGamingList);
        if (mPoiList==null){
            mPoiList= new ArrayList<>();
        }
        mPoiList.add( GamingManger.getInstance().convertFromPoiGaming(mPoiGamingList));
    }

    /**
     * Merges without duplicates: gaming POIs count as duplicates when they are the same object or
     * convert to the same POI id, and converted entries are compared by POI id, so the two lists
     * stay in step.
     */
    public void addmPoiGamingAndDirectionList(ArrayList<MpPoiGaming> list) {
        for (MpPoiGaming mPoiGaming : list) {
            // This local hides the mPoiList field; the field is reached through this.mPoiList
            // below.
            MpPoiList mPoiList= GamingManger.getInstance().convertFromPoiGaming(mPoiGaming);
            boolean addfakeMpGpx=true;
            if (mPoiGamingList!=null && !mPoiGamingList.isEmpty()){
                for (MpPoiGaming poi : mPoiGamingList){
                    // Each stored POI is converted again for the id test, so the work grows with
                    // the product of both list sizes.
                    if (poi.equals(mPoiGaming) || GamingManger.getInstance().convertFromPoiGaming(poi).getIdPoi()==mPoiList.getIdPoi()){
                        addfakeMpGpx=false;
                        break;
                    }
                }
                if (addfakeMpGpx){
                    mPoiGamingList.add(mPoiGaming);
                }
            }else{
                mPoiGamingList= new ArrayList<>();
                mPoiGamingList.add(mPoiGaming);

            }
            // The converted list is checked on its own, so an entry is added here whenever its POI
            // id is not yet present.
            boolean addList=true;
            if (this.mPoiList!=null && !this.mPoiList.isEmpty()){
                for (MpPoiList poi : this.mPoiList){
                    if (poi.getIdPoi()==mPoiList.getIdPoi()){
                        addList=false;
                        break;
                    }
                }
                if (addList){
                    this.mPoiList.add(mPoiList);
                }
            }else{
                this.mPoiList= new ArrayList<>();
                this.mPoiList.add(mPoiList);

            }
        }

    }
    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    /**
     * Null until a POI list is set or a POI is added.
     */
    public ArrayList<MpPoiList> getmPoiList() {
        return  mPoiList;
    }
}
