/*
 * Builds a checkout request from the locally stored cart and opens it in a WebView. onCreate first
 * loads every cart row into cartList through populateCart. It then walks that list once to build
 * the order total, an HTML-like order description and a snapshot string, and to classify the cart
 * as international-only or mixed. These values are form-encoded and POSTed to one of two pages,
 * chosen by the stored login status, with the stored language added as a query parameter. onStart
 * logs the same snapshot and total as a checkout analytics event, and the back and menu actions
 * send logged-out users to the login screen.
 */
package com.welrenia.kaprukamobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import db.DBAdapter;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;

import model.ModelCartItem;

import util.JavaScriptReceiver;
import util.PreferenceUtils;
import util.Utils;

public class DeliveryInfoWebActivity extends AppCompatActivity {

    private static final String TAG = "DeliveryInfoWebActivity.java";
    WebView webView;
    ImageView notificationIcon;
    ArrayList<ModelCartItem> cartList;
    TextView title, cart_badge;
    LinearLayout menu, loaderLayout;
    JavaScriptReceiver javaScriptReceiver;
    DBAdapter db;
    PreferenceUtils pref;
    FrameLayout imgCart;
    String username = "";
    String password = "";
    private final String DELIVERY_INFO_URL = "https://www.shop.example/shops/checkout/deliveryOrderPlacementForm.jsp";
    private final String ACCOUNT_URL = "https://www.shop.example/shops/customerAccounts/addCreditCard_shop_app.jsp";
    /**
     * cartSnapShot, orderTxt and orderTotal are built by the loop in onCreate and read again in
     * onStart; an empty cart leaves them empty and zero, and those values are what gets posted and
     * logged.
     */
    String cartSnapShot = "";
    String orderTxt = "";
    double orderTotal = 0;
    /**
     * isInternational is set if any item carries the INT_SHIPPING tag, and isMixedItem if any item
     * lacks it; together they choose the cart_remarks suffix.
     */
    boolean isInternational = false;
    boolean isMixedItem = false;
    String internationalTag = "";
    String fcmToken = "";
    /**
     * langPart stays empty unless a language preference is stored, so the request URL then has no
     * query string.
     */
    String langPart = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.activity_delivery_webview);
        // The progress shown here is hidden in onStart, which runs after onCreate returns, whether
        // or not a page was loaded.
        Utils.showProgress("Loading....", DeliveryInfoWebActivity.this);
        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        webView = (WebView) findViewById(R.id.webView);
        menu = (LinearLayout) findViewById(R.id.menu);
        loaderLayout = (LinearLayout) findViewById(R.id.loaderLayout);
        cart_badge = (TextView) findViewById(R.id.cart_badge);
        menu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        cartList = new ArrayList<>();
        notificationIcon = (ImageView) findViewById(R.id.imgSearch);
        // populateCart must run before the loop below, because that loop reads cartList.
        populateCart();
        String postData = "";
        this.fcmToken = FirebaseInstanceId.getInstance().getToken();

        if (pref.getLanguage() != null && !pref.getLanguage().isEmpty()) {
            // The stored language is lower-cased, so "EN" becomes "?l=en".
            langPart = "?l=" + pref.getLanguage().toLowerCase();
        }

        // The badge, cart and notification icons are hidden on this screen, though the cart click
        // handler and badge text below are still set.
        cart_badge.setVisibility(View.GONE);
        imgCart.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);

        if (cartList.size() > 0) {
            for (ModelCartItem item : cartList) {
                if(item.getProductTags().contains("INT_SHIPPING")) {
                    isInternational = true;
                }else{
                    isMixedItem = true;
                }
                // The price string goes through BigDecimal, but the product is double arithmetic;
                // for example, price "250.00" and quantity "3" give 750.0, which becomes the
                // snapshot subtotal text and is added to orderTotal on the next line.
                double itemSubtotal = new BigDecimal(item.getProductPrice()).doubleValue() * Double.parseDouble(item.getProductQty());
                cartSnapShot += Utils.getCartSnapshotItemLine(item.getProductName(), item.getProductID(), itemSubtotal + "", item.getProductQty(), item.getProductPrice());
                orderTotal += new BigDecimal(item.getProductPrice()).doubleValue() * Double.parseDouble(item.getProductQty());

                if(Integer.parseInt(item.getProductQty())>1){
                    // cakes and chocolates are listed once per unit, other items with a quantity prefix
                    if(item.getProductID().contains("cake") || item.getProductID().contains("choclates")){
                        // For example, a cake item with quantity 3 adds three identical lines,
                        // each ending in two line breaks.
                        for(int i=0;i<Integer.parseInt(item.getProductQty());i++){
                            orderTxt += item.getProductName() + "-" + item.getProductID() + "<br><br>";
                        }
                    }else{
                        // For quantity 2 this appends "<font class=qnty>2<font> x
                        // Name-ID<br><br>".
                        orderTxt += "<font class="+"qnty"+">" + item.getProductQty()+"<font> x "+item.getProductName() + "-" + item.getProductID() + "<br><br>";
                    }
                }else{
                    String itemName = item.getProductName();

                    // Single items named "X-Greeting-Y" are rewritten; "Rose-Greeting-Happy"
                    // becomes "CGRT[ Happy]Rose", while "Rose-Greeting-" splits into one part and
                    // keeps its name.
                    if(item.getProductName().contains("-Greeting-")){
                        String[] proArray = item.getProductName().split("-Greeting-");
                        if(proArray.length>1){
                            itemName = "CGRT[ "+proArray[1]+"]"+proArray[0];
                        }
                    }
                    orderTxt += itemName + "-" + item.getProductID() + "<br><br>";
                }
            }
        }

        // A cart with no international item leaves internationalTag empty, so no cart_remarks
        // field is posted.
        if(isInternational && !isMixedItem ){
            internationalTag = "&cart_remarks="+"-INTERNATIONALLY SHIPPABLE-";
        }else if(isInternational && isMixedItem ){
            internationalTag = "&cart_remarks="+"-INTERNATIONALLY SHIPPABLE_BUT_MIXED-";
        }

        if (Utils.isNetworkAvailable(DeliveryInfoWebActivity.this)) {

            Utils.clearCookies(DeliveryInfoWebActivity.this);
            // A default WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient() {
            });
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            javaScriptReceiver = new JavaScriptReceiver(DeliveryInfoWebActivity.this);
            // Page scripts can call the receiver's exposed methods under the name JSReceiver.
            webView.addJavascriptInterface(javaScriptReceiver, "JSReceiver");
            final String loadUrl;
            // When the login status is "1", the stored email and password plus origin and
            // destination fields are posted to the account page; any other value posts only the
            // order fields to the delivery page.
            if(pref.getLoginStatus().equals("1")){
                username = pref.getEmailId();
                password = pref.getPassword();
                try {
                    postData = "email="+URLEncoder.encode(username, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8")+"&orderDescription="+URLEncoder.encode(orderTxt, "UTF-8")+"&orderValue="+URLEncoder.encode(""+orderTotal, "UTF-8")+"&cartSnapShot="+URLEncoder.encode(cartSnapShot, "UTF-8")+"&origin=KAP_APP&mobileAppToken="+this.fcmToken+"&destination=KAP_MOBILE_PAY" + internationalTag;
                } catch (UnsupportedEncodingException e) {
                    // The catch only prints the trace, so postData stays "" and an empty body is
                    // posted.
                    e.printStackTrace();
                }
                loadUrl = ACCOUNT_URL;
            }else{
                try {
                    postData = "orderDescription="+ URLEncoder.encode(orderTxt, "UTF-8")+"&orderValue="+URLEncoder.encode(""+orderTotal, "UTF-8")+"&cartSnapShot="+URLEncoder.encode(cartSnapShot, "UTF-8")+"&mobileAppToken="+this.fcmToken + internationalTag;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                loadUrl = DELIVERY_INFO_URL;
            }
            // The language query goes on the URL, while the order fields travel in the POST body.
            webView.postUrl(loadUrl+langPart, postData.getBytes());
        } else {
            // Without a network nothing is loaded; the dialog is shown and the listeners below are
            // still attached.
            Utils.showDialog(DeliveryInfoWebActivity.this, "No Internet Connection", "Please check your internet connection.");
        }

        // Logged-in users simply close the screen; others are sent to login first, and this screen
        // is closed in both cases.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pref.getLoginStatus().equals("1")) {
                    finish();
                }else{
                    startActivity(new Intent(DeliveryInfoWebActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DeliveryInfoWebActivity.this,CartActivity.class);
                i.putExtra("from","Home");
                i.putExtra("title","Non-Home");
                startActivity(i);
            }
        });

        db.open();
        // The badge text is set even though the badge was hidden above.
        cart_badge.setText("" + db.getCartCount());
        db.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.hideProgress();

        Bundle bundle = new Bundle();

        bundle.putString("PRODUCTS", this.cartSnapShot);
        bundle.putString("CART_TOTAL", ""+this.orderTotal);

        // onStart runs each time the screen becomes visible, so this event is logged again on
        // every return, using the values computed once in onCreate.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);

    }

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
    public void onBackPressed() {
        // Back follows the same rule as the menu button: only logged-in users return to the
        // previous screen.
        if(pref.getLoginStatus().equals("1")) {
            super.onBackPressed();
        }else{
            startActivity(new Intent(DeliveryInfoWebActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the WebView state keeps its page history across recreation;
        // onRestoreInstanceState runs after onCreate has already posted the form again.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    /**
     * Appends one ModelCartItem per cart row without clearing cartList first, so a second call
     * would duplicate every item; it opens and closes the database itself.
     */
    public void populateCart(){
        db.open();
        Cursor c = db.getAllCartData();
        if (c != null) {
            c.moveToFirst();
            // moveToFirst returns false on an empty cursor, so an empty cart adds no items.
            if (c.moveToFirst()) {
                do {
                    ModelCartItem item  = new ModelCartItem();
                    item.setProductID(c.getString(c.getColumnIndex("prod_id")));
                    item.setProductName(c.getString(c.getColumnIndex("prod_name")));
                    // Country "SL" reads the prod_price_lk_usd column and every other country
                    // reads prod_price, so prices and totals follow the stored country.
                    if (pref.getCountry().equals("SL")) {
                        item.setProductPrice(c.getString(c.getColumnIndex("prod_price_lk_usd")));
                    }else{
                        item.setProductPrice(c.getString(c.getColumnIndex("prod_price")));
                    }
                    item.setProductQty(c.getString(c.getColumnIndex("prod_qty")));
                    item.setProductTags(c.getString(c.getColumnIndex("prod_tags")));
                    cartList.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        db.close();
    }
}
