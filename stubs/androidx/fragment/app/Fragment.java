// Stand-in for androidx.fragment.app.Fragment (AndroidX, not served here): a view-owning piece of an activity whose lifecycle its FragmentManager drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    private static int counter;
    int state;
    FragmentManager fragmentManager;
    int containerId;
    ViewGroup container;
    String tag;
    boolean added;
    View view;
    private final String who = "f" + counter++;
    private int launchers;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleRegistry viewLifecycle;
    private LifecycleOwner viewOwner;
    private ViewModelStore viewModelStore;

    public Fragment() {}

    @Override public Lifecycle getLifecycle() { return lifecycle; }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    @Override public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    public final FragmentActivity getActivity() { return fragmentManager == null ? null : fragmentManager.activity; }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public Context getContext() { return getActivity(); }

    public final Context requireContext() { return requireActivity(); }

    public final Resources getResources() { return requireContext().getResources(); }

    public final String getString(int resId) { return getResources().getString(resId); }

    public final String getString(int resId, Object... formatArgs) { return getResources().getString(resId, formatArgs); }

    public final LayoutInflater getLayoutInflater() { return requireActivity().getLayoutInflater(); }

    public View getView() { return view; }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return fragmentManager;
    }

    public final Fragment getParentFragment() { return fragmentManager == null ? null : fragmentManager.parent; }

    public final boolean isAdded() { return added && fragmentManager != null; }

    public final boolean isVisible() { return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE; }

    public final String getTag() { return tag; }

    public final int getId() { return containerId; }

    public android.app.SharedElementCallback getEnterTransitionCallback() { return null; }

    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<? super O> callback) {
        String key = "fragment_" + who + "_rq#" + launchers++;
        return new ActivityResultLauncher<I>() {
            ActivityResultLauncher<I> real;

            @Override public void launch(I input) {
                if (real == null) real = requireActivity().getActivityResultRegistry().register(key, contract, callback);
                real.launch(input);
            }
        };
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    public void onDetach() {}

    // Steps the FragmentManager calls while it moves this fragment from state to state.
    void performAttach() { onAttach(fragmentManager.activity); onCreate(null); lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE); }

    void performCreateView() {
        if (container == null && containerId != 0) container = fragmentManager.findContainer(containerId);
        view = onCreateView(getLayoutInflater(), container, null);
        if (view == null) return;
        attachView();
        LifecycleRegistry[] box = new LifecycleRegistry[1];
        viewOwner = () -> box[0];
        viewLifecycle = box[0] = new LifecycleRegistry(viewOwner);
        onViewCreated(view, null);
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void attachView() {
        if (container != null && view.getParent() == null) container.addView(view);
    }

    void performStart() { onStart(); lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START); if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START); }

    void performResume() { onResume(); lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); }

    void performPause() { if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); onPause(); }

    void performStop() { if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP); lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP); onStop(); }

    void performDestroyView() {
        if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        viewLifecycle = null;
        viewOwner = null;
    }

    void performDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (viewModelStore != null) viewModelStore.clear();
        onDetach();
    }

    @Override public String toString() { return getClass().getSimpleName() + "{" + who + (tag != null ? " tag=" + tag : "") + "}"; }
}
