/*
 * Looks up views and activities in an Android view hierarchy. collectMatchingViews walks a tree
 * depth-first and adds each descendant that passes matchesFilter to a caller-supplied list.
 * matchesFilter checks class, an optional id allowlist, an optional list of excluded class names
 * and an optional class-name prefix. The other collect and find methods pick a start point first:
 * a view, an id inside an activity, or the top of the content view's tree. The find methods return
 * the first element of a fresh list. findActivity climbs from a view to its Activity through
 * parents and context wrappers.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * One Rect is shared by all calls to isVisibleOnScreen, so concurrent callers write the same
     * object.
     */
    private static Rect tempRect = new Rect();

    public static Activity findActivity(View view) {
        if (view != null) {
            View findViewById = view;
            // Climbs until it reaches the view with id 16908290 or runs out of View parents, then
            // uses that view's context.
            while (findViewById.getId() != 16908290 && (findViewById.getParent() instanceof View)) {
                findViewById = (View) findViewById.getParent();
            }
            Context context = findViewById.getContext();
            // Unwraps nested ContextWrapper layers until an Activity appears. A context that is
            // not a wrapper ends the loop with no result.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Fallback: searches view and its descendants for id 16908290 and accepts that view's
            // context only if it is itself an Activity.
            findViewById = view.findViewById(16908290);
            if (findViewById != null && (findViewById.getContext() instanceof Activity)) {
                return (Activity) findViewById.getContext();
            }
        }
        return null;
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(16908290);
    }

    /**
     * The scan stops at the first match, and null comes back when nothing matches.
     */
    public static <E extends View> E findFirstView(View view, Class<E> cls, boolean z) {
        List arrayList = new ArrayList();
        collectViewsFromView(view, cls, true, z, null, null, arrayList);
        return !arrayList.isEmpty() ? (E) arrayList.get(0) : null;
    }

    /**
     * Climbs while the parent is a ViewGroup, so the scan starts from the topmost ViewGroup
     * ancestor instead of view itself.
     */
    private static <E extends View> void collectFromRoot(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        View view2 = view;
        while (view2.getParent() != null && view2.getParent() instanceof ViewGroup) {
            view2 = (View) view2.getParent();
        }
        collectMatchingViews(view2, cls, str, z, z2, list, list2, list3);
    }

    /**
     * Id -1 skips the id lookup, and stop-at-first is false, so every match under the content
     * view's root is collected.
     */
    public static <E extends View> void collectViewsFromActivity(Activity activity, Class<E> cls, boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        collectViewsById(activity, cls, -1, null, false, z, list, list2, list3);
    }

    public static <E extends View> void collectViewsFromView(View view, Class<E> cls, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        collectMatchingViews(view, cls, null, z, z2, list, list2, list3);
    }

    private static boolean isExcludedClass(List<String> list, View view) {
        return list != null && list.contains(view.getClass().getName());
    }

    /**
     * The excluded-class list and prefix apply, but there is no id allowlist. The first hit comes
     * either from the id's view or subtree, or from the root scan.
     */
    public static <E extends View> E findFirstViewById(Activity activity, Class<E> cls, int i, List<String> list, String str) {
        List arrayList = new ArrayList();
        collectViewsById(activity, cls, i, str, true, false, null, list, arrayList);
        return arrayList.size() > 0 ? (E) arrayList.get(0) : null;
    }

    /**
     * The start view itself is never tested, only its descendants, in child order. z stops at the
     * first match; z2 decides whether a matched view's children are also searched.
     */
    public static <E extends View> void collectMatchingViews(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesFilter(childAt, cls, str, list, list2)) {
                    ((List) list3).add(childAt);
                    if (z) {
                        return;
                    }
                    if (z2) {
                        collectMatchingViews(childAt, cls, str, z, z2, list, list2, list3);
                    }
                } else {
                    collectMatchingViews(childAt, cls, str, z, z2, list, list2, list3);
                    // The size check covers the whole list, so entries the caller added before the
                    // call also end the scan when z is true.
                    if (list3 != null && list3.size() > 0 && z) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The result is getGlobalVisibleRect's answer: true when any part of the view is visible in
     * window coordinates.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(tempRect);
        return view.getGlobalVisibleRect(tempRect);
    }

    private static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * All four tests must pass. For example, with ids [5] a view of the right class but id 7
     * fails, while a null or empty id list accepts any id.
     */
    public static <E extends View> boolean matchesFilter(View view, Class<E> cls, String str, List<Integer> list, List<String> list2) {
        return cls.isInstance(view) && (isEmptyList(list) || list.contains(Integer.valueOf(view.getId()))) && !isExcludedClass(list2, view) && (str == null || view.getClass().getName().startsWith(str));
    }

    /**
     * Unlike collectFromRoot, this stops at the last ancestor that is a View, whatever its type.
     */
    public static View getRootView(View view) {
        View view2 = view;
        while (view2.getParent() instanceof View) {
            view2 = (View) view2.getParent();
        }
        return view2;
    }

    /**
     * The id step runs only when i is not -1. A null lookup result adds nothing and scans nothing.
     */
    public static <E extends View> void collectViewsById(Activity activity, Class<E> cls, int i, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (i != -1) {
            View findViewById = activity.findViewById(i);
            if (cls.isInstance(findViewById)) {
                ((List) list3).add(findViewById);
                if (z) {
                    return;
                }
            }
            String str2 = str;
            // Without z, views found here are found again by the root scan below, so the list can
            // hold the same view twice.
            collectMatchingViews(findViewById, cls, str2, z, z2, list, list2, list3);
            if (list3.size() > 0 && z) {
                return;
            }
        }
        View contentView = getContentView(activity);
        if (contentView != null) {
            collectFromRoot(contentView, cls, str, z, z2, list, list2, list3);
        }
    }
}
