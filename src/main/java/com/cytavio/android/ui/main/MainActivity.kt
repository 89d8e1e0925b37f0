/*
 * Acts as the app's main screen: it shows the home fragment inside a side drawer, fills the drawer
 * header from stored credentials and sends drawer taps to the other screens. It also listens for
 * hike presentation callbacks, navigation callbacks and update-required prompts. When a hike's
 * navigation button is pressed, it converts the presentation data through DataUtils into a
 * navigation model and starts MpMainActivity with request code 2000. paramsSet holds the cached
 * credentials: onCreate, onResume and image selection reload it, logout clears it, and initViews
 * reads it. The facade connects in onStart and onResume and disconnects in onStop and onDestroy; a
 * locale change or a ResumeActivity event restarts the process at the splash screen.
 */
package com.cytavio.android.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.RequestManager
import com.cytavio.android.R
import com.cytavio.android.base.BaseActivity
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.databinding.MainBinding
import com.cytavio.android.fenreroTools.UpdateRequiredManager
import com.cytavio.android.ui.authentification.LoginActivity
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials
import com.cytavio.android.ui.home.HomeFragment
import com.cytavio.android.ui.main.uiManager.MapDetailsManager
import com.cytavio.android.ui.main.uiManager.ToolBarManager
import com.cytavio.android.ui.register.RegisterActivity
import com.cytavio.android.ui.settings.fragment.SettingsFragment
import com.cytavio.android.ui.settings.manager.SettingsManager
import com.cytavio.android.ui.settings.model.Settings
import com.cytavio.android.ui.splashScreen.SplashScreen
import com.cytavio.android.utils.AppConstants
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.GifSizeFilter
import com.cytavio.android.utils.slider.ShareDialogFrag
import com.google.android.material.navigation.NavigationView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.dallevex.MPMhikesPresentation.base.EventAction
import com.dallevex.MPMhikesPresentation.base.Events
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm
import com.dallevex.MPMhikesPresentation.models.FavoriteHike
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils
import com.dallevex.sdknavigation.MpMainActivity
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction
import com.dallevex.sdknavigation.base.MpSdkSingleton
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint
import com.dallevex.sdknavigation.navigation.models.MpHike
import com.dallevex.sdknavigation.navigation.models.MpNavigationModel
import com.dallevex.sdknavigation.navigation.models.MpPartners
import com.dallevex.sdknavigation.navigation.models.MpSettings
import com.dallevex.sdknavigation.navigation.models.MpVariantContent
import com.dallevex.sdknavigation.poinative.model.MpPoiList
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming
import com.fenrero.android.broadcast.ClientUpdateIntent
import com.fenrero.android.log.Logger
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements five listener interfaces so that the list-map presentation, the navigation module,
 * the toolbar and the update manager can all call back into this one activity. The suppression
 * covers the favorites click handler, whose local paramsSet shadows the field.
 */
@Suppress("NAME_SHADOWING")
class MainActivity : BaseActivity<MainBinding, MainActivityViewModel>(), ToolBarManager,
    NavigationView.OnNavigationItemSelectedListener,
    MpSdkListMapCallBack.MpSdkListMapInteraction,
    MpSdkNavigationInteraction.onSdkNavigationInteraction,
    UpdateRequiredManager.UpdateRequiredListener {

    private var forceReloadApp = false
    private lateinit var navView: NavigationView
    /**
     * first is read as the "connected" flag by the favorites handler. second carries the token,
     * full name, image URL and id. The whole pair is null after logout, and initViews leaves the
     * header untouched while it is null.
     */
    var paramsSet: Pair<Boolean, AuthentificationCredentials>? = null
    /**
     * These header views are assigned in onCreate after setContentView, so nothing may touch them
     * before that point; initViews only reads them when paramsSet is non-null.
     */
    lateinit var profile_icon: ImageView
    lateinit var userName: TextView
    lateinit var logout: TextView
    lateinit var versionCode: TextView
    /**
     * Captured when the instance is built; both the home and the settings fragment transactions go
     * through it.
     */
    private val manager = supportFragmentManager
    /**
     * Created at most once by setupLangReceiver and unregistered in onDestroy only if it exists.
     */
    private var mLangReceiver: BroadcastReceiver? = null

    /**
     * Used only by setAvatar, so it must be injected before any credentials with a token reach
     * initViews.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Runs in the constructor, so the list-map callback listener points at this instance before
     * any lifecycle method is called.
     */
    init {
        configMpSdkListMapInteraction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same layout id is returned by layoutId; the header views and drawer lookups below
        // depend on it being inflated first.
        setContentView(R.layout.activity_main)
        binding.lifecycleOwner = this

        CommonFunctions.openFragment(HomeFragment(), manager, false)
        setupDrawerNavigation()

        // These lookups must follow setContentView, and they must precede the paramsSet load
        // below, because initViews writes into these fields.
        profile_icon = findViewById(R.id.profile_icon)
        userName = findViewById(R.id.profile_name)
        // This id is taken from the com.cytavio.eureloir R class, as the drawer and navigation
        // view ids in setupDrawerNavigation are.
        logout = findViewById(com.cytavio.eureloir.R.id.connect_signout)
        versionCode = findViewById(R.id.version_code)

        // Loaded before onCLick wires the handlers, because the profile header and image callbacks
        // read this field instead of reloading it.
        this.paramsSet = viewModel.isUserConnected(this)
        // Sets the default Realm configuration that deleteAllFavoritesHikesFromRealm later opens,
        // so it has to run before any logout click.
        initRealm()
        onCLick()
        setupLangReceiver()
    }


    /**
     * Activity.onCreateView is the inflater factory hook, so it runs once for every view inflated
     * through this activity. The update receiver save and initViews therefore repeat many times.
     * During the first inflation paramsSet is still null, so initViews does nothing until the
     * header fields exist.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        UpdateRequiredManager.getInstance().saveBroadcastReceiver(this)
        initViews()
        return super.onCreateView(name, context, attrs)
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    /**
     * Opens the drawer from the left edge; this is the ToolBarManager entry point that the toolbar
     * buttons use.
     */
    override fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
    }


    /**
     * Realm.init must run before the builder. The configuration names the file SDKListMap.realm
     * and uses the shared schema version, so a database stored at an older version goes through
     * RealmMigrations when it is first opened.
     */
    private fun initRealm() {
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion)
            .migration(RealmMigrations())
            .name("SDKListMap.realm")
            .build()
        Realm.setDefaultConfiguration(config)

    }

    override fun onStart() {
        super.onStart()
        // The settings are initialised before connect on every start, and onResume repeats the
        // pair only when the facade reports it is not connected.
        MpFenreroFacade.initSettings(applicationContext)
        MpFenreroFacade.connect()
        // onStart runs again after every onStop, and EventBus throws if the same subscriber
        // registers twice, so the check keeps repeated starts working.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop")
        // A failing disconnect is logged and swallowed, so stopping the activity never crashes on
        // it.
        try {
            MpFenreroFacade.disconnect()
        } catch (exception: Exception) {
            Log.e("Exception", "unregisterReceiver" + exception.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-targets the update manager at this activity each time it comes to the front, so
        // update prompts show here.
        UpdateRequiredManager.getInstance().setListener(this)
        Log.e("testLanguage", "====> onResume")

        if (!MpFenreroFacade.isConnected()) {
            MpFenreroFacade.initSettings(this)
            MpFenreroFacade.connect()
        }
        // Reloaded on every resume so the header reflects a login or profile edit made in
        // LoginActivity or RegisterActivity; initViews and the version label are then refreshed
        // from it.
        this.paramsSet = viewModel.isUserConnected(this)
        initViews()
        getAppVersion()

    }

    // Called by EventBus when a SentEvent is posted; restarts the app on a resume request
    @Subscribe
    fun getMessage(sentEvent: Events.SentEvent) {
        Log.e("sentEvent ", "=======>" + sentEvent.message)
        // The comparison ignores case and matches against the enum's string form, so any other
        // message is only logged.
        if (sentEvent.message.equals(EventAction.ResumeActivity.toString(), true)) {
            val locale = Locale.getDefault()
            // The current default language is stored before the restart, so the new process starts
            // with it.
            MpSdkListMapApplication.setCurrentLang(locale.language)
            // triggerRebirth ends this process and launches a fresh one that opens SplashScreen.
            ProcessPhoenix.triggerRebirth(this, Intent(this, SplashScreen::class.java))

        }
    }

    /**
     * Fills the header only when credentials exist and the token is not empty. Otherwise the
     * header keeps whatever it shows, which is why the logout handler resets the fields itself.
     */
    fun initViews() {
        cred@ paramsSet?.let {
            if (it.second != null) {
                if (it.second!!.userToken != "") {
                    userName.text = it.second!!.fullName
                    setAvatar(it.second!!.urlImage as String)
                    logout.text = getString(R.string.logout_txt)
                }
            }
        }
    }


    fun getAppVersion() {
        // The label is the word Version followed by whatever version name CommonFunctions reports.
        versionCode.text = "Version " + CommonFunctions.getVersionName(this)
    }

    override fun onBackPressed() {
        // An empty name from getNameFragmentOnBack means no fragment is left to pop, so back asks
        // before leaving the app instead of closing the activity.
        if (CommonFunctions.getNameFragmentOnBack(this) == "") {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Every branch closes the drawer when its parent is a DrawerLayout; the home entry does
     * nothing else, since home is already underneath. Returning false keeps NavigationView from
     * marking the tapped item as selected.
     */
    override fun onNavigationItemSelected(mMenuItem: MenuItem): Boolean {
        val drawerParent = findViewById<NavigationView>(R.id.nav_view).parent
        when (mMenuItem.itemId) {
            R.id.accueil_menu -> {
                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
            }
            R.id.recherche_menu -> {

                CommonFunctions.openSearchFromSDKPresentation(this)

                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
            }
            R.id.carte_des_parcours_menu -> {
                CommonFunctions.secondSectionNavigation(this)
                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
            }
            R.id.list_des_parcours_menu -> {
                CommonFunctions.openListHikes(this)
                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
            }
            R.id.agenda_menu -> {
                CommonFunctions.openAgenda(this)
                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
            }

        }


        return false
    }

    /**
     * Sets up a push-aside drawer. Elevation is set to zero and the scrim to transparent, so the
     * content is not dimmed; the home frame slides and shrinks instead.
     */
    private fun setupDrawerNavigation() {
        val drawer = findViewById<DrawerLayout>(com.cytavio.eureloir.R.id.drawer_layout)
        navView = findViewById<NavigationView>(com.cytavio.eureloir.R.id.nav_view)
        navView.setNavigationItemSelectedListener(this)
        findViewById<DrawerLayout>(R.id.drawer_layout).drawerElevation = 0f
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // slideOffset runs from 0 (closed) to 1 (open). For example, with a 300 px drawer
                // at offset 0.5, the frame moves 150 px and scales to 1 − 0.05 = 0.95.
                val slideX: Float = drawerView.width * slideOffset
                val scaleF = 1f - 0.100000024f * slideOffset

                findViewById<FrameLayout>(R.id.frame_home_app).translationX = slideX
                findViewById<FrameLayout>(R.id.frame_home_app).scaleX = scaleF
                findViewById<FrameLayout>(R.id.frame_home_app).scaleY = scaleF
            }
        })
        drawer.setScrimColor(Color.TRANSPARENT)
    }

    private fun setAvatar(urlImage: String) {
        // A URL containing the default profile file name shows the bundled user icon without a
        // network load. Any other URL is loaded, with the same icon shown if the load fails.
        if (urlImage.contains("profil_default.png")) {
            requestManager.load(R.drawable.ic_userphoto).into(profile_icon)
        } else
            requestManager.load(urlImage).error(R.drawable.ic_userphoto).into(profile_icon)
    }


    private fun showExitDialog() {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        val dialog = AlertDialog.Builder(this, R.style.AlertDialog)
            .setTitle(getString(R.string.app_name))
            .setCancelable(false)
            .setMessage(getString(R.string.quitter_app_title))
            .setPositiveButton(R.string.exitDialogueOk, null)
            .setNegativeButton(R.string.exitDialogueNo, null)
            .create()

        // The buttons only exist once the dialog is shown, so their listeners are attached here.
        // These listeners replace the default auto-dismiss, which is why each one dismisses the
        // dialog explicitly.
        dialog.setOnShowListener { dialogInterface ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { dialogInterface.dismiss()
                // Sends the user to the launcher's home screen and then finishes this activity, so
                // onDestroy runs and ends the process.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                this.finish()
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { dialogInterface.dismiss() }
        }
        dialog.show()
    }

    /**
     * Wires the drawer's custom rows, which sit outside the NavigationView menu. Each handler
     * closes the drawer when it is done, except the favorites row when the user is not connected.
     */
    private fun onCLick() {
        val drawerParent = findViewById<NavigationView>(R.id.nav_view).parent
        findViewById<LinearLayout>(R.id.log_out).setOnClickListener {

            // The row's own label decides what it does. While it reads the connexion string the
            // user is treated as logged out and sent to login; otherwise the row logs out.
            if (findViewById<TextView>(R.id.connect_signout).text == getString(R.string.connexion)) {
                viewModel.goToLoginActivity(this)
            } else {
                // Logout clears the preferences and the cached pair, resets the header to its
                // logged-out look, logs out through SharedPrefUtils, and finally wipes every
                // stored favorite hike.
                CommonFunctions.onClearSharedPreferences(this)
                paramsSet = null
                logout.text = getString(R.string.connexion)
                userName.text = ""
                setAvatar("")
                SharedPrefUtils(this).logOut()

                deleteAllFavoritesHikesFromRealm()
            }
            if (drawerParent is DrawerLayout)
                drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
        }
        findViewById<ConstraintLayout>(R.id.profile_header).setOnClickListener {

            // A pair with a non-empty token opens RegisterActivity in edit mode with the
            // credentials passed as a Serializable extra. A null pair, null credentials or an
            // empty token all lead to login.
            if (paramsSet != null && paramsSet!!.second != null) {
                if (paramsSet!!.second!!.userToken.isNotEmpty()) {
                    val intent = Intent(this@MainActivity, RegisterActivity::class.java)
                    intent.putExtra(AppConstants().EDITPROFILE, paramsSet!!.second as Serializable)
                    startActivity(intent)

                } else {
                    Log.e("MainAct", "Sharedpreferences is null")
                    viewModel.goToLoginActivity(this@MainActivity)
                }
            } else {
                Log.e("MainAct", "Sharedpreferences is null")
                viewModel.goToLoginActivity(this@MainActivity)
            }
            if (drawerParent is DrawerLayout)
                drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
        }

        findViewById<LinearLayout>(R.id.setting_menu).setOnClickListener {
            CommonFunctions.openFragment(SettingsFragment(), manager, true)
            if (drawerParent is DrawerLayout)
                drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
        }
        findViewById<LinearLayout>(R.id.hikes_downloaded).setOnClickListener {

            com.cytavio.android.utils.CommonFunctions.openMyHikesFromSDKPresentation(this)
            if (drawerParent is DrawerLayout)
                drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))
        }
        findViewById<LinearLayout>(R.id.favorite_hikes_list).setOnClickListener {

            // Reads the credentials fresh instead of using the field. first must be non-null here,
            // and it decides between the favorites list and login.
            val paramsSet = viewModel.isUserConnected(context)

            if (paramsSet!!.first!!) {
                // The flag is set on LoginActivity's static before the list opens.
                LoginActivity.isFromFavorite = true

                CommonFunctions.openFavoriteList(this)
                if (drawerParent is DrawerLayout)
                    drawerParent.closeDrawer(findViewById<NavigationView>(R.id.nav_view))

            } else {
                CommonFunctions.goToLoginActivity(context)
            }
        }


    }


    /**
     * Copies the seven settings the navigation module exposes into the app's own Settings and
     * saves them all at once, keeping both stores in step.
     */
    private fun configSettingsFromSdk(mpSettings: MpSettings) {

        val mySettings = Settings()
        mySettings.duration = mpSettings.duration
        mySettings.isAudioEnabled = mpSettings.isAudioEnabled
        mySettings.isAutoCloseEnabled = mpSettings.isAutoCloseEnabled
        mySettings.isSleepEnabled = mpSettings.isSleepEnabled
        mySettings.distanceHorsTraceSettings = mpSettings.distanceHorsTraceSettings
        mySettings.whichConnectionMode = mpSettings.whichConnectionMode
        mySettings.isSmsEnabled = mpSettings.isSmsEnabled
        SettingsManager.getInstance().saveAllSettings(mySettings, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 4 refreshes the header from the cached paramsSet. onResume runs afterwards
        // anyway and reloads it.
        if (resultCode == 4) {
            initViews()

        }
        // Runs for every result, including the navigation's request 2000, so settings changed
        // during navigation are copied back whenever the module returns any.
        val allSettings = MpSettingsManager.getAllSettings(this.applicationContext)
        if (allSettings != null) {
            configSettingsFromSdk(allSettings)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The logging, broadcast unregistering and facade disconnect/destroy calls run first;
        // System.exit(0) then ends the process, unless the activity is only being recreated.
        Log.i(TAG, "onDestroy")
        UpdateRequiredManager.getInstance().unregisterBroadcast(this)
        // Unregistered only if setupLangReceiver created it.
        mLangReceiver?.let { unregisterReceiver(it) }
        MpFenreroFacade.disconnect()
        MpFenreroFacade.destroy()
        // isChangingConfigurations is true during a rotation or similar recreation, so the process
        // survives those cases.
        if (!isChangingConfigurations) {
            System.exit(0)
        }
    }

    /* ------------------------------------------------------------------------------------
    SDK Presentation
    ------------------------------------------------------------------------------------*/
    private fun configMpSdkListMapInteraction() {
        // Makes this activity the target of the list-map presentation callbacks, such as the
        // navigation, share and analytics ones below.
        MpSdkListMapCallBack.getInstance().setMpSdkListMapInteractionListener(this)
    }

    override fun onHikePresentationNavigationBtnClick(
        hikeContent: com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails?,
        poiList: MutableList<PoiRealm>?,
        mTracePathPoints: ArrayList<GpxPoint>?,
        downloadPath: String?,
        packageName: String?,
        context: Context?

    ) {
        // Each nullable argument is forced non-null, so this callback requires trace points, POIs,
        // hike content, download path, package name and context. The variant content is loaded by
        // the hike's reference. No gaming data is passed, so the model gets isGaming false.
        val poiMpList = ArrayList<MpGpxPoint>()
        val mpPoilist = ArrayList<MpPoiList>()
        val mpPartnersList = ArrayList<MpPartners>()
        val mpPoiVariantList = ArrayList<MpVariantContent>()
        poiMpList.addAll(DataUtils.setGpxPoint(mTracePathPoints!!))
        mpPoilist.addAll(DataUtils.setPoiList(poiList!!))
        mpPartnersList.addAll(DataUtils.setPartnerList(hikeContent!!.partnerList))
        mpPoiVariantList.addAll(DataUtils.setPoiVariantContent(
            MapDetailsManager.loadVariantList(hikeContent.reference)))
        displaySdkNavigation(
            hikeContent,
            poiMpList,
            mpPoilist,
            mpPartnersList,
            mpPoiVariantList,
            downloadPath!!,
            packageName!!,
            context!!
        )
        Log.e("", "onHikePresentationNavigationBtnClick")
    }

    /**
     * The gaming hike's navigation, joined like the plain one: each level's trace and the gaming
     * POIs go to the navigation part, the model marked as a gaming one.
     */
    fun onHikeGamingNavigationBtnClick(
        hikeContent: MPHikeDetails,
        poisGamingList: List<PoiGaming>,
        gps: List<List<GpxPoint>>,
        downloadPath: String,
        packageName: String,
        context: Context
    ) {
        // Each level is converted on its own and also appended to one flat list. For example,
        // levels of 3 and 4 points give two level lists and a 7-point trace, in level order. The
        // plain POI list stays empty because the gaming POIs go separately.
        val levels = ArrayList<List<MpGpxPoint>>()
        val poiMpList = ArrayList<MpGpxPoint>()
        for (level in gps) {
            levels.add(DataUtils.setGpxPoint(ArrayList(level)))
            poiMpList.addAll(levels.last())
        }
        displaySdkNavigation(
            hikeContent,
            poiMpList,
            ArrayList(),
            DataUtils.setPartnerList(hikeContent.partnerList),
            DataUtils.setPoiVariantContent(MapDetailsManager.loadVariantList(hikeContent.reference)),
            downloadPath,
            packageName,
            context,
            DataUtils.setPoiGamingList(poisGamingList),
            levels
        )
    }

    /**
     * This method and the empty overrides further down have empty bodies, so the activity ignores
     * their callbacks.
     */
    override fun onStartSygic(
        lat: Double,
        lng: Double,
        hike: String,
        partner: String,
        fragmentManager: FragmentManager

    ) {

    }

    override fun trackEventScreen(category: String, action: String) {
        // Screen events carry a single-space label, because trackEvent takes three parts.
        MhikesApplication.getInstance().trackEvent(category, action, " ")
    }

    override fun trackEvent(category: String, action: String, label: String) {
        MhikesApplication.getInstance().trackEvent(category, action, label)
    }

    /**
     * Builds the navigation model and launches MpMainActivity for result. The two gaming arguments
     * default to null, which marks a plain hike; the plain caller passes neither.
     */
    fun displaySdkNavigation(
        hikeContent: com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails,
        mpGpxPoints: ArrayList<MpGpxPoint>,
        mpPoiLists: ArrayList<MpPoiList>,
        mpPartnersList: ArrayList<MpPartners>,
        mpPoiVariantContent: ArrayList<MpVariantContent>,
        downloadPath: String,
        packageName: String,
        ctx: Context,
        mpPoiGamingList: ArrayList<MpPoiGaming>? = null,
        mpGamingTraces: List<List<MpGpxPoint>>? = null
    ) {
        val modelSdkNavigation = MpNavigationModel()
        // Any non-null trace list makes this a gaming navigation, even an empty one.
        modelSdkNavigation.isGaming = mpGamingTraces != null
        // the game's levels follow the hike's difficulty: its easiest (1) is the "easy" game
        modelSdkNavigation.difficulty = if (hikeContent.difficultyId == 1) "easy" else hikeContent.difficultyDescription
        modelSdkNavigation.setmPoiGamingList(mpPoiGamingList)
        modelSdkNavigation.setmGamingTracePathPointsLists(mpGamingTraces)
        modelSdkNavigation.setmTracePathPoints(mpGpxPoints)
        modelSdkNavigation.poiList = mpPoiLists
        modelSdkNavigation.partnersList = mpPartnersList
        modelSdkNavigation.variantContentList = mpPoiVariantContent
        modelSdkNavigation.packageName = packageName
        modelSdkNavigation.downloadPath = downloadPath
        modelSdkNavigation.isShareOnSocialMedia = false
        modelSdkNavigation.isUploadImages = true
        // first of the returned pair becomes the suggestion e-mail and second the CGU URL.
        val cred =
            com.cytavio.android.utils.CommonFunctions.getAppNameEmailCGU(applicationContext)
        modelSdkNavigation.suggestionMail = cred.first
        modelSdkNavigation.appName = resources.getString(R.string.app_name)
        modelSdkNavigation.cguUrl = cred.second
        val navigationHike = DataUtils.setMpNavigationHike(applicationContext, hikeContent)
        modelSdkNavigation.nameEntity = getString(R.string.TARGET_ENTITY_ID)
        modelSdkNavigation.navigationHike = navigationHike
        modelSdkNavigation.securityInformation = ""
        modelSdkNavigation.urlFondCarte = hikeContent.urlSchema
        modelSdkNavigation.isTravelApplication = false
        modelSdkNavigation.mpSettings = DataUtils.getMySettingsModel(this)
        // Registered right before the launch, so navigation callbacks such as image selection,
        // sharing and analytics reach this activity.
        MpSdkNavigationInteraction.getINSTANCE().setSdkNavigationInteractionListener(this)
        modelSdkNavigation.isRealTimeTracking = false
        // Credentials are read fresh; userId stays null when no one is connected.
        val paramsSet = viewModel.isUserConnected(this)
        modelSdkNavigation.userId = paramsSet?.second?.id

        val intent = Intent(this, MpMainActivity::class.java)
        // These are process-wide static values of the navigation module and are overwritten on
        // every launch: forced trace off, with a repeat duration of 100.
        com.dallevex.sdknavigation.base.MpApplicationStaticValues.IS_FORCE_TRACE = false
        com.dallevex.sdknavigation.base.MpApplicationStaticValues.DURATION_FORCE_TRACE_REPEAT = 100L
        modelSdkNavigation.isWith3DNavigation = false // 3D Navigation Disabled

        val singleton = MpSdkSingleton.get()
        // The model goes into the navigation singleton, and the intent extra carries whatever
        // setNavigationModel returns.
        intent.putExtra("mpModel", singleton.setNavigationModel(modelSdkNavigation))

        // Request code 2000; the return path is onActivityResult, which copies the module's
        // settings back.
        startActivityForResult(intent, 2000)
    }


    override fun onEndHikeShareButtonClicked(mpHike: MpHike?, fragmentManager: FragmentManager?) {
        // A null hike is ignored. Otherwise the details are read from local storage by reference,
        // cast to Parcelable and passed under two keys to the share dialog. The fragment manager
        // must be non-null.
        if (mpHike != null) {
            Log.e("", " onEndHikeShareButtonClicked " + mpHike.reference)

            MPHikeDetails()
            val hikeDetails = com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils
                .getHikePresentationFromLocal(mpHike.reference)
            val frag = ShareDialogFrag()
            val bun = Bundle()
            bun.putParcelable("SharedParcours", hikeDetails as Parcelable)
            bun.putParcelable("SharedDeatilsHike", hikeDetails as Parcelable)
            frag.arguments = bun
            frag.show(fragmentManager!!, "dialog")
        }
    }

    override fun onMultipleImageSelector(reference: String?) {
        // Uses the cached token when it is present; otherwise it reloads the credentials, and
        // a missing (null) token sends the user to the login screen.
        if (paramsSet != null && paramsSet!!.second != null && paramsSet!!.second!!.userToken != "") {
            openGalleryToSelectImages(paramsSet!!.second!!.userToken,
                reference as String)
        } else {
            paramsSet = viewModel.isUserConnected(this)
            val token = paramsSet?.second?.userToken
            if (token == null) {
                viewModel.goToLoginActivity(this)
                return
            }
            // reference is forced non-null here, whereas the first branch only casts it.
            openGalleryToSelectImages(token, reference!!)
        }
    }

    override fun onSendChrono(chrono: Long, refHike: String?) {
    }

    override fun sendAvis(mphike: MpHike?, note: Int, text_avis: String?) {
    }

    override fun sendAvis(mphike: MpPartners?, note: Int, text_avis: String?) {
    }

    override fun onSendRealTimeTracking(
        lat: Double,
        lng: Double,
        hike_id: String,
        tracking_status: Int
    ) {

    }

    override fun relaunchCQMessageRealTime() {

    }

    override fun onSendTrackScreenViewAnalytics(screenName: String?) {
    }

    override fun savedistancesTravledbyUser(listLocations: ArrayList<Location>?, track: MpHike?) {
    }

    /**
     * Opens the image picker tied to the entity id, token and hike reference. It allows up to 100
     * uncounted images, a GIF filter of 320 by 320 and 5 × 1024 × 1024 = 5,242,880 bytes, and
     * Glide thumbnails at 0.85 scale. The result returns under REQUEST_CODE_CHOOSE.
     */
    fun openGalleryToSelectImages(token: String, reference: String) {
        Matisse.from(this@MainActivity)
            .choose(MimeType.ofImage(),
                getString(R.string.TARGET_ENTITY_ID),
                token,
                reference)
            .countable(false)
            .maxSelectable(100)
            .addFilter(GifSizeFilter(320, 320, 5 * 1024 * 1024))
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(AppConstants().REQUEST_CODE_CHOOSE)
    }

    override fun onSendTrackEventAnalytics(category: String?, action: String?, label: String?) {
        // Forwards navigation analytics unchanged to the application tracker.
        MhikesApplication.getInstance().trackEvent(category, action, label)
    }

    override fun updateRequired(aIntent: ClientUpdateIntent?): Activity? {
        Logger.i("updateRequired", "updateRequired from HomeActivity")


        // The dialog shows on this activity for a mandatory and an optional update alike; the
        // manager gives an optional one its ignore button.
        return this
    }
/**
 * Removes every FavoriteHike in a single transaction on the default Realm, so the default
 * configuration from initRealm must already be in place. Logout calls it after the preferences are
 * cleared.
 */
fun deleteAllFavoritesHikesFromRealm(){
    Realm.getDefaultInstance().executeTransaction(object : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.delete(FavoriteHike::class.java)
        }
    })

}
    /**
     * Creates and registers the receiver only on the first call, so later calls return the same
     * instance without registering twice. The system sends ACTION_LOCALE_CHANGED when the device
     * language changes, and the receiver then restarts the process at SplashScreen so the new
     * language applies everywhere.
     */
    protected fun setupLangReceiver(): BroadcastReceiver? {
        if (mLangReceiver == null) {
            mLangReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Log.i("testLanguage","langue change listener")
                    Intent(this@MainActivity, SplashScreen::class.java).also { it ->
                        ProcessPhoenix.triggerRebirth(this@MainActivity, it)
                    }
                }
            }
            val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
            registerReceiver(mLangReceiver, filter)
        }
        return mLangReceiver
    }
}
