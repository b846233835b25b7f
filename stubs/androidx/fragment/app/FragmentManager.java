// Stand-in for androidx.fragment.app.FragmentManager (AndroidX, not served here): runs transactions, moves fragments with the host, passes fragment results.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final HashMap<String, Bundle> results = new HashMap<>();
    private final HashMap<String, Object[]> resultListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState;
    boolean stateSaved;

    FragmentManager(FragmentActivity activity, Fragment parent) { this.activity = activity; this.parent = parent; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) if (tag != null && tag.equals(f.tag)) return f;
        return null;
    }

    public boolean isStateSaved() { return stateSaved; }

    public boolean executePendingTransactions() {
        boolean any = false;
        while (!pending.isEmpty()) { pending.remove(0).run(); any = true; }
        return any;
    }

    public final void setFragmentResult(String requestKey, Bundle result) {
        Object[] l = resultListeners.get(requestKey);
        if (l != null && ((Lifecycle) l[0]).getCurrentState().isAtLeast(Lifecycle.State.STARTED)) ((FragmentResultListener) l[1]).onFragmentResult(requestKey, result);
        else results.put(requestKey, result);
    }

    public final void clearFragmentResultListener(String requestKey) {
        Object[] l = resultListeners.remove(requestKey);
        if (l != null) ((Lifecycle) l[0]).removeObserver((LifecycleEventObserver) l[2]);
    }

    public final void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    Bundle r = results.remove(requestKey);
                    if (r != null) listener.onFragmentResult(requestKey, r);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    resultListeners.remove(requestKey);
                }
            }
        };
        clearFragmentResultListener(requestKey);
        resultListeners.put(requestKey, new Object[]{lifecycle, listener, observer});
        lifecycle.addObserver(observer);
    }

    void enqueue(FragmentTransaction t) {
        pending.add(t);
        handler.post(this::executePendingTransactions);
    }

    ViewGroup findContainer(int id) {
        View v = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        return v == null ? null : (ViewGroup) v.findViewById(id);
    }

    void dispatchState(int state) {
        executePendingTransactions();
        hostState = state;
        for (Fragment f : new ArrayList<>(added)) moveToState(f, state);
    }

    void addFragment(Fragment f) {
        if (!added.contains(f)) added.add(f);
        f.added = true;
        f.fragmentManager = this;
        moveToState(f, hostState);
    }

    void removeFragment(Fragment f) {
        moveToState(f, Fragment.INITIALIZING);
        added.remove(f);
        f.added = false;
        f.fragmentManager = null;
        f.container = null;
    }

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING: f.performAttach(); break;
                case Fragment.CREATED: f.performCreateView(); break;
                case Fragment.VIEW_CREATED: f.performStart(); break;
                default: f.performResume(); break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED: f.performPause(); break;
                case Fragment.STARTED: f.performStop(); break;
                case Fragment.VIEW_CREATED: f.performDestroyView(); break;
                default: f.performDestroy(); break;
            }
            f.state--;
        }
    }
}
