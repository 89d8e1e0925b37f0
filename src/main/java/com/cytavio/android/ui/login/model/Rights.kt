/*
 * Holds one user's set of permission values as read from a JSON payload by Gson, one property per
 * key, and can be passed around whole through Java serialization. Gson fills the properties by
 * reflection using the names given in each @SerializedName, so renaming a Kotlin property does not
 * change the JSON key it reads. No property depends on another and no method reads them, so
 * callers decide how each value is used.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rights(
        @SerializedName("beNotifiedWhenComment")
        @Expose
        var beNotifiedWhenComment: Int = 0,
        @SerializedName("canAutoCreatePOI")
        @Expose
        var canAutoCreatePOI: Int = 0,
        @SerializedName("canBlockHikeCreation")
        @Expose
        var canBlockHikeCreation: Int = 0,
        @SerializedName("canChangeCustomerPassword")
        @Expose
        var canChangeCustomerPassword: Int = 0,
        @SerializedName("canChangeHikeEntity")
        @Expose
        var canChangeHikeEntity: Int = 0,
        @SerializedName("canChangeNote")
        @Expose
        var canChangeNote: Int = 0,
        @SerializedName("canChangePrice")
        @Expose
        var canChangePrice: Int = 0,
        @SerializedName("canCreatePartner")
        @Expose
        var canCreatePartner: Int = 0,
        @SerializedName("canDeletePublished")
        @Expose
        var canDeletePublished: Int = 0,
        @SerializedName("canDownloadHikes")
        @Expose
        var canDownloadHikes: Int = 0,
        @SerializedName("canDuplicateAllHikes")
        @Expose
        var canDuplicateAllHikes: Int = 0,
        @SerializedName("canDuplicateOwnHikes")
        @Expose
        var canDuplicateOwnHikes: Int = 0,
        @SerializedName("canEditAllHikes")
        @Expose
        var canEditAllHikes: Int = 0,
        @SerializedName("canEditOwnHikes")
        @Expose
        var canEditOwnHikes: Int = 0,
        @SerializedName("canEditUserTravel")
        @Expose
        var canEditUserTravel: Int = 0,
        @SerializedName("canGeneratePDF")
        @Expose
        var canGeneratePDF: Int = 0,
        @SerializedName("canImportApidaeHikes")
        @Expose
        var canImportApidaeHikes: Int = 0,
        @SerializedName("canManageCountryInformation")
        @Expose
        var canManageCountryInformation: Int = 0,
        @SerializedName("canManageCriteria")
        @Expose
        var canManageCriteria: Int = 0,
        @SerializedName("canManageDocumentType")
        @Expose
        var canManageDocumentType: Int = 0,
        @SerializedName("canManageEntities")
        @Expose
        var canManageEntities: Int = 0,
        @SerializedName("canManageKiosk")
        @Expose
        var canManageKiosk: Int = 0,
        @SerializedName("canManageLandingPage")
        @Expose
        var canManageLandingPage: Int = 0,
        @SerializedName("canManagePOI")
        @Expose
        var canManagePOI: Int = 0,
        @SerializedName("canManagePartners")
        @Expose
        var canManagePartners: Int = 0,
        @SerializedName("canManagePatchNote")
        @Expose
        var canManagePatchNote: Int = 0,
        @SerializedName("canManagePdfMap")
        @Expose
        var canManagePdfMap: Int = 0,
        @SerializedName("canManagePdfPOI")
        @Expose
        var canManagePdfPOI: Int = 0,
        @SerializedName("canManagePdfTravel")
        @Expose
        var canManagePdfTravel: Int = 0,
        @SerializedName("canManagePlaceSubType")
        @Expose
        var canManagePlaceSubType: Int = 0,
        @SerializedName("canManageRP")
        @Expose
        var canManageRP: Int = 0,
        @SerializedName("canManageTravelDocuments")
        @Expose
        var canManageTravelDocuments: Int = 0,
        @SerializedName("canManageUsers")
        @Expose
        var canManageUsers: Int = 0,
        @SerializedName("canMergeHike")
        @Expose
        var canMergeHike: Int = 0,
        @SerializedName("canPOIFromPicture")
        @Expose
        var canPOIFromPicture: Int = 0,
        @SerializedName("canProofRead")
        @Expose
        var canProofRead: Int = 0,
        @SerializedName("canPublishCatalog")
        @Expose
        var canPublishCatalog: Int = 0,
        @SerializedName("canPublishTest")
        @Expose
        var canPublishTest: Int = 0,
        @SerializedName("canPublishVariant")
        @Expose
        var canPublishVariant: Int = 0,
        @SerializedName("canSeeAllHikes")
        @Expose
        var canSeeAllHikes: Int = 0,
        @SerializedName("canSeeOwnHikes")
        @Expose
        var canSeeOwnHikes: Int = 0,
        @SerializedName("canSeePartners")
        @Expose
        var canSeePartners: Int = 0,
        @SerializedName("canSeeStats")
        @Expose
        var canSeeStats: Int = 0,
        @SerializedName("canSendRealTimeMessageToApp")
        @Expose
        var canSendRealTimeMessageToApp: Int = 0,
        @SerializedName("canShareTravel")
        @Expose
        var canShareTravel: Int = 0,
        @SerializedName("canTestAccount")
        @Expose
        var canTestAccount: Int = 0,
        @SerializedName("canTestHikes")
        @Expose
        var canTestHikes: Int = 0,
        @SerializedName("canTransferHikes")
        @Expose
        var canTransferHikes: Int = 0,
        @SerializedName("canUpdateComment")
        @Expose
        var canUpdateComment: Int = 0,
        @SerializedName("canUpdateMarketingAction")
        @Expose
        var canUpdateMarketingAction: Int = 0,
        @SerializedName("canUseAllVariants")
        @Expose
        var canUseAllVariants: Int = 0,
        @SerializedName("canUseApi")
        @Expose
        var canUseApi: Int = 0,
        @SerializedName("canUseMobileEditor")
        @Expose
        var canUseMobileEditor: Int = 0,
        @SerializedName("canUseOwnVariants")
        @Expose
        var canUseOwnVariants: Int = 0,
        @SerializedName("canUseRP")
        @Expose
        var canUseRP: Int = 0,
        @SerializedName("canUseTemplatePOI")
        @Expose
        var canUseTemplatePOI: Int = 0,
        @SerializedName("canViewComment")
        @Expose
        var canViewComment: Int = 0,
        @SerializedName("certified1")
        @Expose
        var certified1: Int = 0,
        @SerializedName("certified2")
        @Expose
        var certified2: Int = 0,
        @SerializedName("entity_id")
        @Expose
        var entityId: String = "",
        @SerializedName("seeUserTrack")
        @Expose
        var seeUserTrack: Int = 0,
        @SerializedName("user_id")
        @Expose
        var userId: Int = 0
) : Serializable
