// Declaration of Lottie's ShapeTrimPath model (renamed internal): the fields ListenerGroup reads.
package settings;

import app.pager.ItemSourceFactory;

public class Settings {
    public boolean enabled;
    public int limit;
    public ItemSourceFactory sourceOne;
    public ItemSourceFactory sourceTwo;
    public ItemSourceFactory sourceThree;
}
