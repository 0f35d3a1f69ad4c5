/*
 * Shows a two-column grid of special products fetched page by page from the web service, with the
 * product type chosen from the "title" intent extra: "New Additions" maps to NewAdditions and any
 * other title to UniqueProducts. onCreate wires the header buttons and row taps, builds the
 * adapter over the shared productList, then requests page 1 through callWS. When the adapter's
 * load-more listener fires, it briefly shows a placeholder row, increments callingParameter and
 * calls callWS again. callWS's success callback appends each returned page to the same list. The
 * cart badge is read from the local database in onCreate and again in every onResume.
 */
package com.welrenia.kaprukamobile;

import adapter.CategoryProductAdapter1;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import db.DBAdapter;

import java.util.ArrayList;

import listener.OnLoadMoreListener;

import model.ModelSpecialProductType;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class NewAddSaleUniqueActivity extends AppCompatActivity {
    RecyclerView searchResultList;
    ImageView imgSearch;
    FrameLayout imgCart;
    LinearLayout imgMenu,backToTopLayout, loaderLayout;
    Spinner spinner2;
    Button btnBackToTop;
    TextView txtListTitle,txtBreadCrumb,title,txtBadge;
    String titleIntent, strFrom;
    CategoryProductAdapter1 adapter;
    /**
     * Backing list shared with the adapter. Pages are appended in request order, and a null entry
     * is added for a short time as a loading row while the next page is scheduled.
     */
    ArrayList<ModelSpecialProductType> productList;
    /**
     * Product type sent with every page request. It is fixed once in onCreate from the title extra
     * and never changes afterwards.
     */
    String productType="";
    /**
     * Number of the last requested page, starting at 1 and increased by one before each load-more
     * request. It is never reset, so it always points at the furthest page requested.
     */
    int callingParameter=1;
    DBAdapter db;
    PreferenceUtils pref;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddsaleunique);
        db = new DBAdapter(NewAddSaleUniqueActivity.this);
        pref = new PreferenceUtils(NewAddSaleUniqueActivity.this);
        pref.setActivity("NewAddSaleUniqueActivity");
        // Precondition: the launching intent must carry a "title" extra, because equals is called
        // on it directly. It is read first because both productType and the list heading depend on
        // it.
        titleIntent=getIntent().getStringExtra("title");
        if (titleIntent.equals("New Additions"))
            productType="NewAdditions";
        else
            productType="UniqueProducts";

        productList=new ArrayList<>();

        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgMenu=(LinearLayout)findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        searchResultList = (RecyclerView) findViewById(R.id.searchResultList);
        txtListTitle = (TextView) findViewById(R.id.txtListTitle);
        txtBadge = (TextView)findViewById(R.id.cart_badge);
        spinner2 = (Spinner)findViewById(R.id.spinner2);
        backToTopLayout = (LinearLayout)findViewById(R.id.backToTopLayout);
        loaderLayout = (LinearLayout)findViewById(R.id.loaderLayout);
        btnBackToTop = (Button)findViewById(R.id.btnBackToTop);
        txtBreadCrumb = (TextView)findViewById(R.id.txtBreadCrum);

        strFrom = getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);
        // Titles other than the two known ones, such as "Customized", get the fixed
        // personalized-gifts heading. They still request UniqueProducts, because productType was
        // set that way above.
        if (titleIntent.equals("New Additions"))
            txtListTitle.setText(getResources().getString(R.string.newadditionstr));

        else if (titleIntent.equals("Unique Selections"))
            txtListTitle.setText(getResources().getString(R.string.uniquestr));

        else
            txtListTitle.setText("PERSONALIZED GIFTS FOR HOME DELIVERY");

        // Fills spinner2 from the spinner_arrays resource, using one layout for the closed item
        // and another for the dropdown rows.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(NewAddSaleUniqueActivity.this,
                R.array.spinner_arrays, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner2.setAdapter(adapter1);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewAddSaleUniqueActivity.this, SearchResultActivity.class);
                i.putExtra("from", titleIntent);
                startActivity(i);
            }
        });
        // Opens the cart with fixed "Non-Home"/"Home" extras and finishes this screen, so going
        // back from the cart does not return here.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewAddSaleUniqueActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });
        // position indexes productList directly; this works because the adapter renders that same
        // list. On the "Customized" screen taps do nothing. Other titles pass the product's fields
        // to the detail screen, along with titleIntent and strFrom as "from" and "prevfrom".
        searchResultList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (!titleIntent.equals("Customized")) {
                    Intent i = new Intent(NewAddSaleUniqueActivity.this, ProductDetailActivity.class);
                    i.putExtra("prodId",productList.get(position).getProductID());
                    i.putExtra("prodName", productList.get(position).getProductName());
                    i.putExtra("prodImage",productList.get(position).getImageUrl_Thumb());
                    i.putExtra("prodPriceDollar",productList.get(position).getPrice());
                    i.putExtra("prodPriceRs", productList.get(position).getPricelk());
                    i.putExtra("prodVendor",productList.get(position).getVendor());
                    i.putExtra("prodDescription", productList.get(position).getDescription());
                    i.putExtra("additionalImages", productList.get(position).getAdditionalImages());
                    i.putExtra("weight", productList.get(position).getWeight());
                    i.putExtra("prodPriceLKUSD", productList.get(position).getPriceLKUSD());
                    i.putExtra("from", titleIntent);
                    i.putExtra("prevfrom", strFrom);
                    startActivity(i);
                }
            }
        }));
        btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchResultList.smoothScrollToPosition(0);
            }
        });

        // The database is opened only around the count read and closed right after. onResume
        // repeats the same read so the badge follows cart changes made on other screens.
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        RecyclerView.LayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        searchResultList.setLayoutManager(gLayoutManager);
        searchResultList.setItemAnimator(new DefaultItemAnimator());
        if (titleIntent.equals("Customized")) {
            adapter = new CategoryProductAdapter1(searchResultList, productList,NewAddSaleUniqueActivity.this);
        } else {
            adapter = new CategoryProductAdapter1(searchResultList, productList,NewAddSaleUniqueActivity.this);
        }
        searchResultList.setAdapter(adapter);

        // The first page is requested before the load-more listener is registered on the adapter.
        callWS(callingParameter);


        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //add null 'loading item'
                    productList.add(null);
                    adapter.notifyItemInserted(productList.size()-1);
                    loaderLayout.setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After the 2000 ms delay the placeholder is removed. The removal is
                            // notified at productList.size(), which after the remove equals the
                            // placeholder's old index (10 in the example). Page 2 is then
                            // requested.
                            productList.remove(productList.size()-1);
                            adapter.notifyItemRemoved(productList.size());

                            // request the next page
                            callingParameter = callingParameter + 1;


                           callWS(callingParameter);
                        }
                    }, 2000);
                }
            });

    }

    /**
     * The page parameter shadows the field, so callers pass the page explicitly; it is sent as a
     * string, e.g. "2". A non-empty page is appended and only then is adapter.setLoaded called. An
     * empty page only shows "No Data". A failure only hides the loader, and when offline only a
     * toast appears; in these cases the list is left unchanged.
     */
    public void callWS(int callingParameter) {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            loaderLayout.setVisibility(View.VISIBLE);
            WSApi api1 = APIService.createService(WSApi.class, getApplicationContext());
            api1.getSpecialProduct("" + callingParameter, productType, new Callback<ArrayList<ModelSpecialProductType>>() {
                @Override
                public void success(ArrayList<ModelSpecialProductType> modelSpecialProductTypes, Response response) {
                    loaderLayout.setVisibility(View.GONE);
                    if (modelSpecialProductTypes.size()>0) {
                        productList.addAll(modelSpecialProductTypes);
                        adapter.notifyDataSetChanged();
                        adapter.setLoaded();
                    } else {
                        Toast.makeText(getApplicationContext(),"No Data",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loaderLayout.setVisibility(View.GONE);

                }
            });
        } else {
           Toast.makeText(NewAddSaleUniqueActivity.this,getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();
    }
}
