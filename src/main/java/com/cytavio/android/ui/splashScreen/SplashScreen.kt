/*
 * Splash screen that connects MpFenreroFacade, shows the app version and then opens the main
 * screen. onCreate registers the update receiver, connects the facade, stores the device country
 * and entity ID, and observes the view model. When the view model emits SplashState.MainActivity,
 * the activity starts MainActivity and finishes. onStart always reconnects the facade, while
 * onResume reconnects only when the facade reports that it is disconnected.
 */
package com.cytavio.android.ui.splashScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer

import com.cytavio.android.R
import com.cytavio.android.base.BaseActivity
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.databinding.SplashScreenBinding
import com.cytavio.android.fenreroTools.UpdateRequiredManager
import com.cytavio.android.ui.main.MainActivity
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.viewmodels.ViewModelProviderFactory
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Locale

import javax.inject.Inject

class SplashScreen : BaseActivity<SplashScreenBinding, SplashScreenViewModel>(), MpHikeView.HikeRemoteView {

    lateinit var versionCode : TextView
    lateinit var mContext : Context

    @Inject
    lateinit var prodiverFactory: ViewModelProviderFactory

    private var hikeAction: MpHikePresenter? = null
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    /**
     * Used only for the trackEvent call at the end of onCreate.
     */
    var mhikesApplication = MhikesApplication()

    override fun getViewModelClass(): Class<SplashScreenViewModel> {
        return SplashScreenViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        binding.lifecycleOwner = this

        // the session opens here: an update it announces is kept until the main screen shows it
        UpdateRequiredManager.getInstance().saveBroadcastReceiver(this)
        // Settings are initialised before connect is called, and onStart and onResume repeat the
        // same two calls in the same order.
        MpFenreroFacade.initSettings(this)
        MpFenreroFacade.connect()

        hikeAction = MpHikePresenter(this, applicationContext)

        // Stores only the country part of the default locale, for example "FR" for fr_FR, in a
        // static field.
        MhikesApplication.myStateLang = Locale.getDefault().country

        versionCode = findViewById(R.id.version_code)

        // The entity ID is read from a string resource and stored in the SDK's static state.
        MpSdkListMapApplication.setEntityID(getString(R.string.TARGET_ENTITY_ID))

        versionCode.text = "Version " + CommonFunctions.getVersionName(this)

        // Navigation is driven by the view model; LiveData delivers a state only while this
        // activity is at least started, so a value posted while the app is in the background is
        // handled when it returns.
        viewModel.liveData.observe(this, Observer {
            when(it) {
                is SplashState.MainActivity -> {goToMainActivity()}
            }
        })

        mhikesApplication.trackEvent(getString(R.string.category),getString(R.string.actionSplash)," ")
    }

    private fun initRealm(){
        Realm.init(this.application)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion)
                .migration(RealmMigrations())
                .name("SDKListMap.realm")
                .build()
        )
    }

    /**
     * The four MpHikeView callbacks below do nothing, so presenter results never affect this
     * screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onHikeSuccess(hikes: ArrayList<MPHike>?) {
    }

    override fun onHikeFailure(typeFailure: Int) {
    }

    override fun onResume() {
        super.onResume()

        if (!MpFenreroFacade.isConnected())
        {
            MpFenreroFacade.initSettings(this)
            MpFenreroFacade.connect()
        }
    }

    override fun onStart() {
        super.onStart()

        MpFenreroFacade.initSettings(this)
        MpFenreroFacade.connect()
    }

    private fun goToMainActivity(){
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP combined with SINGLE_TOP reuses an existing MainActivity in the task:
        // activities above it are cleared and the intent goes to its onNewIntent instead of
        // creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Zero resources turn off the transition animation, and finish removes the splash screen
        // from the back stack so Back cannot return to it.
        overridePendingTransition(0,0)
        finish()
    }
}
