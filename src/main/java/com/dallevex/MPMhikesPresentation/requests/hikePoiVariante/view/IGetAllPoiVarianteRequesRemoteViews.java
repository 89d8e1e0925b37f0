/*
 * Lets a view learn that the POI variant request failed or timed out.
 */
package com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.view;

public interface IGetAllPoiVarianteRequesRemoteViews {
	void onRequestGetAllPoiVarianteFailed ();
}
