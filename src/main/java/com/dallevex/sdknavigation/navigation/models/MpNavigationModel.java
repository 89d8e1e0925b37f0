/*
 * Gathers everything a navigation session is configured with. That includes the hike being
 * followed, its trace points, points of interest, gaming POIs with their own lists of trace
 * points, partners, settings and variant content. It also holds user, app and entity names,
 * several URLs and texts, two distance values and feature flags. Callers fill it through setters
 * and read it back through getters; nothing here derives one value from another or checks that the
 * values agree. It is Serializable, so an instance can be passed whole, but that works at run time
 * only while every nested object and list element is serializable too.
 */
package com.dallevex.sdknavigation.navigation.models;

import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every getter returns the stored reference itself, not a copy, so changing a returned list
 * changes the model.
 */
public class MpNavigationModel implements Serializable{

    //url card
    private  String urlFondCarte;


    private String userId;

    //navigation Hike
    private MpHike navigationHike ;

    /**
     * The two distance values are plain ints with no unit or order enforced here; both stay 0
     * until set.
     */
    private int distanceHorsTraceOne;
    /**
     * with3DNavigation, isRealTimeTracking, isTrailApplication, isTravelApplication, isGaming,
     * withSygic, shareOnSocialMedia and uploadImages all start false, either explicitly or by the
     * Java default. A new model therefore has every one of these switched off.
     */
    private boolean with3DNavigation = false;
    private  String difficulty;

    private int distanceHorsTraceTwo;

    private boolean isRealTimeTracking = false;

    //hike  or travel
    private boolean isTrailApplication = false;
    /**
     * isTrailApplication and isTravelApplication are independent; nothing here stops both from
     * being true or both from being false.
     */
    private boolean isTravelApplication = false;

    /**
     * The flag is independent of mPoiGamingList and mGamingTracePathPointsLists, so setting it
     * does not fill those lists.
     */
    private boolean isGaming = false;
    // avec Sygic
    private boolean withSygic;


    private  String suggestionMail;

    //list of Travel.points
    private List<MpPoiList> poiList;

    /**
     * downloadPath and packageName are plain strings, and no path or package check happens here.
     */
    private String downloadPath;
    private String packageName;
    private List<MpVariantContent> variantContentList;
    /**
     * Declared as ArrayList rather than List, so setmTracePathPoints accepts only an ArrayList.
     */
    private ArrayList<MpGpxPoint> mTracePathPoints;
    /**
     * Stays null until setMpSettings is called.
     */
    private MpSettings mpSettings;

    //plan de taggage
    private String libellePlanTaggage;

    private String cguUrl;
    private String securityInformation;

    private boolean shareOnSocialMedia;
    private boolean uploadImages;

    /**
     * Like every list in this model, this one starts null, so callers must set it or check for
     * null before iterating.
     */
    private List<MpPoiGaming> mPoiGamingList;
    private List<MpPartners> partnersList;

    /**
     * A list of lists: each inner list is its own sequence of trace points, kept apart from
     * mTracePathPoints.
     */
    private List<List<MpGpxPoint>> mGamingTracePathPointsLists;

    //app name
    private String appName;

    //name entity

    private String nameEntity;

    public List<List<MpGpxPoint>> getmGamingTracePathPointsLists() {
        return mGamingTracePathPointsLists;
    }

    public void setmGamingTracePathPointsLists(List<List<MpGpxPoint>> mGamingTracePathPointsLists) {
        this.mGamingTracePathPointsLists = mGamingTracePathPointsLists;
    }

    public List<MpPoiGaming> getmPoiGamingList() {
        return mPoiGamingList;
    }

    public void setmPoiGamingList(List<MpPoiGaming> mPoiGamingList) {
        this.mPoiGamingList = mPoiGamingList;
    }

    public MpSettings getMpSettings() {
        return mpSettings;
    }

    public void setMpSettings(MpSettings mpSettings) {
        this.mpSettings = mpSettings;
    }

    public boolean isTravelApplication() {
        return isTravelApplication;
    }

    public void setTravelApplication(boolean travelApplication) {
        isTravelApplication = travelApplication;
    }

    public String getSecurityInformation() {
        return securityInformation;
    }

    public void setSecurityInformation(String securityInformation) {
        this.securityInformation = securityInformation;
    }

    public String getCguUrl() {
        return cguUrl;
    }

    public void setCguUrl(String cguUrl) {
        this.cguUrl = cguUrl;
    }

    public MpHike getNavigationHike() {
        return navigationHike;
    }

    public void setNavigationHike(MpHike navigationHike) {
        this.navigationHike = navigationHike;
    }

    public String getSuggestionMail() {
        return suggestionMail;
    }

    public void setSuggestionMail(String suggestionMail) {
        this.suggestionMail = suggestionMail;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public ArrayList<MpGpxPoint> getmTracePathPoints() {
        return mTracePathPoints;
    }

    public void setmTracePathPoints(ArrayList<MpGpxPoint> mTracePathPoints) {
        this.mTracePathPoints = mTracePathPoints;
    }

    public List<MpPoiList> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<MpPoiList> poiList) {
        this.poiList = poiList;
    }

    public List<MpVariantContent> getVariantContentList() {
        return variantContentList;
    }

    public void setVariantContentList(List<MpVariantContent> variantContentList) {
        this.variantContentList = variantContentList;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isRealTimeTracking() {
        return isRealTimeTracking;
    }

    public void setRealTimeTracking(boolean realTimeTracking) {
        isRealTimeTracking = realTimeTracking;
    }

    public boolean isTrailApplication() {
        return isTrailApplication;
    }

    public void setTrailApplication(boolean trailApplication) {
        isTrailApplication = trailApplication;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDistanceHorsTraceOne() {
        return distanceHorsTraceOne;
    }

    public void setDistanceHorsTraceOne(int distanceHorsTraceOne) {
        this.distanceHorsTraceOne = distanceHorsTraceOne;
    }

    public int getDistanceHorsTraceTwo() {
        return distanceHorsTraceTwo;
    }

    public void setDistanceHorsTraceTwo(int distanceHorsTraceTwo) {
        this.distanceHorsTraceTwo = distanceHorsTraceTwo;
    }

    public String getUrlFondCarte() {
        return urlFondCarte;
    }

    public void setUrlFondCarte(String urlFondCarte) {
        this.urlFondCarte = urlFondCarte;
    }

    public boolean isWith3DNavigation() {
        return with3DNavigation;
    }

    public void setWith3DNavigation(boolean with3DNavigation) {
        this.with3DNavigation = with3DNavigation;
    }

    public boolean isGaming() {
        return isGaming;
    }

    public void setGaming(boolean gaming) {
        isGaming = gaming;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Returns a Boolean boxed from the primitive field, so it is never null and is false by
     * default.
     */
    public Boolean getWithSygic() {
        return withSygic;
    }

    public void setWithSygic(boolean withSygic) {
        this.withSygic = withSygic;
    }

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
    }

    public boolean isShareOnSocialMedia() {
        return shareOnSocialMedia;
    }

    public void setShareOnSocialMedia(boolean shareOnSocialMedia) {
        this.shareOnSocialMedia = shareOnSocialMedia;
    }

    public boolean isUploadImages() {
        return uploadImages;
    }

    public void setUploadImages(boolean uploadImages) {
        this.uploadImages = uploadImages;
    }

    public String getLibellePlanTaggage() {
        return libellePlanTaggage;
    }

    public void setLibellePlanTaggage(String libellePlanTaggage) {
        this.libellePlanTaggage = libellePlanTaggage;
    }

    public List<MpPartners> getPartnersList() {
        return partnersList;
    }

    public void setPartnersList(List<MpPartners> partnersList) {
        this.partnersList = partnersList;
    }
}
