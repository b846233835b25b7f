// Declaration of Firebase datatransport's TransportRuntime (renamed): a factory whose transports send nothing.
package runtime;

import android.content.Context;

import destinations.CloudDestination;

import transport.PayloadEncoding;

public class EventRuntime {
    private static final EventRuntime INSTANCE = new EventRuntime();

    public static void initialize(Context context) {
    }

    public static EventRuntime getInstance() {
        return INSTANCE;
    }

    public Factory newFactory(CloudDestination destination) {
        return new Factory();
    }

    public static class Factory {
        public Object getTransport(String name, PayloadEncoding encoding, Transformer transformer) {
            return new Object();
        }
    }

    public interface Transformer {
        Object apply(Object value);
    }
}
