/*
 * Holds a list of actions that Gson fills from the JSON key "actions"; it supports Java
 * serialization, and toString prints the list under the label onDownloaded.
 */
package com.dallevex.sdknavigation.navigation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class MpOnDownloaded implements Serializable {
	
	/**
	 * Starts as an empty list, so getAction returns non-null unless setAction is given null.
	 */
	@SerializedName("actions") public List<MpAction> action = new ArrayList<>();
    
	public void setAction(List<MpAction> action) {
		this.action = action;
	}
	
	public List<MpAction> getAction() {
		return action;
	}
    
	public String toString() {
		return "onDownloaded{" +
				"action=" + action +
				'}';
	}
}
