package com.zalridex.inspection.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page given as the "URL" argument; links open inside the page's WebView.
 */
public class MainFrags extends BaseFragment {
  WebView mWebView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mWebView = new WebView(getActivity());
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new WebViewClient());
    mWebView.loadUrl(getArguments().getString("URL"));
    return mWebView;
  }

  /**
   * Goes back in the page history when it can.
   */
  @Override
  public boolean back() {
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }
}
