// Stand-in for WebObjects 5.4's com.webobjects.foundation.NSArray: an immutable list, with the
// members that the project calls.
package com.webobjects.foundation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NSArray<E> extends AbstractList<E> {

	private final List<E> objects;

	public NSArray() {
		this(Collections.<E>emptyList());
	}

	public NSArray(E[] objects) {
		this(java.util.Arrays.asList(objects));
	}

	/**
	 * Null elements are kept here, unlike WebObjects' NSArray, which rejects them.
	 */
	public NSArray(Collection<? extends E> objects) {
		this.objects = new ArrayList<E>(objects);
	}

	@Override
	public E get(int index) {
		return objects.get(index);
	}

	@Override
	public int size() {
		return objects.size();
	}

	public int count() {
		return size();
	}

	public E objectAtIndex(int index) {
		return get(index);
	}

	/** @return the last object, or null for an empty array */
	public E lastObject() {
		return isEmpty() ? null : get(size() - 1);
	}

	public NSArray<E> arrayByAddingObject(E object) {
		List<E> list = new ArrayList<E>(objects);
		list.add(object);
		return new NSArray<E>(list);
	}

	public NSArray<E> immutableClone() {
		return new NSArray<E>(objects);
	}

	public Enumeration<E> objectEnumerator() {
		return Collections.enumeration(objects);
	}
}
