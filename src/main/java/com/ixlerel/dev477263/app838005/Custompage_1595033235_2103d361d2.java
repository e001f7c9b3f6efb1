/*
 * Shows one configured page in a WebView, with a toolbar, an ad slot and a refresh menu item.
 * onCreate sets up the WebView and picks the first page: an asset path from the launching intent,
 * else the saved WebView state, else a URL from a string resource. PageWebViewClient sends each
 * navigation by scheme to another app, to the device browser or to the WebView itself, and keeps
 * lastUrl, reloadUrl and the shared loading flag that drives the refresh animation.
 * PageChromeClient answers storage-quota and geolocation prompts; a geolocation callback waiting
 * on a runtime permission is held in pendingGeoCallback and pendingGeoOrigin until a dialog button
 * or onRequestPermissionsResult answers it.
 */
package com.ixlerel.dev477263.app838005;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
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

public class Custompage_1595033235_2103d361d2 extends AndromoActivity {
  
  /**
   * Assigned in onCreate and set back to null in onRenderProcessGone, which is why later uses
   * check it for null first.
   */
  WebView webView;
  /**
   * Stays null until the options menu is built; page-load callbacks can run before that, so every
   * use checks for null.
   */
  MenuItem refreshItem;


  @Override
  protected void setContentView(){
    setContentView(R.layout.webview_main);
  }
  
  @Override
  protected String getActivityTitleForAnalytics(){
    return getString(R.string.Custompage_1595033235_2103d361d2_activity_title);
  }
  
  @Override
  protected String getActivityTypeForAnalytics(){
    return "Custom Page";
  }
  
  
  /**
   * -1 means the theme has not been resolved yet; onCreate resolves it only in that case.
   */
  int themeId = -1;
  
  
  private int requestCode = -1;
  /**
   * With true, generic links are handed to the device browser, and sms/smsto links go through the
   * generic branch instead of openUriWithHandler.
   */
  private boolean useExternalHandler = true;
  /**
   * Set by onPageStarted and cleared by onPageFinished, so a menu built in the middle of a load
   * can still start the refresh animation.
   */
  private boolean loading = false;
  /**
   * With false, the WebView setting is skipped and every geolocation prompt is denied at once.
   */
  private boolean geolocationEnabled = false;
  /**
   * Drives the built-in zoom, zoom support, overview mode and wide viewport settings together.
   */
  private boolean zoomEnabled = true;
  
  /**
   * The last URL that started loading, other than about:blank; refresh and the Retry button reload
   * it, and handleLoadError reacts only to failures of this URL.
   */
  private String reloadUrl;
  /**
   * True between onResume and onPause; handleLoadError shows its dialog only while this is true.
   */
  private boolean resumed;
  
  private static ThemeHelper themeHelper = new ThemeHelper();
  
  @Override
  protected boolean isParentReachable(){
    return themeHelper.matchesTheme(this, "material");
  }
  
  @Override
  protected boolean isToolbarEnabled(){
    return true;
  }
  
  @Override
  protected boolean isDetailActivity(){
    return false;
  }
  
  @Override
  protected boolean getHandleCustomWindowColor(){
    return false;
  }
  
  @Override
  public String[] getParentClassNamesArray(){
    return getResources().getStringArray(R.array.activity_000_classes);
  }
  
  // Start the refresh animation on the refresh menu item
  protected final void startRefreshAnimation(){
    if(refreshItem != null){
      // Replaces the item's icon with a progress layout; onPageFinished restores it by setting the
      // action view back to null.
      MenuItemCompat.setActionView(refreshItem, R.layout.refresh_progress);
    }
  }
  
  @Override
  public void onBackPressed(){
    super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    
    if(themeId == -1){
      themeId = ThemeResolver.resolveThemeId(this);
    }
    //Set title for action bar
    setToolbarTitle(R.string.Custompage_1595033235_2103d361d2_activity_title);
    
    // Creates the sync manager instance that onPause, onResume and onPageFinished later fetch with
    // getInstance.
    CookieSyncManager.createInstance(this);
    
    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new PageChromeClient());
    if(geolocationEnabled){
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new PageWebViewClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    // The database directory is built from the package name, under the app's private data folder.
    webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true);
    // On API 21 and above, mixed HTTP/HTTPS content is allowed in compatibility mode and
    // third-party cookies are accepted.
    if(android.os.Build.VERSION.SDK_INT >= 21){
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
    if(android.os.Build.VERSION.SDK_INT > 7){
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    // On-screen zoom buttons stay hidden even when zoomEnabled turns on pinch zoom.
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    
    webView.setDownloadListener(new DownloadListener(){
      // Hands the download to any app that can view this URL and MIME type; if no app can, the URL
      // goes to StoreLauncher.openInBrowser.
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
        android.content.Intent intent = new android.content.Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        try{
          startActivity(intent);
        }
        catch(ActivityNotFoundException ex){
          StoreLauncher.openInBrowser(webView.getContext(), url);
        }
      }
    });
    
    String page = "";
    Intent intent = getIntent();
    if(intent != null){
      // getStringExtra returns null when the extra is absent; the check below covers both null and
      // empty.
      page = intent.getStringExtra("com.ixlerel.dev477263.app838005.NAVIGATION_PAGE");
    }
    // The extra is appended to the asset prefix and must pass isInsideAssetFolder; for example,
    // "/../x" yields a ".." segment and is rejected, so the saved state or the default URL is
    // loaded instead.
    if(page != null && !page.equals("") && isInsideAssetFolder("file:///android_asset/Custompage_1595033235_2103d361d2" + page)){
      String pageToLoad = "file:///android_asset/Custompage_1595033235_2103d361d2" + page;
      webView.loadUrl(pageToLoad);
    }
    else if(savedInstanceState != null){
      // Restore the state
      webView.restoreState(savedInstanceState);
    }
    else{
      webView.loadUrl(getString(R.string.Custompage_1595033235_2103d361d2_webview_content));
    }
    
    // onDelayedAdLoad repeats this same call into the same layout.
    AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.contentAd);
  }
  
  
  @Override
  public void onDelayedAdLoad(){
    super.onDelayedAdLoad();
    
    AdLoader.loadAd(Custompage_1595033235_2103d361d2.this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.contentAd);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu){
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    // Captured here so the WebViewClient callbacks can start and stop its animation.
    refreshItem = menu.findItem(R.id.refresh);
    if(loading){
      startRefreshAnimation();
    }
    
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    if(item.getItemId() != R.id.refresh){
      return super.onOptionsItemSelected(item);
    }
    if(webView != null){
      // The stored URL is preferred over reload(), because after a load error the view shows
      // about:blank and reload() would only reload that.
      if(reloadUrl != null){
        webView.loadUrl(reloadUrl);
      }
      else{
        webView.reload();
      }
    }
    // The refresh item counts as handled even when the WebView is already gone.
    return true;
  }
  
  /**
   * WebViewClient is where we handle http link clicking and other special link types.
   * 
   */
  final class PageWebViewClient extends WebViewClient {
    
    /**
     * The last URL routed by shouldOverrideUri; the about:blank branch replays it.
     */
    String lastUrl = "";
    
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
      // A null or empty URL is recorded and cancelled; returning true stops the WebView from
      // loading it.
      if(url == null || url.equals("")){
        lastUrl = url;
        return true;
      }
      else{
        return shouldOverrideUri(view, Uri.parse(url));
      }
    }
    
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
      // API 24 overload; it routes the request URI through the same shouldOverrideUri logic.
      return shouldOverrideUri(view, request.getUrl());
    }
    
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view,
        final String url) {
      return super.shouldInterceptRequest(view, url);
    }
    
    /**
     * Returns true when the link was dealt with here and the WebView must not load it, and false
     * to let the WebView load it. The checks run in order: external URIs first, then specific app
     * schemes, then generic links.
     */
    private boolean shouldOverrideUri(final WebView view, final Uri uri) {
      final String scheme = uri.getScheme();
      final String url = uri.toString();
      
      if(UrlChecks.isExternalUri(uri)){
        // External link which should be opened in a browser
        if(!StoreLauncher.launchUri(Custompage_1595033235_2103d361d2.this, uri)){
          Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlChecks.describeUri(uri)), Toast.LENGTH_SHORT).show();
        }
        lastUrl = uri.toString();
        return true;
      }
      else if("tel".equals(scheme)){
        // Only the number taken from the tel URI goes to the dialer; if no dialer exists,
        // launchIntent shows the given toast.
        launchIntent(Intent.ACTION_DIAL, UriBuilder.buildUri(UrlChecks.getNumber(uri), 5432), R.string.dialer_not_available);
        return true;
      }
      else if(!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))){
        openUriWithHandler(UriBuilder.buildUri(uri, 5432), scheme);
        return true;
      }
      else if("mailto".equals(scheme)){
        launchIntent(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 5418), R.string.no_email_clients_configured);
        return true;
      }
      else if("geo".equals(scheme)){
        launchIntent(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
        return true;
      }
      else if("market".equals(scheme)){
        launchIntent(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
        return true;
      }
      else if("vnd.youtube".equals(scheme)){
        launchIntent(Intent.ACTION_VIEW, UriBuilder.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
        return true;
      }
      else{
        if(useExternalHandler){
          Uri externalUri = null;
          String externalUrl = null;
          try{
            // When UrlChecks.isBlockedUri is true, the WebView loads the URL itself.
            if(UrlChecks.isBlockedUri(uri)){
              lastUrl = url;
              return false;
            }
            
            externalUri = UriBuilder.normalize(uri);
            externalUrl = externalUri.toString();
            // Http link that should be handled by the device browser
            try{
              // The normalized URL opens in the browser; if no browser exists, a toast is shown,
              // but the link still counts as handled.
              StoreLauncher.openInBrowser(view.getContext(), externalUrl);
            }
            catch(ActivityNotFoundException ex){
              Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            lastUrl = externalUrl;
            return true;
          }
          catch(Exception ex){
            // For any other exception, the toast describes the URI that got furthest: the
            // sanitized original if it is blocked, the normalized one if normalization succeeded,
            // and the original otherwise.
            if(UrlChecks.isBlockedUri(uri)){
              Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlChecks.sanitize(UrlChecks.describeUri(uri))), Toast.LENGTH_SHORT).show();
              lastUrl = url;
              return true;
            }
            
            if(externalUri != null){
              Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlChecks.describeUri(externalUri)), Toast.LENGTH_SHORT).show();
              lastUrl = externalUrl;
              return true;
            }
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlChecks.describeUri(uri)), Toast.LENGTH_SHORT).show();
            lastUrl = url;
            return true;
          }
        }
        else if("file:///android_asset/webkit/".equals(url)){
          return false;
        }
        else if("about:blank".equalsIgnoreCase(url)){
          // Checking the last recorded URL
          Uri lastUri = Uri.parse(lastUrl);
          boolean isApp = false;
          if(lastUri != null){
            String lastScheme = lastUri.getScheme();
            isApp = "andromo".equals(lastScheme)
               || "tel".equals(lastScheme)
                 || "mailto".equals(lastScheme)
                   || "geo".equals(lastScheme)
                     || "market".equals(lastScheme)
                       || "vnd.youtube".equals(lastScheme)
                         || "sms".equals(lastScheme)
                           || "smsto".equals(lastScheme);
          }
          if(isApp){
            // Force to open the app link from the recently opened URL
            shouldOverrideUri(view, lastUri);
          }
          else{
            view.loadUrl(lastUrl);
          }
          return true;
        }
        else{
          // Any other URL, with external handling off, loads in the WebView and becomes lastUrl.
          lastUrl = url;
          return false;
        }
      }
    }
    
    private boolean openUriWithHandler(Uri uri, String scheme){
      // lastUrl is recorded before the attempt, so an about:blank replay still sees this URI even
      // if no handler opens it.
      lastUrl = uri.toString();
      try{
        Intent intent = StoreLauncher.buildIntent(uri, scheme);
        startActivity(intent);
        return true;
      }
      catch(Exception ex){
        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
      }
      return false;
    }
    
    private boolean launchIntent(String action, Uri uri, int errorMessageId){
      // As with openUriWithHandler, lastUrl is set before the launch is tried.
      lastUrl = uri.toString();
      try{
        Intent intent = new Intent(action, uri);
        startActivity(intent);
        return true;
      }
      catch(Exception ex){
        // An errorMessageId of 0 suppresses the toast.
        if(errorMessageId != 0){
          Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
        }
      }
      return false;
    }
    
    @Override
    public final void onReceivedError(final WebView view,
        final int errorCode, final String description, final String failingUrl) {
      handleLoadError(view, failingUrl);
    }
    
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
      error.getErrorCode();
      // This overload also fires for subresources; handleLoadError filters them out by comparing
      // with reloadUrl.
      handleLoadError(view, request.getUrl().toString());
    }
    
    @Override
    public final void onLoadResource(WebView view, String url){
    }
    
    private void handleLoadError(final WebView view, final String failingUrl){
      // Only a failure of the main page is handled. Loading about:blank does not overwrite
      // reloadUrl, because onPageStarted skips that URL, so Retry and refresh still target the
      // failed page.
      if(reloadUrl != null && reloadUrl.equals(failingUrl)){
        view.loadUrl("about:blank");
        //show error message
        if(resumed && !isFinishing()){
          android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1595033235_2103d361d2.this);
          
          //set title
          alertDialogBuilder.setTitle("No Internet connection");
          
          //set dialog message
          alertDialogBuilder.setMessage("Please check your connection and try again.");
          alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id){
                  if(reloadUrl != null){
                    view.loadUrl(reloadUrl);
                  }
                }
              });
          alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id){
                  dialog.dismiss();
                }
              });
          //show it
          alertDialogBuilder.create().show();
        }
      }
    }
    
    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
      // url is assumed non-null here; about:blank is excluded so an error page never becomes the
      // reload target.
      if(!url.equals("about:blank")){
        reloadUrl = url;
      }
      loading = true;
      
      startRefreshAnimation();
    }
    
    @Override
    public final void onPageFinished(final WebView view, final String url) {
      loading = false;
      
      if (refreshItem != null){ 
        MenuItemCompat.setActionView(refreshItem, null);
      }

      // Writes cookies to storage after each finished page.
      CookieSyncManager.getInstance().sync();       
      // After the error blank page, the back list is cleared, so canGoBack in onKeyDown is false
      // and Back leaves the page through the activity.
      if(url.equals("about:blank"))
        view.clearHistory();
    }
    
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The dead WebView is destroyed and dropped. Returning true tells the WebView the crash
        // was handled, so the app process is not killed, and later webView uses are skipped by
        // their null checks.
        if (webView != null){
          
          webView.destroy();
          webView = null;
        }
        return true; 
    }
  }
  
  final class PageChromeClient extends WebChromeClient {
    
    @Override
    public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
      // Grants twice the estimated size; for example, an estimate of 5 MB gives a 10 MB quota.
      quotaUpdater.updateQuota(estimatedSize * 2);
    }
    
    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback){
      if(geolocationEnabled){
        if(ContextCompat.checkSelfPermission(Custompage_1595033235_2103d361d2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(Custompage_1595033235_2103d361d2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
          // Permission is already granted, so location is allowed for this origin without
          // remembering the choice.
          callback.invoke(origin, true, false);
        }
        else{
          // Held until a dialog button, a dialog cancel or onRequestPermissionsResult answers it.
          pendingGeoCallback = callback;
          pendingGeoOrigin = origin;
          if(ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1595033235_2103d361d2.this, Manifest.permission.ACCESS_FINE_LOCATION)
              || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1595033235_2103d361d2.this, Manifest.permission.ACCESS_COARSE_LOCATION)){
            String message = getString(R.string.location_permission_request);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){
              public void onClick(DialogInterface dialog, int which){
                switch(which){
                  case DialogInterface.BUTTON_POSITIVE:
                    // Request code 1 is the code onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(Custompage_1595033235_2103d361d2.this, locationPermissions, 1);
                    break;
                  case DialogInterface.BUTTON_NEGATIVE:
                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    break;
                }
              }
            };
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener(){
              public void onCancel(DialogInterface dialog){
                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
              }
            };
            new android.support.v7.app.AlertDialog.Builder(Custompage_1595033235_2103d361d2.this)
            .setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
          }
          else{
            ActivityCompat.requestPermissions(Custompage_1595033235_2103d361d2.this, locationPermissions, 1);
          }
        }
      }
      else{
        callback.invoke(origin, false, false);
      }
    }
  }
  
  /**
   * The path must start with /android_asset/, and no segment, split on either slash and trimmed,
   * may be ".."; for example, "/android_asset/a/ .. /b" is rejected because " .. " trims to "..".
   */
  private static boolean isInsideAssetFolder(String url){
    String path = Uri.parse(url).getPath();
    if(path == null || !path.startsWith("/android_asset/")){
      return false;
    }
    for(String segment : path.split("[/\\\\]")){
      if(segment.trim().equals("..")){
        return false;
      }
    }
    return true;
  }
  
  /**
   * Calls a public no-argument WebView method by name through reflection; lookup and invocation
   * failures are ignored, and nothing happens when webView is null.
   */
  private void invokeWebViewMethod(String name){
    if(webView != null){
      try{
        WebView.class.getMethod(name).invoke(webView);
      }
      catch(NoSuchMethodException ex){
      }
      catch(IllegalAccessException ex){
      }
      catch(InvocationTargetException ex){
      }
    }
  }
  
  @Override
  public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // Back steps through the WebView's history first; only when there is nothing to go back to
    // does the activity handle the key.
    if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {

      webView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    
  }
  
  
  @Override
  public void onStop() {
    super.onStop();
   }
  
  @Override
  public void onPause(){
    super.onPause();
    invokeWebViewMethod("onPause");
    // Pauses cookie syncing to match startSync in onResume.
    CookieSyncManager.getInstance().stopSync();
    resumed = false;
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
    // Other request codes, or a result with no pending callback, go to the superclass.
    if(requestCode != 1 || pendingGeoCallback == null || pendingGeoOrigin == null){
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
    // An empty result array counts as denial, and every entry must be granted; for example,
    // [GRANTED, DENIED] gives false.
    boolean allowed = (grantResults.length > 0);
    for(int result : grantResults){
      if(result != PackageManager.PERMISSION_GRANTED){
        allowed = false;
        break;
      }
    }
    pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false); 
    // Cleared so that a later result cannot answer the same prompt twice.
    pendingGeoCallback = null;
    pendingGeoOrigin = null;
  }
  
  @Override
  public void onResume() {
    super.onResume();

    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();   
    resumed = true;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Paired with restoreState in onCreate, which uses this bundle when no page extra was given.
    if (webView != null) {
      // Save the state
      webView.saveState(outState);
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  /**
   * Both location permissions are requested together, and onRequestPermissionsResult requires
   * every one of them to be granted.
   */
  private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  private GeolocationPermissions.Callback pendingGeoCallback = null;
  private String pendingGeoOrigin = null;
  
}
