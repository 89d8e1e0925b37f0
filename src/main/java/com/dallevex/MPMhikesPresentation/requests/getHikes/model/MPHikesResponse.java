/*
 * Reply body for the getHikes and getHikesByAuthor requests; GetAllHikesManager treats a null list
 * as failure.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikes.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;

import java.util.List;

public class MPHikesResponse {

	private List<MPHike> hikesList;

	public List<MPHike> getHikesList() {
		return hikesList;
	}

	public void setHikesList(List<MPHike> hikesList) {
		this.hikesList = hikesList;
	}

}
