/*
 * Lists past orders for the user whose email is stored in preferences. callGetAddress posts a JSON
 * body built from the stored email and password to the last-orders service. On a "100" status it
 * appends each order's reference, date and status to three parallel lists, and the adapter shows
 * them in a single-column list. The lists share indexes, so position i in any of them is the same
 * order, and a tap uses that position to open the order preview with that order's reference. The
 * cart badge is read once from the local database, and the header links to notifications and the
 * cart.
 */
package com.welrenia.kaprukamobile;

import adapter.MyOrdersAdapter;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import model.ModelLastOrders;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import util.DividerItemDecoration;
import util.PreferenceUtils;
import util.RecyclerItemClickListener;

public class MyOrderActivity extends AppCompatActivity {
    LinearLayout menu,loaderLayout;
    RecyclerView categoryList;
    LinearLayout weNotLayout;
    FrameLayout imgCart;
    TextView txtBadge;
    ImageView imgNotification;
    DBAdapter db;
    PreferenceUtils pref;
    /**
     * Parallel lists filled in the same loop, so they always have equal length and shared indexes.
     */
    ArrayList<String> orderId=new ArrayList<>();
    ArrayList<String> orderDate=new ArrayList<>();
    ArrayList<String> orderStatus=new ArrayList<>();
    MyOrdersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        db=new DBAdapter(MyOrderActivity.this);
        pref=new PreferenceUtils(MyOrderActivity.this);
        menu= (LinearLayout) findViewById(R.id.menu);
        categoryList= (RecyclerView) findViewById(R.id.categoryList);
        imgNotification= (ImageView) findViewById(R.id.imgSearch);
        imgCart= (FrameLayout) findViewById(R.id.imgCart);
        txtBadge= (TextView) findViewById(R.id.cart_badge);
        loaderLayout= (LinearLayout) findViewById(R.id.loaderLayout);
        weNotLayout= (LinearLayout) findViewById(R.id.weNotLayout);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL,10);
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        categoryList.setLayoutManager(gLayoutManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());
        // Dividers separate the rows; a grid with one column gives one order per row.
        categoryList.addItemDecoration(itemDecoration);
        adapter = new MyOrdersAdapter(getApplicationContext(),orderId,orderDate,orderStatus);
        categoryList.setAdapter(adapter);

        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MyOrderActivity.this,NotificationActivity.class);
                i.putExtra("from","Home");
                startActivity(i);
            }
        });
        // Opening the cart finishes this screen as well.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MyOrderActivity.this,CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from","Home");
                startActivity(i);
                finish();
            }
        });

        // Position indexes orderId, which lines up with the rows because all three lists are
        // filled together; the preview gets the order reference under "orderid".
        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i=new Intent(MyOrderActivity.this,OrderPreviewActivity.class);
                i.putExtra("orderid",orderId.get(position));
                startActivity(i);
            }
        }));

        // Requested once per creation; callGetAddress appends without clearing, so each call adds
        // the returned orders after any already listed.
        callGetAddress();
    }

    public void callGetAddress(){
        // The loader is hidden again on every callback path: after the status check on success,
        // and on failure.
        loaderLayout.setVisibility(View.VISIBLE);
        String json=getAddressJSON();
        TypedInput in= null;
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run.
        try {
            in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        WSApi api= APIService.createService(WSApi.class, getApplicationContext());
        api.getLastOrders(in,new Callback<ModelLastOrders>() {
            @Override
            public void success(ModelLastOrders modelLastAddresses, Response response) {
                // Only status "100" is read as data: a non-empty list is appended, e.g. two orders
                // fill indexes 0 and 1 in all three lists; an empty list shows the empty-state
                // layout. Any other status shows the service's message and leaves visibility
                // unchanged.
                if(modelLastAddresses.getSTATUS().equals("100")){
                    if(modelLastAddresses.getDATA().getAddress().size()>0){
                        categoryList.setVisibility(View.VISIBLE);
                        weNotLayout.setVisibility(View.GONE);

                        for(int i=0;i<modelLastAddresses.getDATA().getAddress().size();i++){
                            orderId.add(modelLastAddresses.getDATA().getAddress().get(i).getPNREF());
                            orderDate.add(modelLastAddresses.getDATA().getAddress().get(i).getOrderDate());
                            orderStatus.add(modelLastAddresses.getDATA().getAddress().get(i).getStatus());
                        }

                        adapter.notifyDataSetChanged();
                    }
                    else {
                        categoryList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    Toast.makeText(MyOrderActivity.this, ""+modelLastAddresses.getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
                loaderLayout.setVisibility(View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                // Any request failure shows the empty-state layout, even if orders were listed
                // before.
                categoryList.setVisibility(View.GONE);
                weNotLayout.setVisibility(View.VISIBLE);
                loaderLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Builds an object with "email", "password" and "limit" set to "all"; a put that throws stops
     * the rest, and the object built so far is still returned.
     */
    public String getAddressJSON(){
        JSONObject sales=new JSONObject();
        try {
            sales.put("email", pref.getEmailId());
            sales.put("password", pref.getPassword());
            sales.put("limit","all");
        }catch (Exception e){}
        return sales.toString();
    }
}
