/*
 * Lists notifications from the local database first, then swaps in the server list when the
 * network call returns entries, keeping the table and the screen in step. onCreate loads cached
 * rows into the shared list, attaches a left-swipe handler that deletes an entry from both the
 * table and the list, and then calls callWS. Online, callWS rewrites the notification table with
 * the server copy and refills the list. Offline, it reloads the list from the table. Tapping a row
 * passes its id to db.updateNotification and, for known types, opens the product detail or
 * promotion page.
 */
package com.welrenia.kaprukamobile;

import adapter.NotificationAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import com.squareup.picasso.Picasso;

import db.DBAdapter;

import java.util.ArrayList;

import model.ModelNotification;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.DividerItemDecoration;
import util.PreferenceUtils;
import util.RecyclerItemClickListener;
import util.Utils;

public class NotificationActivity extends AppCompatActivity {
    RecyclerView notificationList;
    ImageView imgNotification;
    LinearLayout imgMenu;
    FrameLayout imgCart;
    LinearLayout weNotLayout,loaderLayout;
    TextView txtBadge,txtBreadCrumb;
    NotificationAdapter adapter;
    DBAdapter db;
    /**
     * Rows shown by NotificationAdapter. The same instance is handed to the adapter, so the code
     * clears and refills it in place rather than assigning a new list.
     */
    ArrayList<ModelNotification> list;
    String strFrom;
    PreferenceUtils pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        db = new DBAdapter(NotificationActivity.this);

        pref = new PreferenceUtils(NotificationActivity.this);
        pref.setActivity("NotificationActivity");
        list = new ArrayList<>();
        imgNotification = (ImageView)findViewById(R.id.imgSearch);
        imgMenu = (LinearLayout)findViewById(R.id.menu);
        imgCart = (FrameLayout)findViewById(R.id.imgCart);
        txtBadge = (TextView)findViewById(R.id.cart_badge);
        txtBreadCrumb = (TextView)findViewById(R.id.txtBreadCrum);
        notificationList = (RecyclerView)findViewById(R.id.notificationList);
        weNotLayout = (LinearLayout)findViewById(R.id.weNotLayout);
        loaderLayout = (LinearLayout)findViewById(R.id.loaderLayout);

        strFrom = getIntent().getStringExtra("from");
        txtBreadCrumb.setText(strFrom);


        // Only left swipes are enabled. Dragging to reorder is refused because onMove returns
        // false.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // getAdapterPosition is read before the row is removed, so the id deleted from the
                // table belongs to the row being removed. The database stays open through the list
                // update and closes after the empty check.
                if (swipeDir == ItemTouchHelper.LEFT){
                    db.open();
                    db.deleteNotification(list.get(viewHolder.getAdapterPosition()).getNotificationID());

                    list.remove(list.get(viewHolder.getAdapterPosition()));
                    adapter.notifyDataSetChanged();
                    // When the last row is swiped away, the list is hidden and the empty-state
                    // layout takes its place.
                    if (list.size() < 1) {
                        notificationList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);
                    }

                    db.close();
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

                try {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        View itemView = viewHolder.itemView;
                        float height = (float) itemView.getBottom() - (float) itemView.getTop();
                        float width = height / 3;
                        Paint p = new Paint();
                        p.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = getBitmap(R.drawable.ic_delete_black_24dp);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else {
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(notificationList);


        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationActivity.this, CartActivity.class);
                i.putExtra("title", "Non-Home");
                i.putExtra("from", "Home");
                startActivity(i);
                finish();
            }
        });

        db.open();
        Cursor c = db.getAllNotification();
        // Rows whose notif_id is null are skipped, and an error reading one row is printed without
        // stopping the loop. The database is closed before the badge read reopens it.
        if (c != null) {
            c.moveToFirst();
            if (c.moveToFirst()) {
                do {
                    try {
                        if (c.getString(c.getColumnIndex("notif_id")) != null) {
                            list.add(new ModelNotification(c.getString(c.getColumnIndex("notif_id")),
                                    c.getString(c.getColumnIndex("notif_title")),
                                    c.getString(c.getColumnIndex("notif_text")),
                                    c.getString(c.getColumnIndex("notif_image_url")),
                                    c.getString(c.getColumnIndex("notif_page_url")),
                                    c.getString(c.getColumnIndex("notif_type"))));
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (c.moveToNext());
            }
            c.close();
        }
        db.close();

        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL,10);

        RecyclerView.LayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        notificationList.setLayoutManager(gLayoutManager);
        notificationList.setItemAnimator(new DefaultItemAnimator());
        notificationList.addItemDecoration(itemDecoration);

            // Built over the cached list, so stored notifications show before callWS returns.
            adapter = new NotificationAdapter(getApplicationContext(), list);

        notificationList.setAdapter(adapter);

        // Must run after the adapter is assigned, because every branch of callWS calls
        // adapter.notifyDataSetChanged.
        callWS();

        notificationList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is passed to db.updateNotification on every tap, before and regardless of
                // navigation.
                db.open();
                db.updateNotification(list.get(position).getNotificationID());
                db.close();


                ModelNotification notification = list.get(position);
                // Only notifications with an id, a page URL and a type navigate. For PRODUCT_PROMO
                // the page URL is passed as the product id.
                if (notification.getNotificationID() != null && notification.getPageURL() != null && notification.getType() != null){
                    // PRODUCT_PROMO is matched case-sensitively, while the three promotion types
                    // ignore case. Any other type opens nothing.
                    if (notification.getType().equals("PRODUCT_PROMO")){
                        Intent notificationIntent = new Intent(NotificationActivity.this, ProductDetailActivity.class);
                        notificationIntent.putExtra("prodId",notification.getPageURL());
                        notificationIntent.putExtra("from","Home");
                        startActivity(notificationIntent);

                    } else if (notification.getType().equalsIgnoreCase("PAGE_PROMO")
                            || notification.getType().equalsIgnoreCase("QA_IMAGE")
                            || notification.getType().equalsIgnoreCase("ORDER_DELIVERED")){
                        // The page URL goes to PromotionPageActivity as promo_url, and the
                        // notification title as promo_name.
                        Intent notificationIntent = new Intent(NotificationActivity.this, PromotionPageActivity.class);
                        notificationIntent.putExtra("promo_url",notification.getPageURL());
                        notificationIntent.putExtra("promo_name",notification.getTitle());
                        startActivity(notificationIntent);
                    }
                }
            }
        }));
    }

    /**
     * Draws a drawable resource at its intrinsic size onto a Canvas backed by a new ARGB_8888
     * bitmap and returns that bitmap. onChildDraw uses it for the delete icon. A drawable with no
     * intrinsic size reports -1, which makes createBitmap throw, and onChildDraw's catch absorbs
     * that.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),   drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Refreshes the cart badge whenever the screen returns, since the cart can change on other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();
    }

    /**
     * A non-empty server reply first clears the notification table and inserts each entry, so the
     * table holds the last non-empty reply before the list is refilled. Empty replies and failures
     * keep the cached rows, and switch to the empty-state layout only if the list is empty. The
     * loader is hidden in both callbacks.
     */
    public void  callWS(){

        if(Utils.isNetworkAvailable(getApplicationContext())){
            WSApi api1 = APIService.createService(WSApi.class,getApplicationContext());
            loaderLayout.setVisibility(View.VISIBLE);
            api1.getAllNotification(new Callback<ArrayList<ModelNotification>>() {
                @Override
                public void success(ArrayList<ModelNotification> modelNotifications, Response response) {
                    Utils.hideProgress();
                    if(modelNotifications.size() > 0) {


                        db.open();
                        db.deleteNotificationTable();
                        for(int i = 0; i < modelNotifications.size(); i++){
                            db.insertNotification(modelNotifications.get(i).getNotificationID(),
                                    modelNotifications.get(i).getTitle(),
                                    modelNotifications.get(i).getText(),
                                    modelNotifications.get(i).getImageURL(),
                                    modelNotifications.get(i).getPageURL(),
                                    modelNotifications.get(i).getType());
                        }
                        db.close();


                        notificationList.setVisibility(View.VISIBLE);
                        weNotLayout.setVisibility(View.GONE);
                        // the server list replaces the cached entries
                        list.clear();
                        list.addAll(modelNotifications);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (list.size() < 1) {
                            notificationList.setVisibility(View.GONE);
                            weNotLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    loaderLayout.setVisibility(View.GONE);
                }

                @Override
                public void failure(RetrofitError error) {
                    Utils.hideProgress();
                    if (list.size() < 1) {
                        notificationList.setVisibility(View.GONE);
                        weNotLayout.setVisibility(View.VISIBLE);
                    }
                    loaderLayout.setVisibility(View.GONE);
                }
            });
        } else {
            db.open();

            Cursor c = db.getAllNotification();
            if (c != null) {
                // The list is cleared only when a cursor comes back, so a null cursor leaves the
                // rows loaded in onCreate. This loop adds every row as read, without the null-id
                // skip or per-row catch used in onCreate, and it does not toggle the empty-state
                // layout.
                list.clear();
                c.moveToFirst();
                if (c.moveToFirst()) {
                    do {
                        list.add(new ModelNotification(c.getString(c.getColumnIndex("notif_id")), c.getString(c.getColumnIndex("notif_title")), c.getString(c.getColumnIndex("notif_text")), c.getString(c.getColumnIndex("notif_image_url")), c.getString(c.getColumnIndex("notif_page_url")),c.getString(c.getColumnIndex("notif_type"))));
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
            adapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(),"Please connect to internet",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a cancelable dialog on the given activity and fills its title and description. It
     * loads the image at url into the dialog's image view with Picasso and dismisses the dialog
     * when OK is pressed.
     */
    protected void showNotificationDialog(Activity context, String title, String desc, String url){
        final Dialog myDialog = new Dialog(context);
        myDialog.setContentView(R.layout.dialog_notification);
        myDialog.setTitle("Notification");
        myDialog.setCancelable(true);

        TextView txtTitle = (TextView)myDialog.findViewById(R.id.txtNotificationTitle);
        TextView txtDesc = (TextView)myDialog.findViewById(R.id.txtNotification);
        ImageView imgNotification = (ImageView)myDialog.findViewById(R.id.imgSearch);
        Button btnOK = (Button)myDialog.findViewById(R.id.btnOK);

        txtTitle.setText(title);
        txtDesc.setText(desc);

        Picasso.with(context)
                .load(url)
                .into(imgNotification);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
