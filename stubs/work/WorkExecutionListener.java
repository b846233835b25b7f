// Declaration of a renamed WorkManager internal (ExecutionListener): members as the first commit calls them, trivial bodies.
package work;

public interface WorkExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
