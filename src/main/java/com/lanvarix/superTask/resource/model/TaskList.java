/*
 * Holds one task list's id, title, timestamps and done and total counts; the two-argument
 * constructor builds an entry from only a section flag and a title, leaving every count and the id
 * at zero.
 */
package com.lanvarix.superTask.resource.model;

public final class TaskList {

	private int doneNum;

	private long created;

	private long closed;

	private int totalNum;

	private String title;

	private int id;

	private boolean section;

	public TaskList() {
		// A list made this way is not a section until setSection is called.
		this.section = false;
	}

	public TaskList(boolean section, String title) {
		this.section = section;
		this.title = title;
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final long getCreated() {
		return this.created;
	}

	public final void setCreated(final long created) {
		this.created = created;
	}

	public final long getClosed() {
		return this.closed;
	}

	public final void setClosed(final long closed) {
		this.closed = closed;
	}

	public final int getTotalNum() {
		return this.totalNum;
	}

	public final void setTotalNum(final int totalNum) {
		this.totalNum = totalNum;
	}

	public final int getDoneNum() {
		return this.doneNum;
	}

	public final void setDoneNum(final int doneNum) {
		this.doneNum = doneNum;
	}

	public final boolean isSection() {
		return section;
	}

	public final void setSection(boolean section) {
		this.section = section;
	}
}
