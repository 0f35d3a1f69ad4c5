/*
 * Shows the customer's recent delivery addresses in a one-column list. When the network is
 * available, it asks the server for up to five addresses using the stored email and password as a
 * JSON body. Each returned address is written to the local database and appended to the list. When
 * offline, it fills the list from those cached rows instead. Both paths fill the same list object
 * that is handed to the adapter, then call notifyDataSetChanged. An empty result hides the list
 * and shows the weNot layout. The header buttons close the screen or open notifications, the cart
 * or address management.
 */
package com.welrenia.kaprukamobile;

import adapter.AddressAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import db.DBAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import model.ModelLastAddresses;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import util.PreferenceUtils;
import util.Utils;

public class AddressBookActivity extends AppCompatActivity {

    RecyclerView categoryList;
    /**
     * This one list instance is filled in place by both the offline loop and the network callback,
     * and it is never replaced.
     */
    ArrayList<ModelLastAddresses.ModelLastAdd> list;
    AddressAdapter adapter;
    LinearLayout loaderLayout,weNotLayout,manageLayout;

    ImageView imgNotification;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    TextView txtBadge;
    DBAdapter db;
    PreferenceUtils pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        list = new ArrayList<>();
        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        categoryList = (RecyclerView) findViewById(R.id.categoryList);

        imgNotification = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        loaderLayout = (LinearLayout) findViewById(R.id.loaderLayout);
        weNotLayout = (LinearLayout) findViewById(R.id.weNotLayout);
        manageLayout = (LinearLayout) findViewById(R.id.manage_address_layout);


        // The connection check picks a single source: online, only the server reply is shown, and
        // cached rows are not displayed while the request is pending.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            callGetAddress();
        } else {
            categoryList.setVisibility(View.VISIBLE);
            weNotLayout.setVisibility(View.GONE);
            db.open();
            // Rows are read by column name with getColumnIndex. The values go to the constructor
            // in the order phone, area, address, name, type, city, which is the same order
            // callGetAddress uses when it writes them.
            Cursor addressCursor = db.getAllAddress();
            Log.e("TAG","ADDRESS COUNT === " + addressCursor.getCount());
            // Zero cached rows switch to the empty layout. Otherwise the do-while starts at the
            // first row, so that row is included before moveToNext advances.
            if (addressCursor.getCount() > 0) {
                addressCursor.moveToFirst();
                if (addressCursor.moveToFirst()) {
                    do {

                        list.add(new ModelLastAddresses.ModelLastAdd(addressCursor.getString(addressCursor.getColumnIndex("last_phone")),addressCursor.getString(addressCursor.getColumnIndex("last_areaof")),addressCursor.getString(addressCursor.getColumnIndex("last_address")),addressCursor.getString(addressCursor.getColumnIndex("last_name")),addressCursor.getString(addressCursor.getColumnIndex("last_type")),addressCursor.getString(addressCursor.getColumnIndex("last_city"))));

                    } while (addressCursor.moveToNext());
                }
            } else {
                categoryList.setVisibility(View.GONE);
                weNotLayout.setVisibility(View.VISIBLE);
            }
            addressCursor.close();
            db.close();
            // the adapter is only created below; it picks up the list then
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // This setup runs after both branches. The request is asynchronous, so the adapter created
        // here already exists by the time the callback calls notifyDataSetChanged on it.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        categoryList.setLayoutManager(gLayoutManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());

        adapter = new AddressAdapter(getApplicationContext(), list);
        categoryList.setAdapter(adapter);



        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AddressBookActivity.this, NotificationActivity.class);
                i.putExtra("from", "Home");
                startActivity(i);
            }
        });


        // The cart and manage-address buttons finish this screen after starting the next one. The
        // notification button does not, so going back from notifications returns here.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AddressBookActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });

        manageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AddressBookActivity.this, ManageAddress.class);
                startActivity(i);
                finish();
            }
        });


    }


    /**
     * Shows the loader, builds the JSON body and sends it through the Retrofit service. The
     * callback then decides whether the list or the empty layout is shown.
     */
    public void callGetAddress() {
        loaderLayout.setVisibility(View.VISIBLE);
        String json = getAddressJSON();
        // If encoding threw, in would stay null; UTF-8 is always available on the Java platform,
        // so in practice it holds the JSON bytes.
        TypedInput in = null;
        try {
            in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        WSApi api1 = APIService.createService(WSApi.class, this);
        api1.getLastAddress(in, new retrofit.Callback<ModelLastAddresses>() {
            @Override
            public void success(ModelLastAddresses modelLastAddresses, Response response) {
                // Only the status "100" leads to the list. Any other status shows the server's
                // MESSAGE in a toast and leaves the current visibility unchanged.
                if (modelLastAddresses.getSTATUS().equals("100")) {
                    if (modelLastAddresses.getDATA().getAddress().size() > 0) {
                        categoryList.setVisibility(View.VISIBLE);
                        weNotLayout.setVisibility(View.GONE);
                        // Every returned address is inserted into the local database before being
                        // shown, which builds the cache that the offline branch reads on a later
                        // visit.
                        db.open();
                        for (int i=0;i<modelLastAddresses.getDATA().getAddress().size();i++) {
                            db.insertLastAddressData(modelLastAddresses.getDATA().getAddress().get(i).getPhone(),modelLastAddresses.getDATA().getAddress().get(i).getAreaof(),modelLastAddresses.getDATA().getAddress().get(i).getAddress(),modelLastAddresses.getDATA().getAddress().get(i).getName(),modelLastAddresses.getDATA().getAddress().get(i).getType(),modelLastAddresses.getDATA().getAddress().get(i).getCity());
                        }

                        db.close();

                        // The rows are appended to the shared list, so the adapter sees them once
                        // notifyDataSetChanged runs.
                        list.addAll(modelLastAddresses.getDATA().getAddress());
                        adapter.notifyDataSetChanged();
                    } else {
                        categoryList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(AddressBookActivity.this, "" + modelLastAddresses.getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
                // The loader is hidden after every success outcome. The failure callback hides it
                // too and falls back to the empty layout.
                loaderLayout.setVisibility(View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                loaderLayout.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                weNotLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    public String getAddressJSON() {
        JSONObject sales = new JSONObject();
        try {
            sales.put("email", pref.getEmailId());
            sales.put("password", pref.getPassword());
            sales.put("limit", "5");
        } catch (Exception e) {

        }
        return sales.toString();
    }

}
