/*
 * Fills a partner detail screen from one MPPartner and handles the navigation action for it. The
 * secondary constructor stores the view connector, the partner and the Context in lateinit fields,
 * which setArgumentsPartner, showGpsNavigationDialog and isGoogleMapsInstalled read, so an
 * instance made with the no-argument constructor alone cannot use them. setArgumentsPartner goes
 * through the partner's fields one by one. It writes each value into a passed view and hides the
 * view or its container when the value is empty, then loads the images with Glide. A description
 * goes through configExpandableTexts, which renders it as HTML and wires a button that switches it
 * between three lines and full length, tracked by the shared clicked flag.
 */
package com.dallevex.MPMhikesPresentation.detailsPartner.presenter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.detailsPartner.view.DetailsPartnerView
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextView
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextsView

import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder
import org.sufficientlysecure.htmltextview.HtmlResImageGetter

/**
 * Implements DetailsPartnerConnect itself while also holding another DetailsPartnerConnect; its
 * own initPresenter only logs.
 */
class DetailsPartnerPresenter() : DetailsPartnerView.DetailsPartnerConnect {

    /**
     * Set by the secondary constructor; reading this or any other lateinit field before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mDetailsPartnerView: DetailsPartnerView.DetailsPartnerConnect
    lateinit var mDetailsPartners: MPPartner
    lateinit var mContext: Context
    /**
     * Expanded state of the description: false means collapsed to three lines. It lives on the
     * presenter, so it keeps its value across calls to configExpandableTexts.
     */
    var clicked: Boolean = false

    constructor(mDetailsPartnerView: DetailsPartnerView.DetailsPartnerConnect, mDetailsPartners: MPPartner, mContext: Context) : this() {
        this.mDetailsPartnerView = mDetailsPartnerView
        this.mDetailsPartners = mDetailsPartners
        this.mContext = mContext
    }


    /**
     * Receives every view of the screen as a parameter instead of holding them, and rewrites them
     * from mDetailsPartners on each call.
     */
    fun setArgumentsPartner(partnerPicture: ImageView, iconBack: ImageView, iconPartener: ImageView, btnNavigate: FloatingActionButton, btnExpand: FloatingActionButton, tvPartnerName: TextView, tvPartnerCategory: TextView, partnersDescription: ExpandableTextView, tvIndicativePrice: TextView, tvHorair: ExpandableTextsView, tvCapacity: TextView, tvServices: TextView, adressePartener: TextView, tvPartnerPostCode: TextView, phonePartener: RecyclerView, mailPartener: TextView, webSiteTxt: TextView, containerPartnerDescription: ConstraintLayout, indicativePriceContainer: LinearLayout, horairContainer: LinearLayout, capacityContainer: LinearLayout, servicesContainer: LinearLayout, contactContainer: LinearLayout, tvPartnerCity: TextView) {

        if (mDetailsPartners != null) {

            // A null or empty description hides the whole description block; any other text is
            // passed to configExpandableTexts, which also decides whether the expand button
            // appears.
            if (mDetailsPartners.description != null) {

                if (!mDetailsPartners.description.equals("")) {
                    val desc = mDetailsPartners.description!!
                    configExpandableTexts(desc, partnersDescription, btnExpand)
                } else {
                    containerPartnerDescription.setVisibility(View.GONE)
                }
            } else {
                containerPartnerDescription.setVisibility(View.GONE)
            }

            // Builds the category line. With category "Hotel" and note "4" it reads "Hotel - 4".
            // With only a note it shows just the note, and with neither the view stays hidden.
            if (mDetailsPartners.category != null && !mDetailsPartners.category.equals("")) { // catégorie existe
                if (mDetailsPartners.partnerNote != null) {  // catégorie existe et catégorie note existe
                    tvPartnerCategory.setText(mDetailsPartners.category + " - " + mDetailsPartners.partnerNote)
                } else { // catégorie existe et categorie note inexistante
                    tvPartnerCategory.setText(mDetailsPartners.category)

                }
            } else { // catégorie inexistante : note seule
                tvPartnerCategory.setVisibility(View.GONE)
                if (mDetailsPartners.partnerNote != null) {
                    tvPartnerCategory.setText(mDetailsPartners.partnerNote)
                    tvPartnerCategory.setVisibility(View.VISIBLE)
                }

            }

            // Email, address, website and name follow one pattern: empty text hides the view, and
            // anything else is written into it and made visible.
            if (mDetailsPartners.email.isEmpty() || mDetailsPartners.email.equals("")) {
                mailPartener.setVisibility(View.GONE)
            } else {
                if (mDetailsPartners.email != null) {
                    mailPartener.setText(mDetailsPartners.email)
                    mailPartener.setVisibility(View.VISIBLE)
                } else {
                    mailPartener.setVisibility(View.GONE)
                }
            }

            if (mDetailsPartners.address.isEmpty() || mDetailsPartners.address.equals("")) {
                adressePartener.setVisibility(View.GONE)
            } else {
                if (mDetailsPartners.address != null) {
                    adressePartener.setText(mDetailsPartners.address)
                    adressePartener.setVisibility(View.VISIBLE)

                } else {
                    adressePartener.setVisibility(View.GONE)
                }
            }

            // Post code and city are null-checked first, then hidden when empty and shown with
            // their text otherwise.
            if (mDetailsPartners.postCode != null) {
                if (mDetailsPartners.postCode.isEmpty() || mDetailsPartners.postCode.equals("")) {
                    tvPartnerPostCode.setVisibility(View.GONE)
                } else {

                    tvPartnerPostCode.setText(mDetailsPartners.postCode)
                    tvPartnerPostCode.setVisibility(View.VISIBLE)

                }
            } else {
                tvPartnerPostCode.setVisibility(View.GONE)
            }

            if (mDetailsPartners.city != null) {
                if (mDetailsPartners.city.isEmpty() || mDetailsPartners.city.equals("")) {
                    tvPartnerCity.setVisibility(View.GONE)
                } else {

                    tvPartnerCity.setText(mDetailsPartners.city)
                    tvPartnerCity.setVisibility(View.VISIBLE)

                }
            } else {
                tvPartnerCity.setVisibility(View.GONE)
            }

            if (mDetailsPartners.website.isEmpty() || mDetailsPartners.website.equals("")) {
                webSiteTxt.setVisibility(View.GONE)
            } else {
                if (mDetailsPartners.website != null) {
                    webSiteTxt.setText(mDetailsPartners.website)
                    webSiteTxt.setVisibility(View.VISIBLE)

                } else {
                    webSiteTxt.setVisibility(View.GONE)
                }
            }

            if (mDetailsPartners.name.isEmpty() || mDetailsPartners.name.equals("")) {
                tvPartnerName.setVisibility(View.GONE)


            } else {
                if (mDetailsPartners.name != null) {
                    tvPartnerName.setText(mDetailsPartners.name)
                    tvPartnerName.setVisibility(View.VISIBLE)

                } else {
                    tvPartnerName.setVisibility(View.GONE)
                }

            }

            // #################### price ####################
            if (mDetailsPartners.prix.isEmpty() || mDetailsPartners.prix.equals("")) {
                indicativePriceContainer.setVisibility(View.GONE)


            } else {
                if (mDetailsPartners.prix != null) {


                    // The price is parsed as HTML, so tags inside prix are rendered rather than
                    // shown literally; HtmlResImageGetter, built with tvHorair's context, supplies
                    // any images the HTML refers to.
                    tvIndicativePrice.setText(HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(mDetailsPartners.prix).setImageGetter(HtmlResImageGetter(tvHorair.context))))


                } else {
                    indicativePriceContainer.setVisibility(View.GONE)
                }

            }

            // #################### Horraire ####################
            if (mDetailsPartners.openingTime.isEmpty() || mDetailsPartners.openingTime.equals("")) {
                horairContainer.setVisibility(View.GONE)


            } else {
                if (mDetailsPartners.openingTime != null) {
                    // HTML rendering would collapse plain newlines, so each one becomes <br>
                    // before formatting; "Mon 9-12\nTue 9-12" therefore shows as two lines.
                    var text: String = mDetailsPartners.openingTime.replace("\n", "<br>")
                    tvHorair.setText(HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(text).setImageGetter(HtmlResImageGetter(tvHorair.context))))

                } else {
                    horairContainer.setVisibility(View.GONE)
                }

            }
            //#################### capacity ##################
            if (mDetailsPartners.capacity.isEmpty() || mDetailsPartners.capacity.equals("")) {
                capacityContainer.setVisibility(View.GONE)

            } else {
                if (mDetailsPartners.capacity != null) {
                    tvCapacity.setText(mDetailsPartners.capacity)
                } else {

                    capacityContainer.setVisibility(View.GONE)
                }
            }

            // #################### Test name services ##################

            if (mDetailsPartners.criteriaList != null) {
                // Joins the criteria names with ", " and then drops the last two characters. Names
                // "Wifi" and "Parking" give "Wifi, Parking, " (15 chars), and substring(0, 13)
                // leaves "Wifi, Parking". The list is non-empty here, so the trailing separator is
                // always there to cut.
                if (!mDetailsPartners.criteriaList.isEmpty()) {

                    var chaine: String = ""
                    for (mCriteria in mDetailsPartners.criteriaList) {

                        chaine = chaine + mCriteria.name+", "

                    }

                    var end = chaine.length - 2
                    chaine = chaine.substring(0, end)
                    tvServices.setText(chaine)

                } else {
                    servicesContainer.setVisibility(View.GONE)
                }
            } else {
                servicesContainer.setVisibility(View.GONE)
            }

            // #################### contact ##################

            if (mDetailsPartners.website.equals("") && mDetailsPartners.email.equals("") && mDetailsPartners.phone.equals("") && mDetailsPartners.address.equals("")) {
                contactContainer.setVisibility(View.GONE)
            }

            if (mDetailsPartners != null && mDetailsPartners.pictureCircled != null && !mDetailsPartners.pictureCircled.equals("")) {

                // Glide loads the circled picture asynchronously at 500x500 and shows the default
                // colour while loading and when loading fails.
                Glide.with(mContext)
                        .load(mDetailsPartners.pictureCircled)
                        .override(500, 500)   //resize image
                        .placeholder(R.color.details_partner_default_color)
                        .error(R.color.details_partner_default_color)
                        .into(partnerPicture)


                // The transparent colour filter is applied only when the URL text does not contain
                // "null".
                if (!mDetailsPartners.pictureCircled.contains("null")) {
                    partnerPicture.setColorFilter(mContext.resources.getColor(R.color.background_Transparent_color))

                }

            } else {


                // With no picture URL, the bundled details_partner drawable is shown instead.
                partnerPicture.setImageDrawable(mContext.resources.getDrawable(R.drawable.details_partner))

            }
        }


        if (mDetailsPartners != null) {
            if (mDetailsPartners.baseUrlPicurePinned != null) {
                if (mDetailsPartners.picturePinned != null) {
                    // The pin icon URL is built from typeId alone; baseUrlPicurePinned and
                    // picturePinned only decide whether the load happens, and their values are not
                    // used.
                    Glide.with(mContext)
                            .load("https://media.trailmedia.example/media/prod/582f01eb20bec3.87841/place/2/subType/" + mDetailsPartners.typeId + "/icon.png")
                            .into(iconPartener)
                }
            }
        }
    }

    private fun configExpandableTexts(text: String, expandableView: ExpandableTextView, button: FloatingActionButton) {

        // Removes &nbsp; entities and turns newlines into <br> before HTML parsing; finalText is
        // the length of this converted string, markup included, not of the visible text.
        var configText: String = text.replace("&nbsp;", "").replace("\n", "<br>")
        expandableView.setText(HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(configText).setImageGetter(HtmlResImageGetter(expandableView.context))))

        // The button starts hidden and can only be made visible by the posted check below, once
        // the line count is known.
        button.setVisibility(View.GONE)
        var finalText = configText.length

        // post defers the check until the view has been laid out; before that getLineCount would
        // not reflect the rendered text. A 300-character converted text, or one that wraps to four
        // lines, shows the button.
        expandableView.post(object : Runnable {
            override
            fun run() {

                Log.v("Line count: ", expandableView.getLineCount().toString() + "")

                if (finalText > 220 || expandableView.getLineCount() > 3) {

                    button.setVisibility(View.VISIBLE)

                }
            }
        })

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Switches between a very large max line count, which shows the whole text, and
                // three lines, and swaps the icon to match.
                if (!clicked) {
                    button.setImageResource(R.drawable.collapse_btn)
                    expandableView.setMaxLines(999999)
                    clicked = true


                } else {
                    button.setImageResource(R.drawable.add_btn)
                    expandableView.setMaxLines(3)
                    clicked = false


                }

            }
        })

    }

    /**
     * If Maps is installed, opens a directions URL whose destination is the coordinates; otherwise
     * it shows a dialog whose OK button opens the Maps store listing. Both paths start the
     * activity from mContext.
     */
    fun showGpsNavigationDialog(latitude: Double, longitude: Double) {

        if (isGoogleMapsInstalled()) {

            Log.i("isGoogleMapsInstalled", "true")

            // %s formats each Double with its toString, so the decimal separator is a dot whatever
            // the locale: 45.9 and 6.8 give daddr=45.9,6.8.
            val uri = String.format("https://maps.google.com/maps?f=d&daddr=%s,%s", latitude, longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            mContext.startActivity(intent)

        } else {
            Log.i("isGoogleMapsInstalled", "false")

            MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.app_name))
                    .content(mContext.getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            val intent = Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.apps.maps"))
                            mContext.startActivity(intent)
                            dialog.dismiss()
                        }

                    })
                    .show()

        }
    }

    /**
     * Checks for the Maps app by asking PackageManager for its ApplicationInfo. A missing package
     * throws NameNotFoundException, which becomes false; any other exception propagates to the
     * caller.
     */
    fun isGoogleMapsInstalled(): Boolean {
        try {
            val info = mContext.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0)
            Log.e("GoogleMaps", info.toString())
            return true
        } catch (e: PackageManager.NameNotFoundException) {

            return false
        }

    }

    /**
     * Fulfils DetailsPartnerConnect and does nothing beyond logging.
     */
    override fun initPresenter() {
        Log.e("TAG", "initPresenter")
    }
}
