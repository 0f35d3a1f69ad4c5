/*
 * Shows a category's products in two-column grids, narrowed by an optional second-level
 * sub-category chosen in a spinner and fetched page by page from a web service. onCreate reads the
 * category ids and breadcrumb labels from the launching intent, loads the sub-category ids and
 * names from the local database into two parallel lists, and wires the listeners. The spinner
 * handler, the scroll listener and callWS share page, secSubCatId, isLoading and isLast: a
 * selection restarts at page 1, reaching the bottom asks for the next page, and the callback adds
 * the results and clears the loading flag. Page 1 fills list and the first grid, while later pages
 * are appended to list1 and the second grid below it.
 */
package com.welrenia.kaprukamobile;

import adapter.CategoryProductAdapter2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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

import model.ModelCategoryProducts;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.TapAnimation;
import util.Utils;

public class CategoryWiseProductActivity extends AppCompatActivity {

    TextView title,txtBadge,txtBreadCrumb,txtBreadCrum1,txtBreadCrum2,txtBreadCrumb3;
    TextView txtCat1, txtCat2,txtCat3,txtCat4,txtCat5,txtCat6;
    ImageView imgSearch,imageArrowLevel2;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    DBAdapter db;
    RecyclerView productList,productList1;
    CategoryProductAdapter2 adapter2,adapter3;
    Spinner spinner2;
    LinearLayout middleLayout, emptyLayout, loaderLayout, spinnerLayout;
    LinearLayout welreniaLayout, breadtalkLayout, gerardLayout, fabLayout, hiltonLayout, cinnamonLayout,ll1,ll2;
    PreferenceUtils pref;
    /**
     * isLoading is true from the moment callWS sends a request until a reply for the current
     * sub-category arrives or fails. isLast turns true when a page comes back empty and blocks
     * further scroll loads until a spinner selection resets it.
     */
    boolean isLast=false, isLoading=false;
    NestedScrollView nested;
    LinearLayout backToTopLayout;
    Button btnBackToTop;

    /**
     * secSubCatId is the selected second-level id, or "0" when the category has none. Each
     * callback compares its own id against it to drop stale replies. The other strings stay null
     * until onCreate reads the intent.
     */
    String strCatId, strSubCatId, strFrom,intentTitle, secSubCatId = "";
    /**
     * Number of the most recently requested page, starting at 1.
     */
    int page = 1;

    /**
     * Kept as parallel lists: index i of the ids matches index i of the names. The spinner adapter
     * is built from the names in the same order, so a spinner position indexes both lists.
     */
    ArrayList<String> secsubcategoryId = new ArrayList<>();
    ArrayList<String> secsubcategoryName = new ArrayList<>();

    /**
     * list holds only the page 1 results shown in productList, and list1 collects pages 2 onward
     * for productList1. Each click handler reads the list behind its own grid, so a tapped
     * position maps to the right product.
     */
    ArrayList<ModelCategoryProducts> list = new ArrayList<>();
    ArrayList<ModelCategoryProducts> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__categorywise_product);

        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        pref.setActivity("CategoryWiseProductActivity");

        intentTitle = getIntent().getStringExtra("title");
        strCatId = getIntent().getStringExtra("cat_id");
        strSubCatId = getIntent().getStringExtra("sub_cat_id");

        spinnerLayout = (LinearLayout) findViewById(R.id.spinnerLayout);
        title = (TextView) findViewById(R.id.title);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        productList = (RecyclerView) findViewById(R.id.productList);
        productList1 = (RecyclerView) findViewById(R.id.productList1);

        spinner2 = (Spinner) findViewById(R.id.spinner2);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        middleLayout = (LinearLayout) findViewById(R.id.middleLayout);
        loaderLayout = (LinearLayout) findViewById(R.id.loaderLayout);

        welreniaLayout = (LinearLayout) findViewById(R.id.welreniaLayout);
        breadtalkLayout = (LinearLayout) findViewById(R.id.breadTalkLayout);
        gerardLayout = (LinearLayout) findViewById(R.id.gerardLayout);
        fabLayout = (LinearLayout) findViewById(R.id.fabLayout);
        hiltonLayout = (LinearLayout) findViewById(R.id.hiltonLayout);
        cinnamonLayout = (LinearLayout) findViewById(R.id.cinnamonLayout);

        nested = (NestedScrollView) findViewById(R.id.nested);
        backToTopLayout = (LinearLayout) findViewById(R.id.backToTopLayout);
        btnBackToTop = (Button) findViewById(R.id.btnBackToTop);

        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        txtBreadCrum1 = (TextView) findViewById(R.id.txtBreadCrum1);
        txtBreadCrum2 = (TextView) findViewById(R.id.txtBreadCrum2);
        txtBreadCrumb3 = (TextView) findViewById(R.id.txtBreadCrum3);

        txtCat1 = (TextView) findViewById(R.id.txtCat1);
        txtCat2 = (TextView) findViewById(R.id.txtCat2);
        txtCat3 = (TextView) findViewById(R.id.txtCat3);
        txtCat4 = (TextView) findViewById(R.id.txtCat4);
        txtCat5 = (TextView) findViewById(R.id.txtCat5);
        txtCat6 = (TextView) findViewById(R.id.txtCat6);

        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);

        imageArrowLevel2 = (ImageView) findViewById(R.id.img_level2);

        // An empty "from" means the screen was opened straight from home, with no parent label to
        // show.
        strFrom = getIntent().getStringExtra("from");

        // Example: from "" and title "X" gives Home > X, with the third crumb and its arrow
        // hidden. From "P" and title "X" gives Home > P > X.
        if(strFrom.equals("")){
            txtBreadCrum1.setText("Home");
            txtBreadCrum2.setText(intentTitle);
            txtBreadCrumb3.setVisibility(View.GONE);
            imageArrowLevel2.setVisibility(View.GONE);
        }else {
            txtBreadCrum1.setVisibility(View.VISIBLE);
            txtBreadCrum1.setText("Home");
            txtBreadCrum2.setText(strFrom);
            txtBreadCrumb3.setText(intentTitle);
        }

        // The database is opened just before these queries and closed right after them; the
        // cart-count reads below use the same pattern.
        db.open();
        // Rows are read in cursor order, and each row adds to both lists in the same step, which
        // keeps ids and names aligned.
        if (db.checkSecSubcategoryData(strCatId, strSubCatId)) {
            Cursor c = db.getSecSubcategoryData(strCatId, strSubCatId);
            if (c != null) {
                c.moveToFirst();
                if (c.moveToFirst()) {
                    do {
                        secsubcategoryId.add(c.getString(c.getColumnIndex("sec_subcat_id")));
                        secsubcategoryName.add(c.getString(c.getColumnIndex("sec_subcat_name")));

                    } while (c.moveToNext());
                }
                c.close();
            }

        } else {

            // Without sub-categories, the filter area and the spinner are hidden, and page 1 is
            // loaded with id "0" at the end of onCreate.
            middleLayout.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
        }
        db.close();

        // Defaulting to the first id makes secSubCatId match the spinner's initial position 0
        // before any selection event arrives.
        if(secsubcategoryId.size()>0){
            secSubCatId = secsubcategoryId.get(0);
        }else{
            secSubCatId = "0";
        }

        // The spinner shows names only. With an empty list the spinner has no entries.
        ArrayAdapter<String> adapter11 = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinner_item,
                secsubcategoryName);

        adapter11.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner2.setAdapter(adapter11);


        // The menu button and the second breadcrumb both just finish, which returns to the
        // previous screen.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CategoryWiseProductActivity.this, SearchResultActivity.class);
                i.putExtra("from",intentTitle);
                startActivity(i);
            }
        });

        // The cart screen is started and this activity finishes, so going back from the cart does
        // not return here.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CategoryWiseProductActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });

        // The position is an index into list, the page 1 data behind this grid. After the tap
        // animation, every product field travels as an extra, and "" + turns the zoom image URL
        // into a string. "from" carries the title for the next screen's breadcrumbs.
        productList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                new TapAnimation(CategoryWiseProductActivity.this).ItemTap(view);

                Intent i = new Intent(CategoryWiseProductActivity.this, ProductDetailActivity.class);
                i.putExtra("prodId", list.get(position).getProductID());
                i.putExtra("prodName", list.get(position).getProductName());
                i.putExtra("prodImage", "" + list.get(position).getImageUrl_Zoom());
                i.putExtra("prodPriceDollar", list.get(position).getPrice());
                i.putExtra("prodPriceRs", list.get(position).getPricelk());
                i.putExtra("prodVendor", list.get(position).getVendor());
                i.putExtra("prodDescription", list.get(position).getDescription());
                i.putExtra("additionalImages", list.get(position).getAdditionalImages());
                i.putExtra("weight", list.get(position).getWeight());
                i.putExtra("prodPriceLKUSD", list.get(position).getPriceLKUSD());
                i.putExtra("from",intentTitle);
                i.putExtra("prevfrom","All Category");
                startActivity(i);
            }
        }));

        // The extras match the first grid's, but they are read from list1 because this grid shows
        // pages 2 onward.
        productList1.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                new TapAnimation(CategoryWiseProductActivity.this).ItemTap(view);

                Intent i = new Intent(CategoryWiseProductActivity.this, ProductDetailActivity.class);

                i.putExtra("prodId", list1.get(position).getProductID());
                i.putExtra("prodName", list1.get(position).getProductName());
                i.putExtra("prodImage", "" + list1.get(position).getImageUrl_Zoom());
                i.putExtra("prodPriceDollar", list1.get(position).getPrice());
                i.putExtra("prodPriceRs", list1.get(position).getPricelk());
                i.putExtra("prodVendor", list1.get(position).getVendor());
                i.putExtra("prodDescription", list1.get(position).getDescription());
                i.putExtra("additionalImages", list1.get(position).getAdditionalImages());
                i.putExtra("weight", list1.get(position).getWeight());
                i.putExtra("prodPriceLKUSD", list1.get(position).getPriceLKUSD());
                i.putExtra("from",intentTitle);
                i.putExtra("prevfrom","All Category");
                startActivity(i);
            }
        }));

        txtBreadCrum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Load the next page once the scroll view reaches its bottom
        nested.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (nested != null) {
                    // The scroll view's single child reaching its visible bottom means the user
                    // has scrolled to the end. This listener fires on every scroll change, so only
                    // an event with no request in flight and pages left bumps page and sends one.
                    if (!isLoading && !isLast && nested.getChildAt(0).getBottom() <= (nested.getHeight() + nested.getScrollY())) {
                        // page is a field shared with the spinner handler and the initial load; the
                        // spinner resets it to 1 when the sub-category changes.
                        page = page + 1;
                        callWS(secSubCatId, page);
                    }
                }
            }
        });

        // Scrolling the outer NestedScrollView moves both grids, because neither grid scrolls on
        // its own.
        btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nested.scrollTo(0, 0);
            }
        });


        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This runs on the first selection after setAdapter and on every user change. Both
                // lists are cleared and both adapters notified before the request, so old products
                // vanish at once. page and isLast are reset so paging restarts for the new
                // sub-category. secSubCatId is set before callWS, so replies still in flight for
                // the previous id fail the check in the callback and are dropped.
                if (secsubcategoryId.size() > 0) {
                    list.clear();
                    list1.clear();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();

                    secSubCatId = secsubcategoryId.get(position);
                    page = 1;
                    isLast = false;
                    callWS(secSubCatId, page);
                } else {
                    list.clear();
                    list1.clear();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();

                    callWS("0", page);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // "" + turns the integer count into the badge text.
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();


        // Each adapter is given the same list object the callback later fills, so addAll followed
        // by notifyDataSetChanged is enough to update the grid.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        productList.setLayoutManager(gLayoutManager);
        productList.setItemAnimator(new DefaultItemAnimator());
        adapter2 = new CategoryProductAdapter2(productList, list, CategoryWiseProductActivity.this);
        productList.setAdapter(adapter2);
        // With nested scrolling off, the grid scrolls as part of the NestedScrollView. Its full
        // height then counts in the bottom check of the scroll listener.
        productList.setNestedScrollingEnabled(false);

        GridLayoutManager gLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
        productList1.setLayoutManager(gLayoutManager1);
        adapter3 = new CategoryProductAdapter2(productList1, list1, CategoryWiseProductActivity.this);
        productList1.setAdapter(adapter3);
        productList1.setNestedScrollingEnabled(false);

        // Initial load of page 1 when there are no sub-categories. It runs after both adapters
        // exist because the success callback notifies them. With sub-categories the spinner's
        // first selection loads page 1 instead.
        if (secsubcategoryId.isEmpty()) callWS(secSubCatId, page);
    }

    /**
     * finish follows super.onBackPressed, so the activity is closed even when back is pressed
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading the count again on every resume lets the badge show cart changes made while
        // another screen, such as product detail, was in front.
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();
    }

    /**
     * The subcat and page parameters are final so the callback can capture them. Inside the
     * callback, page refers to this parameter, which hides the field, so each reply is handled by
     * the page it was requested for.
     */
    public void callWS(final String subcat, final int page) {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            // The loader and isLoading are set only when a request is actually sent. Offline calls
            // touch neither.
            loaderLayout.setVisibility(View.VISIBLE);
            isLoading = true;

            WSApi api = APIService.createService(WSApi.class, getApplicationContext());

            // The request carries the category, the sub-category, the second-level id and the page
            // as a string, so page 3 becomes "3". Retrofit 1 callbacks run on the Android main
            // thread, which lets the callback update views directly.
            api.getCategoryProduct(strCatId, strSubCatId, subcat, page+"", new Callback<ArrayList<ModelCategoryProducts>>() {
                @Override
                public void success(ArrayList<ModelCategoryProducts> m, Response response) {
                    // A reply for a sub-category no longer selected is dropped.
                    if (!subcat.equals(secSubCatId)) return;
                    loaderLayout.setVisibility(View.GONE);
                    isLoading = false;

                    // A non-empty page hides the empty-state layout and shows the first grid.
                    if (m.size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        productList.setVisibility(View.VISIBLE);

                        // Example: the reply to page 1 fills list, and the replies to pages 2 and
                        // 3 are appended to list1 in the order they arrive.
                        if(page == 1) {
                            list.addAll(m);
                            adapter2.notifyDataSetChanged();
                            adapter2.setLoaded();
                        }else {
                            list1.addAll(m);
                            adapter3.notifyDataSetChanged();
                            adapter3.setLoaded();

                            // Scrolling one pixel after the append raises a scroll change. The
                            // listener then tests the bottom condition again against the taller
                            // content.
                            nested.smoothScrollTo(0,nested.getScrollY()+1);
                        }
                    } else {
                        // An empty page ends paging. Only an empty first page switches to the
                        // empty-state layout.
                        isLast = true;
                        if(page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            productList.setVisibility(View.GONE);
                        }
                    }
                }

                // The failure path uses the same stale-reply check as success and clears
                // isLoading, so a later scroll can send another request.
                @Override
                public void failure(RetrofitError error) {
                    if (!subcat.equals(secSubCatId)) return;
                    loaderLayout.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        } else {
            // When there is no network, only a short toast is shown.
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
