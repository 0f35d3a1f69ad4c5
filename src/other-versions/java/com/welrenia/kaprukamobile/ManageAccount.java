/*
 * Account settings screen: it shows the stored customer name when the login status allows, shows
 * the cart count from the local database, and links to notifications, the cart and the add-card
 * screen. It holds no state beyond its view references and helpers.
 */
package com.welrenia.kaprukamobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import customclass.RegularTextView;

import db.DBAdapter;

import util.PreferenceUtils;

public class ManageAccount extends AppCompatActivity {
    PreferenceUtils pref;
    ImageView imgNotification;
    LinearLayout imgMenu;
    LinearLayout changeName;
    RegularTextView title;
    FrameLayout imgCart;
    TextView txtBadge;
    TextView txtCustomerName;
    DBAdapter db;
    LinearLayout creditCardAdd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_account);
        db=new DBAdapter(ManageAccount.this);
        pref=new PreferenceUtils(ManageAccount.this);
        changeName= (LinearLayout) findViewById(R.id.chaangeNameLayout);
        creditCardAdd= (LinearLayout) findViewById(R.id.addPaymentLayout);
        imgNotification= (ImageView) findViewById(R.id.imgSearch);
        imgMenu= (LinearLayout) findViewById(R.id.menu);
        imgCart= (FrameLayout) findViewById(R.id.imgCart);
        txtBadge= (TextView) findViewById(R.id.cart_badge);
        title= (RegularTextView) findViewById(R.id.title);
        txtCustomerName= (TextView) findViewById(R.id.txt_cust_name);

        title.setText("Manage Account");
        // Login status is stored as a string; only "1" fills in the name, otherwise the text view
        // keeps its layout text.
        if(pref.getLoginStatus().equals("1")){
            txtCustomerName.setText(pref.getCustomerName());
        }

        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        // The menu view acts as back here: it closes this screen.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ManageAccount.this,NotificationActivity.class);
                i.putExtra("from", "Home");
                startActivity(i);
            }
        });
        // Opening the cart also finishes this screen, so leaving the cart does not come back here.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ManageAccount.this,CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from","Home");
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Public with a View parameter, the form a layout onClick handler takes; the view is ignored,
     * and this screen finishes once the add-card screen starts.
     */
    public void goToAddCreditCard(View v){
        startActivity(new Intent(ManageAccount.this, AddCreditCardActivity.class));
        finish();
    }
}
