/*
 * Holds one group of DeepCleanPhoto items, keeping the caller's list by reference rather than
 * copying it.
 */
package com.tallalix.sc.clean.task.model;

import java.util.List;

public class Group {

	public List<DeepCleanPhoto> photos;

	public List<DeepCleanPhoto> getPhotos() {
		return photos;
	}

	public void setPhotos(List<DeepCleanPhoto> photos) {
		this.photos = photos;
	}

}
