/*
 * Finds child views by id. hold also caches each result in a SparseArray stored as the parent
 * view's tag, so repeated lookups on a reused view skip findViewById.
 */
package com.galvalio.common.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

	public static <T extends View> T hold(View view, int id) {
		// This cast fails if the view's tag already holds an object of any other type.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// A null lookup result is stored, but get then returns null again, so a missing id is
		// searched on every call.
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

	public static <T extends View> T find(View view, int id) {
		return (T) view.findViewById(id);
	}
	
}
