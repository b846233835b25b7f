// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime, not served here): moves observers through the states step by step.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, Object[]> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) { this.owner = owner; }

    @Override public State getCurrentState() { return state; }

    public void setCurrentState(State s) { if (state == s) return; state = s; for (LifecycleObserver o : new ArrayList<>(observers.keySet())) sync(o); if (s == State.DESTROYED) observers.clear(); }

    public void handleLifecycleEvent(Event e) { setCurrentState(e.getTargetState()); }

    @Override public void addObserver(LifecycleObserver o) {
        if (observers.containsKey(o)) return;
        observers.put(o, new Object[]{state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED, Lifecycling.lifecycleEventObserver(o)});
        sync(o);
    }

    @Override public void removeObserver(LifecycleObserver o) { observers.remove(o); }

    private void sync(LifecycleObserver o) {
        Object[] rec;
        while ((rec = observers.get(o)) != null && rec[0] != state) {
            State cur = (State) rec[0];
            Event e = cur.compareTo(state) < 0 ? Event.upFrom(cur) : Event.downFrom(cur);
            if (e == null) { rec[0] = state; return; }
            rec[0] = e.getTargetState();
            ((LifecycleEventObserver) rec[1]).onStateChanged(owner, e);
        }
    }
}
