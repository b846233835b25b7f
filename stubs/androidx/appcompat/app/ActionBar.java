// Stand-in for androidx.appcompat.app.ActionBar (AndroidX, not served here): forwards to the platform action bar the Toolbar provides.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setTitle(int resId) { bar.setTitle(resId); }

    public void setTitle(CharSequence title) { bar.setTitle(title); }

    public CharSequence getTitle() { return bar.getTitle(); }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
}
