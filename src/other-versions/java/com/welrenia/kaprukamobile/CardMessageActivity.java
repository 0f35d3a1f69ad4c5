/*
 * Shows the outcome of saving a card from the "status" and "msg" extras and logs that outcome to
 * Firebase Analytics. onCreate sets the heading, message and image for success or failure, then
 * logs a CREDIT_CARD_SAVE event with the stored email and a RESPONSE value. The button only goes
 * back.
 */
package com.welrenia.kaprukamobile;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.PreferenceUtils;

public class CardMessageActivity extends AppCompatActivity {


    String status,msg,orderPnref;
    Button btnBacktohome;

    ImageView imgStatus;
    TextView txtThank,txtMessage;
    PreferenceUtils pref;
    private FirebaseAnalytics mFirebaseAnalytics;
    String username;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_card_add_message);
        // The "status" extra must be present, since equals is called on it below; "msg" is shown
        // as given in both cases.
        status = getIntent().getStringExtra("status");
        msg = getIntent().getStringExtra("msg");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pref = new PreferenceUtils(this);
        imgStatus = (ImageView)findViewById(R.id.imgStatus);
        txtThank  = (TextView)findViewById(R.id.txtThank);
        txtMessage  = (TextView)findViewById(R.id.txtMessage);
        btnBacktohome = (Button)findViewById(R.id.btnBacktohome);

        username = pref.getEmailId();
        Bundle bundle = new Bundle();
        // The email saved in preferences is sent as CUSTOMER_EMAIL with the event.
        bundle.putString("CUSTOMER_EMAIL", username);

        // Only the exact string "SUCCESS" counts as success; every other status is shown as
        // "Sorry!" and logged as CARD_ERROR.
        if (status.equals("SUCCESS")){
            bundle.putString("RESPONSE", "CARD_ADDED");
            txtThank.setText("Success!");
            txtMessage.setText(msg);
            imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.paysuccess));
        }else {
            bundle.putString("RESPONSE", "CARD_ERROR");
            txtThank.setText("Sorry!");
            txtMessage.setText(msg);
            imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payfail));
        }
        // The event is logged once per onCreate, after the RESPONSE value is chosen.
        mFirebaseAnalytics.logEvent("CREDIT_CARD_SAVE", bundle);

        btnBacktohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Both the back key and the button end this screen and return to the one that started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
