/*
 * ArrayList whose add methods skip elements already present, judged by equals through contains,
 * which scans the whole list on each call.
 */
package com.lanvarix.superTask.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 存储唯一值的ArrayList
 */
public final class UniqueArrayList<E> extends ArrayList<E> {

	public UniqueArrayList() {
	}

	public UniqueArrayList(int capacity) {
		super(capacity);
	}

	public UniqueArrayList(Collection<? extends E> collection) {
		super(collection);
	}

	@Override
	public final boolean add(E object) {
		return contains(object) ? false : super.add(object);
	}

	@Override
	public final void add(int index, E object) {
		// A duplicate returns without inserting and without checking the index.
		if (!contains(object)) {
			super.add(index, object);
		}
	}

	@Override
	public final boolean addAll(Collection<? extends E> collection) {
		Collection<E> temp = new ArrayList<E>(collection);
		// Removes only items already in this list; repeats inside the incoming collection stay, so
		// adding [a, a] to an empty list stores both.
		temp.removeAll(this);
		return super.addAll(temp);
	}

	@Override
	public final boolean addAll(int index, Collection<? extends E> collection) {
		Collection<E> temp = new ArrayList<E>(collection);
		temp.removeAll(this);
		return super.addAll(index, temp);
	}

}
