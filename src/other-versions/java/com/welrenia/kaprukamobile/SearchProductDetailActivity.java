/*
 * Shows a product chosen from search, loading the storefront preview page for the "prodId" extra
 * into a WebView behind a pulsing placeholder. Unlike ProductDetailActivity, it reads a single id
 * extra, adds no language suffix, and sets the buy button's icon and text from whether the local
 * database already holds the product. The cart badge is read on create and on resume, and
 * refreshed with an animation through the shared cart observer, registered in onCreate and removed
 * in onDestroy. Menu, breadcrumb, back and continue finish this screen, while the cart icon opens
 * the cart on top.
 */
package com.welrenia.kaprukamobile;

import adapter.CategoryAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import db.DBAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import model.ModelAdditionalImage;

import realm.RealmController;

import util.CartObeserver;
import util.JavaScriptReceiver;
import util.PreferenceUtils;
import util.TouchImageView;
import util.Utils;

public class SearchProductDetailActivity extends AppCompatActivity implements Observer {
    TouchImageView imgProduct;
    ImageView imgNotification;
    LinearLayout imgMenu;
    TextView txtBadge;
    TextView txtBottomPrice;
    TextView txtProdName;
    TextView txtProdPrice;
    TextView txtProdVendor;
    TextView txtProdDesc;
    TextView txtBreadCrumb, txtBreadCrum1, txtBreadCrum2;

    DBAdapter db;

    LinearLayout btnAddToCart;

    String prodId, prodName, prodPriceDollar, prodPriceRs, prodPriceLKUDS, prodImg, prodVendor, prodDescription, strFrom, strPrevFrom;

    LinearLayout breadCrumLayout;

    ArrayList<ModelAdditionalImage> list = new ArrayList<>();

    LinearLayout priceLayout, continueLaayout;
    RecyclerView categoryList;
    LinearLayout loaderLayout;

    FrameLayout imgCart;

    CategoryAdapter adapter;

    RecyclerView additionalImageList;


    TextView txtBuyNow;
    ImageView imgBuyNow;
    TextView txtPriceNew;

    WebView proDetailWebView;
    ImageView loadImg;

    private FirebaseAnalytics mFirebaseAnalytics;

    private Realm realm;

    PreferenceUtils pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        db = new DBAdapter(this);

        Utils.getUserCountry(getApplicationContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        realm = RealmController.with(this).getRealm();
        RealmController.with(this).refresh();

        pref = new PreferenceUtils(this);
        // Passes the same activity label as ProductDetailActivity does.
        pref.setActivity("ProductDetailActivity");


        /* Get Product Details*/

        prodId = getIntent().getStringExtra("prodId");

        /* Assign Views*/

        imgProduct = (TouchImageView) findViewById(R.id.imgProduct);
        // Bound to the search icon view of the shared product layout.
        imgNotification = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        txtBottomPrice = (TextView) findViewById(R.id.txtBottomPrice);
        btnAddToCart = (LinearLayout) findViewById(R.id.btnAddToCart);
        txtProdName = (TextView) findViewById(R.id.txtProdName);
        txtProdPrice = (TextView) findViewById(R.id.txtProdPrice);
        txtProdVendor = (TextView) findViewById(R.id.txtProdVendor);
        txtProdDesc = (TextView) findViewById(R.id.txtProdDesc);
        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        txtBreadCrum1 = (TextView) findViewById(R.id.txtBreadCrum1);
        txtBreadCrum2 = (TextView) findViewById(R.id.txtBreadCrum2);
        breadCrumLayout = (LinearLayout) findViewById(R.id.breadCrumLayout);
        txtBuyNow = (TextView) findViewById(R.id.txtBuyNow);
        imgBuyNow = (ImageView) findViewById(R.id.imgBuyNow);
        txtPriceNew = (TextView) findViewById(R.id.txtPriceNew);
        additionalImageList = (RecyclerView) findViewById(R.id.additionalImageList);
        loaderLayout = (LinearLayout) findViewById(R.id.loaderLayout);
        proDetailWebView = (WebView) findViewById(R.id.pro_detail_web_view);


        priceLayout = (LinearLayout) findViewById(R.id.price_layout);

        continueLaayout = (LinearLayout) findViewById(R.id.continue_shopping_layout);

        loadImg = (ImageView) findViewById(R.id.loading_web_hold);
        // Fades the placeholder between opaque and transparent once per second, repeating until
        // the chrome client hides it at full progress.
        Animation convertImage = new AlphaAnimation(1, 0);
        convertImage.setDuration(1000);
        convertImage.setInterpolator(new LinearInterpolator());
        convertImage.setRepeatCount(Animation.INFINITE);
        convertImage.setRepeatMode(Animation.REVERSE);
        loadImg.startAnimation(convertImage);

        // A "from" extra is required: strFrom.equals is called on it directly below, so creation
        // throws a NullPointerException if it is missing.
        strFrom = getIntent().getStringExtra("from");
        strPrevFrom = getIntent().getStringExtra("prevfrom");

        // Home and Search launches hide the trail, though the labels below are still set.
        txtBreadCrumb.setText(strFrom);
        if (strFrom.equals("Home") || strFrom.equals("Search")) {

            txtBreadCrum1.setVisibility(View.GONE);
            breadCrumLayout.setVisibility(View.GONE);

        }
        // Each label gets a " > " separator, so prevfrom "Gifts" and from "Flowers" show "Gifts >
        // " and "Flowers > ".
        txtBreadCrum1.setText(strPrevFrom + " > ");
        txtBreadCrum2.setText(strFrom + " > ");

        WebSettings mWebSettings = proDetailWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        // The bridge is attached on every product page loaded here.
        proDetailWebView.addJavascriptInterface(new JavaScriptReceiver(this), "JSReceiver");

        // Offline, the page is not requested and the placeholder keeps pulsing.
        if (Utils.isNetworkAvailable(this))
            startWebView("https://www.storefront.example/shops/deliveryProductPreview.jsp?id=" + prodId);

        // Must stay paired with deleteObserver in onDestroy so the shared observable stops
        // notifying this activity once destroyed.
        CartObeserver.getInstance().addObserver(this);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SearchProductDetailActivity.this, CartActivity.class);

                i.putExtra("from", "Home");
                // The cart opens without finishing this screen, so coming back runs onResume and
                // refreshes the badge.
                i.putExtra("title", "Non-Home");
                startActivity(i);

            }
        });

        txtBreadCrum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A product already in the cart gets the tick icon and the in-cart string; otherwise the
        // cart icon and the buy string. This is set once here.
        db.open();
        if (db.checkProductInCart(prodId)) {
            imgBuyNow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tick));
            txtBuyNow.setText(getResources().getString(R.string.inyourcart));
        } else {
            imgBuyNow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.whitecart));
            txtBuyNow.setText(getResources().getString(R.string.buy));
        }
        db.close();

        // Each database use is bracketed by open and close, so the adapter is reopened for the
        // count.
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();
    }

    @Override
    public void onBackPressed() {
        // Default back behaviour followed by finish.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        CartObeserver.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();
    }

    /**
     * Continue behaves like back whatever the launch extras were.
     */
    public void continueClick(View v) {
        super.onBackPressed();
        finish();
    }

    private void startWebView(String url) {

        proDetailWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        proDetailWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // Only a completed load reveals the page and removes the placeholder.
                if (progress == 100) {
                    proDetailWebView.setVisibility(View.VISIBLE);
                    loadImg.setVisibility(View.GONE);

                }
            }
        });

        proDetailWebView.loadUrl(url);
    }

    /**
     * On each cart notification, rereads the count and animates the badge with the new text. The
     * buy-button state set in onCreate is not changed here.
     */
    @Override
    public void update(Observable observable, Object o) {
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();

        Utils.startAnim(getApplicationContext(), txtBadge, txtBadge.getText().toString());
    }
}
