/*
 * Opens a signed-in account page for adding a credit card inside a WebView. It sends the stored
 * email and password as a URL-encoded form POST. If either value is empty, the screen backs out
 * straight away. A loader stays visible until the page finishes loading; when there is no network,
 * no page is requested and the loader is hidden. A JavaScript bridge lets the page call into the
 * app. The header buttons either close the screen or open the cart, and the cart badge is read
 * once from the local database.
 */
package com.welrenia.kaprukamobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import db.DBAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import util.JavaScriptReceiver;
import util.PreferenceUtils;
import util.Utils;

public class AddCreditCardActivity extends AppCompatActivity {

    LinearLayout menu;
    FrameLayout imgCart;
    private FirebaseAnalytics mFirebaseAnalytics;
    PreferenceUtils pref;
    DBAdapter db;
    WebView webView;
    TextView cart_badge,title;
    JavaScriptReceiver javaScriptReceiver;
    private static final String TAG = "AddCreditCard.java";
    String username = "",password = "";
    LinearLayout loaderLayout;

    private final String ACCOUNT_URL = "https://www.shop.example/shops/customerAccounts/addCreditCard_app.jsp";
    private String currentUrl;

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_webview);
        db = new DBAdapter(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pref = new PreferenceUtils(this);
        webView = (WebView) findViewById(R.id.webView);
        title = (TextView)findViewById(R.id.title);
        menu = (LinearLayout)findViewById(R.id.menu);
        loaderLayout = (LinearLayout)findViewById(R.id.loaderLayout);
        cart_badge = (TextView) findViewById(R.id.cart_badge);
        menu = (LinearLayout)findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        username = pref.getEmailId();
        password = pref.getPassword();

        // Returning here stops the rest of onCreate, so the title, the click listeners and the
        // badge are never set up when credentials are missing.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            onBackPressed();
            return;
        }

        title.setText("Add Credit Card");

        if (Utils.isNetworkAvailable(AddCreditCardActivity.this)) {
            // The client overrides only onPageFinished, so the loader is hidden when each page
            // load in this WebView completes, including the first POSTed page.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    loaderLayout.setVisibility(View.GONE);
                }
            });
            webView.getSettings().setDomStorageEnabled(true); //enable local storage of webview
            webView.getSettings().setJavaScriptEnabled(true);

            // The receiver is registered before postUrl, so the page loaded by that request can
            // already reach it under the name JSReceiver.
            javaScriptReceiver = new JavaScriptReceiver(this);
            webView.addJavascriptInterface(javaScriptReceiver, "JSReceiver");

            // Starting from an empty string means postUrl still gets a body if encoding throws;
            // UTF-8 is always supported on the Java platform, so the catch is not reached in
            // practice.
            String postData = "";
            try {
                // Each value passes through URLEncoder so that an & or = inside the email or
                // password cannot split a field; for example, a password "a&b" is sent as "a%26b".
                postData = "email=" + URLEncoder.encode(username, "UTF-8")
                        + "&password=" + URLEncoder.encode(password, "UTF-8")
                        + "&origin=" + URLEncoder.encode("KAP_APP", "UTF-8")
                        + "&destination=" + URLEncoder.encode("CREDIT_CARD", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            loaderLayout.setVisibility(View.VISIBLE);
            // URLEncoder output is pure ASCII, so getBytes() with the default charset yields the
            // same bytes as the encoded text.
            webView.postUrl(ACCOUNT_URL, postData.getBytes());
        } else {
            loaderLayout.setVisibility(View.GONE);
        }
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AddCreditCardActivity.this, CartActivity.class);
                i.putExtra("from", "Home");
                i.putExtra("title", "Non-Home");
                startActivity(i);
            }
        });
        // The database is opened only long enough to read the cart count, and the "" + int
        // concatenation turns the count into badge text.
        db.open();
        cart_badge.setText("" + db.getCartCount());
        db.close();
    }

    /**
     * Pause and resume are forwarded so the WebView pauses and resumes its own processing,
     * including scripts, together with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The WebView writes its navigation state into the same Bundle, and onRestoreInstanceState
     * reads it back from there after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
