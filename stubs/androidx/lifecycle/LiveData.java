// Stand-in for androidx.lifecycle.LiveData (AndroidX, not served here): keeps a value and calls its active observers when it changes.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object data = NOT_SET;
    private int version = -1;
    private final LinkedHashMap<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();

    public LiveData() {}

    public LiveData(T value) { data = value; version = 0; }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        Wrapper w = new Wrapper(observer, owner);
        observers.put(observer, w);
        owner.getLifecycle().addObserver(w);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper w = observers.remove(observer);
        if (w == null) return;
        w.active = false;
        w.owner.getLifecycle().removeObserver(w);
    }

    @SuppressWarnings("unchecked")
    public T getValue() { return data == NOT_SET ? null : (T) data; }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Wrapper w : new ArrayList<>(observers.values())) w.dispatch();
    }

    protected void postValue(T value) { new Handler(Looper.getMainLooper()).post(() -> setValue(value)); }

    private final class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int last = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) { this.observer = observer; this.owner = owner; }

        @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State s = source.getLifecycle().getCurrentState();
            if (s == Lifecycle.State.DESTROYED) removeObserver(observer); else setActive(s.isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean a) { active = a; if (a) dispatch(); }

        @SuppressWarnings("unchecked")
        void dispatch() {
            if (!active || last >= version) return;
            last = version;
            observer.onChanged((T) data);
        }
    }
}
