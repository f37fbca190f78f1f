/*
 * Value object for one image row holding id, path, source and creation time, with one constructor
 * for stored rows and one for new images.
 */
package com.lanvarix.superTask.resource.model;

public final class ImageItem {
	/**
	 * _id
	 */
	private long id;
	/**
	 * 图片路径
	 */
	private String imagePath;
	/**
	 * 图片来源
	 */
	private int from;
	/**
	 * 创建时间
	 */
	private long created;

	public ImageItem(long id, String imagePath, int from, long created) {
		this.id = id;
		this.imagePath = imagePath;
		this.from = from;
		this.created = created;
	}

	/**
	 * For an image not stored yet: id stays 0 until setId, and created is stamped with the current
	 * time in milliseconds.
	 */
	public ImageItem(String imagePath, int from) {
		this.imagePath = imagePath;
		this.from = from;
		this.created = System.currentTimeMillis();
	}

	public final long getId() {
		return this.id;
	}

	public final void setId(final long id) {
		this.id = id;
	}

	public final String getImagePath() {
		return imagePath;
	}

	public final void setImagePath(final String imagePath) {
		this.imagePath = imagePath;
	}

	public final int getFrom() {
		return this.from;
	}

	public final void setFrom(final int from) {
		this.from = from;
	}

	public final long getCreated() {
		return this.created;
	}

	public final void setCreated(final long created) {
		this.created = created;
	}
}
