/*
 * Shows the subcategories of one category as a one-column list and opens a product list for the
 * subcategory the user taps. The launching Intent supplies the category id, this screen's title
 * and the previous screen's title, and the two titles fill the breadcrumb. populateList reads
 * subcategory ids and names from the local database into two parallel lists, then builds the
 * adapter from the names. The click handler later reads both lists by the same position. The cart
 * badge is re-read from the database in onCreate and again on every onResume.
 */
package com.welrenia.kaprukamobile;

import adapter.CategoryAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import db.DBAdapter;

import java.util.ArrayList;

import util.DividerItemDecoration;
import util.MyBounceInterpolator;
import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class SubCategoryActivity extends AppCompatActivity {
    TextView txtBreadCrumb, txtBreadCrum1, txtBreadCrum2, txtBadge;
    ImageView imgSearch;
    String strCatID,strFrom;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    PreferenceUtils pref;
    /**
     * Parallel to subcategoryName: entry i of each list belongs to the same database row, because
     * both are appended in the same loop iteration. The adapter is built from the names, so a
     * tapped position indexes both lists consistently.
     */
    ArrayList<String> subcategoryId = new ArrayList<String>();
    ArrayList<String> subcategoryName = new ArrayList<String>();
    DBAdapter db;
    Animation myAnim;
    String intentTitle;

    int[] catImage = {R.drawable.cat_cake,R.drawable.cat_flower,R.drawable.cat_kids_toys,
            R.drawable.cat_food,R.drawable.cat_chocolate,R.drawable.cat_electronics,
            R.drawable.cat_cloth,R.drawable.cat_jewellery,R.drawable.cat_voucher,
            R.drawable.cat_hamper};
    CategoryAdapter adapter;
    RecyclerView categoryList;
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);

        db = new DBAdapter(SubCategoryActivity.this);
        pref = new PreferenceUtils(SubCategoryActivity.this);
        // Records the current screen name in preferences; onResume writes it again so the value is
        // restored after returning from another screen.
        pref.setActivity("AllCategoryActivity");
        intentTitle = getIntent().getStringExtra("title");
        strCatID = getIntent().getStringExtra("cat_id");

        myAnim = AnimationUtils.loadAnimation(SubCategoryActivity.this, R.anim.bounce_list);

        imgSearch = (ImageView)findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout)findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        txtTitle = (TextView) findViewById(R.id.title);
        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        txtBreadCrum1 = (TextView) findViewById(R.id.txtBreadCrum1);
        txtBreadCrum2 = (TextView) findViewById(R.id.txtBreadCrum2);
        strFrom = getIntent().getStringExtra("from");

        txtBreadCrum1.setText(strFrom);
        txtBreadCrum2.setText(intentTitle);

        Utils.startAnim(getApplicationContext(),txtBadge,txtBadge.getText().toString());

        categoryList = (RecyclerView) findViewById(R.id.categoryList);


        // Set on the shared animation before any click listener can start it, so every row tap
        // plays with this interpolator.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);

        // The position from the touch listener indexes the same name list the adapter was given,
        // so the id and name sent to the next screen match the tapped row.
        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                view.startAnimation(myAnim);
                Intent i = new Intent(SubCategoryActivity.this,CategoryWiseProductActivity.class);
                i.putExtra("title",subcategoryName.get(position));
                // The next screen receives this screen's title as its "from", so its breadcrumb
                // goes one level deeper, the same way strFrom and intentTitle fill txtBreadCrum1
                // and txtBreadCrum2 here.
                i.putExtra("from",intentTitle);
                i.putExtra("cat_id",strCatID);
                i.putExtra("sub_cat_id",subcategoryId.get(position));
                startActivity(i);
            }
        }));


        // The menu control closes this screen and returns to whichever screen opened it.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubCategoryActivity.this,SearchResultActivity.class);
                intent.putExtra("from",intentTitle);
                startActivity(intent);
            }
        });
        // Finishing after opening the cart means Back from the cart does not return to this
        // screen.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubCategoryActivity.this,CartActivity.class);
                intent.putExtra("title", "Non-Home");
                intent.putExtra("from", "Home");
                startActivity(intent);
                finish();
            }
        });

        // The database is opened only for this single read and closed straight away; onResume and
        // populateList follow the same open, read, close pattern.
        db.open();
        txtBadge.setText(db.getCartCount() + "");
        db.close();

        populateList(strCatID);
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
        txtBadge.setText(db.getCartCount() + "");
        db.close();
    }

    /**
     * Appends one id and one name per cursor row, closes the cursor and database, and then
     * configures the list with a one-column grid and a vertical divider. A null cursor or a cursor
     * with no rows leaves the lists as they were, and the adapter then receives whatever they
     * hold.
     */
    public void populateList(String catId) {
        db.open();
        Cursor c = db.getAllSubCategory(catId);
        if (c != null) {
            c.moveToFirst();
            // moveToFirst returns false on an empty result, so the do-while body never reads from
            // a cursor that has no rows.
            if (c.moveToFirst()) {
                do {
                    subcategoryId.add(c.getString(c.getColumnIndex("subcat_id")));
                    subcategoryName.add(c.getString(c.getColumnIndex("subcat_name")));
                } while (c.moveToNext());
            }
            c.close();
        }
        db.close();
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 0);
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        categoryList.setLayoutManager(gLayoutManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());
        categoryList.addItemDecoration(itemDecoration);

        // With the title "Events" the adapter gets false and null and the header reads "For
        // Events". Any other title is passed to the adapter together with true.
        if(intentTitle.equals("Events")) {
            adapter = new CategoryAdapter(getApplicationContext(), subcategoryName,false,null);
            txtTitle.setText("For Events");
        }
        else {
            adapter = new CategoryAdapter(getApplicationContext(), subcategoryName,true,intentTitle);
        }
        categoryList.setAdapter(adapter);
    }
}
