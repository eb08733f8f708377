/*
 * Opens a web page in a WebView under a title bar, taking the title and address from intent extras
 * that startThisActivity sets. A WebViewClient shows the progress view while a page loads and
 * hides it when loading finishes. It also keeps followed links inside the same WebView. The back
 * key first steps back through the WebView's history and closes the screen only when there is no
 * history left.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 通用网页页面(带标题)
 */
public class CommWebkitActivity extends MyActivity {
	private static final String EXTRA_TITLE = "EXTRA_TITLE";
	private static final String EXTRA_URL = "EXTRA_URL";

	private WebView mWebview;
	private View mProgress;

	/**
	 * Callers should go through this method so that the extra keys match the ones onCreate reads.
	 */
	public static void startThisActivity(Context ctx, String title, String url) {
		Intent intent = new Intent(ctx, CommWebkitActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_URL, url);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comm_webkit);
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));

		mProgress = findViewById(R.id.ll_progress);
		mWebview = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		mWebview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mProgress.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				mProgress.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView,
				// so the progress view also covers later pages.
				view.loadUrl(url);
				return true;
			}
		});
		mWebview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	@Override
	public void onBackPressed() {
		if (mWebview.canGoBack()) {
			mWebview.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
