/*
 * Backs the home screen's carousel of hike groups. getHikesGroup asks CarosselManager for groups
 * near a position, and the listener callbacks either convert and store the response in Realm or
 * fall back to what Realm already holds. Every path ends in getHikeGroupsFromLocal, which re-reads
 * the stored groups on the main thread and publishes them through mHikeGroupObservable and the
 * shared companion list mHikeGroup. The hikes inside each group are merged with previously stored
 * hikes so that download and update flags carry over. loadSliderMenu turns groups into slider
 * views, and a slider click finds its group by title in mHikeGroup and opens MpListMapActivity
 * filtered by that group's hike references.
 */
package com.cytavio.android.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import br.com.zbra.androidlinq.Linq
import com.cytavio.android.R
import com.cytavio.android.base.BaseViewModel
import com.cytavio.android.ui.main.uiManager.StorageManager
import com.cytavio.android.utils.AppConstants
import com.cytavio.android.utils.CustomTextSlider
import com.cytavio.android.utils.slider.sliderTypes.BaseSliderView
import com.dallevex.MPMhikesPresentation.MpListMapActivity
import com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm
import com.dallevex.MPMhikesPresentation.requests.carousel.manager.CarosselManager
import com.dallevex.MPMhikesPresentation.requests.carousel.model.HikeGroup
import com.dallevex.MPMhikesPresentation.requests.carousel.model.ListHikeGroups
import com.dallevex.MPMhikesPresentation.requests.carousel.model.Parcours
import com.dallevex.MPMhikesPresentation.requests.entityDetails.EntityDetailsManager
import com.dallevex.MPMhikesPresentation.requests.entityDetails.EntityDetailsResponse
import com.dallevex.MPMhikesPresentation.requests.entityDetails.GetEntityDetailsRequest
import com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model.HikeClosestContent
import com.dallevex.sdknavigation.base.MpApplicationStaticValues
import io.realm.Realm
import io.realm.RealmList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Implements Observable by hand with a PropertyChangeRegistry so data binding can observe the
 * background flag and slider list. It is also the listener for carousel requests, entity-detail
 * requests and slider clicks.
 */
class HomeViewModel @Inject constructor() : BaseViewModel(), CarosselManager.GetListHikeListener,
    Observable, BaseSliderView.OnSliderClickListener, EntityDetailsManager.GetEntityDetails {
    lateinit var mCarosselManager: CarosselManager
    /**
     * Receives a new list each time getHikeGroupsFromLocal finishes, including an empty list when
     * Realm holds no usable groups; it is only set from a Main-dispatcher coroutine, as setValue
     * requires.
     */
    var mHikeGroupObservable: MutableLiveData<ArrayList<HikeGroupRealm>> =
        MutableLiveData()
    /**
     * True until loadSliderMenu has built the sliders; read through provideVisibilityImage to
     * decide whether the default background is shown.
     */
    var visibleDefaultBg = true
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    val TAG: String = "HomeViewModel"
    /**
     * Written by getHikesFromLocal and read later by the coroutine in comparareMpHikeRealm to
     * choose between saving carousel hikes as they are and merging them with stored ones.
     */
    var isHikesExistInLocal = false
    var setData = true
    /**
     * Holds the last hikes read by getHikesFromLocal, or null after a failed read;
     * getRefHikesgroup refreshes it before each merge.
     */
    var mpHikeRealm: RealmList<MPHikeRealm>? = null

    /**
     * Field-injected after construction, so init cannot use it; every method that reaches storage,
     * resources or activities depends on it being set.
     */
    @Inject
    lateinit var mContext: Application

    /**
     * Created and wired to this instance in init, so sendGetEntityDetails can be called as soon as
     * the object exists.
     */
    lateinit var mEntityDetailsManager: EntityDetailsManager
    var mCustomTextSlider: ArrayList<CustomTextSlider>

    companion object {
        // Lives in the companion object, so it is shared by every HomeViewModel instance;
        // onSliderClick searches it and getHikeGroupsFromLocal replaces it.
        var mHikeGroup = ArrayList<HikeGroupRealm>()

    }

    init {
        mEntityDetailsManager = EntityDetailsManager()
        mEntityDetailsManager.setEntityDetailsListener(this)
        // Replaces the shared list on every construction, so a new instance starts with no groups
        // until local storage has been read again.
        mHikeGroup = ArrayList()
        mCustomTextSlider = ArrayList()
    }

    /**
     * Each call builds a new CarosselManager registered to this instance; the outcome arrives
     * through getListHikeGroupsSucceeded, requestFailed or requestDidTimeOut.
     */
    fun getHikesGroup(
        latitude: Double,
        longitude: Double, entityId: String, langue: String, startDate: Long
    ) {
        val request = HikeClosestContent(latitude, longitude, entityId, langue, startDate)
        mCarosselManager = CarosselManager()
        mCarosselManager.setAllHikesListener(this)
        mCarosselManager.sendHikeDetailRequest(request)
    }


    /**
     *
     * Initialize Slider image Carousel
     *
     *
     */
    fun loadSliderMenu(hikeGroup: ArrayList<HikeGroupRealm>) {

        // A pictureUrl containing "null" gets a color resource as a placeholder instead of a
        // remote image; both branches take title and description from the group name.
        for (name in hikeGroup) {
            val slider = CustomTextSlider(mContext.applicationContext)
            if (name.pictureUrl.contains("null")) {
                slider
                    .title(name.name)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .description(name.name)
                    .image(R.color.colorAccent)
                    .setOnSliderClickListener(this)
            } else {
                slider
                    .title(name.name)
                    .description(name.name)
                    .image(name.pictureUrl)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this)
            }

            //add your extra information
            slider.bundle(Bundle())
            // The bundle carries the group name as "extra", but onSliderClick matches groups by
            // the slider title instead.
            slider.bundle.putString("extra", name.name)
            // Sliders are appended and the list is not cleared here, so a second call with the
            // same groups adds a second set to what provideSliderAdapter returns.
            mCustomTextSlider.add(slider)
        }
        // Hiding the default background and then notifying all properties lets bound views swap
        // the slider in.
        visibleDefaultBg = false
        notifyChange()
    }

    /**
     *
     * Get image Carousel Adapter
     */
    fun provideSliderAdapter(): ArrayList<CustomTextSlider> {
        // Returns the list object itself, so later loadSliderMenu calls change the list the caller
        // already holds.
        return mCustomTextSlider
    }


    fun provideVisibilityImage(): Boolean {
        return visibleDefaultBg
    }

    fun notifyChange() {
        // Field id 0 is BR._all in data binding, which tells observers that every bindable
        // property may have changed.
        registry.notifyCallbacks(this, 0, null)
    }


    /**
     * Notifies observers that a specific property has changed.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.remove(callback)
    }

    /**
     * Callbacks registered here are the ones reached by notifyChange and notifyPropertyChanged.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.add(callback)
    }

    override fun getListHikeGroupsSucceeded(hikeResponseContent: ListHikeGroups?) {
        // A non-null response is converted, saved and then read back by saveHikeGroups; a null one
        // goes straight to local storage, so the UI receives groups either way.
        if (hikeResponseContent != null) {
            // Localy Save Carrousele Content
            saveHikeGroups(prepareObject(hikeResponseContent))

        } else {
            // Go To Local Storage
            Log.e(TAG, "getListHikeGroupsSucceeded and response null")
            getHikeGroupsFromLocal()
        }
        Log.e(TAG, "getListHikeGroupsSucceeded ")

    }

    override fun requestFailed(code: Int, typeRequest: String) {
        // Failure and timeout both fall back to the groups already stored in Realm, so the
        // carousel can still fill without a network.
        getHikeGroupsFromLocal()
        Log.e(TAG, "requestFailed $code")

    }

    override fun requestDidTimeOut(typeRequest: String) {
        getHikeGroupsFromLocal()
        Log.e(TAG, "requestDidTimeOut $typeRequest")

    }

    /**
     *
     * Handle Carousel Slider click
     * open list hikes
     */
    override fun onSliderClick(slider: BaseSliderView?) {
        // Groups are matched by exact equality of name and slider title; if two stored groups
        // share a name, only the first one's references are used.
        val hikeGroup = ArrayList<HikeGroupRealm>()
        val refHikesArrayList: ArrayList<String> = ArrayList()
        Log.e(TAG, "mhikesGroup onClick Slider " + mHikeGroup.size)
        if (mHikeGroup.size >= 1) {
            slider?.let { it ->
                hikeGroup.addAll(Linq.stream(mHikeGroup).filter { g -> g.name == it.title })}

        }

        // When no group matches, hikeGroup[0] throws, the catch only logs, and no activity starts;
        // a matched group with null or empty references opens the list with an empty filter.
        try {
            if (hikeGroup[0].refHikes != null && !hikeGroup[0].refHikes.isEmpty() && !hikeGroup.isEmpty()) {
                for (i in hikeGroup[0].refHikes) {
                    refHikesArrayList.add(i)
                }
            }
            openSdkListMapByGroup(refHikesArrayList)
        } catch (e: Exception) {
            Log.e(TAG, "HikeGroup refHikes $e")
        }
    }

    /**
     *
     * Open the list of hikes filtered by the references of the clicked Carousel group
     */
    fun openSdkListMapByGroup(listRef: ArrayList<String>) {
        // NEW_TASK is needed because the context is the Application rather than an Activity;
        // CLEAR_TOP with SINGLE_TOP reuses an existing MpListMapActivity and drops the activities
        // above it.
        val mpIntent = Intent(mContext, MpListMapActivity::class.java)
        mpIntent!!.putExtra("mpListWithClustering", true)
        mpIntent.putExtra("mpListShowFirstMap", false)
        mpIntent.putExtra("SHOWBADGE", false)
        mpIntent.putExtra("mpListEntityId", mContext.getString(R.string.TARGET_ENTITY_ID))
        mpIntent.putExtra("mpShowSearchFirstMap", false)
        mpIntent.putExtra("mpShowListIcon", false)
        // These references, collected in onSliderClick, are what narrow the list screen to the
        // clicked group.
        mpIntent.putStringArrayListExtra("mpFilterByGroupHikeRef", listRef)
        mpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        mpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mpIntent.putExtra("mpIsFromFavoriteList", false)
        mContext.startActivity(mpIntent)
    }

    override fun getEntityDetailsSucceeded(entityDetailsResponse: EntityDetailsResponse?) {
        // A null response leaves the stored mail, cgu and appName and the CGU_URL values as they
        // were.
        if (entityDetailsResponse != null) {
            val mPrefs: SharedPreferences = mContext.baseContext.getSharedPreferences(
                "hikeEmailSharedPreferences", Context.MODE_PRIVATE
            )
            val prefsEditor = mPrefs.edit()
            prefsEditor.putString("mail", entityDetailsResponse.mail)
            prefsEditor.putString("cgu", entityDetailsResponse.cgu)
            prefsEditor.putString("appName", entityDetailsResponse.appName)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            prefsEditor.apply()
            Log.e("mail", entityDetailsResponse.mail.toString())
            Log.e("cgu", entityDetailsResponse.cgu.toString())
            Log.e("appName", entityDetailsResponse.appName.toString())
            val mApp = AppConstants()
            mApp.CGU_URL = entityDetailsResponse.cgu
            // Copying the URL into MpApplicationStaticValues makes it readable through that static
            // holder outside this view model.
            MpApplicationStaticValues.CGU_URL = entityDetailsResponse.cgu
        }
    }

    fun sendGetEntityDetails() {
        // The entity id comes from the TARGET_ENTITY_ID string resource, the same one
        // openSdkListMapByGroup passes to the list screen; the reply arrives in
        // getEntityDetailsSucceeded.
        val mCountryRequest = GetEntityDetailsRequest(mContext.getString(R.string.TARGET_ENTITY_ID))
        mEntityDetailsManager.sendGetEntityDetails(mCountryRequest)
    }

    /**
     * [getAllHikesGroupFromCache]
     * get Hike Group from local With Coroutine
     * @return [ArrayList]<[HikeGroup]> ArrayList of object HikeGroup
     */
    internal suspend fun getAllHikesGroupFromCache(): ArrayList<HikeGroup> {
        // Reads on the IO dispatcher; a null from the cache makes the !! throw
        // NullPointerException in the caller's coroutine, and the cast assumes the cache holds
        // HikeGroup objects.
        return withContext(Dispatchers.IO) {
            (StorageManager.getInstance(mContext).hikeGroupFromCache as ArrayList<HikeGroup>?)!!
        }
    }

    /**
     *
     * Create Object HikeGroupRealm from ListHikeGroups and Call function return hike Reference of every group
     * @param listHikeGroups ListHikeGroups
     * @return mHikeGroup ArrayList<HikeGroupRealm>
     */
    private fun prepareObject(listHikeGroups: ListHikeGroups): ArrayList<HikeGroupRealm> {
        val mCarousselRealm = listHikeGroups.hikeGroup
        val mHikeGroup = ArrayList<HikeGroupRealm>()
        // filled before it is returned: the caller saves it at once
        run {
            try {
                // distinct() drops repeated groups by the model's own equality. A Throwable in any
                // group ends the loop, and the groups built before it are still returned.
                for (hikeGroup in mCarousselRealm.distinct()) {
                    val manageHikeGroupRealm = HikeGroupRealm()
                    manageHikeGroupRealm.latitude = hikeGroup.latitude
                    manageHikeGroupRealm.longitude = hikeGroup.longitude
                    manageHikeGroupRealm.name = hikeGroup.name
                    manageHikeGroupRealm.pictureUrl = hikeGroup.pictureUrl
                    val refHikes = RealmList<String>()
                    //get hikes by group
                    if (hikeGroup.hikes != null)
                        // Each group with hikes re-reads the stored hikes and may launch its own
                        // merge; a group with null hikes keeps whatever refHikes a new
                        // HikeGroupRealm starts with.
                        manageHikeGroupRealm.refHikes = getRefHikesgroup(hikeGroup.hikes)
                    mHikeGroup.add(manageHikeGroupRealm)
                }
            } catch (e: Throwable) {
                Log.e(TAG, " prepareObject :" + e.message)
            }
        }
        return mHikeGroup
    }

    /**
     *
     * Get Hike Reference
     * @param mParcours List<Parcours>
     * @return [RealmList]<[String]> of all hikes reference
     */
    private fun getRefHikesgroup(mParcours: List<Parcours>): RealmList<String> {
        //check if hikes is available in cahce
        mpHikeRealm = getHikesFromLocal()
        // mpHikeRealm has just been refreshed by a blocking read, once for every group that has
        // hikes.
        val refHikes = RealmList<String>()
        //hike List Carousselle
        val mpHikeCarouselRealm = RealmList<MPHikeRealm>()
        run {
            try {
                // Each reference is added before its MPHikeRealm is built, so if a later field
                // throws, the references gathered so far are still returned, but the merge below
                // is skipped.
                for (hikeReference in mParcours.distinct()) {
                    refHikes.add(hikeReference.reference)
                    //Object to save in Local
                    val hikeCaroussel = MPHikeRealm()

                    hikeCaroussel.reference = hikeReference.reference
                    hikeCaroussel.name = hikeReference.name
                    hikeCaroussel.subTypeDescription
                    hikeCaroussel.difficultyId = hikeReference.difficulty
                    hikeCaroussel.lengthInMetres = hikeReference.lengthInMeters
                    hikeCaroussel.durationInMinutes = hikeReference.durationInMinutes
                    hikeCaroussel.pictureUrl = hikeReference.pictureUrl
                    hikeCaroussel.heightDifference = hikeReference.heightDifference
                    hikeCaroussel.heightDifferenceNegative = hikeReference.heightDifferenceNegative
                    hikeCaroussel.climax = hikeReference.climax
                    hikeCaroussel.longitude = hikeReference.longitude
                    hikeCaroussel.latitude = hikeReference.latitude
                    hikeCaroussel.lastUpdated = hikeReference.timestamp
                    hikeCaroussel.distance = hikeReference.distance
                    hikeCaroussel.language = hikeReference.language
                    hikeCaroussel.priorityValue = hikeReference.priorityValue
                    hikeCaroussel.keywords = hikeReference.keywords
                    hikeCaroussel.subTypeId = hikeReference.subTypeId
                    hikeCaroussel.country = hikeReference.country
                    hikeCaroussel.administrativeArea = hikeReference.administrativeArea
                    hikeCaroussel.difficultyDescription = hikeReference.difficultyDescription
                    hikeCaroussel.note = hikeReference.note.toInt()
                    hikeCaroussel.stateOpen = hikeReference.stateOpen
                    // Carousel hikes start as not updated, not seen and not downloaded;
                    // comparareMpHikeRealm may raise these flags from the stored copies.
                    hikeCaroussel.isUpdateFlag = false
                    hikeCaroussel.isSeen = false
                    hikeCaroussel.nameEntity
                    hikeCaroussel.hikePin = hikeReference.hikePin
                    hikeCaroussel.hikePinSelected = hikeReference.hikePinSelected
                    hikeCaroussel.baseUrlHikePin = hikeReference.baseUrlHikePin
                    if (hikeReference.listeLanguage != null) {
                        //convert list to RealmList
                        hikeCaroussel.listeLanguage = getHikeLanguage(hikeReference.listeLanguage)
                    }
                    hikeCaroussel.isDownloaded = false
                    mpHikeCarouselRealm.add(hikeCaroussel)
                }

                //compare with the hikes already in Local Storage
                if (mpHikeRealm?.let { !it.isEmpty() } == true) {
                    comparareMpHikeRealm(mpHikeCarouselRealm, mpHikeRealm)
                }

            } catch (e: Throwable) {
                Log.e(TAG, " getRefHikesgroup :" + e.message)

            }
        }
        return refHikes
    }

    /**
     *[comparareMpHikeRealm]
     * Compare And Save Hikes in Local Storage
     * @param carouselHikes [RealmList]<[MPHikeRealm]> Hikes to save in Local Storage
     * @param mpGetHikes [RealmList]<[MPHikeRealm]>? hikes from Local Storage
     * @return [Unit]
     */
    private fun comparareMpHikeRealm(
        carouselHikes: RealmList<MPHikeRealm>,
        mpGetHikes: RealmList<MPHikeRealm>?
    ) {

        // Collects the merged hikes so that they are written in one saveMpHikeRealm call.
        val mCarousselHike = RealmList<MPHikeRealm>()

        // Launched on IO without waiting, so getRefHikesgroup returns its references before the
        // merge and save have finished.
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            try {
                // isHikesExistInLocal is set by getHikesFromLocal before this comparison is
                // launched.
                if (!isHikesExistInLocal) {
                    // Here the carousel hikes are saved with the default flags set in
                    // getRefHikesgroup, since there is nothing stored to carry flags from.
                    saveMpHikeRealm(carouselHikes)
                    Log.e(TAG, " mpGetHikes is null")
                } else {
                    // Each carousel hike is looked up among the stored hikes by reference and
                    // added once.
                    for (hikes in carouselHikes) {
                        // Each lookup scans the stored list. Example: stored R1 is downloaded and
                        // carousel hikes are R1 and R2; R1 gets isDownloaded true, while R2,
                        // absent from storage, gets isUpdateFlag true.
                        val getHikes = mpGetHikes!!.firstOrNull { it.reference == hikes.reference }
                        //same hike reference
                        if (getHikes != null) {
                            //check if this hike is downloaded before
                            if (getHikes.isDownloaded) {
                                hikes.isDownloaded = true
                            }
                            //check if this hike has update
                            if (getHikes.isUpdateFlag) {
                                hikes.isUpdateFlag = true
                                hikes.isSeen = false
                            }
                        }
                        //not available in Local Storage
                        else {
                            // No stored hike has this reference, so the carousel hike is flagged
                            // as updated.
                            hikes.isUpdateFlag = true
                        }
                        mCarousselHike.add(hikes)
                    }
                    saveMpHikeRealm(mCarousselHike)
                    Log.e(TAG, " saveMpHikeRealm done")
                }
            } catch (e: Throwable) {
                Log.e(TAG, " comparareMpHikeRealm :" + e.message)

            }
        }


    }

    /**
     * [saveHikeGroups]
     * Save Hike Group to local Storage
     * @param carousseRealm ArrayList<HikeGroupRealm> Object containing Arraylist HikeGroupRealm
     * @return Unit save hike Group in Local Storage
     */
    private fun saveHikeGroups(carousseRealm: ArrayList<HikeGroupRealm>) {
        // copyToRealmOrUpdate inserts new rows and overwrites rows that share a primary key,
        // inside one transaction on the IO dispatcher.
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            // The read-back after this try runs whether or not the write succeeded, so a failed
            // save still shows the groups stored earlier.
            try {
                Realm.getDefaultInstance().use { instance ->
                    instance.executeTransaction { realm ->
                        realm.copyToRealmOrUpdate(carousseRealm)
                    }
                }

            } catch (e: Throwable) {
                Log.e(TAG, " saveHikeGroups :" + e.message)

            }
            // read back once saved
            getHikeGroupsFromLocal()
        }

    }

    /**
     * [saveMpHikeRealm]
     * Save Hikes in Local Storage
     * @param carousselMPHikeRealm [RealmList<MPHikeRealm>] Object containing ArrayList of hikes
     * @return [Unit]
     */
    private fun saveMpHikeRealm(carousselMPHikeRealm: RealmList<MPHikeRealm>) {

        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            try {
                // use closes this instance right after the asynchronous transaction is queued; the
                // copy itself happens on the Realm handed to the transaction block.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionAsync { bgRealm -> bgRealm.copyToRealmOrUpdate(carousselMPHikeRealm) }
                }

            } catch (e: Throwable) {
                Log.e(TAG, " saveMpHikeRealm :" + e.message)

            }
        }
    }

    /**
     * [getHikeGroupsFromLocal]
     * Get Hike HikeGroup(s)From Local with Coroutine
     * and publish them to [mHikeGroupObservable] and [mHikeGroup]
     */
    fun getHikeGroupsFromLocal() {
        // Filled with unmanaged copies, so the list stays usable after use closes the Realm.
        val mHikeGroupRealm = ArrayList<HikeGroupRealm>()


        // Runs on the Main dispatcher because setting mHikeGroupObservable.value must happen on
        // the main thread; the Realm read happens there too.
        GlobalScope.launch(
            Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            try {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // Groups with a null name or null refHikes are skipped; when nothing is
                        // left, an empty list is still published below.
                        if (
                            realm.where(HikeGroupRealm::class.java).findAll() != null
                            && !realm.where(HikeGroupRealm::class.java).findAll().isEmpty()
                        ) {
                            val getAll = realm.where(HikeGroupRealm::class.java).findAll()
                            for (group in getAll) {
                                if (group.name != null && group.refHikes != null) {
                                    val manageHikeGroupRealm = HikeGroupRealm()
                                    val refHikes = RealmList<String>()

                                    manageHikeGroupRealm.pictureUrl = group.pictureUrl
                                    manageHikeGroupRealm.name = group.name
                                    manageHikeGroupRealm.longitude = group.longitude
                                    manageHikeGroupRealm.latitude = group.latitude

                                    refHikes.addAll(group.refHikes)
                                    manageHikeGroupRealm.refHikes = refHikes
                                    mHikeGroupRealm.add(manageHikeGroupRealm)
                                }
                            }
                        }
                        // Replacing the companion mHikeGroup here is what gives onSliderClick the
                        // groups it searches.
                        mHikeGroupObservable.value = mHikeGroupRealm
                        mHikeGroup=mHikeGroupRealm
                    }
                }

            } catch (e: Throwable) {
                Log.e(TAG, " getHikeGroupsFromLocal :" + e.message)

            }
        }
    }

    /**
     *
     * Return Hikes from Local
     * @return [RealmList]<[MPHikeRealm]>
     */
    fun getHikesFromLocal(): RealmList<MPHikeRealm> {
        var mHikes = RealmList<MPHikeRealm>()
        // runBlocking holds the calling thread until the IO read is done, which is how
        // getRefHikesgroup gets a filled mpHikeRealm before it builds its hikes.
        runBlocking(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            try {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // Only the first ListHikeRealm row is read; when no row exists,
                        // findFirst()!! throws and the catch sets isHikesExistInLocal to false and
                        // mpHikeRealm to null.
                        if (
                            realm.where(ListHikeRealm::class.java).findAll() != null &&
                            !realm.where(ListHikeRealm::class.java).findFirst()!!.mpHikes
                                .isEmpty() &&realm.where(ListHikeRealm::class.java).findFirst()!!.mpHikes != null
                        ) {
                            mHikes.addAll(realm.copyFromRealm(realm.where(ListHikeRealm::class.java).findFirst()!!.mpHikes))
                            // mpHikeRealm then points at an unmanaged copy that stays readable
                            // after use ends.
                            mpHikeRealm = mHikes

                        }
                    }
                    // Becomes true whenever the transaction completes, even when the stored list
                    // was empty and nothing was copied.
                    isHikesExistInLocal = true
                }

            } catch (e: Throwable) {
                isHikesExistInLocal = false
                Log.e(TAG, " getHikesFromLocal :" + e.message)
                mpHikeRealm = null
            }
        }
        // Returns the stored hikes read above, or an empty list when none were found.
        return mHikes
    }

    /**
     *
     * Create RealHikeLanguage Object to Save in local Storage
     * @param mMPHikeLanguage List<[MPHikeLanguage]> List to convert to RealList
     * @return  RealmList<[MPHikeLanguageRealm]>
     */
    fun getHikeLanguage(mMPHikeLanguage: List<MPHikeLanguage>): RealmList<MPHikeLanguageRealm> {
        // runBlocking waits for the IO coroutine, so the list is complete, or partial after a
        // caught error, before it is returned.
        val mMPHikeLanguageRealm = RealmList<MPHikeLanguageRealm>()
        //run the conversion on an IO thread and wait for it
        runBlocking(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler", throwable)
            }) {
            try {
                // Copies five fields per language; a Throwable stops the loop and keeps only the
                // languages converted before it.
                for (mMPHikeLanguage in mMPHikeLanguage) {
                    val manageHikeLanguage = MPHikeLanguageRealm()
                    manageHikeLanguage.hikeReference
                    manageHikeLanguage.code = mMPHikeLanguage.code
                    manageHikeLanguage.flag = mMPHikeLanguage.flag
                    manageHikeLanguage.isActive = mMPHikeLanguage.isActive
                    manageHikeLanguage.languageId = mMPHikeLanguage.languageId
                    manageHikeLanguage.languageName = mMPHikeLanguage.languageName
                    mMPHikeLanguageRealm.add(manageHikeLanguage)
                }
            } catch (e: Throwable) {
                Log.e(TAG, " prepareObject :" + e.message)
            }
        }
        // Returned once the coroutine has appended every language.
        return mMPHikeLanguageRealm
    }


}
