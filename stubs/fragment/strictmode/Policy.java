// Stand-in for androidx.fragment.app.strictmode.FragmentStrictMode.Policy (AndroidX, copied under this package): only the default policy.
package fragment.strictmode;

public final class Policy {
    public static final Policy DEFAULT = new Policy();
}
