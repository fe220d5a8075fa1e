/*
 * Shows the user agreement page in a WebView and records the user's consent. Setup finds the
 * views, wires the buttons, adds a thin top progress bar, then sets a token cookie, the settings,
 * a JavaScript bridge and both clients before loading the page. Scrolling near the bottom enables
 * the confirm button, which saves consent, starts the ad splash screen and closes this screen. The
 * WebView client sends payment-app links to other apps and flags load errors for an error overlay.
 * The chrome client drives progress, detects error titles and opens a camera-or-album chooser
 * whose result returns through onActivityResult.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.ImagePicker;
import me.jessyan.armscomponent.commonres.view.ScrollChangeLisWebView;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

public class AgreementPrivacyActivity extends BaseActivity {
   Toolbar toolbar;
   ScrollChangeLisWebView webView;
   LinearLayout errorPage;
   private Context context;
   private Button confirmButton;
   private Button cancelButton;
  private boolean showMenu = false;
  private ProgressBar progressBar;
  private boolean loadError = false;
  private String url="https://app.example/index/user/xieyi?gameid=10";

  private ValueCallback<Uri> filePathCallback;
//android 5.0 and up (>= build LOLLIPOP)
  private ValueCallback<Uri[]> filePathsCallback;

  /**
   * Path of the file the camera is asked to write, read back when the camera result arrives.
   */
  private String cameraImagePath;

  /**
   * Dialog items: index 0 starts the camera and index 1 the album picker, matching the chooser's
   * click handler.
   */
  private static final String[] chooserItems = {"拍摄", "从相册选择"};

  @SuppressLint("JavascriptInterface")
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    this.context = this;
    toolbar = findViewById(R.id.public_toolbar);
    webView = findViewById(R.id.webView);
    errorPage = findViewById(R.id.view_reset_error_page);
    confirmButton = findViewById(R.id.btn_confirm);
    cancelButton = findViewById(R.id.btn_cancel);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Consent is stored under agreement_privacy in the share_data preferences before the ad
        // SDK starts and the next screen opens.
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        GlobalConfiguration.initAdSdk(getApplicationContext());
        ArmsUtils.startActivity(SplashAdActivity.class);
        closeActivity();
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        closeActivity();
      }
    });
    // Tapping the overlay retries the agreement url and hides the overlay; loadError itself is
    // left alone until the next title or error callback changes it.
    errorPage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        webView.loadUrl(url);
        errorPage.setVisibility(View.GONE);
      }
    });
    // A horizontal bar 10 pixels tall pinned to the top of the WebView; its drawable is a solid
    // colour clipped from the left, so the filled width follows the progress value.
    progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
    progressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10, Gravity.TOP));
    ClipDrawable drawable = new ClipDrawable(new ColorDrawable(getResources().getColor(android.R.color.holo_orange_light)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    progressBar.setProgressDrawable(drawable);
    webView.addView(progressBar);

    // The cookie, settings, bridge and clients must be in place before the first loadUrl below, or
    // the first request would go out without the token and its page callbacks would be missed.
    initCookies();

    webView.loadUrl(url);
    webView.setOnCustomScrollChangeListener(new ScrollChangeLisWebView.OnScrollChangeListener() {
      @Override
      public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // contentHeight is in CSS pixels, so multiplying by the scale gives the page height in
        // screen pixels, and vis is the part still below the view. Example: content 1000 at scale
        // 2.0 gives 2000; an 800-pixel view scrolled to 1195 leaves 5, which is under 10 and
        // enables confirm.
        float height = webView.getContentHeight() * webView.getScale();
        int webViewHeight = webView.getHeight();
        float vis = height-(webViewHeight+webView.getScrollY());
        // enable confirmation once the agreement has been scrolled to the bottom
        if(vis<10){
          // Nothing here disables the button again, so it stays enabled even if the user scrolls
          // back up.
          confirmButton.setEnabled(true);
        }
      }
    });
  }

  private void initCookies(){
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    SPUtils spUtils = SPUtils.getInstance("share_data");
    String token = spUtils.getString("token");
    // The cookie is keyed to the agreement url so that the page request carries the stored token.
    cookieManager.setCookie(url,"token="+token);

    // Before Lollipop, cookies are persisted through CookieSyncManager; from Lollipop on, flush
    // writes them.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.getInstance().sync();
    } else {
      CookieManager.getInstance().flush();
    }

    initWebSettings();


    //增加js代码交互
    webView.addJavascriptInterface(new JsBridge(), "android");
    // WebClient handles navigation and load errors; ChromeClient handles progress, titles and file
    // choosers.
    webView.setWebViewClient(new WebClient());
    webView.setWebChromeClient(new ChromeClient());
  }

  private void initWebSettings(){

    WebSettings settings = webView.getSettings();
    // 设置与Js交互的权限
    settings.setJavaScriptEnabled(true);
    //  设置允许JS弹窗
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    //  允许加载本地文件html
    settings.setAllowFileAccess(true);
    //  用于设置网页布局类型：
    //  1、LayoutAlgorithm.NARROW_COLUMNS ：
    //  适应内容大小
    //  2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // 设置此属性,可任意比例缩放。
    settings.setUseWideViewPort(true);
    //  允许多窗口
    settings.setSupportMultipleWindows(true);
    //  设置允许缓存
    settings.setAppCacheEnabled(true);
    // 开启 DOM storage API 功能
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);
    //  缓存文件最大值
    settings.setAppCacheMaxSize(Long.MAX_VALUE);
    settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    //  设置缓存模式
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated only while showMenu is true; returning true either way lets the menu be
    // displayed.
    if (showMenu)
      getMenuInflater().inflate(R.menu.browser_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.item_browser_open:
        ImagePicker.openInBrowser(context, url);
        break;
      // The toolbar's home arrow goes through onBackPressed, so it steps back through web history
      // before leaving the screen.
      case android.R.id.home:
        this.onBackPressed();
        break;
    }
    return true;
  }

  private void showFileChooser() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setItems(chooserItems, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped entry in chooserItems.
        if (which == 1) {
          ImagePicker.pickImage((Activity) context);
        } else if (which == 0) {
          // Saved in a field because the camera result arrives later in onActivityResult without a
          // path of its own.
          cameraImagePath = FileUtils.createImagePath(context, 0);
          ImagePicker.takePhoto((Activity) context, cameraImagePath);
        }
      }
    });
    // Cancelling the dialog sends a cancelled result through onActivityResult, so the pending
    // WebView callback is answered with null instead of being left waiting.
    builder.setOnCancelListener(dialog -> onActivityResult(0, Activity.RESULT_CANCELED, null));
    builder.create().show();
  }

  /**
   * Exposed to page scripts under the name android; bridge methods run off the UI thread, so the
   * ones that touch the WebView post their work with runOnUiThread.
   */
  class JsBridge {

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void goBack() {
      System.out.println("JS调用了Android的goBack方法");
      runOnUiThread(() -> {
        if (webView != null) {
          if (webView.canGoBack()){
            webView.goBack();
          }
        }
      });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void closeWin() {
      System.out.println("JS调用了Android的closeWin方法");
      closeActivity();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void reloadView() {
      System.out.println("JS调用了Android的reloadView方法");
      runOnUiThread(() -> {
        if (webView != null) {
          webView.reload();
        }
      });
    }

  }

  /**
   * True when the url contains platformapi/startapp in either of the two spellings checked; other
   * spellings fall through.
   */
  protected boolean isPayUrl(String url) {
    return url.contains("platformapi/startapp")
            || url.contains("platformapi/startApp");
  }

  private void closeActivity(){
    this.finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    webView.clearCache(true);
    webView.destroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // With no pending chooser callback there is nothing to answer, so results for other requests
    // end here.
    if (filePathCallback == null && filePathsCallback == null) {
      return;
    }
    Uri[] results = null;
    Uri result = null;
    // A non-OK result or an unknown request code leaves result null, and null is then passed on as
    // no file.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case ImagePicker.REQUEST_ALBUM:
          result = ImagePicker.getResultUri((Activity) context, data);
          break;
        case ImagePicker.REQUEST_CAMERA:
          // Relies on cameraImagePath having been set in showFileChooser before the camera was
          // launched.
          File photoFile = new File(cameraImagePath);
          result = FileUtils.getUriForFile(photoFile);
          break;
      }
    }
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(result);
      filePathCallback = null;
    } else if (filePathsCallback != null) {
      // The array callback receives null rather than an empty array when nothing was picked; a
      // picked Uri is wrapped as a one-element array.
      if (result != null) {
        results = new Uri[]{result};
      }
      filePathsCallback.onReceiveValue(results);
      filePathsCallback = null;
    }
  }

  @Override
  public void onBackPressed() {
    // Back first walks the page history and only closes the screen when there is none left.
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_agreement_privacy;
  }

  /**
   * Left empty, so this screen builds no component and nothing is injected through it.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  public class WebClient extends WebViewClient{

    /**
     * Referer header sent with the next matching payment page load; after each such load it is
     * replaced by that page's url.
     */
    String referer = "商户申请H5时提交的授权域名";

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Links in these two app schemes go to whichever app claims them; returning true keeps the
    // WebView from loading them, and a failed launch is printed and ignored.
    if (url.startsWith("weixin://") //微信
            || url.startsWith("alipays://")) { //支付宝
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      try {
        view.getContext().startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }
    if (isPayUrl(url)) {
      try {
        // The url is parsed as an intent: URI, then given the browsable category and stripped of
        // any explicit component, so it resolves only through ordinary intent matching.
        Intent intent = Intent.parseUri(url,
                Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        view.getContext().startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }else if (url.contains("https://wx.tenpay.com")) { //微信H5支付
      // The page is loaded here with an explicit Referer header in place of the WebView's own
      // navigation, hence the true return.
      Map<String, String> extraHeaders = new HashMap<String, String>();
      extraHeaders.put("Referer", referer);
      view.loadUrl(url, extraHeaders);
      referer = url;
      return true;
    }
    // Every other url is left to the WebView's default handling.
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
      // The overlay follows loadError at the end of each page load, so a later load hides it only
      // if the flag was cleared in the meantime.
      errorPage.setVisibility(loadError ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    // Marks the load as failed; the flag stays set until a title without error in it clears it.
    loadError = true;
  }

  @Override
  public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                 final SslError sslError) {// Reject pages with invalid SSL certificates
        // Cancelling stops the load instead of proceeding past the certificate error.
        if(handler!=null){
          handler.cancel();
        }
  }
}

public class ChromeClient extends WebChromeClient{
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    // The callback is kept for onActivityResult, which answers it once and clears it; returning
    // true tells the WebView the app will supply the result.
    filePathsCallback = filePathCallback;
    showFileChooser();
    return true;
  }

  @Override
  public void onProgressChanged(WebView webView, int newProgress) {
    // 100 means loading is done, so the bar hides; any lower value shows the bar again and sets
    // its fill against the bar's default maximum of 100.
    if (newProgress == 100) {
      progressBar.setVisibility(View.GONE);
    } else {
      if (progressBar.getVisibility() == View.GONE)
        progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(newProgress);
    }
    super.onProgressChanged(webView, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    // Any non-empty title containing error in any letter case marks the load as failed; every
    // other title, empty ones included, clears the flag.
    if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
          loadError = true;
      } else {
          loadError = false;
      }
  }
  }
}
