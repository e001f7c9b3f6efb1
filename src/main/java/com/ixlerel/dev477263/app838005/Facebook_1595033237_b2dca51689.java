/*
 * Hosts a web page in the layout's WebView and decides, per navigation, whether the page loads
 * there or goes to another app. PageWebViewClient routes URLs through handleUrl, records
 * currentUrl and lastUrl, drives the refresh-item spinner, and swaps a failed main page for a
 * blank page plus a retry dialog. ChromeWebClient answers storage-quota and geolocation prompts,
 * parking a geolocation callback in pendingGeoCallback and pendingGeoOrigin until
 * onRequestPermissionsResult answers it. Lifecycle methods forward pause and resume to the
 * WebView, toggle cookie syncing and set resumed, which gates the retry dialog. The refresh menu
 * item reloads currentUrl.
 */
package com.ixlerel.dev477263.app838005;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Facebook_1595033237_b2dca51689 extends AndromoActivity
{
    private static AndromoActivity.ThemeHelper helper = new AndromoActivity.ThemeHelper();

    /**
     * Minus one means not yet resolved; onCreate resolves it once through AdPolicy.resolve and
     * keeps any value already set.
     */
    int adPolicy = -1;
    WebView webView;
    MenuItem refreshItem;
    private int lastResultCode = -1;
    /**
     * URL of the last page that started loading, never about:blank. The retry button and the
     * refresh item reload it instead of whatever the WebView currently shows.
     */
    private String currentUrl;
    /**
     * When true, handleUrl sends every URL past the special-scheme checks to another app, and sms
     * links are no longer opened through openUriInApp.
     */
    private boolean useIntentHandling = false;
    private boolean loading = false;
    /**
     * True between onResume and onPause; the connection dialog is only shown while it holds.
     */
    private boolean resumed;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Requested together under request code 1, which onRequestPermissionsResult matches.
     */
    private static String[] LOCATION_PERMISSIONS = {
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Geolocation prompt waiting for a runtime-permission answer. It is set in
     * onGeolocationPermissionsShowPrompt and cleared in onRequestPermissionsResult after it is
     * invoked.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    final class PageWebViewClient extends WebViewClient
    {
        /**
         * Last URL handled or handed off. handleUrl uses it to open that link again when the page
         * navigates to about:blank.
         */
        String lastUrl = "";

        /**
         * Builds the intent through StoreLauncher.buildIntent. Any failure, including no matching
         * activity, shows a toast and returns false. lastUrl is updated before the attempt, so it
         * changes even when nothing opens.
         */
        private boolean openUriInApp(Uri uri, String scheme)
        {
            lastUrl = uri.toString();
            try {
                Intent intent = StoreLauncher.buildIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        private void showNoConnectionDialog(final WebView view, final String url)
        {
            // Only an error for the page in currentUrl counts, so failures of other URLs, such as
            // a page's images or scripts, are ignored. The failed page is replaced by about:blank,
            // which onPageStarted does not record, so currentUrl still names the page to retry.
            if ((currentUrl != null) && currentUrl.equals(url)) {
                view.loadUrl("about:blank");
                // A dialog is only built for a foreground activity that is not finishing.
                // Otherwise the blank page stays and there is no prompt.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Facebook_1595033237_b2dca51689.this);
                    dialog.setTitle("No Internet connection");
                    dialog.setMessage("Please check your connection and try again.");
                    dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // currentUrl is read when Retry is clicked, not when the dialog was
                            // built.
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                }
            }
        }

        /**
         * A resNotFound of 0 suppresses the toast. Any exception from startActivity counts as a
         * failure and returns false.
         */
        private boolean startIntentOrToast(String action, Uri uri, int resNotFound) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (resNotFound != 0) {
                    Toast.makeText(getApplicationContext(), resNotFound, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Returns true when the WebView must not load the URL and false when it should. The checks
         * run in order and the first match wins: external URIs, then each special scheme, then
         * intent-handling mode, then the asset and about:blank cases. Each special-scheme branch
         * returns true even when no app could open the link, so the WebView never tries to render
         * such schemes.
         */
        private boolean handleUrl(final WebView view, final Uri uri)
        {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Checked first, so an external URI goes to StoreLauncher.launchUri whatever its
            // scheme. A failed launch only shows a toast naming the URI.
            if (UrlChecks.isExternalUri(uri)) {
                boolean opened = StoreLauncher.launchUri(Facebook_1595033237_b2dca51689.this, uri);
                if (!opened) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UrlChecks.describeUri(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // The number is pulled out of the tel URI and rebuilt before dialing. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call.
                Uri callUri = UriBuilder.buildUri(UrlChecks.getNumber(uri), 0x1538);
                startIntentOrToast(Intent.ACTION_DIAL, callUri, R.string.dialer_not_available);
                return true;
            }
            // In intent-handling mode, sms links skip this branch and reach the intent-handling
            // block below.
            if (!useIntentHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                openUriInApp(UriBuilder.buildUri(uri, 0x1538), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                startIntentOrToast(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 0x152A), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                startIntentOrToast(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 0x152A), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                startIntentOrToast(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 0x1538), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                startIntentOrToast(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 0x1507), R.string.no_app_found_to_open_url);
                return true;
            }
            // In this mode every remaining URL is sent to another app. Only URLs flagged by
            // UrlChecks.isBlockedUri return false and load in the WebView.
            if (useIntentHandling) {
                String externalUrl = null;
                Uri externalUri = null;
                try {
                    if (UrlChecks.isBlockedUri(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    // After normalization the link goes to StoreLauncher.openInBrowser. A missing
                    // handler only shows a toast, and the URL is still treated as handled.
                    externalUri = UriBuilder.normalize(uri);
                    externalUrl = externalUri.toString();
                    try {
                        StoreLauncher.openInBrowser(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalUrl;
                    return true;
                } catch (Exception ex) {
                    // Reached when normalization or opening throws anything other than
                    // ActivityNotFoundException. Here a blocked URI is consumed with a toast
                    // instead of being loaded, unlike the first check. Otherwise the toast names
                    // the normalized URI if normalization succeeded, or else the original.
                    if (UrlChecks.isBlockedUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UrlChecks.sanitize(UrlChecks.describeUri(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                        return true;
                    }
                    if (externalUri != null) {
                        Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UrlChecks.describeUri(externalUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = externalUrl;
                    } else {
                        Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UrlChecks.describeUri(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                }
                return true;
            }
            // This asset URL always loads in the WebView and leaves lastUrl unchanged.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }
            // A navigation to about:blank is swallowed and the previous link is opened again. A
            // special-scheme link is re-dispatched through handleUrl, and anything else is loaded
            // in the WebView. For example, if lastUrl is a mailto link, the mail client is asked
            // again rather than a blank page being shown.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String uriScheme = lastUri.getScheme();
                    boolean reload = "andromo".equals(uriScheme) || "tel".equals(uriScheme)
                            || "mailto".equals(uriScheme) || "geo".equals(uriScheme)
                            || "market".equals(uriScheme) || "vnd.youtube".equals(uriScheme)
                            || "sms".equals(uriScheme) || "smsto".equals(uriScheme);
                    if (reload) {
                        // No deeper recursion: lastUri has one of the listed schemes, so it never
                        // reaches this about:blank branch again.
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            }

            // Any other URL loads in the WebView and becomes lastUrl.
            lastUrl = url;
            return false;
        }

        /**
         * The WebView calls this overload from API 24; older versions call the String overload
         * below.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // A null or empty URL is consumed without loading, and lastUrl takes that value.
            if ((url != null) && !url.equals("")) {
                Uri uri = Uri.parse(url);
                return handleUrl(view, uri);
            } else {
                lastUrl = url;
                return true;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url)
        {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Returning true tells the system the renderer crash was handled, so the app process is
         * not killed. With webView null, the activity's later WebView calls are skipped by their
         * null checks.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            // Destroy the WebView completely when the render process is gone.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // The loading flag lets onCreateOptionsMenu show the spinner if the menu is created
            // after this point.
            loading = true;
            startLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            loading = false;
            // Clearing the action view removes the progress layout that startLoadingIndicator
            // placed on the refresh item.
            if (refreshItem != null) {
                MenuItemCompat.setActionView(refreshItem, null);
            }
            // Cookies are flushed to storage after each finished page.
            CookieSyncManager.getInstance().sync();
            // Once the blank error page finishes, the back/forward list is cleared, so the back
            // handling in onKeyDown does not step back to pages before it.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        /**
         * Both onReceivedError overloads pass only the failing URL on; the error code and
         * description play no part.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String url)
        {
            String failingUrl = url;
            showNoConnectionDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            error.getErrorCode();

            Uri failingUri = request.getUrl();
            String failingUrl = failingUri.toString();
            showNoConnectionDialog(view, failingUrl);
        }

    }

    final class ChromeWebClient extends WebChromeClient
    {
        @Override
        @SuppressWarnings("deprecation")
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
        {
            // Each quota overflow grants twice the page's estimate. For example, an estimate of 5
            // MB sets the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
        {
            // With geolocation disabled, every origin is denied at once. The final false tells the
            // WebView not to retain the answer.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }
            // When both location permissions are already granted, the origin is allowed without
            // asking the user again.
            if ((ContextCompat.checkSelfPermission(Facebook_1595033237_b2dca51689.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(Facebook_1595033237_b2dca51689.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
            {
                callback.invoke(origin, true, false);
                return;
            }

            // Otherwise the callback is parked so that onRequestPermissionsResult can answer it
            // after the system dialog.
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;

            // If the system advises a rationale for either permission, an explanation dialog comes
            // first. OK requests the permissions, while Cancel or dismissing the dialog denies the
            // origin directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1595033237_b2dca51689.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1595033237_b2dca51689.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                String msg = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch (which)
                        {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Facebook_1595033237_b2dca51689.this,
                                        LOCATION_PERMISSIONS, 1);
                                return;
                            case DialogInterface.BUTTON_NEGATIVE:
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                return;
                        }
                    }
                };
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    }
                };
                new AlertDialog.Builder(Facebook_1595033237_b2dca51689.this)
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setOnCancelListener(cancelListener)
                    .create()
                    .show();
            } else {
                ActivityCompat.requestPermissions(Facebook_1595033237_b2dca51689.this, LOCATION_PERMISSIONS, 1);
            }
        }
    }

    /**
     * Calls a public no-argument WebView method by name through reflection. A missing method or a
     * failing call is silently ignored, and nothing happens once webView is null.
     */
    private void invokeWebViewMethod(String method)
    {
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(method);
                m.invoke(webView, (Object[]) null);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Facebook_1595033237_b2dca51689_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics()
    {
        return "Website";
    }

    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray()
    {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity()
    {
        return false;
    }

    @Override
    protected boolean isParentReachable()
    {
        // The parent screen is only reachable when helper matches the material theme.
        return helper.matchesTheme(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * The chrome client, geolocation flag and page client are all set before any page is loaded,
     * so the first load already reports to onPageStarted and the error handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (adPolicy == -1) {
            adPolicy = AdPolicy.resolve(this);
        }

        setToolbarTitle(R.string.Facebook_1595033237_b2dca51689_activity_title);

        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeWebClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's private databases directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Change MixedContentMode to "Compatibility mode".
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies are accepted for this WebView. Before Lollipop the call does not
            // exist, and that setting is left alone.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // zoomEnabled drives pinch zoom, overview mode and wide viewport together. The on-screen
        // zoom buttons stay hidden in every case.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads go to an app registered for the MIME type. If none exists, the link is passed
        // to StoreLauncher.openInBrowser.
        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // no app can handle the intent, so hand the link over to be opened elsewhere
                    StoreLauncher.openInBrowser(webView.getContext(), url);
                }
            }
        });

        String pageFileName = "";
        Intent intent = getIntent();
        if (intent != null) {
            pageFileName = intent.getStringExtra("com.ixlerel.dev477263.app838005.NAVIGATION_PAGE");
        }

        // Precedence is the intent's page name, then saved WebView state, then the URL in the
        // webview_content string. The page name is appended with no separator, so a value of
        // "/about.html" loads that file under the asset prefix built from this class's name.
        if ((pageFileName != null) && !pageFileName.equals("")) {
            String url = "file:///android_asset/Facebook_1595033237_b2dca51689" + pageFileName;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            int webviewContentResId = R.string.Facebook_1595033237_b2dca51689_webview_content;
            webView.loadUrl(getString(webviewContentResId));
        }

        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.contentAd);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);

        // Kept so that page events can swap the refresh icon for a spinner. If a page is already
        // loading, the spinner is shown right away.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            startLoadingIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();
        // Repeats the ad load from onCreate for the same layout and ad unit.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.contentAd);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back steps through WebView history first. It only reaches the default behaviour when
        // there is nothing to go back to or the WebView has been destroyed.
        if (((keyCode == KeyEvent.KEYCODE_BACK)) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl is preferred to reload() because after a failed load the view
                    // shows about:blank, which reload() would simply load again.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // With resumed false, a connection error while paused shows no dialog.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 1 with a parked callback is handled here; any other result goes to the
        // superclass.
        if ((requestCode == 1) && (pendingGeoCallback != null) && (pendingGeoOrigin != null)) {
            // Stays false for an empty result array, which is what an interrupted request
            // delivers.
            boolean allowed = false;

            // Location is allowed only if every requested permission was granted.
            if (grantResults.length > 0) {
                allowed = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
            }

            // The origin is answered once, and the parked prompt is then cleared so a later result
            // cannot reuse it.
            pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // The saved WebView state is restored in onCreate only when no page name arrives in
            // the intent.
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.webview_main);
    }

    /**
     * Replaces the refresh item with the refresh_progress layout, which onPageFinished removes.
     * Does nothing before the menu exists.
     */
    protected final void startLoadingIndicator()
    {
        if (refreshItem != null) {
            MenuItemCompat.setActionView(refreshItem, R.layout.refresh_progress);
        }
    }
}
