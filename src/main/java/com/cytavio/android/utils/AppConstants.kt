/*
 * Groups preference keys, file names, intent action strings, API paths and numeric values as
 * properties of a plain class rather than a companion object. Each AppConstants() instance carries
 * its own copies, so the three var fields change only on the instance they are set on.
 */
package com.cytavio.android.utils

class AppConstants {

    /**
     * Name of a SharedPreferences file; nothing in this class ties the keys below to it.
     */
    val SETTINGS_SHARED = "settingsSharedPreferences"


    val IS_AUDIO_ENABLED = "isAudioEnabled"
    val IS_SMS_ENABLED = "isSmsEnabled"
    val IS_SLEEP_ENABLED = "isSleepEnabled"
    val IS_GPS_ENABLED = "isGPSEnabled"
    val IS_PARTENER_ENABLED = "isPartenerEnabled"
    val IS_AUTO_CLOSE_ENABLED = "isAutoCloseEnabled"
    val DURATION ="duration"
    val REFERENCE_HIKE = "referenceHike"
    val VISIBILITY_HIKE = "visibilityHike"
    val PARCOURS = "parcours"
    val SLIDER_PARCOURS = "sliderParcours"
    val SLIDER_NAME = "sliderName"
    val PARTNERS = "partners"
    val DISTANCE_HORS_TRACE_SETTINGS = "distanceHorsTraceSettings"

    val REQUEST_CODE_CHOOSE = 1540
    val mAuthentificationResponse = 202;

    val Hike_Email_SHARED = "hikeEmailSharedPreferences"

    /**
     * Starts as an empty string and stays so until code assigns it on this same instance.
     */
    var CGU_URL :String = ""

    val SUBSCRIPTION_CONFIGURATION_PREF_KEY: String = "PrefSubcriptionConfiguration"
    val SUBSCRIPTION_BAYARD_CONFIGURATION_PREF_KEY: String = "PrefSubcriptionBayardConfiguration"
    val SUBSCRIPTION_CONFIGURATION_KEY: String = "SubcriptionConfiguration"
    val EDITPROFILE = "editProfile"
    val ALERT_CGU_KEY = "AlertCguKey"
    val ALERT_CGU_PREF_KEY = "AlertCguPrefKey"


    val EASY_MONTAIN_PARENT_DIR = "file://"
    /**
     * Neither this default nor the empty path below is joined with EASY_MONTAIN_PARENT_DIR here.
     */
    var EASY_MONTAIN_DOWNLOAD_DIR = "com.cytavio.android"
    var EASY_MONTAIN_DOWNLOAD_PATH = ""

    val TRACK_DETAIL_HTML_NAME = "start.html"
    val TRACK_END_HTML_NAME = "end.html"
    val TRACK_DETAIL_IMAGE_NAME = "thumb.jpg"
    val TRACK_DETAIL_IMAGE_LIST_NAME = "thumb_list.jpg"
    /**
     * A folder holding a .nomedia file is skipped by Android's media scanner.
     */
    val HIDE_FILE_NAME = ".nomedia"


    val TRACK_PROGRESS_DEFAULT_IMAGE_NAME_DEFAULT = "deniv-A@2x.png"
    val TRACK_PROGRESS_DEFAULT_IMAGE_NAME = "deniv_deafult_background.png"

    val TRACK_PROGRESS_COLORED_IMAGE_NAME_DEFAULT = "deniv-B@2x.png"
    val TRACK_PROGRESS_COLORED_IMAGE_NAME = "deniv_colored_background.png"

    val TRACK_MAP_NAME_EXTRA = "mapName"

    /**
     * Senders and receivers must use these exact action strings for broadcasts to match.
     */
    val UNZIP_INTENT = "com.dallevex.allibert.tracks.callback.UnzipFinishedIntent"
    val DOWNLOAD_ERROR = "com.dallevex.allibert.tracks.callback.ErrorDownloadIntent"

    val EASY_MONTAIN_EDITOR_FOLDER_NAME = "TempEditor"
    val EASY_MONTAIN_EDITOR_COPY_FOLDER_NAME = "EditorCopy"
    val EASY_MONTAIN_EDITOR_SAVE_AFTER = 200

    //API Constants
    val BASE_URL = "https://pro.trailservice.example/api/"
    /**
     * This base uses https like BASE_URL, so calls built on it are sent over
     * TLS.
     */
    val BASE_URL_V3 = "https://pro.trailservice.example/api/v3/"
    val LOGIN_API = "/user/login"
    val REST_PW_API = "lost_Password.php"
    /**
     * Ends with a space so a token can be appended directly, e.g. "Bearer " + "abc" gives "Bearer
     * abc".
     */
    val BEARER_tOKEN = "Bearer "

    //API params
    val PARAM_USER_RANKS: String = "{\"include\":{\"userRanks\":true,\"userRankOptions\":{\"rank\":true,\"rankOptions\":{\"translated\":true}}}}"


}
