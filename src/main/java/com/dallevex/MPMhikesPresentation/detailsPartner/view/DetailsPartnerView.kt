/*
 * Declares the contract a partner details screen uses to set up its presenter.
 */
package com.dallevex.MPMhikesPresentation.detailsPartner.view

interface DetailsPartnerView {
    interface DetailsPartnerConnect {
        fun initPresenter()
    }


}
