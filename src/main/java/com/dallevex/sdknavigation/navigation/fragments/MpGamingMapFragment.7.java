package com.dallevex.sdknavigation.navigation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback
		, MpBearingToNorthProvider.ChangeEventListener
		, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback
		, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {

	public double remainigTime=0;

	float maxZoom = 20f;
	private OnFragmentMapGamingInteractionListener mListener;



	private FragmentManager fragmentManager;
	NestedScrollView progressionContainer;
	private View popupView;
    private GoogleMap mGoogleMap;
	TextView progressionPointsValues,progressionKmHikeValue,progressionKmRestantValue
			,progressQuizzValueTextview;
	Chronometer progressionArrivingTimeValue;
	String timeRested;
	String resultatQuizzFinale="-1";
    String kmhikee="";

	RelativeLayout itemLayoutPartener;
	TextView titledTxt;
	Button guideMeTxt;
	TextView addressTxt, subAddressTxt, emailTxt, numberPhoneTxt, descriptionTxt, webSiteTxt;
	private boolean isSonsorActivate=false;
	private MpTTSManager ttsManager=null;
    private boolean isAutocloseEnabled=true;
	private MpPoiListAdapter poiListAdapter;
	private ArrayList<MpPoiList> poiList=new ArrayList<>();
	private List<MpPoiGaming> poiGamingList=new ArrayList<>();
	private int totalPoints=0;
	private String gamingHikeDifficulty;
	private MpHike track;

	public interface OnFragmentMapGamingInteractionListener {

		void onFragmentMapClearViewInteraction(boolean isErrorChange);
		void onFragmentLineProgress(List<MpGpxPoint> points, MpHike track, boolean isRecordMultiTrack);
		
		void onFragmentMapSendTrackInteraction(List<MpPoiList> trakingPois);
		void clearPoiFragment(Fragment fragment);
		void setStatusBarColor(int color);
		void addSpeakingTrackingListener();
		void displayMpGamingPoiFragment(MpPoiGaming idPoi, String trackRef, String gamingHikeDifficulty, int totalPoints, boolean isAutocloseEnabled
				, boolean isSONSOR, boolean isGuidMe);
		void displayEndOfTrack();

		void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> detailsList, String owner
				, String imageCopyright, String description, String webadress, boolean voiceEnabled
				, boolean download, boolean share, boolean offLineSupport);

		void callPhone(String phoneNumber);

		void onFragmentMapClearResultQuizInteraction();

		void showProgress();

		void hideProgress();
	}

	public void openTrackDetailFromMap(){
		if(mListener!=null)
			mListener.onFragmentMapClearResultQuizInteraction();
	}

	/**
	 * Marks the matching POI as passed, refreshes the list and the "passed/total" counter, then
	 * asks the listener to open the gaming POI screen. Nothing is shown when track is null; if no
	 * POI matches poiId, a null POI is passed on.
	 */
	public void showPoiDetails(int poiId,boolean isPoiDirection,boolean guideMeEnabled){
		if(progressionContainer.getVisibility()==View.VISIBLE){

		}
		Log.e("showPoiDetails","true");
       if(ttsManager!=null)
       ttsManager.shutDown();
		popupView.setEnabled(false);
		for(int i=0;i<poiList.size();i++){
			if(poiList.get(i).getIdPoi()==poiId){
				poiList.get(i).setPassed(true);
			}
		}
		if(poiListAdapter!=null)
		poiListAdapter.notifyDataSetChanged();
		int nbrOfCheckedPoi=0;
		if(poiList!=null){
			for(int i=0;i<poiList.size();i++){
				if(poiList.get(i).isPassed())
					nbrOfCheckedPoi++;
			}
		}
		// poiList is created at declaration and never reassigned here, so the "0/0" branch only
		// runs if another path sets it to null.
		if(poiList!=null)
			progressionPointsValues.setText(nbrOfCheckedPoi+"/"+poiList.size());
		else
			progressionPointsValues.setText("0/0");

		MpPoiGaming mapDetailsPojo = null;
		String title="";
		if(track!=null){
			for(MpPoiGaming gaming:poiGamingList){
				if(gaming.getIdPoi()==poiId){
					mapDetailsPojo = gaming;
					title= gaming.getTitle();
                    break;
				}
			}
			// When a POI detail or full-screen image fragment is on top of the back stack, the
			// listener clears it first so two POI screens do not stack.
			if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())
					||MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
				mListener.onFragmentMapClearViewInteraction(true);
			}

			// Sets the track picture to the local "thumb_list.jpg" path before the track's
			// reference is handed on with the POI.
			String pictureUrl= MpTracksZippedFileHelper.getDataContentPath(track.getTravelId()
					, track.getReference(), "thumb_list.jpg");
			track.setPictureUrl(pictureUrl);
			if(mListener!=null){
				mListener.displayMpGamingPoiFragment(mapDetailsPojo,track.getReference(),gamingHikeDifficulty,totalPoints,this.isAutocloseEnabled
						,isPoiDirection,guideMeEnabled);
			}
		}
	}

    /**
     * Turns the camera to the given bearing and target only while the sensor mode flag is on. The
     * zoom value is passed as the animation duration in milliseconds, so the turn takes 20 ms.
     */
    private void updateCamera(float bearing, LatLng latLng) {
		if(isSonsorActivate){
			if(mGoogleMap!=null){
				CameraPosition oldPos = mGoogleMap.getCameraPosition();
				if(latLng!=null){
					CameraPosition pos = CameraPosition.builder(oldPos).bearing(bearing).target(latLng).build();
					GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
						@Override
						public void onFinish() {
						}

						@Override
						public void onCancel() {
						}
					};
					mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos), (int) maxZoom, callback);
				}
			}
		}
    }
   	
   	private void showGpsNavigationDialog(Double latt, Double lon) {
		if (isGoogleMapsInstalled()) {
			Log.i("isGoogleMapsInstalled", "true");
			FragmentManager manager = fragmentManager;
			MpGoogleDirectionDialogFragment fragment = new MpGoogleDirectionDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putDouble("lat", latt);
			bundle.putDouble("long", lon);
			fragment.setArguments(bundle);
			fragment.show(manager, "");
		} else {
			Log.i("isGoogleMapsInstalled", "false");

			new MaterialDialog.Builder(getActivity()).title(getActivity().getString(R.string.app_name))
					.content(getActivity().getString(R.string.install_google_map)).positiveText(R.string.ok)
					.onPositive(new MaterialDialog.SingleButtonCallback() {

						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.google.android.apps.maps"));
							getActivity().startActivity(intent);
							dialog.dismiss();
						}
					}).show();
		}
	}
   	/**
   	 * Sizes the ListView to the full height of all its rows so it can sit inside a scrolling
   	 * container without its own scrolling. Each row is inflated and measured once, so cost grows
   	 * with the item count. It also installs the item click handler.
   	 */
   	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			view = listAdapter.getView(i, null, listView);
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Gaps between n rows number n - 1, e.g. 5 rows of 100 px with 2 px dividers give 508 px.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
		listView.invalidate();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
				Log.e("onItemClick","true");
				// Clicks are ignored while a POI detail or full-screen image is on top of the back
				// stack, so a second POI screen cannot open over it.
				if(!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())
						&&!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
					final int indexOfThePoi=poiList.get(position).getIdPoi();
					poiList.get(position).setPassed(true);
					// Types 1, 4, 6 and 7 open with the guide-me option on; all others open
					// without it. Only types 1 and 4 can reach the analytics calls inside, because
					// types 0, 3, 5 and 8 are outside this condition.
					if(poiList.get(position).getTypePoi()==1||poiList.get(position).getTypePoi()==4||poiList.get(position).getTypePoi()==6||poiList.get(position).getTypePoi()==7){
						if(poiList.get(position).getTypePoi()==1){
							// Each analytics string array must hold at least three entries, which
							// are sent as the event's three fields.
							String[] fifthStrings = getActivity().getResources().getStringArray(R.array.POI_Direction);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(fifthStrings[0],fifthStrings[1],fifthStrings[2]);
						}
						if(poiList.get(position).getTypePoi()==3){
							String[] fifthStrings = getActivity().getResources().getStringArray(R.array.POI_Histoire);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(fifthStrings[0],fifthStrings[1],fifthStrings[2]);
						}
						if(poiList.get(position).getTypePoi()==0){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Nature);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						if(poiList.get(position).getTypePoi()==4){
							String[] boosterString = getActivity().getResources().getStringArray(R.array.POI_Danger);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(boosterString[0],boosterString[1],boosterString[2]);
						}
						if(poiList.get(position).getTypePoi()==8){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Panorama);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						if(poiList.get(position).getTypePoi()==5){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Infos_pratiques);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						showPoiDetails(indexOfThePoi,false,true);
						Log.e("isPoiDirection","true");
					}
					else{
						showPoiDetails(indexOfThePoi,false,false);
						Log.e("isPoiDirection","false");
					}
				}
			
			}
		});
	}

   	TextView trackPourcentTextView;
   	String kmhikeValue="0";
   	String poucentProgress="";
   	/**
   	 * Recomputes the arrival time, remaining and walked distances and the quiz result line. Text
   	 * views are set through runOnUiThread, so this may run off the main thread, yet the last
   	 * setText and the percent label read happen on the calling thread. getActivity() must be
   	 * non-null, or this throws.
   	 */
   	private void updateMyprogress() {
		timeRested=minToHoursAndMinutes(remainigTime);
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionArrivingTimeValue.setText(timeRested);
				progressionArrivingTimeValue.invalidate();
				progressionArrivingTimeValue.requestLayout();
			}
		});
   		String pourcentTextViewText=trackPourcentTextView.getText().toString();
		poucentProgress=pourcentTextViewText.replace("%", "").trim();

   		// Rounding DOWN keeps both distances from ever showing more than was computed, e.g. 4.39
   		// stays "4,3" rather than "4,4".
   		DecimalFormat df = new DecimalFormat("#0.0");
   		df.setRoundingMode(RoundingMode.DOWN);
		// A zero length leaves the remaining distance blank instead of printing "0".
		if (track.getLengthInMetres() != 0) {
			double lenghtKm=((double)track.getLengthInMetres())/((double)1000);

			// poucentProgress comes from the percent label text with "%" removed and trimmed;
			// Integer.valueOf throws NumberFormatException if that text is empty or holds a
			// decimal, so the label must always carry a whole number.
			if(Integer.valueOf(poucentProgress)!=0){
   				// The remaining distance is the track length scaled by the share not yet covered.
   				// With 7250 m and "40" in the percent label: 7.25 * 60 / 100 = 4.35 km, formatted
   				// as "4,3" because rounding is DOWN.
   				lenghtKm=lenghtKm*(100-Integer.valueOf(poucentProgress))/100;
   			}
   			kmhikee=df.format(lenghtKm).replace(".", ",");

			// drop a trailing ",0" decimal part
			for(int i=0;i<kmhikee.length();i++){
   				if(kmhikee.charAt(i)==','){
   					if(kmhikee.substring(i+1,i+2).equals("0")){
   						kmhikee=kmhikee.substring(0,i);
   					}
   				}
   			}
		}

		else
			kmhikee="";
		if(kmhikee==null)
			kmhikee="0";
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionKmRestantValue.setText(kmhikee);
				progressionKmRestantValue.invalidate();
				progressionKmRestantValue.requestLayout();
			}
		});
   		df = new DecimalFormat("#0.0");
   		df.setRoundingMode(RoundingMode.DOWN);
		if (track.getLengthInMetres() != 0) {
			double lengthKm = ((double)track.getLengthInMetres())/((double)1000);
			if(Integer.valueOf(poucentProgress)==0){
				lengthKm=0;
			}
			else{
				// Distance already walked is the covered share of the length. With 7250 m and
				// "40": 7.25 * 40 / 100 = 2.9 km, shown as "2,9"; a 0 percent shortcut gives "0".
				lengthKm=(lengthKm*Integer.valueOf(poucentProgress))/100;
			}
			kmhikeValue =df.format(lengthKm).replace(".", ",");

			for(int i=0;i<kmhikeValue.length();i++){
   				if(kmhikeValue.charAt(i)==','){
   					if(kmhikeValue.substring(i+1,i+2).equals("0")){
   						kmhikeValue=kmhikeValue.substring(0,i);
   					}
   				}
   			}
		}
		else {
			kmhikeValue="";
		}
		if(kmhikeValue==null) {
			kmhikeValue="0";
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionKmHikeValue.setText(kmhikeValue);
				progressionKmHikeValue.invalidate();
				progressionKmHikeValue.requestLayout();
			}
		});
   		Log.e("updateMyprogress",kmhikee);
   		Log.e("updateMyprogress",kmhikeValue);
   		progressQuizzValueTextview.setText(resultatQuizzFinale+getActivity().getResources().getString(R.string.quizz_resultat));
	}

	private String minToHoursAndMinutes(double minutes) {
        long millisecond = System.currentTimeMillis();
        String dateString = new SimpleDateFormat("hh:mm").format(millisecond);
		int currentDate = 0;
		int currentMinutes = 0;
		try {
			Calendar c = Calendar.getInstance();
			currentDate=c.get(Calendar.HOUR_OF_DAY);
			currentMinutes=c.get(Calendar.MINUTE);
		} catch (Exception e) {
		}
		// Adds the remaining minutes to the current wall-clock time to give an arrival time. At
		// 22:50 with 95.5 minutes: 1370 + 95.5 = 1465.5, cast to 1465, giving 24 h 25 min, which
		// wraps to "0:25".
		int TotalMin=(int)(currentDate*60+currentMinutes+minutes);
		int totalH=TotalMin/60;
		int remainingMin=TotalMin-totalH*60;
		// Only one day is subtracted, so a sum of 48 hours or more still prints an hour of 24 or
		// higher.
		if (totalH>=24) {
			totalH=totalH-24;
		}
        // Pads minutes to two digits; hours are not padded, so 9:05 prints as "9:05", not "09:05".
        return totalH + ":" + (remainingMin==0?"00":remainingMin<10?"0"+remainingMin:""+remainingMin);
    }
    
   	/**
   	 * Shows the partner panel; it only fills fields for cell type 2, and other types leave the
   	 * panel visible with earlier content. A null partner hides the panel.
   	 */
   	private void showPartenerDetail(final MpPartners partner) {
		itemLayoutPartener.setVisibility(View.VISIBLE);
		if (partner != null) {
			if (partner.getCellType() == 2) {
				titledTxt.setText(partner.getName());
				titledTxt.setSelected(true);
				if (partner.getDescription() != null&&!partner.getDescription().equalsIgnoreCase("")) {
					descriptionTxt.setText(partner.getDescription());
					descriptionTxt.setSelected(true);
					descriptionTxt.setVisibility(View.VISIBLE);
				} else
					descriptionTxt.setVisibility(View.GONE);
				
				// Guide-me is hidden when either coordinate is exactly 0.0.
				if (partner.getLatitude() != 0.0 && partner.getLongitude() != 0.0) {
					guideMeTxt.setVisibility(View.VISIBLE);
				} else
					guideMeTxt.setVisibility(View.GONE);
				
				addressTxt.setSelected(true);
				if (partner.getAddress() != null) {
					if (partner.getAddress().equalsIgnoreCase("")) {
						addressTxt.setVisibility(View.GONE);
						
					}
					else {
						addressTxt.setText(partner.getAddress());
						addressTxt.setVisibility(View.VISIBLE);
					}
				}
				else
					addressTxt.setVisibility(View.GONE);

				String subAdressText = "";
				if (partner.getCity() != null) {
					if (partner.getPostCode() != null) {
						subAdressText = partner.getPostCode() + " " + partner.getCity();
					} else
						subAdressText = partner.getCity();
				}
				subAddressTxt.setSelected(true);
				// subAdressText starts as "" and is never null, so the null branch cannot run; an
				// empty value hides the view.
				if (subAdressText != null) {
					if (subAdressText.equalsIgnoreCase("")) {
						subAddressTxt.setVisibility(View.GONE);
					}
					else
						subAddressTxt.setVisibility(View.VISIBLE);
					
					subAddressTxt.setText(subAdressText);
				} else
					subAddressTxt.setVisibility(View.GONE);
				
				if (partner.getPhone() != null) {
					if (partner.getPhone().equalsIgnoreCase("")) {
						numberPhoneTxt.setVisibility(View.GONE);
						
					} else{
						numberPhoneTxt.setVisibility(View.VISIBLE);
						numberPhoneTxt.setText(partner.getPhone());
					}
				} else
					numberPhoneTxt.setVisibility(View.GONE);
				
				if(partner.getEmail()!=null){
					if(partner.getEmail().equalsIgnoreCase("")){
						emailTxt.setVisibility(View.GONE);
					}
					else
						 emailTxt.setVisibility(View.VISIBLE);
				}
				else
					emailTxt.setVisibility(View.GONE);
				
				if(partner.getWebsite()!=null){
					if(partner.getWebsite().equalsIgnoreCase("")){
						webSiteTxt.setVisibility(View.GONE);
					}
					else
						webSiteTxt.setVisibility(View.VISIBLE);
				}
				else
					webSiteTxt.setVisibility(View.GONE);

				descriptionTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				guideMeTxt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showGpsNavigationDialogPartener(partner.getLatitude(), partner.getLongitude());

					}

					
				});
				
				numberPhoneTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						callPartner(partner.getPhone());
					}
				});
				
				emailTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sendPartnerEmail(getActivity(), partner.getEmail());
					}
				});
				
				webSiteTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						openWebSite(partner.getWebsite());
					}
				});

			}
		} else
			itemLayoutPartener.setVisibility(View.GONE);
		
	}

   	
	public void openWebSite(String adresse){
		if(!adresse.contains("http"))
			adresse="http://"+adresse;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(adresse));
		getActivity().startActivity(i);
	}
}
