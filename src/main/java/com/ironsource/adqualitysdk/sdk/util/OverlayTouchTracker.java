/*
 * Lays invisible overlay views over newly attached view hierarchies. When a permission check
 * fails, it instead binds a touch listener to every view in the hierarchy, so each touch event is
 * copied and handed to a background task. startTracking registers an attach listener, and each
 * attached root is narrowed to an ancestor of the activity's content view. ensureOverlay then
 * either adds an overlay tagged with a fixed id or walks the tree on the main thread, and a
 * layout-change listener re-runs that check whenever the group lays out again. Synchronized
 * methods on the singleton guard the overlay set, the attach listener and the latest TouchState,
 * and stopTracking removes the overlays and unregisters.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class OverlayTouchTracker {

    /**
     * Created lazily in getInstance, which is synchronized on the class so concurrent first calls
     * build a single tracker.
     */
    private static OverlayTouchTracker instance;

    /**
     * Used as a weak set: the values are placeholders, and overlays no longer referenced elsewhere
     * drop out without stopTracking. Guarded by this object's lock.
     */
    private Map<RelativeLayout, Object> overlayViews = new WeakHashMap<>();
    /**
     * The -1 fields mark that no touch has been recorded yet; setTouchState replaces the whole
     * object.
     */
    private TouchState touchState = new TouchState(-1, -1, -1L, -1L);
    /**
     * Non-null exactly while tracking is active; startTracking and stopTracking test it so
     * repeated calls do nothing.
     */
    private ViewAttachListener overlayListener;

    private OverlayTouchTracker() {}

    public static synchronized OverlayTouchTracker getInstance() {
        if (instance == null) {
            instance = new OverlayTouchTracker();
        }
        return instance;
    }

    /**
     * Returns true only for a group that has at least one child and whose children are all
     * TextViews, so an empty group gives false. Any exception while reading children is logged
     * quietly and also yields false, so ensureOverlay treats the group as an ordinary one.
     */
    private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) return false;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                if (!(child instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            AppLogger.errorQuiet(decryptString(null, 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, "").intern(), decryptString(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern(), e);
        }
        return false;
    }

    // Walks up from parent towards candidate and returns the view just below the one whose parent is candidate.
    private static ViewGroup findAncestorView(ViewGroup candidate, ViewGroup parent) {
        // A null parent returns the candidate itself.
        if (parent == null) return candidate;

        ViewGroup previous = parent;
        while (true) {
            ViewParent grandparent = parent.getParent();

            // Example: with candidate → A → content, the first pass sees A, not the candidate, as
            // content's parent; the second sees that A's parent is the candidate and returns
            // content. With candidate → B → A → content it returns A. If the candidate is never
            // reached, the loop stops at the first parent that is not a ViewGroup and returns the
            // topmost ViewGroup found.
            if (grandparent == candidate) {
                return previous == parent ? parent : previous;
            }

            if (!(grandparent instanceof ViewGroup)) break;

            previous = parent;
            parent = (ViewGroup) grandparent;
        }

        return parent;
    }

    private static void applyTouchListener(View view, TouchDispatcher.TouchListener listener) {
        TouchBinder.bind(view, listener);
    }

    /**
     * Static pass-throughs to private members, called from the anonymous listeners and tasks
     * below.
     */
    public static void handleLayoutChange(OverlayTouchTracker tracker, ViewGroup candidate, View.OnLayoutChangeListener listener) {
        tracker.ensureOverlay(candidate, listener);
    }

    public static View.OnLayoutChangeListener getLayoutListener(OverlayTouchTracker tracker, ViewGroup candidate) {
        return tracker.createLayoutListener(candidate);
    }

    public static void attachLayoutListeners(OverlayTouchTracker tracker, ViewGroup candidate, View.OnLayoutChangeListener listener) {
        tracker.attachListenersRecursively(candidate, listener);
    }

    public static void forwardTouch(OverlayTouchTracker tracker, MotionEvent event) {
        tracker.postTouchEvent(event);
    }

    public static void updateTouchState(OverlayTouchTracker tracker, TouchState tState) {
        tracker.setTouchState(tState);
    }

    public static void bindTouchListener(View view, TouchDispatcher.TouchListener listener) {
        applyTouchListener(view, listener);
    }

    public static ViewGroup resolveAncestor(ViewGroup candidate, ViewGroup parent) {
        return findAncestorView(candidate, parent);
    }

    /**
     * Only the first call while inactive creates and registers the attach listener.
     */
    public final synchronized void startTracking() {
        if (overlayListener == null) {
            final OverlayTouchTracker tracker = this;
            overlayListener = new ViewAttachListener() {
                @Override
                public void onViewAttached(View v) {
                    // While the logger reports enabled, the tracker tears itself down instead of
                    // handling the view.
                    if (Logger.getInstance().isEnabled()) {
                        tracker.stopTracking();
                        return;
                    }
                    if (!(v instanceof ViewGroup)) return;

                    ViewGroup group = (ViewGroup) v;
                    // Only views whose context is an Activity are narrowed toward that activity's
                    // content view; other views are used as attached.
                    if (group.getContext() instanceof Activity) {
                        ViewGroup content = (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content);
                        group = resolveAncestor(group, content);
                    }

                    OverlayTouchTracker tracker1 = tracker;
                    // Each handled group gets its own layout listener, created here, so later
                    // relayouts and registrations reuse this one instance.
                    handleLayoutChange(tracker1, group, getLayoutListener(tracker1, group));
                }

                @Override
                public void onViewDetached(View v) {}
            };
            TrackerRegistry.getInstance().register(overlayListener);
        }
    }

    public final synchronized TouchState getTouchState() {
        return touchState;
    }

    /**
     * Does nothing unless startTracking ran. Overlays without a ViewGroup parent are skipped, yet
     * the set is still cleared afterwards.
     */
    public final synchronized void stopTracking() {
        if (overlayListener == null) return;

        for (RelativeLayout overlayView : overlayViews.keySet()) {
            ViewParent parent = overlayView.getParent();
            if (!(parent instanceof ViewGroup)) continue;

            ((ViewGroup) parent).removeView(overlayView);
        }
        overlayViews.clear();
        TrackerRegistry.getInstance().unregister(overlayListener);
        overlayListener = null;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup candidate) {
        final OverlayTouchTracker tracker = this;
        return new View.OnLayoutChangeListener() {
            private static final char KEY_0 = '\u22ba';
            private static final char KEY_1 = '\u481b';
            private static final char KEY_2 = '\u4798';
            private static final char KEY_3 = '\u53c3';

            // Decodes the input two chars at a time with 16 rounds of a TEA-style block cipher.
            private String decrypt(String encoded, int length) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                // The shared index lives in BlockDecodeBuffer, so decoding is serialized on its
                // lock.
                synchronized (BlockDecodeBuffer.lock) {
                    char[] output = new char[input.length];
                    BlockDecodeBuffer.index = 0;
                    char[] block = new char[2];
                    // Consumes two chars per step, so the input length must be even; only the
                    // first length chars of the output are returned.
                    while (BlockDecodeBuffer.index < input.length) {
                        int position = BlockDecodeBuffer.index;
                        block[0] = input[position];
                        block[1] = input[position + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char first = block[0];
                            char second = (char) (block[1] - (first + sum ^ (first << 4) + KEY_0 ^ (first >>> 5) + KEY_1));
                            block[1] = second;
                            int mixed = second + sum ^ (second << 4) + KEY_2;
                            block[0] = (char) (first - ((second >>> 5) + KEY_3 ^ mixed));
                            sum -= 40503;
                        }
                        position = BlockDecodeBuffer.index;
                        output[position] = block[0];
                        output[position + 1] = block[1];
                        BlockDecodeBuffer.index = position + 2;
                    }
                    return new String(output, 0, length);
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Unlike the attach listener, this only skips the event while the logger is
                // enabled and leaves tracking running.
                if (Logger.getInstance().isEnabled()) {
                    return;
                }

                try {
                    // Re-runs the overlay or listener check on every relayout of the watched
                    // group, passing itself so the same listener stays registered.
                    handleLayoutChange(tracker, candidate, this);
                } catch (Throwable e) {
                    long uptime = SystemClock.uptimeMillis();
                    ErrorReporter.report(decrypt("", 27 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), decrypt("", 23 - (android.os.Process.myPid() >> 22)).intern(), e, false);
                }
            }
        };
    }

    private void ensureOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        // A null group, or one made only of TextViews, gets neither an overlay nor listeners.
        if (group == null || isTextOnly(group)) return;

        Activity activity = ViewUtils.findActivity(group);
        // Without the permission, listeners are attached only if shouldRequest allows it, and no
        // overlay is added in either case.
        if (!PermissionChecker.getInstance().isGranted(activity)) {
            if (PermissionChecker.getInstance().shouldRequest(activity)) {
                attachLayoutListeners(this, group, listener);
            }
            return;
        }

        // addOverlayView assigns this same id, so a match means an overlay was already placed
        // under this group.
        View existingOverlay = group.findViewById(160766228);
        if (existingOverlay == null) {
            addOverlayView(group, listener);
        }
    }

    private void attachListenersRecursively(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        final OverlayTouchTracker tracker = this;
        // Each event is copied and forwarded to the tracker, and true is returned for every one.
        final TouchDispatcher.TouchListener touchListener = new TouchDispatcher.TouchListener() {
            @Override
            public boolean onTouch(TouchDispatcher owner, View sink, MotionEvent event) {
                forwardTouch(tracker, event);
                return true;
            }
        };
        // View tree access is posted to the main looper. Child groups recurse through
        // attachLayoutListeners, which posts again, so deeper levels run in later main-thread
        // messages.
        new Handler(Looper.getMainLooper()).post(new MainThreadTask() {
            @Override
            public void run() {
                bindTouchListener(group, touchListener);
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        attachLayoutListeners(tracker, (ViewGroup) child, listener);
                    } else {
                        bindTouchListener(child, touchListener);
                    }
                }
                // Removing before adding keeps a single registration of the listener when this
                // runs again after a relayout.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    private void addOverlayView(ViewGroup group, View.OnLayoutChangeListener listener) {
        OverlayView floatingView = new OverlayView(this, group.getContext());
        // Fully transparent, so it does not change what is drawn.
        floatingView.setAlpha(0.0f);
        synchronized (this) {
            // Recorded before the attach is posted, so stopTracking can find it even before it is
            // inserted.
            overlayViews.put(floatingView, new Object());
        }
        floatingView.setId(160766228);
        // The actual insertion into the group happens later, on the main thread, inside
        // OverlayAttachTask.
        new Handler(Looper.getMainLooper()).post(new OverlayAttachTask(group, floatingView, listener));
    }

    private void postTouchEvent(MotionEvent event) {
        try {
            // The framework may recycle the original event after dispatch, so the off-main task
            // receives a copy. Any failure is reported and not rethrown.
            MotionEvent copiedEvent = MotionEvent.obtain(event);
            MainThreadPoster.runOffMain(new TouchEventTask(this, copiedEvent));
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(null, 127 - Color.argb(0, 0, 0, 0), null, "").intern(), decryptString(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern(), e, false);
        }
    }

    /**
     * Pairs with the synchronized getter, so readers on other threads see the whole replaced
     * state.
     */
    private synchronized void setTouchState(TouchState state) {
        this.touchState = state;
    }
    /**
     * Lookup table and offset read by decryptString; the two flags choose which of its arguments
     * it reads.
     */
    private static int keyOffset = 263;
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;
    private static char[] keyChars = new char[]{};

    // Maps each encoded element, read back to front, through the key table.
    private static String decryptString(String topSec, int valIdx, int[] botSec, String nuVal) {
        try {
            byte[] topBytes = nuVal != null ? nuVal.getBytes("") : null;
            char[] topChars = topSec != null ? topSec.toCharArray() : null;
            synchronized (DecodeBuffer.lock) {
                char[] localBuffer = keyChars;
                int localKeyOffset = keyOffset;
                // Reads nuVal's bytes when useFirstPath is set, topSec's chars when only
                // useSecondPath is set, and botSec otherwise. For each element, taken from last to
                // first, valIdx is added (first path) or subtracted (others) to index keyChars,
                // and keyOffset is subtracted from the char found.
                if (useFirstPath) {
                    DecodeBuffer.length = topBytes.length;
                    char[] result = new char[DecodeBuffer.length];
                    for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index++) {
                        result[DecodeBuffer.index] = (char)(localBuffer[(int)(topBytes[DecodeBuffer.length - 1 - DecodeBuffer.index] + valIdx)] - localKeyOffset);
                    }
                    return new String(result);
                } else {
                    if (useSecondPath) {
                        DecodeBuffer.length = topChars.length;
                        char[] result = new char[DecodeBuffer.length];
                        for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index++) {
                            result[DecodeBuffer.index] = (char)(localBuffer[(int)(topChars[DecodeBuffer.length - 1 - DecodeBuffer.index] - valIdx)] - localKeyOffset);
                        }
                        return new String(result);
                    }

                    DecodeBuffer.length = botSec.length;
                    char[] result = new char[DecodeBuffer.length];
                    for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index++) {
                        result[DecodeBuffer.index] = (char)(localBuffer[(int)(botSec[DecodeBuffer.length - 1 - DecodeBuffer.index] - valIdx)] - localKeyOffset);
                    }
                    return new String(result);
                }
            }
        } catch (Throwable e) {
            // Any failure, including checked exceptions from getBytes, leaves unwrapped through
            // rethrow.
            Throwable throwable = e;
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable escapes
        // without a throws clause; the RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
