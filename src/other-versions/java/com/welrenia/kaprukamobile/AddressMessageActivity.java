/*
 * Result screen shown after an address is added. It reads the "status" and "msg" extras and shows
 * msg with a check icon when status equals "SUCCESS", otherwise with a close icon. It logs an
 * ADDRESS_ADD analytics event that always carries the customer email. One button goes back, and
 * the other opens address management again.
 */
package com.welrenia.kaprukamobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.PreferenceUtils;

public class AddressMessageActivity extends AppCompatActivity {

    LinearLayout btnBackAccount;
    Button btnAddAnother;
    private FirebaseAnalytics mFirebaseAnalytics;
    String username,status,msg;
    PreferenceUtils pref;
    ImageView imgStatus;
    TextView txtMessage;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_address_add_message);

        status = getIntent().getStringExtra("status");
        msg = getIntent().getStringExtra("msg");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pref = new PreferenceUtils(this);
        imgStatus = (ImageView) findViewById(R.id.imgStatus);
        txtMessage = (TextView) findViewById(R.id.txtMessage);
        btnBackAccount = (LinearLayout) findViewById(R.id.back_account);
        btnAddAnother = (Button) findViewById(R.id.add_another);
        username = pref.getEmailId();


        Bundle bundle = new Bundle();
        bundle.putString("CUSTOMER_EMAIL", username);
        // If either extra is null, the text and icon keep their layout defaults and the event
        // carries only CUSTOMER_EMAIL.
        if (status != null && msg != null) {
            if (status.equals("SUCCESS"))  {
                // On success the event records the fixed text "Address Added" while the screen
                // shows the server's msg; on any other status the event records msg itself.
                bundle.putString("RESPONSE", "Address Added");
                txtMessage.setText(msg);
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_check_circle_black_24dp));
            }  else {
                bundle.putString("RESPONSE", msg);
                txtMessage.setText(msg);
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_close_black_24dp));
            }
        }
        // The event is logged whether or not the extras were present.
        mFirebaseAnalytics.logEvent("ADDRESS_ADD", bundle);

        btnBackAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This activity is not finished here, so going back from ManageAddress returns to this
        // result screen.
        btnAddAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AddressMessageActivity.this, ManageAddress.class);
                startActivity(i);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
