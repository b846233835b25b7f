/*
 * Builds three notifiers from the settings' factories, registers each with the registry and
 * subscribes itself to all three. It then fans every update out to its own listeners in the order
 * they were added. The enabled flag and limit are read from the settings once, at construction.
 */
package app.listeners;

import registry.Registry;
import settings.Settings;
import sources.Notifier;
import sources.Updatable;

import java.util.ArrayList;
import java.util.List;

public final class ListenerGroup implements DataObserver, Updatable {
    public final boolean enabled;
    public final int limit;
    public final Notifier sourceOne;
    public final Notifier sourceTwo;
    public final Notifier sourceThree;
    /**
     * Raw list of Updatable entries; adding anything else fails with a ClassCastException during
     * update.
     */
    public final ArrayList listeners = new ArrayList();

    public ListenerGroup(Registry registry, Settings settings) {
        boolean enabled = settings.enabled;
        this.enabled = enabled;
        this.limit = settings.limit;
        this.sourceOne = settings.sourceOne.create();
        this.sourceTwo = settings.sourceTwo.create();
        this.sourceThree = settings.sourceThree.create();
        registry.register(this.sourceOne);
        registry.register(this.sourceTwo);
        registry.register(this.sourceThree);
        this.sourceOne.addListener(this);
        this.sourceTwo.addListener(this);
        this.sourceThree.addListener(this);
    }

    public void addListener(Updatable updatable) {
        this.listeners.add(updatable);
    }

    @Override
    public void update() {
        // size() is read on each pass, so a listener added during an update is also called in that
        // same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Updatable) this.listeners.get(i)).update();
        }
    }

    @Override
    public void onDataChanged(List list, List list2) {
    }
    
}
