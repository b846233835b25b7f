// Stand-in for androidx.activity.SystemBarStyle (AndroidX, not served here): scrim colours of a system bar.
package androidx.activity;

public final class SystemBarStyle {
    private final int lightScrim, darkScrim, nightMode;

    private SystemBarStyle(int lightScrim, int darkScrim, int nightMode) { this.lightScrim = lightScrim; this.darkScrim = darkScrim; this.nightMode = nightMode; }

    public static SystemBarStyle auto(int lightScrim, int darkScrim) { return new SystemBarStyle(lightScrim, darkScrim, 0); }

    public static SystemBarStyle light(int scrim, int darkScrim) { return new SystemBarStyle(scrim, darkScrim, 1); }

    boolean isDark(boolean systemDark) { return nightMode == 0 ? systemDark : nightMode == 2; }

    int getScrim(boolean systemDark) { return isDark(systemDark) ? darkScrim : lightScrim; }
}
