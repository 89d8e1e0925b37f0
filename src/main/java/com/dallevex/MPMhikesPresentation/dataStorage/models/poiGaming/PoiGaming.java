/*
 * Describes a gaming point of interest as a Realm model keyed by idPoi: its position, title, type
 * details, and the next point to go to on success or on failure. Its content is kept twice.
 * listRealmContentPoi is the stored RealmList, and listContentPoi is a plain list marked @Ignore.
 * The constructor and setListContentPoi copy the plain list into the RealmList, and
 * getListContentPoi refills the plain list from it. The owners backlink lists the PoiGamingContent
 * objects that reference this point.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RealmClass
public class PoiGaming implements Serializable, RealmModel
{
    @PrimaryKey
    private long idPoi;
    /**
     * These are boxed Longs, so a missing next point on success or on failure can be null.
     */
    private Long idNextPoiSuccess;
    private Long idNextPoiFail;
    private int typePoi;
    private Double latitude;
    private Double longitude;
    private String title;
    @Ignore
    private List<ContentPoi> listContentPoi;
    private RealmList<ContentPoi> listRealmContentPoi;
    private TypeDetails typeDetails;

    /**
     * Realm fills this on managed objects with each PoiGamingContent whose poiListRealm field
     * holds this point.
     */
    @LinkingObjects("poiListRealm")
    final RealmResults<PoiGamingContent> owners;

    public PoiGaming()
    {
        this.listRealmContentPoi = new RealmList<>();
        this.listContentPoi = new ArrayList<>();
        owners = null;
    }

    public PoiGaming(long idPoi, Long idNextPoiSuccess, Long idNextPoiFail, int typePoi, Double latitude, Double longitude, String title, TypeDetails typeDetails, List<ContentPoi> listContentPoi)
    {
        this.listRealmContentPoi = new RealmList<>();
        this.listContentPoi = new ArrayList<>();
        owners = null;
        this.idPoi = idPoi;
        this.idNextPoiSuccess = idNextPoiSuccess;
        this.idNextPoiFail = idNextPoiFail;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.typeDetails = typeDetails;
        // This replaces the ArrayList made just above, and the entries are also copied into
        // listRealmContentPoi so that they are persisted.
        this.listContentPoi = listContentPoi;
        // A null list is skipped, which leaves listRealmContentPoi empty and listContentPoi null.
        if (listContentPoi != null) {
            this.listRealmContentPoi.addAll(listContentPoi);
        }
    }

    public long getIdPoi() {
        return idPoi;
    }

    public void setIdPoi(long idPoi) {
        this.idPoi = idPoi;
    }

    public Long getIdNextPoiSuccess() {
        return idNextPoiSuccess;
    }

    public void setIdNextPoiSuccess(Long idNextPoiSuccess) {
        this.idNextPoiSuccess = idNextPoiSuccess;
    }

    public Long getIdNextPoiFail() {
        return idNextPoiFail;
    }

    public void setIdNextPoiFail(Long idNextPoiFail) {
        this.idNextPoiFail = idNextPoiFail;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentPoi> getListContentPoi() {

        // The plain list is refilled only when it holds nothing. For example, if it is empty and
        // listRealmContentPoi has three entries, the first call copies those three, and later
        // calls skip the copy because the list is no longer empty.
        if(this.listContentPoi == null || this.listContentPoi.isEmpty())
        {
            if(this.listRealmContentPoi != null && !this.listRealmContentPoi.isEmpty())
            {
                for(ContentPoi p : this.listRealmContentPoi)
                {
                    this.listContentPoi.add(p);
                }
            }
        }

        // Returns the field itself, so adding to the returned list does not change
        // listRealmContentPoi.
        return listContentPoi;
    }

    public void setListContentPoi(List<ContentPoi> listContentPoi) {
        this.listContentPoi = listContentPoi;
        // Entries are appended to listRealmContentPoi without clearing it first, so calling this
        // twice with the same list stores each entry twice. The constructor checks for null but
        // this setter does not, so a null argument throws NullPointerException here.
        for(ContentPoi p : listContentPoi)
        {
            this.listRealmContentPoi.add(p);
        }
    }

    public TypeDetails getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(TypeDetails typeDetails) {
        this.typeDetails = typeDetails;
    }

    public int getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(int typePoi) {
        this.typePoi = typePoi;
    }
}
