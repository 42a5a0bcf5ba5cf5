// Stand-in for the NorveTec store SDK's browser pop-up (com.norvetec.views): shows the page of its
// "url" extra.
package com.norvetec.views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BrowserPopupDialog extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView page = new WebView(this);
		setContentView(page);
		page.loadUrl(getIntent().getStringExtra("url"));
	}
}
