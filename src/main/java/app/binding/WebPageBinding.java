/*
 * Holds the web page screen's web view, progress bar, toolbar, tips layout, URL label and
 * open-with-browser button, all fixed at construction. It declares no bindable variables and no
 * inflate helper.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class WebPageBinding extends ViewDataBinding {

  @NonNull
  public final Button openWithBrowser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat tipsLayout;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button openWithBrowser, ProgressBar progressBar, LinearLayoutCompat tipsLayout,
      COUIToolbar toolbar, TextView urlText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openWithBrowser = openWithBrowser;
    this.progressBar = progressBar;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
    this.urlText = urlText;
    this.webView = webView;
  }
}
