package facebook;

import okhttp3.OkHttpClient;

// The HTTP client of the Facebook watch-page fetch (it follows redirects: fb.watch and share links lead to the page).
public final class FacebookExtractor {
    public static final OkHttpClient client = new OkHttpClient();

    private FacebookExtractor() {
    }
}
