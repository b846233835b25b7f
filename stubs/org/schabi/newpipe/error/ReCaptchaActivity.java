// Stand-in for org.schabi.newpipe.error.ReCaptchaActivity (NewPipe app code, not served here): shows the captcha page and, once
// it is solved, keeps its cookies for the app's downloader (kind 16's "recaptcha_cookies").
package org.schabi.newpipe.error;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BrowserWebViewClient;

import com.tortatia.mutils.downloads.DownloadManager;

import java.util.HashMap;

public class ReCaptchaActivity extends AppCompatActivity {
    public static final String TAG = ReCaptchaActivity.class.toString();
    public static final String RECAPTCHA_URL_EXTRA = "recaptcha_url_extra";

    private String foundCookies = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(this, 1));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(RECAPTCHA_URL_EXTRA));
    }

    // Collects the page's cookies (and the google_abuse value of the url); they are kept once the challenge is passed.
    public void handleCookiesFromUrl(String url) {
        if (url == null) return;
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) foundCookies = cookies;
        int abuse = url.indexOf("google_abuse=");
        if (abuse != -1) {
            String value;
            try {
                value = java.net.URLDecoder.decode(url.substring(abuse + 13).split("&")[0], "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                return;
            }
            foundCookies = foundCookies.isEmpty() ? value : foundCookies + "; " + value;
            ((HashMap<Object, Object>) DownloadManager.instance.first).put("recaptcha_cookies", foundCookies);
            setResult(RESULT_OK);
            finish();
        }
    }
}
