/*
 * Loads the variant points stored for one hike from the default Realm and returns them as a plain
 * list. Each matching row is logged and copied field by field into a new HikePoiVarianteContent,
 * so the returned objects do not depend on the Realm being open.
 */
package com.cytavio.android.ui.main.uiManager

import android.util.Log

import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent

import io.realm.Realm
import io.realm.RealmResults

class MapDetailsManager {

    companion object {

        /**
         * Returns an empty list when no row has this idHike; each call opens the default Realm and
         * closes it before returning.
         */
        fun loadVariantList(mIdHike: String): List<HikePoiVarianteContent> {
            val list = mutableListOf<HikePoiVarianteContent>()
            val realm = Realm.getDefaultInstance()
            if (realm.where<HikePoiVarianteContent>(HikePoiVarianteContent::class.java).equalTo("idHike", "$mIdHike").findAll() != null && !realm.where<HikePoiVarianteContent>(HikePoiVarianteContent::class.java).equalTo("idHike", "$mIdHike").findAll().isEmpty()) {
                val hikeVariantDB: RealmResults<HikePoiVarianteContent> = realm.where<HikePoiVarianteContent>(HikePoiVarianteContent::class.java).equalTo("idHike", "$mIdHike").findAll()
                for (theVariant in hikeVariantDB) {
                    // Copying is needed because the managed rows become invalid once realm.close()
                    // runs below.
                    val poiVariantContent = HikePoiVarianteContent(theVariant.idPoint, theVariant.refPoiVariante, theVariant.longitude, theVariant.latitude, theVariant.orientation, theVariant.ele, theVariant.dangerActive, theVariant.poiActive, theVariant.idHike)
                    Log.i("getVariantObservable", "refVariant  ===> " + poiVariantContent.refPoiVariante + "getIdPoint  ===> " + poiVariantContent.idPoint + "  getDangerActive  " + poiVariantContent.dangerActive + "  getEle " + poiVariantContent.ele + "  getLongitude " + poiVariantContent.longitude + " getLatitude  " + poiVariantContent.latitude + " getOrientation " + poiVariantContent.orientation + " getPoiActive " + poiVariantContent.poiActive)
                    list.add(poiVariantContent)
                }
            }
            realm.close()
            return list
        }
    }

}
