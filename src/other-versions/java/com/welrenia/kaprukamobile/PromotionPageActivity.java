/*
 * Displays a promotion page in a WebView, taking its title and URL either from a "title"/"pageURL"
 * extra pair or from a "promo_name"/"promo_url" pair. The presence of a "title" extra steers
 * navigation: once the page history is used up, back leads to the splash screen for those launches
 * and to the default back behaviour otherwise. The JSReceiver bridge is attached only when the
 * starting URL is an https page on the storefront host. In that case, links to any other host are
 * handed to an outside app instead of loading here.
 */
package com.welrenia.kaprukamobile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class PromotionPageActivity extends AppCompatActivity {

    WebView promoWebView;
    ImageView loadingImg;

    TextView promoNameTXT;
    ImageView backImg;
    FrameLayout imgCart;
    ImageView imgSearch;


    String promoName, promoUrl;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_promotion);

        promoWebView = (WebView) findViewById(R.id.promo_web_view);
        loadingImg = (ImageView) findViewById(R.id.loading_img_hold);

        promoNameTXT = (TextView) findViewById(R.id.txt_promo_name);

        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        backImg = (ImageView) findViewById(R.id.back_img);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);

        // The "title" key alone picks the pair; in that pair the URL is read from "pageURL".
        if(getIntent().hasExtra("title")) {
            promoName = getIntent().getStringExtra("title");
            promoUrl = getIntent().getStringExtra("pageURL");
        } else {
            promoUrl = getIntent().getStringExtra("promo_url");
            promoName = getIntent().getStringExtra("promo_name");
        }

        // Without a name, the title view keeps its layout text.
        if(promoName != null)
            promoNameTXT.setText(promoName);


        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike onBackPressed, this button ignores the WebView history and leaves the
                // screen at once.
                if(getIntent().hasExtra("title")){
                    Intent i = new Intent(PromotionPageActivity.this, SplashActivity.class);
                    startActivity(i);
                    finish();
                } else
                finish();

            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(PromotionPageActivity.this, SearchResultActivity.class);
                i.putExtra("from","Non-Home");
                startActivity(i);
                finish();

            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i= new Intent(PromotionPageActivity.this,CartActivity.class);

                i.putExtra("from","Home");
                i.putExtra("title","Non-Home");
                startActivity(i);


            }
        });


        Animation convertImage = new AlphaAnimation(1, 0);
        convertImage.setDuration(1000);
        convertImage.setInterpolator(new LinearInterpolator());
        convertImage.setRepeatCount(Animation.INFINITE);
        convertImage.setRepeatMode(Animation.REVERSE);
        loadingImg.startAnimation(convertImage);

        WebSettings mWebSettings = promoWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        if (isStorefrontUrl(promoUrl)) {
            promoWebView.addJavascriptInterface(new JavaScriptReceiver(this), "JSReceiver");
        }

        // A null or empty URL, or no network, leaves the page unloaded and the placeholder
        // pulsing.
        if(promoUrl != null && !promoUrl.isEmpty()) {

            if (Utils.isNetworkAvailable(PromotionPageActivity.this)) {

                startWebView(promoUrl);

            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, so leaving the screen takes one press per visited
        // page plus one.
        if(promoWebView.canGoBack()){
            promoWebView.goBack();
        } else {

            if(getIntent().hasExtra("title")){

                Intent i = new Intent(PromotionPageActivity.this, SplashActivity.class);
                startActivity(i);
                finish();


            } else {
                super.onBackPressed();
            }

        }
    }

    private static boolean isStorefrontUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "www.storefront.example".equalsIgnoreCase(uri.getHost());
    }

    private void startWebView(String url) {
        promoWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Where JSReceiver is exposed, only storefront pages load here; other hosts
                // open outside the app.
                if (isStorefrontUrl(url) || !isStorefrontUrl(promoUrl)) {
                    // False lets the WebView load the link itself; when the page was not opened on
                    // the storefront, no link is filtered.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                // If no app can handle the link it is dropped silently; returning true still keeps
                // it out of the WebView.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        promoWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // The page stays hidden behind the placeholder until loading completes.
                if (progress == 100) {
                    promoWebView.setVisibility(View.VISIBLE);
                    loadingImg.setVisibility(View.GONE);

                }
            }
        });

        promoWebView.loadUrl(url);
    }

}
