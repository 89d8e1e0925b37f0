/*
 * Builds the list of game levels from the trace-path lists and gaming POIs held by the shared
 * navigation model. init reads both lists from the model and calls initLevels, which adds one
 * starting level from the first DEPART POI. Each later updateGamingLevels call appends one level,
 * chosen by whether the player succeeded at a POI. levelNumber counts appended levels and is also
 * the index into mGamingLevels, so getCurrentmGamingLevel stays aligned only when levelNumber is 0
 * as init runs. In "easy" difficulty a level carries the POIs named by its trace points; otherwise
 * it carries the single next POI.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.util;

import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.poiGamingQuizz.model.GamingLevel;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ALL")
public class GamingManger {
    /**
     * Created lazily by getInstance, so every caller shares the same level state.
     */
    static private GamingManger instance =null;
    private int mCurrentLevel=0;
    /**
     * Set by init from the navigation model and read by each level builder; init reads the model's
     * lists, and none is built here.
     */
    private List<MpPoiGaming> mPoiGamingList;
    /**
     * Each inner list is one trace; the trace belongs to the POI whose id text appears in the id
     * of its first point.
     */
    private List<List<MpGpxPoint>> mTracePathPointsLists;
    /**
     * Entry n is the level numbered n, provided levels are added only by initLevels and then one
     * by one by updateGamingLevels.
     */
    private List<GamingLevel> mGamingLevels;
    /**
     * Assigned the number of trace lists in init; isLastLevel compares against it.
     */
    private int mLastLevel =0;// dernier niveau de jeu
    private int levelNumber =0;// Niveau actuel qui commence par 0

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    static public synchronized GamingManger getInstance()
    {
        if(instance==null)
            instance=new GamingManger();
        return instance;
    }
    private GamingManger(){}

    /**
     * Returns levelNumber, the counter that updateGamingLevels advances and clearGamingLevels
     * resets, which is also the current index in mGamingLevels.
     */
    public int getmCurrentLevel() {
        return levelNumber;
    }
    public void setmCurrentLevel(int mCurrentLevel) {
        this.mCurrentLevel = mCurrentLevel;
    }
    /**
     * Advances mCurrentLevel by one but never past mLastLevel.
     */
    public void setNextLevel()
    {
        if(this.mCurrentLevel < mLastLevel)
            this.mCurrentLevel = this.mCurrentLevel +1;
    }
    /**
     * True when levelNumber is one below mLastLevel: with 3 trace lists this holds at levelNumber
     * 2.
     */
    public boolean isLastLevel()
    {
        return (this.mLastLevel-this.levelNumber) == 1;
    }
    public  List<GamingLevel> getmGamingLevels() {
        return mGamingLevels;
    }
    /**
     * Throws IndexOutOfBoundsException when levelNumber is past the list's end, for example if
     * init ran while levelNumber was not 0.
     */
    public GamingLevel getCurrentmGamingLevel() {
        return mGamingLevels.get(levelNumber);
    }
    public void setmGamingLevels(List<GamingLevel> mGamingLevels) {
        this.mGamingLevels = mGamingLevels;
    }
    /**
     * Copies id, type, position and title into a map POI; the long id is narrowed to int, so ids
     * beyond the int range wrap.
     */
    public MpPoiList convertFromPoiGaming(MpPoiGaming poiGaming)
    {
        MpPoiList poiList = new MpPoiList();
        poiList.setIdPoi((int)poiGaming.getIdPoi());
        poiList.setTypePoi(poiGaming.getTypePoi());
        poiList.setLatitude((poiGaming.getLatitude()));
        poiList.setLongitude(poiGaming.getLongitude());
        poiList.setTitle(poiGaming.getTitle());
        return poiList;
    }
    /**
     * Converts in input order, one map POI for each gaming POI.
     */
    public ArrayList<MpPoiList> convertFromPoiGamingList(List<MpPoiGaming> poiGamingList)
    {
        ArrayList<MpPoiList> poiList = new ArrayList<>();
        for(MpPoiGaming poi:poiGamingList){
             poiList.add(convertFromPoiGaming(poi));
        }
        return  poiList;
    }
    /**
     * The model's trace and POI lists must be non-null. mGamingLevels is replaced, but levelNumber
     * is not reset here, so clearGamingLevels must come first for list index and level number to
     * match.
     */
    public void init(String difficulty)
    {
        mCurrentLevel = 0;
        mTracePathPointsLists = MpSdkSingleton.get().getNavigationModel().getmGamingTracePathPointsLists();
        mPoiGamingList = MpSdkSingleton.get().getNavigationModel().getmPoiGamingList();
        mLastLevel = mTracePathPointsLists.size()  ;
        mGamingLevels = new ArrayList<>();
        this.initLevels(difficulty);
    }
    private void PrapareLeveles() {

        int levelNumber = 0;
        for (List<MpGpxPoint> tracePathPoints : mTracePathPointsLists) {
            levelNumber++;
            GamingLevel newGamingLevel = new GamingLevel(levelNumber);
            newGamingLevel.setmTracePathPoints(tracePathPoints);
            for (int i = 0; i < mPoiGamingList.size(); i++) {
                //Ajoute les points avec le type direction
                if (mPoiGamingList.get(i).getTypePoi() == PoiGamingType.DIRECTION.value) {
                    newGamingLevel.addmPoiGamingList(mPoiGamingList.get(i));
                }
                //Ajoute le point Start
                if (mPoiGamingList.get(i).getTypePoi() == PoiGamingType.DEPART.value) {
                    newGamingLevel.addmPoiGamingList(mPoiGamingList.get(i));
                }
                //Ajoute le point ARRIVEE
                if ((mPoiGamingList.get(i).getTypePoi() == PoiGamingType.ARRIVEE.value)) {
                    newGamingLevel.addmPoiGamingList(mPoiGamingList.get(i));
                    i = mPoiGamingList.size();
                }
                //Ajoute les points dont le type est Quizz, QrCode ou texte
                if ((mPoiGamingList.get(i).getTypePoi() == PoiGamingType.QUIZZ.value) ||
                        (mPoiGamingList.get(i).getTypePoi() == PoiGamingType.QRCODE.value) ||
                        (mPoiGamingList.get(i).getTypePoi() == PoiGamingType.TEXTE.value)) {

                    newGamingLevel.addmPoiGamingList(mPoiGamingList.get(i));
                    i = mPoiGamingList.size();
                }

            }//Poi gaming
            mGamingLevels.add(newGamingLevel);
        }

    }

    /**
     * Adds exactly one level, numbered by the current levelNumber. Every path returns right after
     * its add, so only the first DEPART POI in list order is used. With no matching trace, or no
     * DEPART POI at all, the level is added without trace or POIs.
     */
    private void initLevels(String difficulty)
    {
        GamingLevel newGamingLevel = new GamingLevel(levelNumber);
        for(MpPoiGaming poiGaming :this.mPoiGamingList) {
            new MpPoiGaming();
           ArrayList<MpPoiGaming> poiDirectionList = new ArrayList<>();
            if (poiGaming.getTypePoi() == PoiGamingType.DEPART.value) {
               // Used only outside easy mode, where the level holds just the POI with this id.
               long nextPoiId = poiGaming.getIdNextPoiSuccess();
             for(List<MpGpxPoint> tracePathPoints:mTracePathPointsLists){
                 if (tracePathPoints != null && !tracePathPoints.isEmpty()) {
                     // The POI id, as text, only has to appear somewhere in the first point's id.
                     if (tracePathPoints.get(0).getIdPoint().contains(String.valueOf(poiGaming.getIdPoi()))) {
                         newGamingLevel.setmTracePathPoints(tracePathPoints);
                         // difficulty has equals called on it, so a null difficulty throws here.
                         if (difficulty.equals("easy")){
                             for (MpGpxPoint mpGpxPoint : tracePathPoints)
                             {
                                 // One GPX point can name several POIs. Each POI whose id is
                                 // listed in the active text is added, so duplicates are possible.
                                 if (!mpGpxPoint.getPoiActive().equals(""))
                                 {
                                     for (MpPoiGaming mpPoiGaaing : mPoiGamingList) {
                                         String joinedDirectionPoiId = Long.toString(mpPoiGaaing.getIdPoi());
                                         // Splitting on runs of non-digits turns "3;17" into
                                         // ["3","17"], so POIs 3 and 17 are both added for this
                                         // point, in POI list order.
                                         if (Arrays.asList(mpGpxPoint.getPoiActive().split("\\D+")).contains(joinedDirectionPoiId)) {
                                             poiDirectionList.add(mpPoiGaaing);
                                         }//Contains
                                     }//For
                                 }

                             }
                             newGamingLevel.addmPoiGamingAndDirectionList(poiDirectionList);
                             mGamingLevels.add(newGamingLevel);
                             // Returning here skips the next-POI lookup below, so easy levels hold
                             // the direction POIs and not the success POI.
                             return;
                         }
                             // Outside easy mode, only the POI whose id equals the DEPART POI's
                             // next-success id is added. If no POI has that id, the level is added
                             // with its trace alone.
                             for (MpPoiGaming nextPoiGaming : mPoiGamingList) {
                                 if (nextPoiGaming.getIdPoi() == nextPoiId) {
                                     newGamingLevel.addmPoiGamingList(nextPoiGaming);
                                     mGamingLevels.add(newGamingLevel);
                                     return;
                                 }
                             }
                             mGamingLevels.add(newGamingLevel);
                             return;
                         }

                     }
                 }
             // No trace starts at this DEPART POI, so the level is added without trace points.
             mGamingLevels.add(newGamingLevel);
             return;
             }

        }
        // Reached only when no POI has the DEPART type.
        mGamingLevels.add(newGamingLevel);
    }

    /**
     * Appends the level numbered levelNumber+1 after the player leaves POI poiGamingID. SuccessPoi
     * 1 keeps the matching trace's success points, 0 keeps its failed points, and any other value
     * leaves the trace empty. nextPoiSuccesID is unboxed when compared, so it must be non-null
     * whenever a POI id differs from poiGamingID.
     */
    public void updateGamingLevels(long poiGamingID ,Long nextPoiSuccesID, int SuccessPoi, String difficulty)
    {
        levelNumber++;
        GamingLevel newGamingLevel = new GamingLevel(levelNumber);
        ArrayList<MpPoiGaming> poiDirectionList = new ArrayList<>();
        ArrayList<MpGpxPoint> tracePathPointSuccessOrFailed = new ArrayList<>();
        for(MpPoiGaming poiGaming :this.mPoiGamingList){
              if(poiGaming.getIdPoi() == poiGamingID){
                 // There is no break, so if several traces match the id, the last one decides the
                 // points.
                 for(List<MpGpxPoint> tracePathPoints:mTracePathPointsLists){
                     if (tracePathPoints != null && !tracePathPoints.isEmpty()) {
                         if (tracePathPoints.get(0).getIdPoint().contains(String.valueOf(poiGamingID))) {
                             if(SuccessPoi == 1)
                                tracePathPointSuccessOrFailed = getSuccesmTracePathPoints(tracePathPoints);
                             else if(SuccessPoi == 0)
                                 tracePathPointSuccessOrFailed = getFailedmTracePathPoints(tracePathPoints);
                         }
                     }
                 }
                  newGamingLevel.setmTracePathPoints(tracePathPointSuccessOrFailed);
                  if (difficulty.equals("easy")){
                      for (MpGpxPoint mpGpxPoint : tracePathPointSuccessOrFailed)
                      {
                          if (!mpGpxPoint.getPoiActive().equals(""))
                        {
                            for (MpPoiGaming mpPoiGaaing : mPoiGamingList) {
                                String joinedDirectionPoiId = Long.toString(mpPoiGaaing.getIdPoi());
                                // Here poiActive must equal the id text exactly, so a value such
                                // as "3;17" matches no POI, unlike the digit split in initLevels.
                                if (mpGpxPoint.getPoiActive().equals(joinedDirectionPoiId)) {
                                    poiDirectionList.add(mpPoiGaaing);
                                }//Contains
                            }//For
                        }

                      }
                      newGamingLevel.addmPoiGamingAndDirectionList(poiDirectionList);
                  }


              }
            else if(poiGaming.getIdPoi() == nextPoiSuccesID && !difficulty.equals("easy")){
                newGamingLevel.addmPoiGamingList(poiGaming);
              }
            }
        mGamingLevels.add(newGamingLevel);

    }
    /**
     * Keeps points whose success flag is 1, in input order; getFailedmTracePathPoints keeps those
     * flagged 0, so any other flag value lands in neither list.
     */
    public  ArrayList<MpGpxPoint> getSuccesmTracePathPoints(List<MpGpxPoint> gpxPoints)
    {
        ArrayList<MpGpxPoint> successPoints = new ArrayList<>();
        for(MpGpxPoint successPoint:gpxPoints){
            if(successPoint.getSuccessPoint() == 1){
                successPoints.add(successPoint);
            }
        }
        return successPoints;
    }
    public  ArrayList<MpGpxPoint> getFailedmTracePathPoints(List<MpGpxPoint> gpxPoints)
    {
        ArrayList<MpGpxPoint> successPoints = new ArrayList<>();
        for(MpGpxPoint failedPoint:gpxPoints){
            if(failedPoint.getSuccessPoint() == 0){
                successPoints.add(failedPoint);
            }
        }
        return successPoints;
    }
    /**
     * Clears the list in place and resets the counter; throws if init has never run, since
     * mGamingLevels is still null then.
     */
    public void clearGamingLevels()
    {
        this.mGamingLevels.clear();
        this.levelNumber = 0;
    }
}
