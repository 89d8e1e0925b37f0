/*
 * Carries an action read from JSON by Gson: a type string, a message and a list of buttons. Each
 * JSON key is mapped onto a field by its SerializedName.
 */
package com.dallevex.sdknavigation.navigation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MpAction implements Serializable {


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<MpButton> getButton() {
		return button;
	}

	public void setButton(List<MpButton> button) {
		this.button = button;
	}

	@SerializedName("type")
	private String type;

	@SerializedName("message")
	private String message;


	/**
	 * The JSON key is "buttons" while the field is named button. The list starts empty, so an
	 * object made with the default constructor returns a non-null list.
	 */
	@SerializedName("buttons")
	private List<MpButton> button = new ArrayList<>();

	@Override
	public String toString() {
		return "Action{" +
				"type='" + type + '\'' +
				", message='" + message + '\'' +
				", button=" + button +
				'}';
	}
}
