/*
 * Static helpers that build intents to open screens of the app or the list-and-map activity, swap
 * fragments into a fixed container, read and clear shared preferences, hide the keyboard and show
 * simple dialogs. The list-and-map launchers differ only in the boolean extras they put on the
 * intent. Most of them add FLAG_ACTIVITY_NEW_TASK so they can start from a non-activity context
 * such as the application context. No state is kept between calls; each method reads what it needs
 * from the Context it is given.
 */
package com.cytavio.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.cytavio.android.R
import com.cytavio.android.ui.authentification.LoginActivity
import com.cytavio.android.ui.lostpassword.LostPasswordActivity
import com.cytavio.android.ui.main.MainActivity
import com.cytavio.android.ui.register.RegisterActivity
import com.google.android.gms.maps.model.LatLng
import com.dallevex.MPMhikesPresentation.MpListMapActivity
import com.dallevex.MPMhikesPresentation.myHikes.fragment.MyHikesFragment

import dagger.android.support.DaggerAppCompatActivity

import java.util.Locale

class CommonFunctions {
        /**
         * static Application Functions .
         */
        companion object {

                /**
                 * Section second
                 */
                @JvmStatic
                        fun secondSectionNavigation(mContext: Context) {
                        // Opens MpListMapActivity with the map shown first and clustering on. The
                        // activity is started from the application context, which is not an
                        // activity, so the FLAG_ACTIVITY_NEW_TASK added below is required or
                        // startActivity throws.
                        val intent = Intent(mContext.applicationContext, MpListMapActivity::class.java)
                        intent.putExtra("mpListWithClustering", true)
                        intent.putExtra("mpListShowFirstMap", true) //change order of map and list fragments (true : map first , false : list first)
                        intent.putExtra("SHOWBADGE", false)
                        intent.putExtra("isDisplaySearch", false)
                        // The entity id comes from a string resource, so every list-and-map
                        // launcher in this class targets the same entity unless that resource
                        // changes.
                        intent.putExtra("mpListEntityId", mContext.getString(R.string.TARGET_ENTITY_ID))
                        intent.putExtra("mpShowSearchFirstMap", false)
                        intent.putExtra("mpIsFromFavoriteList", false)
                        intent.putExtra("mpShowListIcon", true)
                        intent.putExtra("mpShowIconDownload", true)
                        // SINGLE_TOP reuses the activity if it is already on top of the task; the
                        // new extras then arrive through onNewIntent instead of a second instance
                        // being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.applicationContext.startActivity(intent)

                }

                @JvmStatic
                        fun openListHikes(mContext: Context) {
                        // Same extras as secondSectionNavigation, except that the list comes first
                        // and mpIsFromDrawerHikeList is added as true.
                        val intent = Intent(mContext.applicationContext, MpListMapActivity::class.java)
                        intent.putExtra("mpListWithClustering", true)
                        intent.putExtra("mpListShowFirstMap", false) //change order of map and list fragments (true : map first , false : list first)
                        intent.putExtra("SHOWBADGE", false)
                        intent.putExtra("isDisplaySearch", false)
                        intent.putExtra("mpListEntityId", mContext.getString(R.string.TARGET_ENTITY_ID))
                        intent.putExtra("mpIsFromFavoriteList", false)
                        intent.putExtra("mpIsFromDrawerHikeList", true)
                        intent.putExtra("mpShowSearchFirstMap", false)
                        intent.putExtra("mpShowListIcon", true)
                        intent.putExtra("mpShowIconDownload", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.applicationContext.startActivity(intent)

                }
                @JvmStatic
                        fun openFavoriteList(mContext: Context) {
                        // Differs from openListHikes only in two ways: mpIsFromFavoriteList is
                        // true, and mpIsFromDrawerHikeList is not set.
                        val intent = Intent(mContext.applicationContext, MpListMapActivity::class.java)
                        intent.putExtra("mpListWithClustering", true)
                        intent.putExtra("mpListShowFirstMap", false) //change order of map and list fragments (true : map first , false : list first)
                        intent.putExtra("SHOWBADGE", false)
                        intent.putExtra("isDisplaySearch", false)
                        intent.putExtra("mpListEntityId", mContext.getString(R.string.TARGET_ENTITY_ID))
                        intent.putExtra("mpShowSearchFirstMap", false)
                        intent.putExtra("mpShowListIcon", true)
                        intent.putExtra("mpShowIconDownload", true)
                        intent.putExtra("mpIsFromFavoriteList", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.applicationContext.startActivity(intent)

                }


                @JvmStatic
                        fun openAgenda(mContext: Context) {
                        // Only the agenda flag and the entity id are put on this intent; none of
                        // the list and map extras used by the other launchers are present.
                        val intent = Intent(mContext.applicationContext, MpListMapActivity::class.java)
                        intent.putExtra("mpShowAgenda", true)
                        intent.putExtra("mpListEntityId",  mContext.getString(R.string.TARGET_ENTITY_ID))
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.applicationContext.startActivity(intent)

                }




                @JvmStatic
                        fun displayMyHikesFragment(mContext: DaggerAppCompatActivity) {
                        // Pops the entry named by MyHikesFragment's fully qualified class name,
                        // plus every entry above it, and then relaunches the list. If no entry has
                        // that name, nothing is popped. popBackStack is asynchronous, so the pop
                        // runs after this method returns.
                        mContext.supportFragmentManager.popBackStack(MyHikesFragment::class.java.name,  FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        CommonFunctions.openMyHikesFromSDKPresentation(mContext)

                }
                @JvmStatic
                        fun openMyHikesFromSDKPresentation(mContext: Context) {
                        // Unlike the launchers above, this starts from the given context itself
                        // rather than the application context. It also turns badges on, hides the
                        // list icon and sets mpDownloadedFromRealm to true.
                        val intent = Intent(mContext, MpListMapActivity::class.java)
                        intent.putExtra("mpListWithClustering", true)
                        intent.putExtra("mpListShowFirstMap",  false) //change order of map and list fragments (true : map first , false : list first)
                        intent.putExtra("SHOWBADGE",  true) //to display the badges
                        intent.putExtra("mpListEntityId",  mContext.getString(R.string.TARGET_ENTITY_ID))
                        intent.putExtra("mpShowSearchFirstMap", false)
                        intent.putExtra("isDisplaySearch",  false) //display or not the search
                        intent.putExtra("mpShowListIcon", false)
                        intent.putExtra("mpDownloadedFromRealm",  true)
                        intent.putExtra("mpShowIconDownload", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        mContext.startActivity(intent)
                }

                @JvmStatic
                        fun openSearchFromSDKPresentation(mContext: Context) {
                    // Same extras as openMyHikesFromSDKPresentation, except that
                    // mpShowSearchFirstMap is true and mpDownloadedFromRealm is not set.
                    val intent = Intent(mContext, MpListMapActivity::class.java)
                    intent.putExtra("mpListWithClustering", true)
                    intent.putExtra("mpListShowFirstMap", false) //change order of map and list fragments (true : map first , false : list first)
                    intent.putExtra("SHOWBADGE", true) //to display the badges
                    intent.putExtra("mpListEntityId", mContext.getString(R.string.TARGET_ENTITY_ID))
                    intent.putExtra("mpShowSearchFirstMap", true)
                    intent.putExtra("isDisplaySearch", false) //display or not the search
                    intent.putExtra("mpShowListIcon", false)
                        intent.putExtra("mpShowIconDownload", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    mContext.startActivity(intent)

                }

            @JvmStatic
            fun openFragment(fragment: Fragment, fragmentManager: FragmentManager, withBackStack: Boolean) {
                // Replaces whatever fragment occupies the container with the given one, so only
                // one fragment is shown there at a time.
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                // The container id comes from the com.cytavio.eureloir R class, not this
                // module's R, so the host layout must define frame_home_app.
                transaction?.replace(com.cytavio.eureloir.R.id.frame_home_app, fragment)
                if (withBackStack) {
                    // The entry name is the simple class name, which is the value
                    // getNameFragmentOnBack returns when this entry is on top.
                    transaction.addToBackStack(fragment.javaClass.simpleName)
                }
                // commit() is asynchronous, and it throws if called after the host activity has
                // saved its instance state.
                transaction?.commit()
            }

            @JvmStatic
            fun getAppNameEmailCGU(mContext: Context): Pair<String, String> {
                // Reads from its own named preferences file, which is separate from the default
                // preferences.
                val sharedPref = mContext.getApplicationContext().getSharedPreferences("hikeEmailSharedPreferences",
                        Context.MODE_PRIVATE)
                val mail = sharedPref.getString("mail", "")
                val cgu = sharedPref.getString("cgu", "")
                val appName = sharedPref.getString("appName", "")
                // The pair holds the mail first and the cgu value second; a key that is missing
                // yields an empty string.
                return Pair(mail, cgu)


            }

            /**
             *
             * Hides the soft keyboard
             */
            @JvmStatic
            fun HideKeyboard(context: Activity) {
                val inputMethodManager = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focused view's window token identifies which input window to close, so
                // nothing is hidden when no view has focus. HIDE_NOT_ALWAYS leaves the keyboard
                // open if the user explicitly forced it open.
                if (context.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(context.currentFocus!!.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS)
                }

            }

            fun isGoogleMapsInstalled(mContext: Context): Boolean {
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so reaching the next line means it is installed. Under package visibility
                    // rules the package must also be declared visible to this app, or it is
                    // reported as missing.
                    mContext.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
                    return true
                } catch (e: PackageManager.NameNotFoundException) {
                    return false


                }

            }

            /**
             * Builds a directions URL that names only a destination (daddr). Locale.US forces a
             * dot as the decimal separator: latitude 48.5 and longitude 1.2 stay "48.5,1.2"
             * instead of "48,5,1,2" under a locale that uses a decimal comma.
             */
            fun goToGoogleMap(latLng: LatLng, mContext: Context) {
                        // Créer un URI correspondant à l'adresse donnée au paramètre
                        val uri: String = String.format(
                                        Locale.US,
                                        "https://maps.google.com/maps?f=d&daddr=%s,%s",
                                        latLng.latitude, latLng.longitude)
                        val i = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(uri))
                        // NEW_TASK lets this work when the context is not an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(i)

            }
            /**
             * Defines Version name.
             */
            fun getVersionName(context: Context): String {
                // Starts empty so that a NameNotFoundException returns an empty string once the
                // stack trace has been printed.
                var version = ""
                try {
                    val packageManager = context.packageManager
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                    version = packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                return version
            }

            @JvmStatic
            fun goToLoginActivity(mContext: Context) {
                // CLEAR_TOP with SINGLE_TOP: if LoginActivity is already in the task, every
                // activity above it is finished and the existing instance receives the intent in
                // onNewIntent instead of being recreated. goToMainActivity and
                // goToResetPasswordActivity use the same three flags.
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            @JvmStatic
            fun goToMainActivity(mContext: Context) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            @JvmStatic
            fun goToResetPasswordActivity(mContext: Context) {
                val intent = Intent(mContext, LostPasswordActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            @JvmStatic
            fun goToRegisterActivity(mContext: Context, fromFavorite: Boolean, fromDownloadButton: Boolean) {
                // The favorite origin uses the same mpIsFromFavoriteList key as the list
                // launchers.
                val intent = Intent(mContext, RegisterActivity::class.java)
                intent.putExtra("mpIsFromFavoriteList", fromFavorite)
                intent.putExtra("mpIsFromDownloadButton", fromDownloadButton)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            @JvmStatic
            fun onClearSharedPreferences(mContext: Context) {
                val pref = mContext.getSharedPreferences("PrefSubcriptionBayardConfiguration",
                        Context.MODE_PRIVATE)
                // Clears the default preferences and one other named file. The file read by
                // getAppNameEmailCGU is not touched, so its values survive this call. apply()
                // writes to disk asynchronously, although in-memory reads see the cleared state at
                // once.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().clear().apply()
                pref.edit().clear().apply()
            }

            fun getNameFragmentOnBack(activity: AppCompatActivity): String? {
                val fragmentManager = activity.supportFragmentManager
                // Index of the top back stack entry: a count of 3 gives index 2, and an empty
                // stack gives -1, which returns an empty string rather than null.
                val backStackEntryCount = fragmentManager.backStackEntryCount - 1
                // Get the Fragment on top of the back stack
                if (backStackEntryCount == -1) {
                    return ""
                } else {
                    val backFragment = fragmentManager.getBackStackEntryAt(backStackEntryCount)

                    // The name is whatever was passed to addToBackStack, such as the simple class
                    // name used by openFragment, and is null for entries added without a name.
                    return backFragment.name
                }


            }

            @JvmStatic
            fun showAlert(mcontext: Context, title: String, message: String) {
                // The context must be able to host a window and use an AppCompat theme, such as an
                // activity. The positive button only dismisses the dialog.
                val builder = AlertDialog.Builder(mcontext)
                builder.setTitle(title)
                builder.setMessage(message)

                // add a button
                builder.setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }


                // create and show the alert dialog
                val dialog = builder.create()
                dialog.show()
            }


        }

    }
