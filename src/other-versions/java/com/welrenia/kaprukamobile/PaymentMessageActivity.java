/*
 * Shows the result of a payment passed in by the previous screen and logs a purchase event to
 * Firebase Analytics. A "success" status shows the thank-you text and reference, saves the
 * reference as the order id and empties the local cart. Any other status shows a failure message
 * and, when a usable re-order id is present, a button to retry payment in PaymentWebActivity1.
 * Back-to-home opens NewHomeActivity, and back press opens CartActivity.
 */
package com.welrenia.kaprukamobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import db.DBAdapter;

import java.util.ArrayList;

import newui.NewHomeActivity;

import util.PreferenceUtils;

public class PaymentMessageActivity extends AppCompatActivity {
    ImageView imgStatus;
    TextView txtThank,txtMessage,txtOrderPnref, txtHiglight;
    ArrayList<String> prodQty = new ArrayList<>();
    ArrayList<String> prodPrice = new ArrayList<>();
    Button btnBacktohome, btnBacktoPayment;
    PreferenceUtils pref;
    DBAdapter db;
    /**
     * status, msg and reOrderID come from the intent; orderPnref is read only on success.
     */
    String status, msg, orderPnref,reOrderID;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_payment_message);

        //get payment result from previous activity
        status=getIntent().getStringExtra("status");
        msg=getIntent().getStringExtra("msg");
        reOrderID=getIntent().getStringExtra("reOrderID");
        pref=new PreferenceUtils(this);
        db=new DBAdapter(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        imgStatus=(ImageView)findViewById(R.id.imgStatus);
        txtThank=(TextView)findViewById(R.id.txtThank);
        txtMessage=(TextView)findViewById(R.id.txtMessage);
        txtOrderPnref=(TextView)findViewById(R.id.txtPnref);
        txtHiglight=(TextView)findViewById(R.id.txtHighlight);
        btnBacktohome=(Button)findViewById(R.id.btnBacktohome);
        btnBacktoPayment = (Button)findViewById(R.id.btnBackPayment);

        // Filled differently in each branch and logged once after the branch.
        Bundle params = new Bundle();

        // Any status other than exactly "success", including other casing, takes the failure
        // branch.
        if (status.equals("success")) {
            btnBacktoPayment.setVisibility(View.INVISIBLE);

            orderPnref = getIntent().getStringExtra("orderPnref");

            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderPnref);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            params.putString(FirebaseAnalytics.Param.VALUE, "");

            pref.setOrderId(orderPnref);

            txtThank.setText("Thank You!");
            txtOrderPnref.setText(orderPnref);
            txtMessage.setText(msg);

            // When the message holds the marker word, the text between its first and second colon
            // is shown with the bold tags removed, so a part "<b>AB12<b/>" shows as "AB12";
            // otherwise the highlight is hidden.
            if(msg.indexOf("Cargills")!=-1){
                String[] ref = msg.split(":");
                if (ref.length > 1 && ref[1] != null && !ref[1].isEmpty()){
                    txtHiglight.setText(ref[1].replaceAll("<b>","").replaceAll("<b/>",""));
                }
            }else{
                txtHiglight.setVisibility(View.GONE);
            }


            imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.paysuccess));

            // The cart is emptied only after a successful payment; a failed one keeps it for a
            // retry.
            db.open();
            db.deleteCartTable();
            db.close();
        }else{

            params.putString("PNREF", "NO_PNREF");
            params.putString("RESPONSE", "ORDER_FAIL");

            // The retry button needs a re-order id that is non-null, non-empty and not "NA".
            if(reOrderID != null && !reOrderID.isEmpty() && !reOrderID.equals("NA")){
                btnBacktoPayment.setVisibility(View.VISIBLE);
            }else{
                btnBacktoPayment.setVisibility(View.INVISIBLE);
            }
            txtThank.setText("Sorry!");
            txtOrderPnref.setVisibility(View.GONE);
            txtHiglight.setVisibility(View.GONE);
            txtMessage.setText("Your Payment got failed.");
            imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payfail));
        }

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);

        btnBacktohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login states open the same home screen and close this one.
                if (pref.getLoginStatus() != null && pref.getLoginStatus().equals("1")) {



                    Intent i=new Intent(PaymentMessageActivity.this, NewHomeActivity.class);
                    startActivity(i);
                    finish();
                }
                else {



                    Intent i=new Intent(PaymentMessageActivity.this, NewHomeActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });

        btnBacktoPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry page gets the re-order id as a separate extra next to the base
                // address.
                Intent myIntent = new Intent(PaymentMessageActivity.this, PaymentWebActivity1.class);
                myIntent.putExtra("web", "https://www.store.example/shops/checkout/securePaymentRetry.jsp?failed_id=");
                myIntent.putExtra("title", "Payment");
                myIntent.putExtra("reOrderID", reOrderID);
                startActivity(myIntent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back press closes this screen and opens the cart, which is empty after a success.
        super.onBackPressed();
        Intent i=new Intent(this,CartActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Sums quantity times price over parallel lists of numeric strings, so ["2","3"] and
     * ["1.5","4"] give 3 + 12 = 15. The price list needs at least as many entries as the quantity
     * list, and a non-numeric entry throws NumberFormatException.
     */
    public double getTotal(ArrayList<String> qty, ArrayList<String> price){
        int size=qty.size();
        double total=0;
        for (int i=0;i<size;i++){
            double t=Double.parseDouble(qty.get(i))*Double.parseDouble(price.get(i));
            total=total+t;
        }
        return total;
    }
}
