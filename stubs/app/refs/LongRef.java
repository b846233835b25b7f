// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.refs;

/** A settings value holder (FirebaseRemoteConfigSettings.Builder minimumFetchInterval). */
public final class LongRef {
    public long value;
}
