package com.dallevex.sdknavigation.navigation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One button of a marketing action (MpAction's "buttons"), read by Gson: the text shown and the
 * link it opens.
 */
public class MpButton implements Serializable {

	@SerializedName("title")
	private String title;

	@SerializedName("url")
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * For logs only: title and url as they are, a null showing as "null".
	 */
	@Override
	public String toString() {
		return "Button{" +
				"title='" + title + '\'' +
				", url='" + url + '\'' +
				'}';
	}
}
