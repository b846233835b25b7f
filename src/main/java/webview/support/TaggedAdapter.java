/*
 * One class implements many unrelated callback and adapter interfaces, and each instance serves a
 * single role chosen by its constructor. The kind field records the role, and payload holds the
 * object that role works on: a byte buffer, a file descriptor, a class, a callable, a view
 * binding, insets state, a message listener, a list of type entries, a content resolver, an
 * activity, a settings file or a dispatch task. Most methods cast payload to the type they expect
 * and delegate to it, so a method called on an instance built for another role fails at that cast.
 * The byte-reading methods share the buffer's position, so reads and skips advance one cursor.
 */
package webview.support;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdSettings;
import app.ads.AppUtils;

import events.PlayEvent;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.crashreport.DispatchTask;

import headerparser.EndOfStreamException;
import headerparser.ReadyListener;

import androidx.core.content.ContextCompat;
import adloading.AdKey;
import adloading.AdListener;

import adcache.AdRegistry;

import admodel.AdEntry;

import registry.TypeAdapterEntry;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import menu.MenuListener;
import menu.NavigationMenu;

import restore.AppCompatDelegateState;

import com.google.android.material.navigation.NavigationBarView;

import widget.InsetsApi29;
import widget.ReflectiveInsets;

import streams.StreamUtils;

import uriloader.UriFetcherFactory;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebMessageCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Y_2;
import kotlinx.coroutines.flow.SharedFlow;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bumptech.glide.load.data.a_2;
import com.bumptech.glide.load.data.e_2;

import com.tortatia.mutils.downloads.MainBinding;
import com.tortatia.mutils.downloads.PageNavigationListener;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import com.tortatia.mutils.downloads.FetchListener;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import modelload.ByteSource;
import modelload.ContextDelegate;
import modelload.DefaultDelegate;
import modelload.DelegateRequest;
import modelload.InterceptDelegate;
import modelload.ValueFactory;

public final class TaggedAdapter implements WebMessageListenerBoundaryInterface, ReadyListener, UriFetcherFactory, AdListener, MenuListener, PageNavigationListener, ObjectConstructor, OnApplyWindowInsetsListener, Flow, FetchListener, Continuation, ByteSource, ValueFactory {
    // Selects which role this instance plays; the payload's type depends on it.
    public final int kind;
    /**
     * Left mutable because a kind 5 instance is created with no payload and given its port object
     * afterwards, as onPostMessage does.
     */
    public Object payload;

    @Override // headerparser.ReadyListener
    public short readUnsignedByte() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Masking with 255 turns bytes 0x80 to 0xFF into 128 to 255 instead of negative values.
        // When nothing remains, the exception is thrown and the position is left unchanged.
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfStreamException();
    }

    // Big-endian 16-bit value from two consecutive bytes.
    @Override // headerparser.ReadyListener
    public int readUnsignedShort() throws EndOfStreamException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte;
        // bytes 0x01 then 0x02 give 258. If only one byte remains, the first read consumes it
        // before the second throws.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public TaggedAdapter(ByteBuffer byteBuffer) {
        this.kind = 1;
        this.payload = byteBuffer;
        // The order is set on the caller's own buffer, so the change is visible to anyone else
        // holding it. The single-byte reads here do not depend on it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Copies at most length bytes into the start of buffer. It returns -1 whenever nothing is copied,
     * and that includes a request for zero bytes, not only an exhausted buffer.
     */
    @Override
    public final int read(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        int min = Math.min(length, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    @Override
    public final long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Clamping to remaining keeps the cast within int range and the new position within the
        // limit; with 10 bytes left, a request for 25 moves 10 and returns 10.
        int min = (int) Math.min(byteBuffer.remaining(), count);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public final FileChannel getFileChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
        // A stat size of -1 means the descriptor is not a regular file or its size is unknown. The
        // descriptor is closed before throwing so it is not left open. On success it is handed to
        // an AutoCloseInputStream, which closes it when that stream is closed.
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    public TaggedAdapter(RelativeLayout relativeLayout, WebView webView) {
        this.kind = 16;
        this.payload = webView;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        Class cls = (Class) this.payload;
        try {
            // Gson's UnsafeAllocator creates the object without running any constructor, so its
            // fields keep default values. Any failure is rethrown with the class named in the
            // message.
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // The finished task is ignored; the continuation's result is whatever the stored Callable
        // returns, and its exceptions propagate to the caller.
        return ((Callable) this.payload).call();
    }

    @Override
    public final boolean onPageNext(View view) {
        // The target index comes from the view passed in, but the move is applied to the pager
        // held in the binding. From item 2 it asks for item 3 with smooth scrolling.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((MainBinding) this.payload).templateVersion;
        // While user input is disabled the page does not change, yet the method still reports
        // true.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(nextItem, true);
        }
        return true;
    }

    public TaggedAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // Keeps the status-bar guard view and the action mode view's margins in step with the system window insets.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kept so the end of the method can tell whether the top inset was altered and pass on the
        // original object when it was not.
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateState delegateState = (AppCompatDelegateState) this.payload;
        int newTop = insets.getSystemWindowInsetTop();
        View actionModeView = delegateState.actionModeView;
        boolean showStatusGuard;
        // With no action mode view, or one without margin params, the status guard is simply
        // hidden.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegateState.actionModeView.getLayoutParams();
            boolean marginsChanged;
            if (delegateState.actionModeView.isShown()) {
                // The two rectangles are allocated once and then reused on every later call.
                if (delegateState.tempRect1 == null) {
                    delegateState.tempRect1 = new Rect();
                    delegateState.tempRect2 = new Rect();
                }
                Rect insetsRect = delegateState.tempRect1;
                Rect localInsets = delegateState.tempRect2;
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup subDecor = delegateState.subDecor;
                // From API 29 the helper is called directly. Below that, the hidden View method is
                // looked up by reflection only once, because the flag is set before the lookup, so
                // a failed lookup is never retried. When the method is missing or throws,
                // insetsRect keeps the raw system insets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean lookedUp = ReflectiveInsets.methodLookedUp;
                    InsetsApi29.computeFitSystemWindows(subDecor, insetsRect, localInsets);
                } else {
                    if (!ReflectiveInsets.methodLookedUp) {
                        ReflectiveInsets.methodLookedUp = true;
                        try {
                            ReflectiveInsets.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ReflectiveInsets.computeFitSystemWindowsMethod.isAccessible()) {
                                ReflectiveInsets.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method computeMethod = ReflectiveInsets.computeFitSystemWindowsMethod;
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // These values are read from insetsRect after computeFitSystemWindows may have
                // adjusted it, and they become the action mode view's margins.
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup rootView = delegateState.subDecor;
                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
                // When the root view has no insets yet, for instance before it is attached, the
                // guard's side margins fall back to 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are written only when one differs, and marginsChanged decides below
                // whether setLayoutParams is called at all.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegateState.context;
                // The guard is created once, and only for a positive top margin. It starts GONE
                // and spans the full width (-1) with a height equal to the top margin. It is
                // appended as the last child of the sub-decor.
                if (top > 0 && delegateState.statusGuard == null) {
                    delegateState.statusGuard = new View(context);
                    delegateState.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegateState.subDecor.addView(delegateState.statusGuard, -1, params);
                } else {
                    // An existing guard is resized to the current top margin and root side insets
                    // only when one of the three values differs.
                    View guard = delegateState.statusGuard;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegateState.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegateState.statusGuard;
                boolean hasGuard = statusGuard != null;
                // The color is chosen only while the guard is not yet visible, so it is picked
                // each time the guard is about to be shown.
                if (hasGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegateState.statusGuard;
                    // Light status bar flag picks the guard's color.
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextCompat.getColor(context, 2131099654) : ContextCompat.getColor(context, 2131099653));
                }
                // Without overlay action mode, a present guard zeroes the top inset passed on at
                // the end; a top of 63 becomes 0.
                if (!delegateState.overlayActionMode && hasGuard) {
                    newTop = 0;
                }
                showStatusGuard = hasGuard;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
                marginsChanged = true;
            } else {
                showStatusGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegateState.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        // Visibility is settled on every call: VISIBLE only when the action mode view is shown and
        // a guard exists, GONE in all other cases.
        View statusGuard = delegateState.statusGuard;
        if (statusGuard != null) {
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Only the top value is replaced, keeping left, right and bottom; with original top 63 and
        // new top 0 the children receive (left, 0, right, bottom).
        return ViewCompat.onApplyWindowInsets(view, originalTop != newTop ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final void onPostMessage(WebView webView, InvocationHandler message, Uri uri, boolean isMainFrame, InvocationHandler replyProxy) throws JSONException {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        TaggedAdapter[] taggedAdapterArr = new TaggedAdapter[ports.length];
        // Each incoming port gets its own new kind 5 adapter, whose payload is the port's boundary
        // interface.
        for (int i6 = 0; i6 < ports.length; i6++) {
            InvocationHandler invocationHandler3 = ports[i6];
            TaggedAdapter taggedAdapter = new TaggedAdapter(5);
            taggedAdapter.payload = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler3);
            taggedAdapterArr[i6] = taggedAdapter;
        }
        WebMessageCompat jsMessage = null;
        // When array-buffer messages are supported, payload type 0 is read as a string and type 1
        // as an array buffer. Any other type leaves jsMessage null, so the listener is not called.
        // Without that support, the data is always taken as a string.
        if (DecodeBuffer.arrayBufferFeature.isEnabled()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    jsMessage = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                jsMessage = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            jsMessage = new WebMessageCompat(webMessageBoundaryInterface.getData());
        }
        if (jsMessage != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
            // The boundary proxy is asked for its peer, with an ArrayCipher supplied for creating
            // one if needed. That peer is handed to the wrapped listener as the reply channel.
            androidx.webkit.JavaScriptReplyProxy peerHandle = (androidx.webkit.JavaScriptReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(new ArrayCipher(jsReplyProxyBoundaryInterface, 0));
            ((WebViewCompat.WebMessageListener) this.payload).onPostMessage(webView, jsMessage, uri, isMainFrame, peerHandle);
        }
    }

    public TaggedAdapter(int kind) {
        this.kind = kind;
        // Kind 5 leaves payload null for the caller to fill, and kind 18 gets a map. Every other
        // kind, including those used by findAssignableTypes, starts with an empty list.
        switch (kind) {
            case 5:
                return;
            case 18:
                this.payload = new HashMap();
                new HashMap();
                return;
            default:
                this.payload = new ArrayList();
                return;
        }
    }

    /**
     * If clazz is already a supertype of rawType, the result is just clazz. Otherwise each
     * registered entry whose base type accepts rawType and whose target type is a subtype of clazz
     * adds its target once, in registration order. For example, rawType ArrayList with clazz List
     * gives [List]. A new list is returned on every call.
     */
    public synchronized ArrayList findAssignableTypes(Class rawType, Class clazz) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (clazz.isAssignableFrom(rawType)) {
            arrayList.add(clazz);
        } else {
            Iterator it = ((ArrayList) this.payload).iterator();
            while (it.hasNext()) {
                TypeAdapterEntry typeAdapterEntry = (TypeAdapterEntry) it.next();
                if (typeAdapterEntry.baseType.isAssignableFrom(rawType) && clazz.isAssignableFrom(typeAdapterEntry.targetType) && !arrayList.contains(typeAdapterEntry.targetType)) {
                    arrayList.add(typeAdapterEntry.targetType);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final e_2 openUri(Uri uri) {
        ContentResolver contentResolver = (ContentResolver) this.payload;
        return new a_2(contentResolver, uri, 0);
    }

    @Override
    public final void onFetchedFail(String url) {
        DownloadDetailActivity.refreshUi((DownloadDetailActivity) this.payload);
    }

    public TaggedAdapter(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.kind = 10;
        this.payload = new GestureDetector(context, onGestureListener, null);
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation suspendContext) {
        // A shared flow's collect never completes normally, so the method reports suspension after
        // handing the wrapped collector to it.
        Y_2 wrappedCollector = new Y_2(collector);
        ((SharedFlow) this.payload).collect(wrappedCollector, suspendContext);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public TaggedAdapter(PlayEvent playEvent) {
        this.kind = 2;
        // readCachedSettings later reads this file, which lies in the event's directory.
        this.payload = new File((File) playEvent.directory, "com.crashlytics.settings.json");
    }

    public TaggedAdapter(AdSettings adSettings) {
        this.kind = 11;
        // The HashMap copy makes later changes to the source map invisible here, and the wrapper
        // rejects writes through this view.
        this.payload = Collections.unmodifiableMap(new HashMap((HashMap) adSettings.values));
    }

    @Override
    public InterceptDelegate createDelegate(DelegateRequest delegateRequest) {
        // Kind 20 treats payload as a Context for a context-backed delegate. Every other kind gets
        // a default delegate built around this adapter.
        switch (this.kind) {
            case 20:
                return new ContextDelegate((Context) this.payload, 0);
            default:
                return new DefaultDelegate(this);
        }
    }

    @Override // menu.MenuListener
    public final boolean onNavigationItemSelected(NavigationMenu navigationMenu, MenuItem menuItem) {
        NavigationBarView.OnItemSelectedListener navSelectionListener = ((BottomNavigationView) this.payload).selectedListener;
        // Returns true only when a listener exists and declines the item; no listener, or a
        // listener that accepts the item, gives false.
        if (navSelectionListener == null || navSelectionListener.onNavigationItemSelected(menuItem)) {
            return false;
        }
        return true;
    }

    @Override // menu.MenuListener
    public final void onMenuChanged(NavigationMenu navigationMenu) {
    }

    @Override
    public final void onFetched(model.DownloadItem playEvent) {
        // String.valueOf prints a null file list as "null" instead of throwing while building the
        // log line.
        String urls = String.valueOf((ArrayList) playEvent.files);
        AppUtils.logDebug(DownloadDetailActivity.class, "play url  2" + urls);
        DownloadDetailActivity.applyDownloadItem((DownloadDetailActivity) this.payload, playEvent);
    }

    /**
     * Returns the settings file parsed as JSON, or null when the file is missing or cannot be read
     * or parsed; in that case the failure is logged. The finally block runs on every path,
     * including the early return, and is passed null when the file was never opened.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            return new JSONObject(StreamUtils.readFully(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            StreamUtils.closeSafely(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        // The same two feature names are returned whatever the instance's kind.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override // adloading.AdListener
    public final void onAdLoaded() {
        // The dispatch task carries the registry as target, the ad key as param2 and the loaded
        // entry as param1. The entry is stored in the registry's loaded map under that key.
        DispatchTask dispatchTask = (DispatchTask) this.payload;
        ((AdRegistry) dispatchTask.target).loadedAds.put(((AdKey) dispatchTask.param2).key, (AdEntry) dispatchTask.param1);
    }
}
