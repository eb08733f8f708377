/*
 * Shows the article-list web page in a WebView inside a fragment that handles the back key itself.
 * The title bar is hidden, a progress view appears while each page loads, and link navigation
 * stays inside the WebView. onBackPressed returns true only when it could step back one page in
 * the WebView history; otherwise it returns false so the host handles back.
 */
package cn.valvoria.niceteeth.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.BackHandledFragment;
import cn.valvoria.niceteeth.communication.Const;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 文章列表
 *
 */
public class EncyclopediaFragment extends BackHandledFragment {
	private View mRootView;
	private TitleBar mTitleBar;
	private WebView mWebview;
	private View mProgress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.activity_comm_webkit, null);
		mTitleBar = (TitleBar) mRootView.findViewById(R.id.titlebar);
		mTitleBar.setTitle("百科");
		// The title is set but the bar is hidden, so the web page provides the visible header.
		mTitleBar.setVisibility(View.GONE);

		mProgress = mRootView.findViewById(R.id.ll_progress);

		// 百科webview
		mWebview = (WebView) mRootView.findViewById(R.id.webview);
		WebSettings webSettings = mWebview.getSettings();
		// JavaScript, database and DOM storage are switched on for the loaded pages.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		mWebview.setScrollbarFadingEnabled(false);
		mWebview.setHorizontalFadingEdgeEnabled(false);
		mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageStarted and onPageFinished fire for every navigation, so the progress view
				// toggles on each link followed.
				mProgress.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				mProgress.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation in this WebView instead
				// of handing the link to another app.
				view.loadUrl(url);
				return true;
			}
		});
		int tbHeight = 40;
		// With tbHeight 40, the URL becomes Const.URL + "wiki/articlelist?tbHeight=40".
		mWebview.loadUrl(Const.URL + "wiki/articlelist?tbHeight=" + tbHeight);

		return mRootView;
	}

	@Override
	public boolean onBackPressed() {
		boolean handled = false;
		// The WebView is null until onCreateView has run, so a back press before that is left to
		// the host.
		if (null == mWebview) {
			return handled;
		}

		if (mWebview.canGoBack()) {
			mWebview.goBack();
			handled = true;
		}
		return handled;
	}
}
