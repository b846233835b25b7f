// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package transportimpl;

import transform.PayloadTransformer;
import transport.PayloadEncoding;
import transport.TransportEvent;
import transport.TransportFactory;

public class TransportFactoryImpl implements TransportFactory {
    public Transport getTransport(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
        return new Transport();
    }

    public static class Transport {
        public void schedule(TransportEvent event, Object callback) {
        }
    }
}
