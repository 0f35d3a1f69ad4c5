/*
 * Shows a two-column, paged grid of either best-selling or on-sale products, picked by the "title"
 * extra, and opens product detail, search or the cart from it. onCreate sets up both RecyclerViews
 * and adapters, makes one visible and asks for page 1 through callBestSellerWS or callOnSaleWS.
 * When an adapter fires its load-more listener, a null loading row is shown for two seconds, then
 * removed, and the page in callingParameter is requested. A non-empty page is appended to the list
 * and advances the page number; failures only hide the loader and mark the adapter loaded. The
 * cart badge is read from the local database on create and on every resume.
 */
package com.welrenia.kaprukamobile;

import adapter.BestSellerAdapter;
import adapter.OnSaleAdapter;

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

import model.ModelBestSeller;
import model.ModelOnSale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class BestSellerActivity extends AppCompatActivity {


    ImageView imgSearch;
    LinearLayout imgBack;
    FrameLayout imgCart;
    TextView title, txtListTitle, txtBadge, txtBreadCrumb, txtPageNo;
    RecyclerView searchResultList, onSaleList;
    Spinner spinner2;
    /**
     * titleIntent picks the list and heading and is passed on as "from"; strFrom is the incoming
     * breadcrumb, shown here and passed on as "prevfrom".
     */
    String titleIntent, strFrom;
    BestSellerAdapter adapter;
    /**
     * loaderLayout is shown while a page request is pending and hidden by every outcome of the
     * web-service calls.
     */
    LinearLayout backToTopLayout, loaderLayout, mainLayout, weNotLayout;
    Button btnTryAgain, btnBackToTop;
    OnSaleAdapter onsaleadapter;
    DBAdapter db;
    /**
     * Both lists are filled only by the web-service success callbacks, and a null entry in either
     * marks the temporary loading row added by load-more.
     */
    ArrayList<ModelBestSeller> sellerArrayList;
    ArrayList<ModelOnSale> onSaleArrayList;
    /**
     * One-based number of the next page to request, shared by both lists; it starts at 1 and
     * grows by one each time a page comes back with items, so a failed page is asked for again.
     */
    int callingParameter = 1;
    RelativeLayout noInternetLayout;
    PreferenceUtils pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_seller);

        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        pref.setActivity("BestSellerActivity");
        sellerArrayList = new ArrayList<>();
        onSaleArrayList = new ArrayList<>();

        // A "title" extra is required, since equals is called on it below; only the exact strings
        // "Best Seller" and "On Sale" get their own heading.
        titleIntent = getIntent().getStringExtra("title");

        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgBack = (LinearLayout) findViewById(R.id.back);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        searchResultList = (RecyclerView) findViewById(R.id.searchResultList);
        onSaleList = (RecyclerView) findViewById(R.id.onSaleList);
        title = (TextView) findViewById(R.id.title);
        txtListTitle = (TextView) findViewById(R.id.txtListTitle);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        backToTopLayout = (LinearLayout) findViewById(R.id.backToTopLayout);
        btnTryAgain = (Button) findViewById(R.id.btnTryAgain);
        btnBackToTop = (Button) findViewById(R.id.btnBackToTop);
        loaderLayout = (LinearLayout) findViewById(R.id.loaderLayout);
        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        noInternetLayout = (RelativeLayout) findViewById(R.id.noInternetLayout);
        weNotLayout = (LinearLayout) findViewById(R.id.weNotLayout);
        txtPageNo = (TextView) findViewById(R.id.txtPageNo);

        strFrom = getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);
        title.setText(titleIntent);
        ArrayAdapter adapter1 = ArrayAdapter.createFromResource(this,
                R.array.spinner_arrays, R.layout.spinner_item);
        adapter1
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner2.setAdapter(adapter1);


        // Any other title, such as one from search, gets the heading "Search Result", but below it
        // still loads the on-sale list, because only "Best Seller" selects the best-seller grid.
        if (titleIntent.equals("Best Seller")) {
            txtListTitle.setText(getResources().getString(R.string.bestsellerstr));
        } else if (titleIntent.equals("On Sale")) {
            txtListTitle.setText(getResources().getString(R.string.onsalestr));
        } else
            txtListTitle.setText("Search Result");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BestSellerActivity.this, SearchResultActivity.class);
                i.putExtra("from", titleIntent);
                startActivity(i);
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BestSellerActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", titleIntent);
                startActivity(i);
            }
        });

        // The click position indexes sellerArrayList directly, so the list must hold rows in the
        // same order the grid shows them.
        searchResultList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (sellerArrayList.get(position) == null) return; // loading row
                Intent i = new Intent(BestSellerActivity.this, ProductDetailActivity.class);
                // The product fields go to the detail screen as extras, and this screen's title
                // and breadcrumb go with them as "from" and "prevfrom".
                i.putExtra("prodId", sellerArrayList.get(position).getProductID());
                i.putExtra("prodName", sellerArrayList.get(position).getProductName());
                i.putExtra("prodImage", sellerArrayList.get(position).getImageUrl_Zoom());
                i.putExtra("prodPriceDollar", sellerArrayList.get(position).getPrice());
                i.putExtra("prodPriceRs", sellerArrayList.get(position).getPricelk());
                i.putExtra("prodVendor", sellerArrayList.get(position).getVendor());
                i.putExtra("prodDescription", sellerArrayList.get(position).getDescription());
                i.putExtra("additionalImages", sellerArrayList.get(position).getAdditionalImages());
                i.putExtra("from", titleIntent);
                i.putExtra("prevfrom", strFrom);
                startActivity(i);
            }
        }));


        onSaleList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onSaleArrayList.get(position) == null) return; // loading row
                // On-sale items also carry the discount tag, both discount prices and the tag
                // image URL.
                Intent i = new Intent(BestSellerActivity.this, ProductDetailActivity.class);
                i.putExtra("prodId", onSaleArrayList.get(position).getProductID());
                i.putExtra("prodName", onSaleArrayList.get(position).getProductName());
                i.putExtra("prodImage", onSaleArrayList.get(position).getImageUrl_Zoom());
                i.putExtra("prodPriceDollar", onSaleArrayList.get(position).getPrice());
                i.putExtra("prodPriceRs", onSaleArrayList.get(position).getPricelk());
                i.putExtra("prodVendor", onSaleArrayList.get(position).getVendor());
                i.putExtra("prodDescription", onSaleArrayList.get(position).getDescription());
                i.putExtra("discTag", onSaleArrayList.get(position).getDiscountTag());
                i.putExtra("discPriceDollar", onSaleArrayList.get(position).getDiscountPriceeUSD());
                i.putExtra("discPriceRs", onSaleArrayList.get(position).getDiscountPriceLK());
                i.putExtra("discTagUrl", onSaleArrayList.get(position).getDiscountTagImageUrl());
                i.putExtra("discTagUrl", onSaleArrayList.get(position).getDiscountTagImageUrl());
                i.putExtra("from", titleIntent);
                i.putExtra("prevfrom", strFrom);
                startActivity(i);

            }
        }));

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the page of the list this screen shows.
                if (titleIntent.equals("Best Seller")) callBestSellerWS(callingParameter);
                else callOnSaleWS(callingParameter);
            }
        });
        // Scrolls only searchResultList, the best-seller grid.
        btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchResultList.smoothScrollToPosition(0);

            }
        });


        // The database is opened just for the count read and closed right after; onResume repeats
        // the same read so the badge shows the count again after returning from other screens.
        db.open();
        txtBadge.setText(db.getCartCount() + "");
        db.close();


        // Each grid uses two columns, and both adapters exist before any page is requested, so the
        // callbacks always have an adapter to notify.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        searchResultList.setLayoutManager(gLayoutManager);
        searchResultList.setItemAnimator(new DefaultItemAnimator());
        adapter = new BestSellerAdapter(searchResultList, sellerArrayList, this);
        searchResultList.setAdapter(adapter);


        GridLayoutManager gLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
        onSaleList.setLayoutManager(gLayoutManager1);
        onSaleList.setItemAnimator(new DefaultItemAnimator());
        onsaleadapter = new OnSaleAdapter(onSaleList, onSaleArrayList, this);
        onSaleList.setAdapter(onsaleadapter);


        // Only the visible list is fetched at start; the hidden one stays empty for the life of
        // the screen.
        if (titleIntent.equals("Best Seller")) {
            searchResultList.setVisibility(View.VISIBLE);
            onSaleList.setVisibility(View.GONE);
            callBestSellerWS(callingParameter);
        } else {
            searchResultList.setVisibility(View.GONE);
            onSaleList.setVisibility(View.VISIBLE);
            callOnSaleWS(callingParameter);
        }

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // add null , so the adapter will check view_type and show progress bar at bottom
                sellerArrayList.add(null);
                // The null goes at the end, so for a list of 20 items it is inserted at index 20.
                adapter.notifyItemInserted(sellerArrayList.size() - 1);

                // This loader is hidden again by whichever outcome callBestSellerWS reaches after
                // the delay.
                loaderLayout.setVisibility(View.VISIBLE);

                // The Handler posts to the main thread, so the list changes and the adapter
                // notifications happen on the UI thread after a fixed 2000 ms wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // remove null , so list will back to old item list
                        sellerArrayList.remove(sellerArrayList.size() - 1);
                        // After removing the last entry, size equals the index the null held, for
                        // example 20, so that is the position reported as removed.
                        adapter.notifyItemRemoved(sellerArrayList.size());

                        //Generating more data
                        callBestSellerWS(callingParameter);

                    }
                }, 2000);
            }
        });


        // Same load-more flow as the best-seller grid, applied to onSaleArrayList and
        // onsaleadapter.
        onsaleadapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // add null , so the adapter will check view_type and show progress bar at bottom
                onSaleArrayList.add(null);
                onsaleadapter.notifyItemInserted(onSaleArrayList.size() - 1);

                loaderLayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // remove null , so list will back to old item list
                        onSaleArrayList.remove(onSaleArrayList.size() - 1);
                        // As above, the size after removal is the old index of the loading row.
                        onsaleadapter.notifyItemRemoved(onSaleArrayList.size());

                        //Generating more data
                        callOnSaleWS(callingParameter);

                    }
                }, 2000);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        db.open();
        txtBadge.setText(db.getCartCount() + "");
        db.close();


    }

    /**
     * Requests one page, sent as a string, and appends it to sellerArrayList; the parameter
     * shadows the field, so the page asked for is fixed when the call starts.
     */
    public void callBestSellerWS(final int callingParameter) {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            loaderLayout.setVisibility(View.VISIBLE);
            WSApi api = APIService.createService(WSApi.class, getApplicationContext());
            api.getBestSellerProduct(callingParameter + "", new Callback<ArrayList<ModelBestSeller>>() {
                @Override
                public void success(ArrayList<ModelBestSeller> modelBestSellers, Response response) {
                    loaderLayout.setVisibility(View.GONE);

                    // For example, when page 1 returns 10 items they are appended, the field
                    // becomes 2 and the label reads "Page No : 1"; an empty page only shows "No
                    // Data" and leaves the page number as it was.
                    if (modelBestSellers.size() > 0) {
                        sellerArrayList.addAll(modelBestSellers);
                        adapter.notifyDataSetChanged();
                        adapter.setLoaded();
                        // Advancing from the captured page rather than the field makes the next
                        // request one past the page just received.
                        BestSellerActivity.this.callingParameter = callingParameter + 1;
                        txtPageNo.setText("Page No : "+callingParameter);
                    } else Toast.makeText(BestSellerActivity.this, "No Data", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure nothing is appended and callingParameter keeps its value, so a
                    // retry or the next load-more asks for the same page.
                    loaderLayout.setVisibility(View.GONE);
                    adapter.setLoaded();
                    Toast.makeText(BestSellerActivity.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a connection no request is made; the loader is hidden and the adapter marked
            // loaded, just as on failure.
            loaderLayout.setVisibility(View.GONE);
            adapter.setLoaded();
            Toast.makeText(BestSellerActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as callBestSellerWS, but it fetches on-sale data into onSaleArrayList and notifies
     * onsaleadapter.
     */
    public void callOnSaleWS(final int callingParameter) {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            loaderLayout.setVisibility(View.VISIBLE);
            WSApi api = APIService.createService(WSApi.class, getApplicationContext());
            api.getOnSaleData(callingParameter + "", new Callback<ArrayList<ModelOnSale>>() {
                @Override
                public void success(ArrayList<ModelOnSale> modelBestSellers, Response response) {
                    loaderLayout.setVisibility(View.GONE);
                    if (modelBestSellers.size() > 0) {
                        onSaleArrayList.addAll(modelBestSellers);
                        onsaleadapter.notifyDataSetChanged();
                        onsaleadapter.setLoaded();
                        // The page number is the same field the best-seller grid uses, so it
                        // counts pages of whichever list this screen shows.
                        BestSellerActivity.this.callingParameter = callingParameter + 1;
                        txtPageNo.setText("Page No : "+callingParameter);
                    } else Toast.makeText(BestSellerActivity.this, "No Data", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void failure(RetrofitError error) {
                    loaderLayout.setVisibility(View.GONE);
                    onsaleadapter.setLoaded();
                    Toast.makeText(BestSellerActivity.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            loaderLayout.setVisibility(View.GONE);
            onsaleadapter.setLoaded();
            Toast.makeText(BestSellerActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }

    }
}
