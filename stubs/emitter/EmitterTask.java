// Declaration of an unidentified SDK task (renamed internal): members as OpRunnable mode 6 calls them.
package emitter;

public class EmitterTask {
    public void execute() {
    }
}
