/*
 * Shows one product by loading a storefront preview page into a WebView, keyed by a product id
 * taken from whichever launch extras are present, while a pulsing placeholder image stays up until
 * the page reports full progress. The cart-count badge follows the local database: it is read on
 * create and on resume, and the activity registers with the shared cart observable so update()
 * rereads and animates it when the cart changes. Back, menu and breadcrumb navigation depend on
 * how the screen was opened. A web source returns home, a notification launch restarts at the
 * splash screen, and other launches finish.
 */
package com.welrenia.kaprukamobile;

import adapter.CategoryAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import newui.NewHomeActivity;

import realm.RealmController;

import util.CartObeserver;
import util.JavaScriptReceiver;
import util.PreferenceUtils;
import util.TouchImageView;
import util.Utils;

public class ProductDetailActivity extends AppCompatActivity implements Observer {
    TouchImageView imgProduct;
    ImageView imgSearch;
    LinearLayout imgMenu;
    TextView txtBadge;
    TextView txtBottomPrice;
    TextView txtProdName;
    TextView txtProdPrice;
    TextView txtProdVendor;
    TextView txtProdDesc;
    TextView txtBreadCrumb,txtBreadCrum1,txtBreadCrum2;

    DBAdapter db;

    LinearLayout btnAddToCart;

    /**
     * strFrom and strPrevFrom hold the caller's labels shown in the breadcrumb; strFrom is
     * overwritten with "Home" for web launches.
     */
    String prodId, prodName, prodPriceDollar, prodPriceRs,prodPriceLKUSD, prodImg, prodVendor, prodDescription, strFrom,strPrevFrom,prodWeight;

    LinearLayout breadCrumLayout;
    LinearLayout priceLayout,continueLaayout;

    LinearLayout cakeWeightLayout;

    FrameLayout imgCart;

    CategoryAdapter adapter;

    RecyclerView additionalImageList;
    ArrayList<ModelAdditionalImage> additionalImages = new ArrayList<>();

    TextView txtBuyNow;
    ImageView imgBuyNow;
    TextView txtPriceNew;
    TextView title;
    TextView weightTxt;

    WebView proDetailWebView;
    ImageView loadImg;

    private FirebaseAnalytics mFirebaseAnalytics;

    private Realm realm;

    Animation myAnim;

    PreferenceUtils pref;

    /**
     * Query suffix appended to the preview URL; it stays empty unless a language preference is
     * stored, so a stored "SI" yields "&l=si".
     */
    String langPart = "";

    /**
     * Set only for launches carrying a pageURL extra; it sends back and menu to the splash screen
     * instead of just finishing.
     */
    boolean isFromNotification=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        Utils.getUserCountry(getApplicationContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        db = new DBAdapter(this);

        realm = RealmController.with(this).getRealm();
        RealmController.with(this).refresh();

        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        pref = new PreferenceUtils(this);
        pref.setActivity("ProductDetailActivity");

        if(pref.getLanguage() !=null && !pref.getLanguage().isEmpty()) {
            langPart = "&l=" + pref.getLanguage().toLowerCase();
        }



        /* Get Product Details*/

        strFrom=getIntent().getStringExtra("from");
        strPrevFrom=getIntent().getStringExtra("prevfrom");

        // Extras are checked in order. A "source" of WEB takes the id from "proid" and forces the
        // Home label; otherwise a "pageURL" extra is used as the id and marks a notification
        // launch; otherwise the plain "prodId" extra is read.
        if (getIntent().getStringExtra("source")!=null && getIntent().getStringExtra("source").equals("WEB")){

            prodId = getIntent().getStringExtra("proid");
            strFrom = "Home";

        } else if (getIntent().hasExtra("pageURL")) {

            prodId = getIntent().getStringExtra("pageURL");

            isFromNotification = true;

        } else {

            prodId = getIntent().getStringExtra("prodId");
        }

        /* Assign Views*/

        imgSearch = (ImageView) findViewById(R.id.imgSearch);

        imgMenu = (LinearLayout) findViewById(R.id.menu);

        imgCart = (FrameLayout) findViewById(R.id.imgCart);

        txtBadge = (TextView) findViewById(R.id.cart_badge);

        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        txtBreadCrum1 = (TextView) findViewById(R.id.txtBreadCrum1);
        txtBreadCrum2 = (TextView) findViewById(R.id.txtBreadCrum2);

        breadCrumLayout=(LinearLayout)findViewById(R.id.breadCrumLayout);

        proDetailWebView = (WebView) findViewById(R.id.pro_detail_web_view);
        loadImg = (ImageView) findViewById(R.id.loading_web_hold);

        // Fades the placeholder from opaque to transparent over one second and back, repeating
        // without end; the chrome client hides it once progress reaches 100.
        Animation convertImage = new AlphaAnimation(1, 0);
        convertImage.setDuration(1000);
        convertImage.setInterpolator(new LinearInterpolator());
        convertImage.setRepeatCount(Animation.INFINITE);
        convertImage.setRepeatMode(Animation.REVERSE);
        loadImg.startAnimation(convertImage);

        WebSettings mWebSettings = proDetailWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAppCacheEnabled(false);
        // Page scripts in this WebView can call the receiver's exposed methods under the name
        // JSReceiver.
        proDetailWebView.addJavascriptInterface(new JavaScriptReceiver(this), "JSReceiver");


        // Without a network the page is never requested, so the placeholder keeps pulsing.
        if(Utils.isNetworkAvailable(this))
            startWebView("https://www.storefront.example/shops/deliveryProductPreview.jsp?id="+prodId+langPart);

        // Paired with deleteObserver in onDestroy; the shared observable would otherwise keep
        // notifying a finished activity.
        CartObeserver.getInstance().addObserver(this);

        priceLayout = (LinearLayout) findViewById(R.id.price_layout);

        continueLaayout=(LinearLayout)findViewById(R.id.continue_shopping_layout);

        // Hides the trail for Home, Search and notification launches; web launches also land here
        // because strFrom was forced to "Home".
        if ((strFrom!=null && (strFrom.equals("Home") || strFrom.equals("Search"))) || isFromNotification){

            txtBreadCrum1.setVisibility(View.GONE);
            breadCrumLayout.setVisibility(View.GONE);

        }


        txtBreadCrum1.setText(strPrevFrom);

        txtBreadCrum2.setText(strFrom);


        // Logs a select-content analytics event tagged as a Product, with this product id.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, prodId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, prodName);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Product");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);


        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a notification launch that also carries a "from" extra goes to splash; a
                // notification launch without it just finishes.
                if(strFrom != null && isFromNotification) {
                    Intent i = new Intent(ProductDetailActivity.this, SplashActivity.class);
                    startActivity(i);
                    finish();
                } else
                    finish();

            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ProductDetailActivity.this, SearchResultActivity.class);
                i.putExtra("from","Non-Home");
                startActivity(i);
                // Finishing after opening search means Back from search does not return to this
                // product.
                finish();

            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The cart opens on top without finishing this screen, so returning here triggers
                // onResume and a fresh badge count.
                Intent i= new Intent(ProductDetailActivity.this,CartActivity.class);

                i.putExtra("from","Home");
                i.putExtra("title","Non-Home");
                startActivity(i);


            }
        });

        txtBreadCrum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), NewHomeActivity.class);

                // CLEAR_TOP removes activities above an existing home instance in the task, so the
                // breadcrumb returns to that home screen rather than stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                finish();
            }
        });

        txtBreadCrum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                finish();
            }
        });

        // The adapter is opened and closed around each count read, so no connection is held
        // between reads.
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();
    }




    @Override
    public void onBackPressed() {

        // Constant-first comparison makes a missing "source" extra simply not match.
        if("WEB".equals(getIntent().getStringExtra("source"))) {

            Intent i = new Intent(this, NewHomeActivity.class);
            startActivity(i);
            finish();

        } else if(isFromNotification) {

            Intent i = new Intent(this, SplashActivity.class);
            startActivity(i);
            finish();

        } else {

            super.onBackPressed();
            finish();
        }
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
        txtBadge.setText(""+db.getCartCount());
        db.close();
    }

    /**
     * With no "from" label, continuing opens the cart and closes this screen; any label, including
     * the forced "Home" of web launches, gives the default back behaviour.
     */
    public void continueClick(View v){

        if(strFrom == null){
            Intent i = new Intent(ProductDetailActivity.this, CartActivity.class);

            startActivity(i);

            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    private void startWebView(String url) {

        // Clearing the cache with disk files included, together with the disabled app cache, makes
        // each product load fetch the page again.
        proDetailWebView.clearCache(true);
        proDetailWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        proDetailWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // Intermediate progress values are ignored; the page is revealed and the
                // placeholder removed only at 100.
                if (progress == 100) {
                    proDetailWebView.setVisibility(View.VISIBLE);
                    loadImg.setVisibility(View.GONE);

                }
            }
        });

        proDetailWebView.loadUrl(url);
    }

    /**
     * Runs on each cart notification: rereads the count, then animates the badge using its new
     * text.
     */
    @Override
    public void update(Observable observable, Object o) {

        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        Utils.startAnim(getApplicationContext(),txtBadge, txtBadge.getText().toString());
    }
}
