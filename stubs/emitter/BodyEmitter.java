// Declaration of an unidentified SDK emitter (renamed internal): members as OpRunnable mode 5 reads them.
package emitter;

import java.util.concurrent.Semaphore;

public class BodyEmitter {
    public final Semaphore semaphore = new Semaphore(1);
    public Receiver receiver;
    public Producer producer;

    public interface Receiver {
        void receive(Object value);
    }

    public interface Producer {
        Object produce();
    }
}
