/*
 * Shows a two-column grid of products for one event id taken from the launching intent, fetching
 * them page by page from the web service and appending each page to sellerArrayList. onCreate
 * wires the header buttons and the grid, then asks for the first page. Scrolling to the end
 * triggers the adapter's load-more listener, which adds a null placeholder row, waits two seconds,
 * removes it and asks for the next page. callBestSellerWS is the single fetch path, shared by the
 * first load, load-more and the Try Again button. The cart badge is read from the local database
 * in onCreate and again on every resume.
 */
package com.welrenia.kaprukamobile;

import adapter.EventsDataAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import db.DBAdapter;

import java.util.ArrayList;

import listener.OnLoadMoreListener;

import model.ModelEventsData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class EventsProductActivity extends AppCompatActivity {
    PreferenceUtils pref;
    ImageView imgNotification;
    LinearLayout backToTopLayout;
    /**
     * Page number sent to the service, starting at 1; callBestSellerWS sets it to the page just
     * answered plus one.
     */
    int callingParameter=1;
    Button btnTryAgain,btnBackToTop;
    LinearLayout loaderLayout;
    RecyclerView searchResultList;
    String strFrom;
    TextView title,txtListTitle,txtBreadCrumb;
    LinearLayout mainLayout;
    RelativeLayout noInternetLayout;
    LinearLayout weNotLayout;
    FrameLayout imgCart;
    DBAdapter db;
    TextView txtBadge;
    LinearLayout imgBack;
    EventsDataAdapter adapter;
    /**
     * Rows shown by the grid; a null entry stands for the temporary loading row added during
     * load-more.
     */
    ArrayList<ModelEventsData> sellerArrayList;
    String titleIntent;

    Spinner spinner2;
    /**
     * Event id from the "cat_id" extra, sent with every page request.
     */
    String events_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_seller);
        events_id = getIntent().getStringExtra("cat_id");
        db=new DBAdapter(EventsProductActivity.this);
        pref=new PreferenceUtils(EventsProductActivity.this);
        pref.setActivity("BestSellerActivity");
        sellerArrayList=new ArrayList<ModelEventsData>();
        titleIntent=getIntent().getStringExtra("title");


        imgNotification= (ImageView) findViewById(R.id.imgSearch);
        imgBack= (LinearLayout) findViewById(R.id.back);
        imgCart= (FrameLayout) findViewById(R.id.imgCart);
        searchResultList= (RecyclerView) findViewById(R.id.searchResultList);
        title= (TextView) findViewById(R.id.title);
        txtListTitle= (TextView) findViewById(R.id.txtListTitle);
        txtBadge= (TextView) findViewById(R.id.cart_badge);

        spinner2 = (Spinner) findViewById(R.id.spinner2);
        backToTopLayout= (LinearLayout) findViewById(R.id.backToTopLayout);
        btnTryAgain= (Button) findViewById(R.id.btnTryAgain);
        btnBackToTop= (Button) findViewById(R.id.btnBackToTop);
        loaderLayout= (LinearLayout) findViewById(R.id.loaderLayout);
        txtBreadCrumb= (TextView) findViewById(R.id.txtBreadCrum);
        mainLayout= (LinearLayout) findViewById(R.id.mainLayout);
        noInternetLayout= (RelativeLayout) findViewById(R.id.noInternetLayout);
        weNotLayout= (LinearLayout) findViewById(R.id.weNotLayout);
        // The "from" extra labels the breadcrumb and is passed on to the product screen as
        // "prevfrom".
        strFrom=getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);
        title.setText(titleIntent);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.spinner_arrays, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner2.setAdapter(adapter1);


        // The title extra picks the list heading: "Best Seller" and "On Sale" map to string
        // resources, and any other title shows "Search Result".
        if (titleIntent.equals("Best Seller")){
            txtListTitle.setText(getResources().getString(R.string.bestsellerstr));
        }else if (titleIntent.equals("On Sale")){
            txtListTitle.setText(getResources().getString(R.string.onsalestr));
        }
        else{
            txtListTitle.setText("Search Result");
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each screen opened from this header receives the title extra as "from".
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(EventsProductActivity.this,NotificationActivity.class);
                i.putExtra("from", titleIntent);
                startActivity(i);
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(EventsProductActivity.this,CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from",titleIntent);
                startActivity(i);
            }
        });

        // Copies the tapped product's fields into extras for the detail screen; position indexes
        // sellerArrayList directly, so it matches the grid only while every change to the list is
        // followed by the matching notify call.
        searchResultList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (sellerArrayList.get(position) == null) return; // loading row
                Intent i=new Intent(EventsProductActivity.this,ProductDetailActivity.class);
                i.putExtra("prodId", sellerArrayList.get(position).getProductID());
                i.putExtra("prodName",sellerArrayList.get(position).getProductName());
                i.putExtra("prodImage",sellerArrayList.get(position).getImageUrl_Thumb());
                i.putExtra("prodPriceDollar", sellerArrayList.get(position).getPrice());
                i.putExtra("prodPriceRs", sellerArrayList.get(position).getPricelk());
                i.putExtra("prodVendor",sellerArrayList.get(position).getVendor());
                i.putExtra("prodDescription",sellerArrayList.get(position).getDescription());
                i.putExtra("additionalImages", sellerArrayList.get(position).getAdditionalImages());
                i.putExtra("weight", sellerArrayList.get(position).getWeight());
                i.putExtra("from", titleIntent);
                i.putExtra("prevfrom", strFrom);
                startActivity(i);
            }
        }));

        // Retries with the current page counter, which a failed request never advances, so after a
        // failed load-more it asks again for the same page.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBestSellerWS(callingParameter);
            }
        });

        btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchResultList.smoothScrollToPosition(0);
            }
        });

        //SET CART COUNT
        db.open();
        // Badge text is the cart count from DBAdapter; the database is open only around the read.
        txtBadge.setText(""+db.getCartCount());
        db.close();

        // Two products per row.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        searchResultList.setLayoutManager(gLayoutManager);
        searchResultList.setItemAnimator(new DefaultItemAnimator());
        adapter = new EventsDataAdapter(searchResultList,sellerArrayList,EventsProductActivity.this);
        searchResultList.setAdapter(adapter);

        // The first request uses page 1, the field's initial value.
        callBestSellerWS(callingParameter);

        // Load-more flow, e.g. with 20 products shown: a null is added at index 20 and
        // notifyItemInserted(20) shows the loading row; two seconds later the null is removed, the
        // size is 20 again, notifyItemRemoved(20) drops the row, and the next page is requested.
        // Removing the placeholder before the fetch keeps the null ahead of nothing when the
        // response is appended.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                          @Override
                                          public void onLoadMore() {
                                              sellerArrayList.add(null);
                                              adapter.notifyItemInserted(sellerArrayList.size()-1);
                                              loaderLayout.setVisibility(View.VISIBLE);
                                              new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      sellerArrayList.remove(sellerArrayList.size() - 1);
                                                      adapter.notifyItemRemoved(sellerArrayList.size());
                                                      callBestSellerWS(callingParameter);
                                                  }
                                              }, 2000);
                                          }
                                      });


    }

    @Override
    protected void onResume() {
        super.onResume();

        db.open();
        // Refreshes the badge on each return to this screen, so cart changes made in screens
        // opened from here show up.
        txtBadge.setText(""+db.getCartCount());
        db.close();

    }

    // The field callingParameter is the next page to ask for; it grows only when a page has items.
    public void callBestSellerWS(final int callingParameter){

        // Without a network nothing is requested; the loader is hidden and the adapter's setLoaded
        // is still called, as on a failed request.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            loaderLayout.setVisibility(View.VISIBLE);
            WSApi api = APIService.createService(WSApi.class,getApplicationContext());
            // The page number goes to the service as a decimal string, e.g. 3 becomes "3".
            api.getEventsProduct(events_id, callingParameter + "", new Callback<ArrayList<ModelEventsData>>() {
                @Override
                public void success(ArrayList<ModelEventsData> modelBestSellers, Response response) {
                    loaderLayout.setVisibility(View.GONE);
                    // Three outcomes: items arrive (append, notify, advance the counter, show the
                    // grid); an empty page while the list is empty (show the empty-state layout
                    // and a toast); an empty page after earlier pages (only the loader is hidden
                    // and the counter stays put).
                    if (modelBestSellers.size() > 0) {
                        sellerArrayList.addAll(modelBestSellers);
                        adapter.notifyDataSetChanged();
                        adapter.setLoaded();
                        // Uses the parameter rather than the field, so the next page follows the
                        // page actually answered: a reply for page 2 sets the counter to 3.
                        EventsProductActivity.this.callingParameter = callingParameter + 1;
                        searchResultList.setVisibility(View.VISIBLE);
                        weNotLayout.setVisibility(View.GONE);
                    } else if (sellerArrayList.isEmpty()) {
                        searchResultList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);

                        Toast.makeText(EventsProductActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loaderLayout.setVisibility(View.GONE);

                    // A failure before any data shows the empty-state layout; a failure after some
                    // pages keeps them visible and only shows a toast, leaving the counter on the
                    // failed page.
                    if (sellerArrayList.isEmpty()) {
                        searchResultList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setLoaded();
                        Toast.makeText(EventsProductActivity.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        else {
            loaderLayout.setVisibility(View.GONE);
            adapter.setLoaded();
            Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }
    }


}
