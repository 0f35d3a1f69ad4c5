/*
 * Shows a web page inside a WebView, with the URL and heading taken from the "promo_url" and
 * "promo_name" extras. JavaScript, DOM storage and a wide viewport are on, and a
 * JavaScriptReceiver is exposed to the page's scripts under the name "JSReceiver". A pulsing image
 * stands in while loading, and the WebView's Chrome client swaps it for the page once progress
 * reaches 100. The back key walks the page's history before leaving the screen, and the header
 * offers search and cart shortcuts.
 */
package com.welrenia.kaprukamobile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import util.JavaScriptReceiver;
import util.Utils;

public class MoneyOrderActivity extends AppCompatActivity {
    WebView promoWebView ; String promoUrl;
    ImageView loadingImg,imgSearch;
    FrameLayout imgCart;
    ImageView backImg;
    TextView promoNameTXT;
    String promoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);

        promoWebView= (WebView) findViewById(R.id.promo_web_view);
        loadingImg= (ImageView) findViewById(R.id.loading_img_hold);
        promoNameTXT= (TextView) findViewById(R.id.txt_promo_name);
        imgSearch= (ImageView) findViewById(R.id.imgSearch);
        backImg= (ImageView) findViewById(R.id.back_img);
        imgCart= (FrameLayout) findViewById(R.id.imgCart);

        promoUrl=getIntent().getStringExtra("promo_url");
        promoName=getIntent().getStringExtra("promo_name");

        // The heading is set only when the extra is present; otherwise the layout's text stays.
        if(promoName!=null){promoNameTXT.setText(promoName);}

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Search replaces this screen: it is finished after the search screen starts.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MoneyOrderActivity.this,
                        SearchResultActivity.class);
                i.putExtra("from", "Non-Home");
                startActivity(i);
                finish();
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MoneyOrderActivity.this,CartActivity.class);
                i.putExtra("from","Home");
                i.putExtra("title", "Non-Home");
                startActivity(i);
            }
        });

        // The fade lasts one second each way and reverses, so the image pulses until
        // onProgressChanged hides it.
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the image will fade back in
        loadingImg.startAnimation(animation);

        WebSettings mWebSettings = promoWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        // Page scripts reach the receiver's JavaScript-exposed methods through window.JSReceiver,
        // which works only because JavaScript is enabled above.
        promoWebView.addJavascriptInterface(new JavaScriptReceiver(this), "JSReceiver");

        // The page loads only with a non-empty URL and a network connection; otherwise nothing is
        // requested and the loading image keeps pulsing.
        if(promoUrl!=null && !promoUrl.isEmpty()) {
            if(Utils.isNetworkAvailable(this))
            startWebView(promoUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the WebView's history; only at its first page does it
        // close the activity.
        if (promoWebView.canGoBack()) {
            promoWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void startWebView(String url) {

        // Keep links opening inside this WebView
        promoWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {
            }

        });

        // Progress is reported from 0 to 100; only 100 shows the WebView and removes the loading
        // image.
        promoWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    promoWebView.setVisibility(View.VISIBLE);
                    loadingImg.setVisibility(View.GONE);
                }
            }
        });
        promoWebView.loadUrl(url);
    }
}
