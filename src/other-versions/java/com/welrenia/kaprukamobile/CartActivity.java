/*
 * Shows the shopping cart kept in the local database and lets the user leave it, search, or go on
 * to checkout. onCreate wires up the views and listeners, then reads the cart count to set the
 * badge, the item total and the empty-state layout. It then calls populateCart, which fills five
 * parallel lists that the adapter displays. Leaving through back, the menu or continue shopping
 * writes the quantities back with updateCart1. Checkout writes them with updateCart and then opens
 * the login or delivery screen depending on the stored login status.
 */
package com.welrenia.kaprukamobile;

import adapter.NewCartAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import db.DBAdapter;

import java.util.ArrayList;

import newui.NewHomeActivity;

import util.DividerItemDecoration;
import util.MyBounceInterpolator;
import util.PreferenceUtils;
import util.Utils;

public class CartActivity extends AppCompatActivity {

    NewCartAdapter adapter;

    ImageView imgSearch;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    /**
     * These static fields hold views of whichever CartActivity ran onCreate last, since each
     * onCreate overwrites them.
     */
    public static TextView txtBadge,txtTotalItems ,txtPrice,txtTotalPrice;
    public static RecyclerView cartList;
    public static Button btnContinueShopping,btnCheckout;
    DBAdapter db;
    PreferenceUtils pref;
    /**
     * Taken from the "title" extra; the value "Home" makes continue shopping just finish instead
     * of opening a new home screen.
     */
    String from;
    Animation myAnim ;
    public static LinearLayout emptyLayout;
    TextView txtBreadCrumb;

    /**
     * The five lists are parallel: index i in each describes the same cart row, so they must
     * always grow together and keep equal sizes.
     */
    ArrayList<String> prodId = new ArrayList<>();
    ArrayList<String> prodName = new ArrayList<>();
    ArrayList<String> prodPrice = new ArrayList<>();
    ArrayList<String> prodQty = new ArrayList<>();
    ArrayList<String> prodImage = new ArrayList<>();
    /**
     * Taken from the "from" extra and shown as the breadcrumb text.
     */
    String strFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        Utils.getUserCountry(getApplicationContext());
        db = new DBAdapter(CartActivity.this);
        pref = new PreferenceUtils(CartActivity.this);
        pref.setActivity("AllCategoryActivity");
        from = getIntent().getStringExtra("title");
        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_speed);
        // The bounce interpolator shapes the animation that plays when checkout is tapped.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);

        txtBadge = (TextView) findViewById(R.id.cart_badge);
        cartList = (RecyclerView) findViewById(R.id.cartList);
        btnContinueShopping = (Button) findViewById(R.id.btnContinueShopping);
        btnCheckout = (Button) findViewById(R.id.btnCheckout);
        txtTotalItems = (TextView) findViewById(R.id.txtTotalItems);
        txtPrice = (TextView) findViewById(R.id.txtPrice);
        txtTotalPrice = (TextView) findViewById(R.id.txtTotalPrice);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        strFrom = getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);
        // The adapter gets the same list objects that populateCart later fills and that
        // updateCart1 reads back.
        adapter = new NewCartAdapter(CartActivity.this, prodId, prodName, prodPrice, prodQty, prodImage);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 10);

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        cartList.setLayoutManager(gLayoutManager);
        cartList.setItemAnimator(new DefaultItemAnimator());
        cartList.addItemDecoration(itemDecoration);
        cartList.setAdapter(adapter);
        Utils.startAnim(getApplicationContext(), txtBadge, txtBadge.getText().toString());
        imgMenu.setOnClickListener(new
                                           View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Quantities are saved before going back, and
                                                   // onBackPressed saves them again after it.
                                                   updateCart1();
                                                onBackPressed();

                                               }
                                           }
        );
        imgSearch.setOnClickListener(new
                                             View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Intent i = new Intent(CartActivity.this , SearchResultActivity.class);
                                                     // The "from" extra tells the search screen it was
                                                     // opened from the cart.
                                                     i.putExtra("from" , "Cart");
                                                     startActivity(i);
                                                 }
                                             }

        );
        btnContinueShopping.setOnClickListener(new
                                                       View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               updateCart1();
                                                               // The null check comes first because the "title"
                                                               // extra may be absent; in that case a new home
                                                               // screen is started.
                                                               if (from!=null &&  from.equals("Home")){
                                                                   finish();
                                                               }else{
                                                                   Intent i = new Intent(CartActivity.this , NewHomeActivity.class);
                                                                   startActivity(i);
                                                                   finish();
                                                               }


                                                           }
                                                       }
        );
        btnCheckout.setOnClickListener(new
                                               View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       btnCheckout.startAnimation(myAnim);
                                                       // An empty cart shows an error dialog instead of
                                                       // saving and moving on.
                                                       if (prodId.size()>0){
                                                           updateCart();
                                                       }else{
                                                           showErrorDialog(CartActivity.this , "Add products to continue!!!");
                                                       }
                                                   }
                                               }
        );

        // The database must be opened before getCartCount and is closed again before populateCart
        // opens it for itself.
        db.open();
        txtBadge.setText( "" + db.getCartCount());
        txtTotalItems.setText("TOTAL PRICE (" + db.getCartCount() + " Items)");
        // A count of zero hides the list and shows the empty layout, and the button reads keep
        // shopping instead of continue shopping.
        if (  db.getCartCount() == 0 ){
            btnContinueShopping.setText(getResources().getString(R.string.keep_shopping));
            cartList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            btnContinueShopping.setText(getResources().getString(R.string.continue_shopping));
            cartList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        db.close();
        populateCart();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the save below still runs in the same
        // call.
        super.onBackPressed();
        updateCart1();
    }

    /**
     * The dialog can be dismissed with the OK button or by cancelling it.
     */
    protected void showErrorDialog(Activity context  , String msg){
        final Dialog myDialog = new Dialog(context);
        myDialog.setContentView(R.layout.error_dialog);
        myDialog.setTitle("Error");
        myDialog.setCancelable(true);
        // set the custom dialog components - text and button
        TextView txtMessage = (TextView) myDialog.findViewById(R.id.txtMessage);
        Button btnOK = (Button) myDialog.findViewById(R.id.btnOK);
        txtMessage.setText(msg);
        btnOK.setOnClickListener(new
                                         View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 myDialog.dismiss();

                                             }
                                         });

        myDialog.show();
    }

    /**
     * Appends every cart row from the database to the parallel lists, then builds a fresh adapter
     * over those lists.
     */
    public void populateCart() {

        db.open();
        Cursor c = db.getAllCartData();
        if (c !=null){
            c.moveToFirst();
            // The do/while runs only when the cursor has at least one row, so an empty cursor adds
            // nothing.
            if (c.moveToFirst()) {
                do {
                    prodId.add(c.getString(c.getColumnIndex("prod_id")));
                    prodName.add(c.getString(c.getColumnIndex("prod_name")));
                    // A country of "SL" reads the prod_price_lk column; every other country reads
                    // prod_price.
                    if (pref.getCountry().equals("SL")){
                        prodPrice.add(c.getString(c.getColumnIndex("prod_price_lk")));
                    }else{
                        prodPrice.add(c.getString(c.getColumnIndex("prod_price")));
                    }


                    prodQty.add(c.getString(c.getColumnIndex("prod_qty")));
                    prodImage.add(c.getString(c.getColumnIndex("prod_image")));
                } while (c.moveToNext());
            }
            c.close();
        }else{
            if (pref.getCountry().equals("OTH")){
                txtTotalPrice.setText("US $" +" 0.0");
                txtPrice.setText("US $" +" 0.0");
            }else{
                txtTotalPrice.setText("Rs " + String.format("%.0f", getTotal(prodQty, prodPrice)));
                txtPrice.setText("Rs " + String.format("%.0f", getTotal(prodQty, prodPrice)));
            }
        }

        db.close();
        adapter = new NewCartAdapter(CartActivity.this, prodId, prodName, prodPrice, prodQty, prodImage);
        cartList.setAdapter(adapter);



    }

    /**
     * Writes each row's current quantity back to the database with the whole cart's total. For
     * example, quantities ["2","1"] and prices ["100","50"] store "250.0" on both rows.
     */
    public void updateCart1(){
        db.open();
        for (int i = 0; i < prodId.size(); i++) {
            db.updateCart(prodId.get(i), prodQty.get(i), "" + getTotal(prodQty, prodPrice));
        }
        db.close();
    }

    /**
     * Performs the same write-back as updateCart1, then starts the next checkout step.
     */
    public  void updateCart(){
        db.open();
        for (int i = 0; i < prodId.size(); i++) {
            db.updateCart(prodId.get(i), prodQty.get(i), "" + getTotal(prodQty, prodPrice));

        }
        db.close();
        // A stored login status of "1" goes straight to delivery info; any other value goes to
        // login first.
        if (pref.getLoginStatus().equals("1")){
            Intent intent  = new Intent(CartActivity.this , DeliveryInfoWebActivity.class);
            startActivity(intent);
        }else{
            Intent intent  = new Intent(CartActivity.this , LoginActivity.class);
            startActivity(intent);
        }

    }


    /**
     * Sums quantity times price over every index; for example, ["3"] and ["19.5"] give 58.5. Text
     * that is not a number throws NumberFormatException, and a price list shorter than the
     * quantity list throws IndexOutOfBoundsException.
     */
    public double getTotal(ArrayList<String> qty, ArrayList<String> price) {
        double sum = 0;
        for(int i=0; i <qty.size(); i++){
            sum += Double.parseDouble(qty.get(i)) * Double.parseDouble(price.get(i));
        }
        return sum;
    }

}
