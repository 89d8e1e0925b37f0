/*
 * Shows the details of one partner attached to a hike and lets the user contact or navigate to it.
 * The partner, the hike and the withSygic flag come in through the constructor or, after
 * recreation, through the arguments read back in onCreate; onAttach requires the host to implement
 * the listener interface. onCreateView then makes the status bar transparent, binds the widgets,
 * fills each section from the partner (hiding sections whose data is empty) and attaches click
 * handlers. Pictures are read from files under the hike's download folder. Contact actions go to
 * the host listener, and navigation goes either to onStartSygic or to a Google Maps dialog.
 */
package com.dallevex.sdknavigation.detailsPartner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.detailsPartner.adapter.MpPartnerPhoneNumbersAdapter;
import com.dallevex.sdknavigation.navigation.fragments.MpGoogleDirectionDialogFragment;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.utils.MpUtils;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.dallevex.sdknavigation.utils.ExpandableTextView;
import com.dallevex.sdknavigation.utils.ExpandableTextsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;

/**
 * Holds the partner, the hike and the description expand state for one screen. The static
 * mInstance always points to the fragment whose onCreate ran last.
 */
public class MpDetailsPartnersFragment extends Fragment {
    private String TAG = "MpDetailsPartnersFragment";
    private View view;

    /**
     * Section wrappers that setArgumentsPartner hides as a whole when the matching partner field
     * is empty, so the heading goes with the value.
     */
    LinearLayout horairContainer, capacityContainer, servicesContainer, contactContainer , indicativePriceContainer;
    TextView adressePartener;
    TextView mailPartener;
    TextView tvPartnerName;
    TextView tvPartnerCity;
    TextView tvPartnerCategory_Note;
    TextView tvPartnerPostCode;
    ExpandableTextView partnersDescription;
    ConstraintLayout containerPartnerDiscription;
    ExpandableTextsView tvHorair;
    TextView tvServices ;
    TextView tvCapacity ;
    TextView tvIndicativePrice ;

    RecyclerView phonePartener;
    View viewParteners;

    ImageView iconPartener;
    ImageView partnerPicture;

    TextView hikeDateDetails;
    TextView hikeDate;
    /**
     * Chooses the navigation route when btnNavigate is tapped. It must be non-null by then,
     * because the click listener unboxes it.
     */
    Boolean withSygic;
    TextView webSiteTxt;
    LinearLayout thirdLinear ;
    FloatingActionButton btnNavigate ;
    FloatingActionButton btnExpand ;

    RelativeLayout partnersPictureLayout ;

    Toolbar toolbar;

    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Assigned from the host activity in onStart.
     */
    private FragmentManager fragmentManager;
    /**
     * Static, so it outlives this fragment's view, and a newer instance's onCreate overwrites it;
     * it is null until the first onCreate runs.
     */
    private static MpDetailsPartnersFragment mInstance = null ;

    /**
     * Gives the travel id and reference used to build the local paths of the partner's pictures,
     * so it must be non-null whenever the partner has picture fields.
     */
    private MpHike track;
    private OnDetailsPartnersFragmentInteractionListener mListener;
    private MpPartners mDetailsPartners;
    ImageView iconBack;
    /**
     * Whether the description is expanded; the expand button's listener flips it on every tap.
     */
    boolean clicked = false;

    /**
     * Needed for system recreation; the fields stay null until onCreate restores them from any
     * arguments.
     */
    public MpDetailsPartnersFragment(){}

    /**
     * The partner, track and withSygic arrive through this constructor, which also keeps them in
     * the arguments; a fragment the system recreates with the empty constructor reads them back
     * from there in onCreate.
     */
    public MpDetailsPartnersFragment(MpPartners mDetailsPartners, MpHike track, Boolean withSygic) {
        // Setting the fields directly means onCreate sees a non-null partner and skips reading the
        // arguments for this instance.
        this.mDetailsPartners = mDetailsPartners;
        this.track = track;
        this.withSygic = withSygic;
        // The partner and the hike go in with putSerializable, so both model types must be
        // Serializable for the arguments to survive recreation.
        Bundle bundle = new Bundle();
        bundle.putSerializable("partner", mDetailsPartners);
        bundle.putSerializable("track", track);
        bundle.putSerializable("withSygic", withSygic);
        setArguments(bundle);
    }

    /**
     * Returns a fragment without arguments; its partner stays null, so setArgumentsPartner fills
     * nothing.
     */
    public static MpDetailsPartnersFragment newInstance(){
        return new MpDetailsPartnersFragment();
    }

    /**
     * Returns whichever instance last ran onCreate, or null before any has.
     */
    public static MpDetailsPartnersFragment getInstance(){
        return mInstance;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the constructor did not set the fields, that is, after the system
        // rebuilt the fragment with the empty constructor.
        if (mDetailsPartners == null && getArguments() != null) {
            mDetailsPartners = (MpPartners) getArguments().getSerializable("partner");
            track = (MpHike) getArguments().getSerializable("track");
            withSygic = (Boolean) getArguments().getSerializable("withSygic");
        }
        mInstance = this ;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Lets the layout draw under a transparent status bar; onDetach reverses the two window
        // flags but leaves the visibility flags and status bar colour set here.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
              getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Setting only this flag replaces any other system UI visibility flags already on the
            // decor view.
            final int uiFlags =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        view = inflater.inflate(R.layout.mp_fragment_details_partners,
                container, false);
        // Order matters: widgets must be bound before setArgumentsPartner fills them and OnClick
        // attaches listeners, or those calls would hit null fields.
        initViews(view);
        setArgumentsPartner();
        OnClick();

        // Consumes every key-down event and hands it to the activity's back handling; key-up
        // events are passed on. The root view only receives key events while it has focus.
        view.setOnKeyListener(new  View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN ) {
                    getActivity().onBackPressed();

                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG,"===========> onStart");
        fragmentManager = getActivity().getSupportFragmentManager();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach fail with a RuntimeException,
        // so every later mListener call may assume it is set.
        if (context instanceof OnDetailsPartnersFragmentInteractionListener) {
            mListener = (OnDetailsPartnersFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Puts back the translucent status bar flag and stops drawing system bar backgrounds,
        // undoing the first two window changes made in onCreateView.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
    /**
     * Binds every widget that the later methods use; an id missing from the layout leaves its
     * field null and makes the first call on it throw.
     */
    private void initViews(View view) {
        viewParteners = (View) view.findViewById(R.id.view_partener);
        mailPartener = (TextView) view.findViewById(R.id.tv_partner_contact_mail);
        phonePartener = (RecyclerView) view.findViewById(R.id.tv_partner_contact_phone);
        adressePartener = (TextView) view.findViewById(R.id.tv_partner_contact_address);
        tvPartnerPostCode = (TextView) view.findViewById(R.id.tv_partner_post_code);
        tvPartnerCity = (TextView) view.findViewById(R.id.tv_partner_city);

        iconPartener = (ImageView) view.findViewById(R.id.icon_partener);
        thirdLinear = (LinearLayout) view.findViewById(R.id.third_linear);
        hikeDate = (TextView) view.findViewById(R.id.hike_date);
        hikeDateDetails = (TextView) view.findViewById(R.id.hike_date_details);
        btnNavigate = (FloatingActionButton) view.findViewById(R.id.btn_navigate);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        iconBack = (ImageView) view.findViewById(R.id.icon_back_details);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        partnersDescription = (ExpandableTextView) view.findViewById(R.id.tv_partner_discription_content);
        tvPartnerCategory_Note = (TextView) view.findViewById(R.id.tv_partner_category_and_note);

        partnersPictureLayout = (RelativeLayout) view.findViewById(R.id.partners_picture_layout);
        partnerPicture = (ImageView) view.findViewById(R.id.partners_picture);
        webSiteTxt = (TextView) view.findViewById(R.id.tv_partner_contact_site_web);
        tvPartnerName = (TextView) view.findViewById(R.id.tv_partner_name);
        btnExpand = (FloatingActionButton) view.findViewById(R.id.btn_expand);
        indicativePriceContainer = (LinearLayout) view.findViewById(R.id.indicative_price_container);
        tvIndicativePrice = (TextView) view.findViewById(R.id.tv_indicative_price);
        horairContainer = (LinearLayout) view.findViewById(R.id.horair_container);
        tvHorair = (ExpandableTextsView) view.findViewById(R.id.tv_horair);
        capacityContainer = (LinearLayout) view.findViewById(R.id.capacity_container);
        tvCapacity = (TextView) view.findViewById(R.id.tv_capacity);
        servicesContainer = (LinearLayout) view.findViewById(R.id.services_container);
        tvServices = (TextView) view.findViewById(R.id.tv_services);
        containerPartnerDiscription = (ConstraintLayout) view.findViewById(R.id.container_partner_discription);
        contactContainer = (LinearLayout) view.findViewById(R.id.contact_container);
    }

    /**
     * Callbacks the host activity must supply, for contact actions and for leaving the details
     * screen.
     */
    public interface OnDetailsPartnersFragmentInteractionListener {
        void callPhone(String number);
        void OpenMail(String mail);
        void openWebsite(String url);
        void onBackFromPartnerDetails(Fragment fragment);
    }

    /**
     * Fills or hides each section in turn from the partner fields; with a null partner the whole
     * view stays as inflated.
     */
    private void setArgumentsPartner() {

        if (mDetailsPartners != null) {
            // An empty description hides its whole container, including the expand button.
            if (mDetailsPartners.getDescription() != null && !mDetailsPartners.getDescription().equalsIgnoreCase("")) {
                partnersDescription.setText(mDetailsPartners.getDescription());
                configExpandableTexts(mDetailsPartners.getDescription(),partnersDescription,btnExpand);

            } else {
                containerPartnerDiscription.setVisibility(View.GONE);
            }



            // For example, category "Hotel" with note "4" shows "Hotel - 4". With no category, the
            // view is hidden first and shown again with just "4" when a note exists. With neither,
            // it stays hidden.
            if (mDetailsPartners.getCategory() != null && !mDetailsPartners.getCategory().equalsIgnoreCase("")) {
                if(mDetailsPartners.getNote() != null ){
                    tvPartnerCategory_Note.setText(mDetailsPartners.getCategory() + " - " + mDetailsPartners.getNote());
                }
                else{
                    tvPartnerCategory_Note.setText(mDetailsPartners.getCategory());
                }

            } else {
                tvPartnerCategory_Note.setVisibility(View.GONE);
                if (mDetailsPartners.getNote() != null) {
                    tvPartnerCategory_Note.setText( mDetailsPartners.getNote());
                    tvPartnerCategory_Note.setVisibility(View.VISIBLE);
                }
            }

            // A null field counts as empty: the null check comes first. The same order is used for
            // phone, address, website, name, price, opening time and capacity.
            if (mDetailsPartners.getEmail() != null && !mDetailsPartners.getEmail().isEmpty() && !mDetailsPartners.getEmail().equalsIgnoreCase("")) {
                mailPartener.setText(mDetailsPartners.getEmail());
                mailPartener.setVisibility(View.VISIBLE);
            } else {
                mailPartener.setVisibility(View.GONE);
            }

            if (mDetailsPartners.getPhone() != null && !mDetailsPartners.getPhone().isEmpty() && !mDetailsPartners.getPhone().equalsIgnoreCase("")) {
                // Several numbers are stored in one string, separated by "/"
                String stringPhoneNumber = mDetailsPartners.getPhone().replace("&nbsp;", "");
                // Example: "01 23/04 56&nbsp;" loses the entity, splits into "01 23" and "04 56",
                // and becomes the rows "Tel : 01 23" and "Tel : 04 56". Spaces around "/" are
                // kept, and split drops trailing empty pieces.
                String[] phoneNumberArray = stringPhoneNumber.split("/");
                ArrayList<String> myList = new ArrayList<String>(Arrays.asList(phoneNumberArray));
                List<String> newPhoneList = new ArrayList<>();
                for (int i = 0 ; i < myList.size() ; i++){
                    newPhoneList.add("Tel : "+ phoneNumberArray[i]);
                }
                ArrayList<String> listPhoneNumber = new ArrayList<String>(newPhoneList);
                // The adapter gets the host listener so that each row can report its own number.
                MpPartnerPhoneNumbersAdapter mpPartnerPhoneNumbersAdapter = new MpPartnerPhoneNumbersAdapter(listPhoneNumber, mListener);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().
                        getApplicationContext());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                phonePartener.setLayoutManager(mLayoutManager);
                // Lets the list scroll with the enclosing page instead of on its own.
                phonePartener.setNestedScrollingEnabled(false);
                phonePartener.setAdapter(mpPartnerPhoneNumbersAdapter);
                phonePartener.setVisibility(View.VISIBLE);
            } else {
                phonePartener.setVisibility(View.GONE);
            }
            if (mDetailsPartners.getAddress() != null && !mDetailsPartners.getAddress().isEmpty() && !mDetailsPartners.getAddress().equalsIgnoreCase("")) {
                adressePartener.setText(mDetailsPartners.getAddress());
                adressePartener.setVisibility(View.VISIBLE);
            } else {
                adressePartener.setVisibility(View.GONE);
            }

            // Post code and city are not part of the check that hides the contact block further
            // down.
            if (mDetailsPartners.getPostCode() != null && !mDetailsPartners.getPostCode().isEmpty() && !mDetailsPartners.getPostCode().equalsIgnoreCase("")) {
                tvPartnerPostCode.setText(mDetailsPartners.getPostCode());
                tvPartnerPostCode.setVisibility(View.VISIBLE);
            } else {
                tvPartnerPostCode.setVisibility(View.GONE);

            }
            if (mDetailsPartners.getCity() != null && !mDetailsPartners.getCity().isEmpty() && !mDetailsPartners.getCity().equalsIgnoreCase("")) {
                tvPartnerCity.setText(mDetailsPartners.getCity());
                tvPartnerCity.setVisibility(View.VISIBLE);
            } else {
                tvPartnerCity.setVisibility(View.GONE);
            }
            // The icon comes from the hike's icon folder; when that file is absent the default pin
            // drawable is shown instead.
            if(loadImagePartner(mDetailsPartners.getPicturePinned())){
                loadImagePartner(mDetailsPartners.getPicturePinned());}
            else{
                iconPartener.setImageDrawable(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.default_pin_partner));}

            if (mDetailsPartners.getWebsite() != null && !mDetailsPartners.getWebsite().isEmpty() && !mDetailsPartners.getWebsite().equalsIgnoreCase("")) {
                webSiteTxt.setText(mDetailsPartners.getWebsite());
                webSiteTxt.setVisibility(View.VISIBLE);
            } else {

                webSiteTxt.setVisibility(View.GONE);
            }

            if (mDetailsPartners.getName() != null && !mDetailsPartners.getName().isEmpty() && !mDetailsPartners.getName().equalsIgnoreCase("")) {
                tvPartnerName.setText(mDetailsPartners.getName());
                tvPartnerName.setVisibility(View.VISIBLE);
            } else {
                tvPartnerName.setVisibility(View.GONE);
            }
            if (mDetailsPartners.getPrix() != null && !mDetailsPartners.getPrix().isEmpty() && !mDetailsPartners.getPrix().equalsIgnoreCase("")) {
                // The price is rendered as HTML. The image getter only needs a context, and it
                // takes the one from the opening-hours view in the same layout.
                Spanned string = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(mDetailsPartners.getPrix())
                        .setImageGetter(new HtmlResImageGetter(tvHorair.getContext())));
                tvIndicativePrice.setText(string);
            }
            else{
                indicativePriceContainer.setVisibility(View.GONE);
            }
            if (mDetailsPartners.getOpeningTime() != null && !mDetailsPartners.getOpeningTime().isEmpty() && !mDetailsPartners.getOpeningTime().equalsIgnoreCase("")) {
                // HTML ignores raw newlines, so they become <br> to keep the line breaks of the
                // opening hours.
                String stringOpeningHour = mDetailsPartners.getOpeningTime().replace("\n", "<br>");
                Spanned string = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(stringOpeningHour)
                        .setImageGetter(new HtmlResImageGetter(tvHorair.getContext())));
                tvHorair.setText(string);
            }
            else{
                horairContainer.setVisibility(View.GONE);
            }
            if (mDetailsPartners.getCapacity() != null && !mDetailsPartners.getCapacity().isEmpty() && !mDetailsPartners.getCapacity().equalsIgnoreCase("")) {
                tvCapacity.setText(mDetailsPartners.getCapacity());
            }
            else{
                capacityContainer.setVisibility(View.GONE);
            }
            // Example: ["Wifi", "Parking"] builds "Wifi, Parking, " and the substring cuts the
            // last two characters, giving "Wifi, Parking". A non-empty list always leaves at least
            // those two characters to remove.
            if (mDetailsPartners.getCriteriaList() != null && !mDetailsPartners.getCriteriaList().isEmpty() ) {
                String text = "";
                for (String s : mDetailsPartners.getCriteriaList()) {
                    text += s + ", ";
                }
                tvServices.setText(text.substring(0, text.length() - 2));
            }
            else{
                servicesContainer.setVisibility(View.GONE);
            }
            // The contact block is hidden only when all four are empty (or null).
            if (TextUtils.isEmpty(mDetailsPartners.getWebsite()) &&
                    TextUtils.isEmpty(mDetailsPartners.getEmail()) &&
                    TextUtils.isEmpty(mDetailsPartners.getPhone()) &&
                    TextUtils.isEmpty(mDetailsPartners.getAddress())){
                contactContainer.setVisibility(View.GONE);
            }

            // Builds a local path such as SDK_DOWNLOAD_PATH/12/12/data/a.jpg for travel id 12 and
            // picture "a.jpg". The picture loads only when that file exists; otherwise the picture
            // view keeps what it already shows.
            if (mDetailsPartners != null && mDetailsPartners.getPictureUrl() != null && !mDetailsPartners.getPictureUrl().equalsIgnoreCase("")) {

                File currentPoiPictureFile = new File(MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getTravelId() + "/" + track.getTravelId() + "/data/" + mDetailsPartners.getPictureUrl());
                if (currentPoiPictureFile.exists()) {
                    Glide.with(getContext())
                            .load(currentPoiPictureFile)
                            .placeholder(R.drawable.details_partner)
                            .error(R.drawable.details_partner)
                           .into(partnerPicture);
                    // The second setColorFilter call replaces the first one.
                    partnerPicture.setColorFilter(MpUtils.getColorWithAlpha(getResources().getColor(R.color.black), 0.3f));
                    partnerPicture.setColorFilter(getResources().getColor(R.color.background_Transparent_color), PorterDuff.Mode.SRC_ATOP);
                    // Once a local picture is loaded, the layout behind it turns transparent so
                    // that only the tinted picture shows.
                    partnersPictureLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
            }
            // A null picture URL gets a transparent drawable in place of any image.
            if(mDetailsPartners.getPictureUrl() == null) {
                partnerPicture.setImageDrawable(getResources().getDrawable(R.color.background_Transparent_color));
            }

            // The circled picture is loaded straight from its string, and only when the picture
            // URL is an empty string, not null. If the circled picture is missing or empty, or the
            // URL is null, the else branch sets the transparent drawable.
            if(mDetailsPartners != null && mDetailsPartners.getPictureCircled()!= null && !mDetailsPartners.getPictureCircled().equalsIgnoreCase("") && mDetailsPartners.getPictureUrl() != null){
                    if (mDetailsPartners.getPictureUrl().equalsIgnoreCase("")) {
                    Glide.with(getContext())
                            .load(mDetailsPartners.getPictureCircled())
                            .placeholder(R.drawable.details_partner)
                            .error(R.drawable.details_partner)
                            .into(partnerPicture);
                    }
            }
                else{
                    partnerPicture.setImageDrawable(getResources().getDrawable(R.color.background_Transparent_color));
                }



        }
    }

    /**
     * Joins the helper's icon folder for this hike with the file name. It starts an asynchronous
     * load into the icon and returns true only when that file exists, or returns false and leaves
     * the icon untouched.
     */
    private Boolean loadImagePartner(String pictureUrl){

        File newfile = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(), track.getReference()) + pictureUrl);
        if (newfile != null && newfile.exists()) {
            final Uri uri = Uri.fromFile(newfile);
            Glide.with(getActivity())
                    .load(uri)
                    .into(iconPartener);
            return true;
        }
        return false ;

    }
    /**
     * Strips "&nbsp;" entities, shows the text and hides the button until layout is done. The
     * button then appears when the text has more than 220 characters or wraps past 3 lines, for
     * example 150 characters on 4 lines, or 230 characters on 2.
     */
    private void configExpandableTexts(final String description, final ExpandableTextView expandableView, final FloatingActionButton button) {
        String tv = description.replace("&nbsp;", "");
        expandableView.setText(tv, TextView.BufferType.SPANNABLE);
        final int countLength = tv.length();
        button.setVisibility(View.GONE);
        // Line count is only known once the view has been laid out
        expandableView.post(new Runnable() {
            @Override
            public void run() {
                Log.v("Line count: ", "" + expandableView.getLineCount());
                if (countLength > 220 || expandableView.getLineCount() > 3 ) {
                    button.setVisibility(View.VISIBLE);
                    Log.v("button","show steps expand ");

                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    button.setImageResource(R.drawable.collapse_btn);
                    // A very large maximum lifts the line limit, and collapsing sets it back to 3.
                    // The state lives in the fragment field clicked, not in the view.
                    expandableView.setMaxLines(999999);
                    clicked = true;
                } else {
                    button.setImageResource(R.drawable.add_btn);
                    expandableView.setMaxLines(3);
                    clicked = false;
                }
            }
        });

    }

    /**
     * Each contact listener passes the raw partner field to the host; the phone handler passes the
     * whole unsplit string, separators included.
     */
    private void OnClick() {
        mailPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mListener.OpenMail(mDetailsPartners.getEmail());
            }
        });
        phonePartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callPhone(mDetailsPartners.getPhone());
            }
        });
        webSiteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.openWebsite(mDetailsPartners.getWebsite());
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag hands navigation to the shared SDK interaction listener; false falls
                // back to Google Maps.
                if (withSygic) {
                    // Passes the partner's coordinates, null for the third argument, the pinned
                    // picture name and this fragment's manager.
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onStartSygic(mDetailsPartners.getLatitude(), mDetailsPartners.getLongitude(), null,mDetailsPartners.getPicturePinned(),getFragmentManager());
                } else {
                    showGpsNavigationDialog(mDetailsPartners.getLatitude(), mDetailsPartners.getLongitude());
                }
            }
        });

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Passes the static instance, which is this fragment unless another instance ran
                 // onCreate after it.
                 mListener.onBackFromPartnerDetails(getInstance());
            }
        });
    }

    /**
     * With Google Maps installed, opens the direction dialog with the coordinates in its arguments
     * under "lat" and "long". Otherwise it shows a dialog whose OK button opens the Maps store
     * page. putDouble unboxes both values, so null coordinates throw.
     */
    private void showGpsNavigationDialog(final Double lat, final Double lng) {
        if (isGoogleMapsInstalled()) {
            Log.i("isGoogleMapsInstalled", "true");
            FragmentManager fm = getActivity().getSupportFragmentManager();
            MpGoogleDirectionDialogFragment dialog = new MpGoogleDirectionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("long", lng);
            dialog.setArguments(bundle);
            // Shown with an empty tag.
            dialog.show(fm, "");
        } else {
            Log.i("isGoogleMapsInstalled", "false");
            new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The market scheme needs a store app to handle it; with none
                            // installed, startActivity throws ActivityNotFoundException.
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.apps.maps"));
                            getActivity().startActivity(i);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
    /**
     * Checks for the Google Maps package with no extra flags: getApplicationInfo returns when the
     * package is found and throws NameNotFoundException when it is not, which maps to false.
     */
    public boolean isGoogleMapsInstalled()
    {
        try
        {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            Log.e("GoogleMaps",info.toString());
            return true;
        }

        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
}
