/*
 * Lets the user type an order number and opens OrderPreviewActivity for it, with header buttons
 * for back, notifications and the cart. The cart badge is read from the local database in onCreate
 * and again in onResume.
 */
package com.welrenia.kaprukamobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import db.DBAdapter;

import util.PreferenceUtils;

public class OrderStatusActivity extends AppCompatActivity {

    ImageView imgNotification;
    LinearLayout imgBack;
    FrameLayout imgCart;
    TextView txtBadge;
    DBAdapter db;
    Button btnShowStatus;
    TextView txtBreadCrumb;
    PreferenceUtils pref;
    String strFrom;
    EditText edtOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        // Records this screen's name in preferences.
        pref.setActivity("OrderStatusActivity");
        imgNotification = (ImageView) findViewById(R.id.imgSearch);
        imgBack = (LinearLayout) findViewById(R.id.back);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge=(TextView)findViewById(R.id.cart_badge);
        btnShowStatus=(Button)findViewById(R.id.btnShowStatus);
        txtBreadCrumb=(TextView)findViewById(R.id.txtBreadCrum);
        edtOrderId = (EditText)findViewById(R.id.edtOrderId);

        // The breadcrumb shows the label passed by the calling screen.
        strFrom = getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(OrderStatusActivity.this, NotificationActivity.class);
                i.putExtra("from", "Home");
                startActivity(i);
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cart navigation finishes this screen, so going back from the cart does not
                // return here.
                Intent i=new Intent(OrderStatusActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });

        btnShowStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is trimmed both for the check and for the extra, so input of only spaces
                // is rejected and " 123 " is sent as "123".
                if(!edtOrderId.getText().toString().trim().equals("")){
                    Intent i=new Intent(OrderStatusActivity.this, OrderPreviewActivity.class);
                    i.putExtra("orderid",edtOrderId.getText().toString().trim());
                    startActivity(i);
                } else {
                    Toast.makeText(OrderStatusActivity.this, "Please enter order number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

    }

    @Override
    protected void onResume() {
        // Refreshing here updates the badge after returning from the preview screen, where a
        // re-order may have replaced the cart contents.
        super.onResume();
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();
    }
}
