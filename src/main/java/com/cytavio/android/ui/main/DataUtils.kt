/*
 * Converts the app's hike data into the navigation SDK's Mp models: GPX and variant points, plain
 * and gaming POIs, partners, hike details and user settings. Every function sits in the companion
 * object and keeps no state, so each call builds new objects from its input alone. Lists keep
 * their input order, except POI detail items, which getMpDetailsPois sorts by their order value.
 * setPoiList hands each POI's elements and quizzes to getMpDetailsPois, which uses
 * getListOfAnswers for each quiz's answers. setMpNavigationHike calls getAllPartner for its
 * partners, and getMySettingsModel reads the stored settings through SettingsManager.
 */
package com.cytavio.android.ui.main

import android.content.Context
import android.util.Log

import com.cytavio.android.R
import com.cytavio.android.ui.settings.manager.SettingsManager
import com.cytavio.android.ui.settings.model.Settings
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent
import com.dallevex.sdknavigation.navigation.models.MpAnswerList
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint
import com.dallevex.sdknavigation.navigation.models.MpHike
import com.dallevex.sdknavigation.navigation.models.MpPartners
import com.dallevex.sdknavigation.navigation.models.MpQuestion
import com.dallevex.sdknavigation.navigation.models.MpSettings
import com.dallevex.sdknavigation.navigation.models.MpVariantContent
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi
import com.dallevex.sdknavigation.poinative.model.MpPoiList
import com.dallevex.sdknavigation.poinative.model.MpQuizz
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpQuizzGaming
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpReponseGaming
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpTypeDetails

import java.util.Collections

/**
 * The class has no members of its own, so callers use the companion functions directly, as in
 * DataUtils.setGpxPoint(points).
 */
class DataUtils {

    companion object {
        /**
         * Copies each GpxPoint into a new MpGpxPoint field by field, so the result has the same
         * size and order as the input, and an empty input gives an empty list.
         */
        fun setGpxPoint(mTracePathPoints: ArrayList<GpxPoint>): ArrayList<MpGpxPoint> {
            val mNewGpxPoints: ArrayList<MpGpxPoint> = ArrayList()
            for (i in mTracePathPoints.indices) {
                val mpGpxPoint: MpGpxPoint = MpGpxPoint().apply {
                    setEle(mTracePathPoints[i].ele)
                    setIdHike(mTracePathPoints[i].idHike)
                    setDangerActive(mTracePathPoints[i].dangerActive)
                    setLatitude(mTracePathPoints[i].latitude)
                    setLongitude(mTracePathPoints[i].longitude)
                    setOrientation(mTracePathPoints[i].orientation)
                    setIdPoint(mTracePathPoints[i].idPoint)
                    setPoiActive(mTracePathPoints[i].poiActive)
                    setSuccessPoint(mTracePathPoints[i].successPoint)
                }
                mNewGpxPoints.add(mpGpxPoint)
            }
            return mNewGpxPoints
        }

        /**
         * Builds one MpPoiList per PoiRealm in input order. The POI's text elements and quizzes
         * become a single list of detail items, sorted by their order value.
         */
        fun setPoiList(poiList: List<PoiRealm>): ArrayList<MpPoiList> {
            val sdkPoiList: MutableList<MpPoiList> = mutableListOf()

            val itemPoints = poiList
            for (item in itemPoints) {
                val sdkItem =
                    MpPoiList().apply {
                        setLatitude(item.latitude)
                        setLongitude(item.longitude)
                        setIdPoi(item.idPoi)
                        setTitle(item.title)
                        setIdHike(item.idHike)
                        setTypePoi(item.typePoi)

                        val elementRealm =
                            item.elementRealms
                        val question =
                            item.quizzRealmList

                        // Elements and quizzes are passed as they are, so a POI with neither gets
                        // an empty detail list.
                        setPoiItemDetailOrders(getMpDetailsPois(elementRealm, question))
                    }
                sdkPoiList.add(sdkItem)
            }

            return sdkPoiList as ArrayList<MpPoiList>
        }

        /**
         * The gaming POIs of a gaming hike for the navigation part: each with its next POIs, its
         * points and attempts, and its contents (text, quiz with its answers, QR code).
         */
        fun setPoiGamingList(poisGamingList: List<PoiGaming>): ArrayList<MpPoiGaming> {
            val sdkPoiGamingList = ArrayList<MpPoiGaming>()
            for (poi in poisGamingList) {
                val contents = ArrayList<MpContentPoi>()
                // A null content list is treated as empty, so the gaming POI is still added, with
                // no contents.
                for (content in poi.listContentPoi ?: emptyList()) {
                    // A content without a quiz keeps a null quiz. A quiz with a null answer list
                    // gets an empty list of MpReponseGaming, with answers kept in their order.
                    val quizz = content.quizz?.let { q ->
                        MpQuizzGaming(q.idQuizzGaming, q.question,
                            (q.listeReponse ?: emptyList()).map { MpReponseGaming(it.idReponse, it.type, it.contenuReponse) })
                    }
                    contents.add(MpContentPoi(content.idContentPoi, quizz, content.qrCode, content.contentTextEntry,
                        content.type, content.contentOrder, content.value, content.purpose))
                }
                // The points and attempts block is optional: a null typeDetails passes null to the
                // SDK POI.
                val typeDetails = poi.typeDetails?.let { MpTypeDetails(it.idTypeDetails, it.points, it.attempts) }
                // The success and failure next-POI ids are copied as they are, with no check that
                // those POIs exist in the list.
                sdkPoiGamingList.add(MpPoiGaming(poi.idPoi, poi.idNextPoiSuccess, poi.idNextPoiFail, poi.typePoi,
                    poi.latitude, poi.longitude, poi.title, typeDetails, contents))
            }
            return sdkPoiGamingList
        }

        /**
         * Builds one MpPartners per MPPartner through setters. Unlike getAllPartner, it sets no
         * hike reference, entity id or post code, but it does set the trigger fields, so a change
         * to partner fields may need to be made in both functions.
         */
        fun setPartnerList(partnerList: List<MPPartner>): ArrayList<MpPartners> {
            val sdkPartnerList: MutableList<MpPartners> = mutableListOf()
            val partners = partnerList

            for (partner in partners) {
                val sdkPartner = MpPartners().apply {
                    setLatitude(partner.latitude)
                    setLongitude(partner.longitude)
                    setAddress(partner.address)
                    setCellType(partner.cellType)
                    setCity(partner.city)
                    setDescription(partner.description)
                    setEmail(partner.email)
                    setId(partner.partnerId)
                    setTypeId(partner.typeId)
                    setType(partner.type)
                    setName(partner.name)
                    setPhone(partner.phone)
                    setWebsite(partner.website)
                    setPictureCircled(partner.pictureCircled)
                    setPicturePinned(partner.picturePinned)
                    // These three values do not come from the partner data. Every partner starts
                    // with a trigger distance of 100, a distance to position of 0 and an
                    // untriggered state.
                    setTriggerDistance(100)
                    setDistanceToPosition(0f)
                    setTriggered(false)
                    setNote(partner.partnerNote)
                    setPrix(partner.prix)
                    setCategory(partner.category)
                    setOpeningTime(partner.openingTime)
                    setCapacity(partner.capacity)
                    val mpCriteria: MutableList<String> = mutableListOf()

                    // Only the criteria names are kept. A null criteria list gives an empty list,
                    // not null.
                    if (partner.criteriaList != null) {
                        for (mpCriteriaItem in partner.criteriaList) {
                            mpCriteria.add(mpCriteriaItem.name)
                        }
                    }
                    setCriteriaList(mpCriteria)
                }
                sdkPartnerList.add(sdkPartner)
            }
            return sdkPartnerList as ArrayList<MpPartners>
        }

        /**
         * Wraps each element and then each quiz in an MpDetailsPoi and sorts the whole list by
         * order, ascending. Example: element A with order 2, quiz Q with order 1 and element B
         * with order 3 come out as Q, A, B. Collections.sort is stable, so on equal orders the
         * elements stay ahead of the quizzes.
         */
        private fun getMpDetailsPois(
            elements: List<ElementRealm>,
            quizzList: List<QuizzRealm>
        ): List<MpDetailsPoi> {
            val detailsPoiList: MutableList<MpDetailsPoi> = mutableListOf()
            // For a plain element, the detail data is the element's content and the order is its
            // orderContent.
            for (element in elements) {
                val detailsPoi = MpDetailsPoi().apply {
                    setType(element.type)
                    setData(element.contentElement)
                    setOrder(element.orderContent)
                }
                detailsPoiList.add(detailsPoi)
            }

            // Each quiz becomes an MpQuizz that holds an MpQuestion and its answers. That MpQuizz
            // object is the detail item's data.
            for (quizz in quizzList) {
                val poiQuestion = MpQuizz()
                poiQuestion.setIdQuizz(quizz.idQuizz)
                poiQuestion.setIdPoi(quizz.idPoi)
                poiQuestion.setOrderContent(quizz.orderContent)
                poiQuestion.setType(quizz.type)

                val questionRealm = quizz.questionRealm
                // These log lines only trace the question and answer texts and have no effect on
                // the result.
                Log.i("", "getMpDetailsPois QuestionRealm: " + questionRealm.contentQuestion)
                for (answerRealm in questionRealm.answerRealmList) {
                    Log.i("", "getMpDetailsPois AnswerRealm: " + answerRealm.contentAnswer)
                }

                val sdkQuestion = MpQuestion().apply {
                    setIdQuizz(quizz.idQuizz)
                    // The question's POI id is read from questionRealm, while the MpQuizz's POI id
                    // above is read from quizz.
                    setIdPoi(questionRealm.idPoi)
                    setContentQuestion(questionRealm.contentQuestion)
                    val sdkAnswerList = questionRealm.answerRealmList
                    // Answers keep the order of answerRealmList.
                    setAnswerList(getListOfAnswers(sdkAnswerList))
                }

                val detailsPoi = MpDetailsPoi().apply {
                    // This call targets the outer poiQuestion, not the MpDetailsPoi receiver of
                    // apply, so the question is attached to the quiz object that setData then
                    // stores.
                    poiQuestion.setQuestion(sdkQuestion)
                    setType(poiQuestion.type)
                    setData(poiQuestion)
                    // Type and order come from the MpQuizz, so quizzes sort among elements by
                    // their orderContent.
                    setOrder(poiQuestion.getOrderContent())
                }
                detailsPoiList.add(detailsPoi)
            }

            Collections.sort(detailsPoiList, object : Comparator<MpDetailsPoi> {
                override fun compare(itemDetailOrderSdk1: MpDetailsPoi?, itemDetailOrderSdk2: MpDetailsPoi?): Int {
                    // Only built objects were added to the list, so the non-null assertions hold
                    // here. A lower order sorts first.
                    return itemDetailOrderSdk1!!.getOrder() - itemDetailOrderSdk2!!.getOrder()
                }
            })

            return detailsPoiList
        }

        /**
         * Makes one MpAnswerList per answer in the same order, carrying the answer id, type,
         * content and quiz id.
         */
        private fun getListOfAnswers(sdkAnswerLists: List<AnswerRealm>): List<MpAnswerList> {
            val listOfAnswers: MutableList<MpAnswerList> = mutableListOf()
            for (sdkAnswer in sdkAnswerLists) {
                listOfAnswers.add(
                    MpAnswerList(
                        sdkAnswer.idAnswer,
                        sdkAnswer.type,
                        sdkAnswer.contentAnswer,
                        sdkAnswer.idQuizz
                    )
                )
            }
            return listOfAnswers
        }

        /**
         * Works like setGpxPoint for variant points, but the hike id becomes a String and
         * refPoiVariante is copied instead of successPoint. Output size and order match the input.
         */
        fun setPoiVariantContent(pHikePoiVarianteContent: List<HikePoiVarianteContent>): ArrayList<MpVariantContent> {
            val pointVarList: MutableList<MpVariantContent> = mutableListOf()
            for (i in pHikePoiVarianteContent.indices) {
                val mpVariantContent = MpVariantContent().apply {
                    setEle(pHikePoiVarianteContent[i].ele)
                    setIdHike(pHikePoiVarianteContent[i].idHike.toString())
                    setDangerActive(pHikePoiVarianteContent[i].dangerActive)
                    setLatitude(pHikePoiVarianteContent[i].latitude)
                    setLongitude(pHikePoiVarianteContent[i].longitude)
                    setOrientation(pHikePoiVarianteContent[i].orientation)
                    setIdPoint(pHikePoiVarianteContent[i].idPoint)
                    setPoiActive(pHikePoiVarianteContent[i].poiActive)
                    setRefPoiVariante(pHikePoiVarianteContent[i].refPoiVariante)
                }
                pointVarList.add(mpVariantContent)
            }
            return pointVarList as ArrayList<MpVariantContent>
        }

        /**
         * Returns an empty list when the partner list is null or empty. Otherwise it returns one
         * MpPartners per partner, built through the full constructor.
         */
        fun getAllPartner(
            mContext: Context,
            mpPartnerList: List<MPPartner>?,
            reference: String
        ): List<MpPartners> {

            val sdkPartnerList: MutableList<MpPartners> = mutableListOf()

            if (mpPartnerList != null && mpPartnerList.isNotEmpty()) {
                for (partner in mpPartnerList) {
                    val mpCriteria: MutableList<String> = mutableListOf()

                    // As in setPartnerList, only criteria names are kept, and a null criteria list
                    // gives an empty list.
                    if (partner.criteriaList != null) {
                        for (mpCriteriaItem in partner.criteriaList) {
                            mpCriteria.add(mpCriteriaItem.name)
                        }
                    }

                    val partners =
                        MpPartners(
                            partner.partnerId,
                            partner.cellType,
                            partner.pictureCircled,
                            partner.picturePinned,
                            reference,
                            mContext.getString(R.string.TARGET_ENTITY_ID),
                            partner.website,
                            partner.email,
                            partner.phone,
                            partner.longitude,
                            partner.latitude,
                            partner.postCode,
                            partner.city,
                            partner.address,
                            partner.description,
                            partner.typeId,
                            partner.type,
                            partner.name,
                            "",
                            partner.partnerNote,
                            partner.prix,
                            partner.category,
                            partner.openingTime,
                            partner.capacity,
                            mpCriteria
                        )
                    sdkPartnerList.add(partners)
                }
            }
            return sdkPartnerList
        }

        /**
         * A null hike details object gives an MpHike with none of these setters called, so the
         * caller always gets a non-null hike.
         */
        fun setMpNavigationHike(
            mContext: Context,
            mpHikeDetails: MPHikeDetails?
        ): MpHike {
            val sdkHike = MpHike()
            if (mpHikeDetails != null) {
                sdkHike.setName(mpHikeDetails.name)
                sdkHike.setDurationInMinutes(mpHikeDetails.durationInMinutes)
                sdkHike.setLengthInMetres(mpHikeDetails.lengthInMetres)
                sdkHike.setVisibility(mpHikeDetails.visibility)
                sdkHike.setPictureUrl(mpHikeDetails.presentationUrl)
                // The hike reference is used three times: as the hike's reference, as its travel
                // id and as the reference inside each partner.
                sdkHike.setReference(mpHikeDetails.reference)
                // The partners are copied into a new mutable list before being set on the hike.
                val list: MutableList<MpPartners> = mutableListOf()

                val partnersList = getAllPartner(
                    mContext, mpHikeDetails.partnerList,
                    mpHikeDetails.reference
                )
                list.addAll(partnersList)
                sdkHike.setPartnersList(list)
                sdkHike.setTravelId(mpHikeDetails.reference)
                sdkHike.setNameEntity(mpHikeDetails.nameEntity)
                sdkHike.setSubtypeId(mpHikeDetails.subTypeId)
                // Logs the reference only for tracing, with an empty tag.
                Log.i("", "setMpNavigationHike: " + mpHikeDetails.reference)
            }

            return sdkHike
        }

        /**
         * Reads all stored settings through SettingsManager on each call and copies seven of them
         * into a new MpSettings, so later changes to the settings are not reflected in an
         * MpSettings built earlier.
         */
        fun getMySettingsModel(mContext: Context): MpSettings {

            val getSettings: Settings = SettingsManager.getAllSettings(mContext)

            val settings = MpSettings().apply {
                setDuration(getSettings.duration)
                setAudioEnabled(getSettings.isAudioEnabled)
                setAutoCloseEnabled(getSettings.isAutoCloseEnabled)
                setSleepEnabled(getSettings.isSleepEnabled)
                setDistanceHorsTraceSettings(getSettings.distanceHorsTraceSettings)
                setWhichConnectionMode(getSettings.whichConnectionMode)
                setSmsEnabled(getSettings.isSmsEnabled)
            }
            return settings
        }
    }
}
