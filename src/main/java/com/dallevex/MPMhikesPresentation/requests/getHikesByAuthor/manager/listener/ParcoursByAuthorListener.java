/*
 * Receives the outcome of a by-author hike request: success carries the response and its raw code,
 * while failure and timeout carry nothing.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.listener;

import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;

public interface ParcoursByAuthorListener {

	public void getParcoursByAuthorRequestSucceeded(MPHikesResponse mpAuthorResponse, int codeResponse);

	public void getParcoursByAuthorRequestFailed();

	public void getParcoursByAuthorRequestDidtimeOut();
}
