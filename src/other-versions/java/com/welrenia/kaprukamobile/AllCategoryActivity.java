/*
 * Lists every category stored in the local database in a one-column list with dividers. A tapped
 * row goes to the subcategory screen when the database reports subcategory data for that category
 * id, and to the product list otherwise. Names and ids are kept in two parallel lists filled in
 * the same cursor loop, so a row position picks the matching pair. The screen records itself as
 * the current activity in preferences and refreshes the cart badge both on create and on resume.
 * The "from" extra is shown as a breadcrumb.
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

public class AllCategoryActivity extends AppCompatActivity {

    RecyclerView categoryList;
    /**
     * categoryname and categoryid must stay the same length and in the same order. A click uses
     * one position to index both lists, and the adapter is given only the names.
     */
    ArrayList<String> categoryname = new ArrayList<>();
    ArrayList<String> categoryid = new ArrayList<>();
    String intentTitle;
    CategoryAdapter adapter;
    int[] catImage = {
            R.drawable.cat_cake, R.drawable.cat_flower, R.drawable.cat_kids_toys, R.drawable.cat_food, R.drawable.cat_chocolate,
            R.drawable.cat_electronics, R.drawable.cat_cloth, R.drawable.cat_jewellery, R.drawable.cat_voucher, R.drawable.cat_hamper
    };

    DBAdapter db;
    PreferenceUtils pref;

    ImageView imgSerach;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    TextView txtBadge,txtBreadCrumb,txtBreadCrum1,txtBreadCrum2;
    TextView txtTitle;
    String strFrom;
    Animation myAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        db = new DBAdapter(this);
        pref = new PreferenceUtils(this);
        pref.setActivity("AllCategoryActivity");
        // populateList calls equals on this value, so the launching intent must supply a "title"
        // extra.
        intentTitle = getIntent().getStringExtra("title");
        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_list);

        imgSerach = (ImageView) findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout) findViewById(R.id.menu);
        imgCart = (FrameLayout) findViewById(R.id.imgCart);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        txtTitle = (TextView) findViewById(R.id.title);
        txtBreadCrumb = (TextView) findViewById(R.id.txtBreadCrum);
        txtBreadCrum1 = (TextView) findViewById(R.id.txtBreadCrum1);
        txtBreadCrum2 = (TextView) findViewById(R.id.txtBreadCrum2);

        strFrom = getIntent().getStringExtra("from");

        txtBreadCrum1.setText(strFrom);

        // This runs before the cart count is loaded further down, so it receives whatever text the
        // layout gave the badge.
        Utils.startAnim(getApplicationContext(), txtBadge, txtBadge.getText().toString());

        categoryList = (RecyclerView) findViewById(R.id.categoryList);

        // The interpolator is attached to myAnim, the animation each tapped row plays before
        // navigation.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        // The tap handler animates the row, then checks subcategory data for
        // categoryid.get(position). For example, tapping row 2 sends categoryname.get(2) and
        // categoryid.get(2). Both targets finish this screen; the database is closed afterwards,
        // because startActivity and finish only schedule work and return.
        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                view.startAnimation(myAnim);
                db.open();
                if (db.checkSubcategoryData(categoryid.get(position)) == true) {
                    Intent i = new Intent(AllCategoryActivity.this, SubCategoryActivity.class);
                    i.putExtra("title", categoryname.get(position));
                    i.putExtra("from", "Home");
                    i.putExtra("cat_id",categoryid.get(position));
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(AllCategoryActivity.this, CategoryWiseProductActivity.class);
                    i.putExtra("title", categoryname.get(position));
                    i.putExtra("from", "");
                    i.putExtra("cat_id", categoryid.get(position));
                    // The product screen receives the sub-category id "0" and an empty "from",
                    // unlike the subcategory route, which passes "Home".
                    i.putExtra("sub_cat_id", "0");
                    startActivity(i);
                    finish();
                }
                db.close();
            }
        }));

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AllCategoryActivity.this, SearchResultActivity.class);
                i.putExtra("from", "Category");
                startActivity(i);
            }
        });

        // The cart button finishes this screen, while the search button leaves it on the back
        // stack.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AllCategoryActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });

        // onResume runs right after onCreate and reads the count again, so on first display the
        // badge is loaded twice; on later resumes it picks up cart changes made on other screens.
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();

        populateList();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The activity is recorded again here because another screen may have overwritten the
        // value while this one was in the background.
        pref.setActivity("AllCategoryActivity");
        db.open();
        txtBadge.setText("" + db.getCartCount());
        db.close();
    }

    /**
     * Reads cat_name and cat_id from every category row into the two lists. A null cursor leaves
     * both lists empty, which gives an empty grid. After that it configures the RecyclerView and
     * attaches an adapter over the names. It is called only from onCreate, so the divider
     * decoration is added once.
     */
    public void populateList() {
        db.open();
        Cursor c = db.getAllCategory();
        if (c != null) {
            c.moveToFirst();
            // The do-while starts at the first row, so that row is not skipped before moveToNext
            // advances.
            if (c.moveToFirst()) {
                do {
                    categoryname.add(c.getString(c.getColumnIndex("cat_name")));
                    categoryid.add(c.getString(c.getColumnIndex("cat_id")));
                } while (c.moveToNext());
            }
            c.close();
        }
        db.close();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 0);
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        categoryList.setLayoutManager(gLayoutManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());
        categoryList.addItemDecoration(itemDecoration);
        if (intentTitle.equals("Events")) {
            adapter = new CategoryAdapter(getApplicationContext(), categoryname, false,null);
        } else {
            adapter = new CategoryAdapter(getApplicationContext(), categoryname, false,null);
        }
        categoryList.setAdapter(adapter);
    }
}
