package app.ads;

public final class AdLogConfig {
    public static boolean debugEnabled = false;
}
