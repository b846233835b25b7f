// Declaration of a Material TextInputLayout end-icon delegate (renamed internal): members as OpRunnable mode 10 calls them.
package endicon;

public class IconDelegate {
    public void animateIcon(boolean show) {
    }
}
