/*
 * Shows a one-column list of events fetched from a web service and opens the product screen for
 * the event the user taps. onCreate wires the header buttons, shows the cart count from the local
 * database, then starts the request in callWS. The list gets its layout and adapter only when a
 * non-empty result arrives. Taps index into eventsArrayList, which the adapter shares, so a
 * position always maps to the item shown at that place.
 */
package com.welrenia.kaprukamobile;

import adapter.EventsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import db.DBAdapter;

import java.util.ArrayList;

import model.ModelEvents;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.DividerItemDecoration;
import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class EventsActivity extends AppCompatActivity {

    TextView txtBreadCrum1,txtBreadCrum2;
    TextView txtBreadCrumb;
    RecyclerView categoryList;
    LinearLayout imgMenu;
    PreferenceUtils pref;
    String intentTitle;
    ImageView imgNotification;
    DBAdapter db;
    EventsAdapter adapter;
    /**
     * Empty until callWS succeeds; the same list is given to the adapter, so click positions index
     * the shown items.
     */
    ArrayList<ModelEvents> eventsArrayList = new ArrayList<>();
    FrameLayout imgCart;
    TextView txtBadge, txtTitle;
    String strFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        // onResume overwrites this with "AllCategoryActivity", so after the first resume the
        // stored name is that string.
        pref.setActivity("EventsActivity");

        intentTitle = getIntent().getStringExtra("title");
        imgNotification = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        txtTitle = (TextView) findViewById(R.id.title);
        strFrom = getIntent().getStringExtra("from");

        // The badge is animated before the count is set below, so it animates the layout's initial
        // text.
        Utils.startAnim(getApplicationContext(), txtBadge, txtBadge.getText().toString());

        categoryList = (RecyclerView) findViewById(R.id.categoryList);

        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches build the same intent, so the title extra does not change the
                // outcome; the event ID travels as cat_id with an empty sub_cat_id.
                if (intentTitle.equals("Home")) {
                    Intent i = new Intent(EventsActivity.this, EventsProductActivity.class);
                    i.putExtra("title", eventsArrayList.get(position).getEventName());
                    i.putExtra("from", "Home");
                    i.putExtra("cat_id", eventsArrayList.get(position).getEventID());
                    i.putExtra("sub_cat_id", "");
                    startActivity(i);
                    // Finishing here removes this screen from the back stack, so leaving the
                    // product screen does not return to the list.
                    finish();
                } else {
                    Intent i = new Intent(EventsActivity.this, EventsProductActivity.class);
                    i.putExtra("title", eventsArrayList.get(position).getEventName());
                    i.putExtra("from", "Home");
                    i.putExtra("cat_id", eventsArrayList.get(position).getEventID());
                    i.putExtra("sub_cat_id", "");
                    startActivity(i);
                    finish();
                }
            }
        }));

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventsActivity.this,NotificationActivity.class);
                i.putExtra("from", "Home");
                startActivity(i);
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventsActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                // Opening the cart also closes this screen.
                finish();
            }
        });
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();
        callWS();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pref.setActivity("AllCategoryActivity");
        db.open();
        // The count is read again here, so cart changes made on other screens appear on return.
        txtBadge.setText("" + db.getCartCount());
        db.close();
    }

    public void callWS() {
        // A new service instance is created on each call.
        WSApi api = APIService.createService(WSApi.class,getApplicationContext());
        api.getEventsData(new Callback<ArrayList<ModelEvents>>() {
            @Override
            public void success(ArrayList<ModelEvents> modelEvents, Response response) {
                if (modelEvents.size() > 0) {
                    // addAll appends, so a second successful call would list the earlier events
                    // twice and add another divider decoration.
                    eventsArrayList.addAll(modelEvents);

                    final int column = 1;
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 10);
                    // A grid with one column lays the events out as a vertical list.
                    GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), column);
                    categoryList.setLayoutManager(gLayoutManager);
                    categoryList.setItemAnimator(new DefaultItemAnimator());
                    categoryList.addItemDecoration(itemDecoration);
                    adapter = new EventsAdapter(getApplicationContext(), eventsArrayList);
                    categoryList.setAdapter(adapter);
                } else {
                    // An empty result leaves the RecyclerView without an adapter and shows only
                    // this message.
                    Toast.makeText(EventsActivity.this, "No events available", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A failure shows a message without retrying; the user has to reopen the screen to
                // fetch the events again.
                Toast.makeText(EventsActivity.this, "Could not load events, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
