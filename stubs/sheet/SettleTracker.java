// Declaration of Material's SideSheetBehavior.StateSettlingTracker (renamed internal): members as OpRunnable mode 2 uses them.
package sheet;

public class SettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
    }
}
