/*
 * Holds a list of hikes behind a getter and setter, with the same shape as MPHikesResponse; the
 * list stays null until set.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikes.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;

import java.util.List;

public class GetHikesResponseContent {

	private List<MPHike> hikesList;

	public List<MPHike> getHikesList() {
		return hikesList;
	}

	public void setHikesList(List<MPHike> hikesList) {
		this.hikesList = hikesList;
	}
	
}
