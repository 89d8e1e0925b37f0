/*
 * Drives the download screen for one hike: it reads the hike from the fragment arguments and asks
 * presenters for POI data (and, outside sub type 16, for GPX and POI variant data). It then starts
 * the download through the shared MpDownloadManager and shows its two stages on one progress bar.
 * On completion it asks the presenter to extract the files, posts bus events and pops the back
 * stack. The static flags isDownloadProgress and isDownloadCancelled in MpApplicationStaticValues
 * decide whether a new download starts or a running one is only redrawn. Cancel, error and network
 * loss each stop the manager and delete the hike folder.
 */
package com.dallevex.MPMhikesPresentation.download.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.base.EventAction;
import com.dallevex.MPMhikesPresentation.base.Events;
import com.dallevex.MPMhikesPresentation.base.GlobalBus;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPGpxPointManager;
import com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO.MpDetailHikeDataUtil;
import com.dallevex.MPMhikesPresentation.download.interfaces.OnDownloadHikeInteraction;
import com.dallevex.MPMhikesPresentation.download.manager.MpDownloadManager;
import com.dallevex.MPMhikesPresentation.download.models.GetHikePoiRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.GpxHikeRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;
import com.dallevex.MPMhikesPresentation.download.utils.DownloadSliderAnimation;
import com.dallevex.MPMhikesPresentation.download.utils.TextDownloadSlider;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.presenter.MpGetAllPoiVariantePresenter;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.view.IGetAllPoiVarianteRequesRemoteViews;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.Utils;
import com.dallevex.MPMhikesPresentation.utils.slider.SliderLayout;
import com.dallevex.MPMhikesPresentation.utils.slider.Tricks.ViewPagerEx;

import java.io.File;
import java.util.List;

/**
 * Implements the callback interfaces so that the presenters and the download manager can report
 * results straight back into this fragment. The host activity must implement
 * OnDownloadFragmentInteractionListener, or onAttach throws.
 */
public class MpDownloadFragment extends Fragment implements  View.OnClickListener
                                                             ,IDownloadRemoteViews
                                                             ,OnDownloadHikeInteraction
,IGetAllPoiVarianteRequesRemoteViews
{
    private static final String TAG = MpDownloadFragment.class.getSimpleName();
    /**
     * Set to true in onCreate, onStart and onResume, and to false in onPause, onStop,
     * onDestroyView and onDestroy. goBack and the automatic return after extraction check it, so
     * neither acts while the fragment is not in the foreground.
     */
    private boolean isDownloadFragmentVisible = true;
    /**
     * Kept so the back-key listener and the no-network snackbar can reach the root view after
     * onCreateView returns.
     */
    private View view ; //the main View of this fragment
    /**
     * Only ever set to true, so each fragment instance shows the error dialog at most once, even
     * when several failure callbacks arrive.
     */
    private boolean isErrorDialogShow ;
    /**
     * Filled from the host's getStatusDownload; onResume and the extraction callback act only when
     * first (and, after extraction, also second) equals 1.
     */
    private Pair<Integer,Integer> downloadStatus ;
    //argument key of the hike passed to this fragment
    private static final String HIKEPRESENTATION_KEY ="HikePresentationKey" ;
    /*******************************************************************************************************************/
    //the object which represent presentation of the current hike
    private MPHikeDetails hike;
    /******************************************************************************************************************/
    // views
    private ImageView  mpDownloadBackButton ;
    private TextView mpDownloaInfoTitle ;
    private LinearLayout mpDownloadCloseButton ;
    private TextView mpDownloadInfoItem ;
    private TextView mpDownloaAuthorTitle ;
    private ProgressBar mpDownloadProgress ;
    private SliderLayout mpDownloadSlider ;
    /**
     * Overlay shown while the downloaded archive is being extracted; it is toggled by
     * showProgressExtraction and hideProgressExtraction.
     */
    private RelativeLayout mpDownloadWaitingExtract ;
    /**
     * Container of the percentage text and the progress bar; it is hidden while the host's
     * circular progress is shown instead.
     */
    private NestedScrollView mpDownloadscrollDownload ;
    private ContentLoadingProgressBar mpDownloadProgressBar ;
    /**********************************************************************************************************************/
    //presenters
    private MpDownloadPresenter mpDownloadPresenter ;
    //this object is responsible to get all POI and INTEREST POINT associated to this hike
    private MpGetAllPoiVariantePresenter mpGetAllPoiVariantePresenter ;
    /*********************************************************************************************************************/
    /********************************************************************************************************************/
    //Listener
    private OnDownloadFragmentInteractionListener mListener ;
    /********************************************************************************************************************/
    //empty constructor
    public MpDownloadFragment(){super();};

    /**
     * Stores the hike as a Serializable in the arguments bundle, so it survives the fragment being
     * recreated; onCreate reads it back under the same key.
     */
    public static MpDownloadFragment newInstance(MPHikeDetails _Hike) {
        Log.i(TAG, " ===>  newInstance ");
        MpDownloadFragment mpDownloadFragment = new MpDownloadFragment();
        Bundle args = new Bundle();
        args.putSerializable(HIKEPRESENTATION_KEY,_Hike);
        mpDownloadFragment.setArguments(args);
        return mpDownloadFragment ;
    }
    /*****************************************************FRAGMENT LIFE CYCLE****************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Listener
        if (context instanceof OnDownloadFragmentInteractionListener) {
            mListener = (OnDownloadFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDownloadFragmentInteractionListener");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isDownloadFragmentVisible = true ;
        if(getArguments()!= null)
        {
            // Without arguments hike stays null; most later paths check for that before using it.
            hike = (MPHikeDetails) getArguments().getSerializable(HIKEPRESENTATION_KEY);
        }
        // The presenter receives this fragment as its remote views, so its POI results and
        // download texts come back through the interface methods below. onResume builds a fresh
        // one each time.
        mpDownloadPresenter = new MpDownloadPresenter(this, getActivity());
        mpGetAllPoiVariantePresenter = new MpGetAllPoiVariantePresenter();
    }
    @Override
    public void onStart() {
        super.onStart();
        isDownloadFragmentVisible = true ;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mp_download, container, false);
        intViews(view);
        initSliderTexts();
        // hasZip is true only when the hike has a non-empty zip URL; a zip lets the download start
        // at once instead of waiting for the POI request result.
        if (hike!= null && hike.getUrlZip() != null && !hike.getUrlZip().equalsIgnoreCase(""))
        {
            // Sub type 16 takes the path that sends only the presenter's POI request; every other
            // sub type also sends the GPX and POI variant requests.
            if(hike.getSubTypeId() == 16)
            {
                startPoiGamingRequest(true);
            }
            else
            {
                startPoiRequest(true);
            }

        }
        else
        {
            if(hike.getSubTypeId() == 16)
            {
                startPoiGamingRequest(false);
            }
            else
            {
                startPoiRequest(false);
            }
        }
        //give back button android
        onBackPressed();
        return view;
    }

    /*****************************************************REQUEST****************************************************/
    private void startPoiGamingRequest(boolean hasZip)
    {
        // Registers this instance as the manager's listener first, so progress from a download
        // started by an earlier instance of this screen also reaches the current views.
        MpDownloadManager.getInstance().setListenerOnDownloadHikeInteraction(this);
        // When a download is already running, no request is sent again; the bar is just redrawn
        // with the manager's current progress and stage.
        if(!MpApplicationStaticValues.isDownloadProgress) {
            // Resets the text and the bar to 0 before anything new begins.
            initProgress();
            if(mpDownloadPresenter != null && hike != null)
            {
                if(hike.getReference() != null )
                {
                    // An empty or null reference cannot be requested, so both cases go to
                    // onDownloadPoiRequestFailure through the presenter's downloadRemoteViews,
                    // which shows the circular progress and the error dialog.
                    if(!hike.getReference().equalsIgnoreCase("") )
                    {
                        //when the hike exist we switch our requests
                        mpDownloadPresenter.sendRequestPoi(hike, hasZip);
                    }
                    else {
                        //refence is ""
                        if(mpDownloadPresenter.downloadRemoteViews != null)
                        {
                            mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                        }

                    }
                }
                else {
                    //refence is null
                    if(mpDownloadPresenter.downloadRemoteViews != null)
                    {
                        mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                    }
                }

            }
            else
            {
                //the initialization of the mpDownloadPresenter is Faild
                // or Download Fragment have no Hike presentation
                if(mpDownloadPresenter.downloadRemoteViews != null)
                {
                    mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                }
            }
            // With a zip URL the download view is shown at once, and the zip download starts only
            // if the tiles URL is also non-empty. Once that sets isDownloadProgress, a later POI
            // success reaching startDownloadHike only refreshes the bar.
            if(hasZip)
            {
                visiblityDownloadView(true);
                if (hike != null && hike.getUrlZip() != null && !hike.getUrlZip().equalsIgnoreCase(""))
                {
                    if (hike.getTilesDownloadUrl() != null && !hike.getTilesDownloadUrl().equalsIgnoreCase(""))
                    {
                        //if we have url Zip we directly start the download proccess
                        startDownloadHikeWhenZipUrlFounded(hike,hike.getUrlZip(),hike.getTilesDownloadUrl());
                    }
                }
            }
            else
            {
                // the zip url not founded we show the circular progress and hide the download view
                visiblityDownloadView(false);
            }
        }
        else  // if the Download gpx is in progress we show the up to date progress bar
        {
            // if the Download gpx is in progress we show the up to date progress bar
            updateProgressUI(MpDownloadManager.getInstance().getProgressValue(), MpDownloadManager.getInstance().getOdrderDownload());
        }
    }

    /**
     * Follows the same guards and the same zip handling as startPoiGamingRequest, but also sends
     * the GPX point request and the POI variant request before the download view is set up.
     */
    private void startPoiRequest(boolean hasZip)
    {
        MpDownloadManager.getInstance().setListenerOnDownloadHikeInteraction(this);
        if(!MpApplicationStaticValues.isDownloadProgress) {
            initProgress();
            if(mpDownloadPresenter != null && hike != null)
            {
                if(hike.getReference() != null )
                {
                    if(!hike.getReference().equals("") )
                    {
                        GpxHikeRequestContent gpxHikeRequestContent =
                                new GpxHikeRequestContent(hike.getReference() , hike.getLastUpdated() , 0);
                        // The GPX request carries the hike reference and its lastUpdated value
                        // along with the third value 0.
                        MPGpxPointManager.getInstance().sendAllGpxHikeRequest(gpxHikeRequestContent);
                        //when the hike exist we switch our requests
                        mpDownloadPresenter.sendRequestPoi(hike, hasZip);
                        //get all POI INTEREST POINT for the current hike
                        if(mpGetAllPoiVariantePresenter != null)
                        {
                            // A failure of this request comes back through
                            // onRequestGetAllPoiVarianteFailed, which shows the same error dialog
                            // as a POI failure.
                            mpGetAllPoiVariantePresenter.
                                    sendGetAllPoiVarianteRequest(new GetHikePoiRequestContent(
                                            hike.getReference(),hike.getLastUpdated()));
                        }
                    }
                    else {
                        //refence is ""
                        if(mpDownloadPresenter.downloadRemoteViews != null)
                        {
                            mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                        }

                    }
                }
                else {
                    //refence is null
                    if(mpDownloadPresenter.downloadRemoteViews != null)
                    {
                        mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                    }
                }

            }
            else
            {
                //the initialization of the mpDownloadPresenter is Faild
                // or Download Fragment have no Hike presentation
                if(mpDownloadPresenter.downloadRemoteViews != null)
                {
                    mpDownloadPresenter.downloadRemoteViews.onDownloadPoiRequestFailure();
                }
            }
            if(hasZip)
            {
                visiblityDownloadView(true);
                if (hike != null && hike.getUrlZip() != null && !hike.getUrlZip().equalsIgnoreCase(""))
                {
                    if (hike.getTilesDownloadUrl() != null && !hike.getTilesDownloadUrl().equalsIgnoreCase(""))
                    {
                        //if we have url Zip we directly start the download proccess
                        startDownloadHikeWhenZipUrlFounded(hike,hike.getUrlZip(),hike.getTilesDownloadUrl());
                    }
                }
            }
            else
            {
                // the zip url not founded we show the circular progress and hide the download view
                visiblityDownloadView(false);
            }
        }
        else  // if the Download gpx is in progress we show the up to date progress bar
        {
            // if the Download gpx is in progress we show the up to date progress bar
            updateProgressUI(MpDownloadManager.getInstance().getProgressValue(), MpDownloadManager.getInstance().getOdrderDownload());
        }
    }
    /**
     * Switches between the download view and the host's circular progress. The hidden branch also
     * clears isDownloadProgress, so the next start call begins a fresh download instead of only
     * redrawing progress.
     */
    private void visiblityDownloadView(boolean isVisible) {
        if(isVisible)
        {
            //we hide the circular Download Progress View
            hideProgress();
            mpDownloadscrollDownload.setVisibility(View.VISIBLE);
        }
        else
        {
            //we show the circular progress and hide the download view
            MpApplicationStaticValues.isDownloadProgress = false;
            showProgress();
            mpDownloadscrollDownload.setVisibility(View.GONE);
        }
    }
    /*****************************************************DOWNLOAD HIKE**************************************************/
    private void startDownloadHike(HikeUrl _GPXandARI,PoiContent _poiContent)
    {
        MpDownloadManager.getInstance().setListenerOnDownloadHikeInteraction(this);
        if(!MpApplicationStaticValues.isDownloadProgress ) {
            initProgress();
            // Needs an attached activity and a non-empty reference before the manager is asked to
            // download the tiles URL together with the GPX/ARI URLs and the POI content.
            if(getActivity() != null && hike != null && !hike.getReference().equalsIgnoreCase("") )
            {
                MpDownloadManager.getInstance().startDownloadHike(hike,hike.getTilesDownloadUrl(),
                         _GPXandARI,_poiContent);
            }
            // Marked as running right after the start request, so any re-entry, such as a
            // recreated fragment, only redraws the progress.
            MpApplicationStaticValues.isDownloadProgress = true;
        }
        else
        {
            // if the Download gpx is in progress we show the up to date progress bar
            updateProgressUI(MpDownloadManager.getInstance().getProgressValue(), MpDownloadManager.getInstance().getOdrderDownload());
        }
    }


    /**
     * Variant of startDownloadHike used when the hike already has a zip URL; it passes the zip and
     * tiles URLs to the manager instead of the POI results.
     */
    private void startDownloadHikeWhenZipUrlFounded(MPHikeDetails _hike,String urlZip,String urlTile)
    {
        MpDownloadManager.getInstance().setListenerOnDownloadHikeInteraction(this);
        if(!MpApplicationStaticValues.isDownloadProgress ) {
            initProgress();
            if(getActivity() != null && _hike != null && !_hike.getReference().equalsIgnoreCase("") )
            {
                MpDownloadManager.getInstance().
                        startDownloadHikeWhenZipUrlFounded(_hike,urlZip,urlTile);
            }
            MpApplicationStaticValues.isDownloadProgress = true;
        }
        else
        {
            // if the Download gpx is in progress we show the up to date progress bar
            updateProgressUI(MpDownloadManager.getInstance().getProgressValue(), MpDownloadManager.getInstance().getOdrderDownload());
        }
    }
    /**
     * Binds the views, makes this fragment the click listener of both the back and the close
     * buttons, and tints the indeterminate drawable with the primary color using MULTIPLY before
     * filling in the hike texts.
     */
    private void intViews (View v)
    {
        mpDownloadBackButton= v.findViewById(R.id.mp_download_back_button);
        mpDownloadBackButton.setOnClickListener(this);
        mpDownloadCloseButton = v.findViewById(R.id.mp_download_close_button);
        mpDownloadCloseButton.setOnClickListener(this);
        mpDownloaInfoTitle = v.findViewById(R.id.mp_downloa_info_title);
        mpDownloadInfoItem= v.findViewById(R.id.mp_download_info_item);
        mpDownloaAuthorTitle= v.findViewById(R.id.mp_downloa_author_title);
        mpDownloadProgress = v.findViewById(R.id.mp_download_progress);
        mpDownloadSlider=(SliderLayout) v.findViewById(R.id.mp_download_slider);
        mpDownloadWaitingExtract=(RelativeLayout) v.findViewById(R.id.mp_download_waiting_extract);
        mpDownloadscrollDownload=(NestedScrollView) v.findViewById(R.id.mp_download_scroll);
        mpDownloadProgressBar = (ContentLoadingProgressBar) v.findViewById(R.id.mp_download_progress_bar);
        mpDownloadProgressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.primaryColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        initValues(hike);

    }

    /**
     * Fills the title with the hike name and the author line with the resource prefix followed by
     * first and last name, separated by spaces; nothing is set for a null hike.
     */
    private void initValues(MPHikeDetails _hike)
    {
        if(_hike != null)
        {
            mpDownloaInfoTitle.setText(_hike.getName());
            mpDownloaAuthorTitle.setText(getString(R.string.mp_download_by_author)+" "+_hike.getAuthorFirstName()+" "+_hike.getAuthorLastName());
        }
    }

    /**
     * The root view must be focusable in touch mode and hold focus to receive key events at all.
     * Only the ACTION_DOWN of the back key is consumed and routed to goBack; other keys return
     * false so default handling goes on.
     */
    private void onBackPressed() {
        if(view != null)
        {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN ) {
                        switch( keyCode )
                        {
                            case KeyEvent.KEYCODE_BACK:
                                goBack();
                                return true;
                        }

                    }
                    return false;
                }
            });
        }
    }
    /**
     * The dialog is not cancelable, so only the OK button closes it; OK stops the manager, deletes
     * the hike folder and leaves the screen through goBackAfterFinish.
     */
    public void showErrorDialog(){
        if(getActivity() != null)
        {
           if(!isErrorDialogShow)
           {
               AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(getActivity()) ;
               alertDialogBuilder.setTitle(getActivity().getResources().getString(R.string.mp_download_screen_title));
               alertDialogBuilder.setCancelable(false);
               alertDialogBuilder.setMessage(
                       getActivity().getResources().getString(R.string.mp_download_error_message))
                       .setPositiveButton(R.string.mp_download_ok_button ,
                               new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int id) {
                                       dialog.dismiss();
                                       //if an error Occur we delete the folder of this hike downloaded
                                       stopDownloadManger();
                                       goBackAfterFinish();
                                   }
                               });

               alertDialogBuilder.show();
               // Set after show so repeated failures within this instance do not stack several
               // dialogs.
               isErrorDialogShow = true;
           }

        }
    }

    /**
     * Shown only while the fragment is visible. Confirming cancels for good, while the negative
     * button just dismisses and leaves the download running.
     */
    public void showCancelDialog()
    {
        if(isVisible()) {
            AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(getActivity()) ;
            alertDialogBuilder.setTitle(getActivity().getResources().getString(R.string.mp_download_screen_title));
            alertDialogBuilder.setMessage(
                    getActivity().getResources().getString(R.string.mp_download_cancel_message))
                    .setPositiveButton(R.string.mp_download_ok_button ,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Set before stopping the manager, so an onDownloadError
                                    // caused by the stop does not open the error dialog.
                                    MpApplicationStaticValues.isDownloadCancelled = true ;
                                    dialog.dismiss();
                                    //remove the request listeners once the cancel is confirmed
                                    if(mpDownloadPresenter != null)
                                    {
                                        // Detaching the request listeners keeps late POI and
                                        // variant responses from calling back into a fragment that
                                        // is leaving.
                                        mpDownloadPresenter.removeRequestPoiListener();
                                    }
                                    if(mpGetAllPoiVariantePresenter != null)
                                    {
                                        mpGetAllPoiVariantePresenter.removeListener();
                                    }
                                    //on cancel we delete the folder of this hike downloaded
                                    stopDownloadManger();
                                    // The updateUI event tells bus subscribers to refresh before
                                    // the back stack is popped here directly, without a Handler
                                    // post.
                                    Events.SentEvent sentEvent = new Events.SentEvent(String.valueOf(EventAction.updateUI),"");
                                    GlobalBus.getBus().post(sentEvent);
                                    if(getActivity() != null) {
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    }
                                }
                            })
                    .setNegativeButton(R.string.mp_download_cancel_button  ,new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
            alertDialogBuilder.show();
        }
    }
    /**
     * Builds the hike folder path by appending the reference and a slash to MP_SDK_DOWNLOAD_PATH;
     * for reference "R1" that gives the download path followed by "R1/". CompressHelper then
     * deletes that folder.
     */
    private void clearFolderwhenDownloadError() {
        String hikePath = String.format(
                MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH+"%s/",
                String.valueOf(hike.getReference()));
        File downloadHikeFile = new File(hikePath);
        CompressHelper.deleteZipWhenClickCancel(downloadHikeFile);
    }

    private void initProgress() {
        //reset progress
        mpDownloadInfoItem.setText(String.valueOf(0));
        mpDownloadProgress.setProgress(0);
    }
    /**
     * Asks the presenter for slider texts only when the hike carries download messages; otherwise
     * the slider is left as the layout defines it.
     */
    private void initSliderTexts() {
        if(mpDownloadPresenter != null && hike != null && hike.getDownloadMessages() != null  )
        {
            mpDownloadPresenter.getDownloadTextsToShow(hike.getDownloadMessages());
        }
    }
    @Override
    public void onPause() {
        // Pairs with the registration in onResume; the try block keeps a receiver that was never
        // registered, or a missing activity, from crashing the pause.
        try {
            getActivity().unregisterReceiver(isNetworkAvailable);
        }
        catch (Exception e)
        {
            Log.e(TAG , e.getMessage());
        }
        super.onPause();
        isDownloadFragmentVisible = false ;

    }

    @Override
    public void onStop() {
        super.onStop();
        isDownloadFragmentVisible = false ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDownloadFragmentVisible = false ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDownloadFragmentVisible = false ;
        // Hides the host's circular progress so it does not stay on screen after this view is
        // gone.
        hideProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mp_download_back_button) {
            // The back button leaves the in-progress flag as it is; the close button clears it.
            goBack();
        } else if (v.getId() == R.id.mp_download_close_button) {
            // The in-progress flag is cleared before the dialog is shown, so it stays cleared
            // whichever button the user then picks.
            MpApplicationStaticValues.isDownloadProgress = false;
            showCancelDialog();
        }
    }
    /*****************************************************BROADCAST **************************************************/
    private BroadcastReceiver isNetworkAvailable = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if(!NetworkAvailable.getInstance().isNetworkAvailable(getActivity()))
                {
                    if (!isVisible()) {
                        return;
                    }
                    if(view != null && getActivity() != null)
                    {
                        String snackMessage =getString(R.string.mp_download_check_internet);
                        Utils.showInternetAlert(view,snackMessage);
                    }

                    //if the network is lost we delete the folder of this hike downloaded
                    stopDownloadManger();
                    goBackAfterFinish();
                }
            }
            catch (Exception e)
            {
                // Exceptions are logged so that a failing broadcast does not crash the activity.
                Log.e(TAG,"isNetworkAvailable Exception"+e.toString());
            }
        }
    };

    @Override
    public void onResume() {
        try
        {
            // Registered here and unregistered in onPause, so network loss is watched only while
            // the screen is resumed.
            IntentFilter filter = new  IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(isNetworkAvailable,filter);
        }
        catch (Exception e)
        {
            Log.e(TAG , e.getMessage());
        }
        super.onResume();
        isDownloadFragmentVisible = true ;
        if(mListener != null)
        {
            mListener.sendTrackScreenView( getString(R.string.analytics_screen_loader_telechargement_circuit));
            // Refreshes the status for this hike each time the screen resumes, before the check
            // below reads it.
            downloadStatus = mListener.getStatusDownload(hike.getReference());
        }
        mpDownloadPresenter = new MpDownloadPresenter(this, getActivity());
        // If the hike folder already exists and the status's first value is 1, the
        // extraction-finished path runs at once. A screen that returns after its download and
        // extraction ended then moves on instead of waiting for callbacks that will not come.
        if(CompressHelper.checkIfHikeExist(hike.getReference())&& downloadStatus.first == 1 && isDownloadFragmentVisible)
        {
            //Call this method if an activity is destroyed after
            // a hike downloaded and images extracted when onResume method is called
            initViewsWhenExtractFileFinished(true,hike.getReference());
        }
    }

    /*****************************************************NAVIGATION METHODS **************************************************/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visibility flag under "isVisible" in the saved state.
        outState.putBoolean("isVisible", isDownloadFragmentVisible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    /**
     * Posting to a Handler shows the cancel dialog after the current key or click event has been
     * handled; activity is checked again inside because the fragment may detach before the post
     * runs.
     */
    private void goBack() {
        if(getActivity() != null && isDownloadFragmentVisible)
        {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null)
                    {
                        showCancelDialog();
                    }
                }
            });
        }
    }
    /**
     * Leaves the screen the same way as a confirmed cancel, by posting updateUI and popping the
     * back stack, but as a posted task. Being deferred, it runs after the current callback or
     * dialog click has finished.
     */
    private void goBackAfterFinish() {
        if(getActivity() != null)
        {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null)
                    {
                        Events.SentEvent sentEvent = new Events.SentEvent(String.valueOf(EventAction.updateUI),"");
                        GlobalBus.getBus().post(sentEvent);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
            });
        }
    }

    /***************************IDownloadRemoteViews*******************************************************/
    @Override
    public void hideProgress() {
        // The circular progress belongs to the host activity; this fragment only forwards show and
        // hide requests to it.
        if(mListener != null)
        {
            mListener.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if(mListener != null)
        {
            mListener.showProgress();
        }
    }
    @Override
    public void onDownloadStart(int _progress , int _orderDownload) {
        // The first progress report switches from the circular progress to the download view.
        visiblityDownloadView(true);
        updateProgressUI(_progress , _orderDownload);
    }

    @Override
    public void onDownloadProgress(int _progress , int _orderDownload) {
        updateProgressUI(_progress , _orderDownload);
    }
    /**
     * Maps the two download stages onto one bar, with order 0 filling the first half and any other
     * order the second. With integer division, progress 60 gives 30 in stage 0 and 80 in a later
     * stage, and progress 75 in stage 0 gives 37.
     */
    private void updateProgressUI(int _progress , int _orderDownload)
    {
        if(_orderDownload == 0 ){ // first download fills the first half
            mpDownloadInfoItem.setText(String.valueOf(_progress/2));
            mpDownloadProgress.setProgress(_progress/2);
        }
        else {
            //next download fills the second half
            mpDownloadInfoItem.setText(String.valueOf(_progress/2 + 50));
            mpDownloadProgress.setProgress(_progress/2+50);
        }
    }
    @Override
    public void onDownloadError() {
        // The host's circular progress is shown right away, even when no dialog will follow.
        showProgress();
        // A cancelled download also ends in an error callback, so the dialog is skipped then.
        if(!MpApplicationStaticValues.isDownloadCancelled)
        {
            //no error dialog when the download was cancelled
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    showErrorDialog();
                }
            }, 0);
        }
    }
    @Override
    public void onDownloadCompleted(MPHikeDetails _Hike) {
        // Resets the bar before extraction starts, so the extraction phase does not show the
        // finished download percentage.
        mpDownloadProgress.setProgress(0);
        mpDownloadProgress.invalidate();
        if(mpDownloadPresenter != null)
        {
            // Extraction is reported back through showProgressExtraction, hideProgressExtraction
            // and initViewsWhenExtractFileFinished.
            mpDownloadPresenter.startExtractFile(_Hike);
        }
        // The event label joins the hike name and entity name with two semicolons, e.g.
        // "Ridge;;Park"; without an entity name the label ends in ";;".
        if(mListener!= null && hike!= null && hike.getNameEntity() != null)
        {
                    mListener.sendTrackEvent(
                    "Routes",
                    "Successful_route_download",
                    hike.getName()+";"+";"+hike.getNameEntity()
            );
        }
        else{
            mListener.sendTrackEvent(
                    "Routes",
                    "Successful_route_download",
                    hike.getName()+";"+";"
            );
        }
            //clear the update flag of the downloaded hike
            MpDetailHikeDataUtil.setUpdateFlagState(hike.getReference(),false);
            //and then save its lastUpdated field
            MpDetailHikeDataUtil.Update_LastUpdateField(hike.getReference(), hike.getLastUpdated());

    }
    /*****************************************************extractFileRemoteViews INTERFACE **************************************************/
    @Override
    public void initViewsWhenExtractFileFinished(boolean extractSuccess, String hikeReference) {
        //post the reference of the downloaded hike
        if(extractSuccess)
        {
            // Only a successful extraction does anything: it announces the reference on the bus
            // and detaches from the manager so no further progress reaches this screen.
            Events.SentEvent sentEvent = new Events.SentEvent(String.valueOf(EventAction.HikeDowloaded),String.valueOf(hikeReference));
            GlobalBus.getBus().post(sentEvent);
            MpDownloadManager.getInstance().removeListenerOnDownloadHikeInteraction();
            if(mListener != null)
            {
                downloadStatus = mListener.getStatusDownload(hikeReference);
            }
            // Leaves the screen only when both status values equal 1 and the fragment is in the
            // foreground; otherwise onResume performs the same check later.
            if(downloadStatus.first == 1 && downloadStatus.second == 1 && isDownloadFragmentVisible )
            {
                goBackAfterFinish();
            }
        }
    }

    @Override
    public void showProgressExtraction() {
        visibilityWaitingExtractView(true);
    }

    @Override
    public void hideProgressExtraction() {
        visibilityWaitingExtractView(false);
    }

    /*****************************************************Listener ****************************************************/
    public interface OnDownloadFragmentInteractionListener extends BaseFragmentInteraction {
    }
    /*****************************************************POI REQUEST CALLBACKS ****************************************************/
    @Override
    public void onDownloadPoiRequestSuccess(HikeUrl _GPXandARI , PoiContent _PoiContent ) {
        // A successful POI request shows the download view and hands the returned URLs and POI
        // content to startDownloadHike.
        visiblityDownloadView(true);
        //so we show download and extract Archive item progress
        startDownloadHike(_GPXandARI , _PoiContent);
    }
    @Override
    public void onDownloadPoiRequestFailure() {
        // Failure and timeout are handled the same way: circular progress plus the one-time error
        // dialog.
        visiblityDownloadView(false);
        showErrorDialog();
    }

    @Override
    public void onDownloadPoiRequestTimeOut() {
        visiblityDownloadView(false);
        showErrorDialog();
    }
    /****************************************PRIVET METHODS **********************************************************/
    private void visibilityWaitingExtractView(boolean _boolean)
    {
        // Skipped when the views are not yet bound; visibility is only switched between VISIBLE
        // and GONE.
        if(mpDownloadWaitingExtract!= null)
        {
            if(_boolean)
            {
                mpDownloadWaitingExtract.setVisibility(View.VISIBLE);
            }
            else
            {
                mpDownloadWaitingExtract.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Order matters: the download is stopped first, then this fragment stops listening so no stale
     * progress arrives. The hike folder is deleted next, and the bar is reset last.
     */
    private void stopDownloadManger()
    {
        //stop the download and delete the folder of this hike downloaded
        MpDownloadManager.getInstance().stopDownloadHike();
        MpDownloadManager.getInstance().removeListenerOnDownloadHikeInteraction();
        clearFolderwhenDownloadError();
        mpDownloadProgress.setProgress(0);
        mpDownloadProgress.invalidate();
    }

    /***************************************SLIDER METHODS****************************************************/
    @Override
    public void showDownloadTexts(List<String> listDownloadTexts) {
        // Each call reconfigures and shows the slider. A non-empty list replaces all pages with
        // one text page per string and restarts auto-cycling; an empty list hides the slider; a
        // null list leaves it visible but unchanged.
        initSlider();
        if(listDownloadTexts != null )
        {
            if(!listDownloadTexts.isEmpty()){
                mpDownloadSlider.removeAllSliders();
                mpDownloadSlider.stopAutoCycle();
                for(int i = 0 ; i < listDownloadTexts.size() ; i++){
                    TextDownloadSlider TextDownloadSlider = new TextDownloadSlider(getActivity());
                    TextDownloadSlider.description(listDownloadTexts.get(i));
                    mpDownloadSlider.addSlider(TextDownloadSlider);
                }
                mpDownloadSlider.startAutoCycle();
                mpDownloadSlider.invalidate();
            }
            else{
                mpDownloadSlider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the default transformer, the DownloadSliderAnimation and the durations, registers a
     * page-change listener and makes the slider visible.
     */
    private void initSlider()
    {
        mpDownloadSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mpDownloadSlider.setDuration(3000);
        mpDownloadSlider.setCustomAnimation(new DownloadSliderAnimation());
        mpDownloadSlider.setSliderTransformDuration(1000,null);
        mpDownloadSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mpDownloadSlider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestGetAllPoiVarianteFailed() {
        // A failed POI variant request ends the screen the same way as a failed POI request,
        // through the one-time error dialog.
        visiblityDownloadView(false);
        showErrorDialog();
    }

}
