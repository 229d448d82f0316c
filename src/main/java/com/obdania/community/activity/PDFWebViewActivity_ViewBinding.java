// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar views plus both a PDFView and a WebView for PDFWebViewActivity. Both content
 * views are required, so the layout must contain both even if only one is shown at a time.
 */
public class PDFWebViewActivity_ViewBinding implements Unbinder {
  private PDFWebViewActivity target;

  @UiThread
  public PDFWebViewActivity_ViewBinding(PDFWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFWebViewActivity_ViewBinding(PDFWebViewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The cast check requires the element with id pdfView to be the pdfviewer library's PDFView or
    // a subclass; any other class throws IllegalStateException here.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFWebViewActivity target = this.target;
    // Throws on a second unbind, so callers must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.pdfView = null;
    // Only the field is nulled. The WebView itself is not stopped or destroyed by this method.
    target.webView = null;
  }
}
