/*
 * Shows one order's details from the order-status service and lets the user re-order its items
 * into the local cart. onCreate reads the order id from the intent, shows the cart count from the
 * local database and calls callWS. The success callback of callWS fills the text views, keeps the
 * item list for re-ordering and saves the recipient fields to preferences. reOrderBtnClick asks
 * for confirmation, then addProductsToCart fetches each item's product details in its own request.
 * Those callbacks share nowCount, totalProductCount and cartCleared, so the cart is wiped once and
 * CartActivity opens after the last answer.
 */
package com.welrenia.kaprukamobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.APIService;
import api.WSApi;

import db.DBAdapter;

import de.mrapp.android.dialog.MaterialDialog;

import java.util.ArrayList;

import model.ModelOrderStatus;
import model.ModelProductDetail;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import util.PreferenceUtils;
import util.Utils;

public class OrderPreviewActivity extends AppCompatActivity {

    String orderid = "";
    TextView txtRecName, txtStatus, txtOrderDate, txtChargeAmount, txtShippedDate, txtDeliverDate;
    LinearLayout back, loaderLayout;
    TextView txtBadge, title;
    PreferenceUtils pref;
    DBAdapter db;
    TextView txtSelectedItems;
    TextView txtOrderId;
    /**
     * nowCount counts answered product requests in the current re-order, successes and failures
     * alike; totalProductCount is the number of items in the fetched order, and the two meeting
     * marks the last answer.
     */
    int nowCount, totalProductCount;
    /**
     * Set after the first successful product fetch wipes the cart, so later fetches add to the
     * cart instead of wiping it again.
     */
    boolean cartCleared;
    /**
     * Replaced by the order's item list only when the order has items; otherwise it stays empty
     * and re-order shows a toast.
     */
    ArrayList<ModelOrderStatus.ModelOrderStatusData> itemList = new ArrayList<>();
    TextView recipientDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_preview);

        db = new DBAdapter(this);

        // Null when the starting intent carries no such extra.
        orderid = getIntent().getStringExtra("orderid");

        txtSelectedItems = (TextView)findViewById(R.id.txtSelectedItems);

        txtRecName = (TextView)findViewById(R.id.txtRecName);
        txtOrderDate = (TextView)findViewById(R.id.txtOrderDate);
        txtChargeAmount = (TextView)findViewById(R.id.txtChargeAmount);
        txtStatus = (TextView)findViewById(R.id.txtStatus);
        txtShippedDate = (TextView)findViewById(R.id.txtShippingDate);
        txtOrderId = (TextView)findViewById(R.id.txtOrderId);
        back = (LinearLayout)findViewById(R.id.back);
        loaderLayout = (LinearLayout)findViewById(R.id.loaderLayout);
        txtBadge = (TextView)findViewById(R.id.cart_badge);

        title = (TextView) findViewById(R.id.title);
        pref = new PreferenceUtils(this);

        recipientDetails = (TextView)findViewById(R.id.txtRecipientDetails);
        txtDeliverDate = (TextView) findViewById(R.id.txtDeliverDate);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The database is opened and closed around each use, the same pattern the callbacks below
        // follow.
        db.open();
        txtBadge.setText(""+db.getCartCount());
        db.close();

        callWS(orderid);

    }

    public void callWS(final String orderid){
        // The loader stays visible until either callback hides it.
        loaderLayout.setVisibility(View.VISIBLE);
        WSApi api = APIService.createService(WSApi.class,getApplicationContext());
        api.getOrderStatus(orderid, new Callback<ModelOrderStatus>() {
            @Override
            public void success(ModelOrderStatus modelOrderStatus, Response response) {
                loaderLayout.setVisibility(View.GONE);
                // A response without a customer name closes this screen instead of showing empty
                // fields.
                if (modelOrderStatus.getCustomername() != null) {
                    txtOrderId.setText("Order Information : "+orderid);
                  if(modelOrderStatus.getCustomername()!=null){
                      txtRecName.setText(modelOrderStatus.getCustomername());
                  }else{
                      txtRecName.setText("----");
                  }
                    if(modelOrderStatus.getOrderDate()!=null){
                        txtOrderDate.setText(modelOrderStatus.getOrderDate());
                    }else{
                        txtOrderDate.setText("----");
                    }

                    if(modelOrderStatus.getDeliveryDate()!=null){
                        txtDeliverDate.setText(modelOrderStatus.getDeliveryDate());
                    }else{
                        txtDeliverDate.setText("----");
                    }
                    // Charge and shipped date are always shown as placeholders; the response is
                    // not read for them.
                    txtChargeAmount.setText("----");
                  if(modelOrderStatus.getStatus()!=null){
                      txtStatus.setText(modelOrderStatus.getStatus());
                  }else{
                      txtStatus.setText("----");
                  }

                    txtShippedDate.setText("----");

                    // An order with no item details is shown as closed, and itemList keeps its
                    // empty value, so re-order has nothing to add.
                    if (modelOrderStatus.getItemDetails().size() == 0) {
                        //closed order
                        txtSelectedItems.setText("Closed\n");
                    }else{

                        itemList = modelOrderStatus.getItemDetails();
                        totalProductCount = modelOrderStatus.getItemDetails().size();

                        StringBuilder items = new StringBuilder();
                        for (ModelOrderStatus.ModelOrderStatusData prod : modelOrderStatus.getItemDetails()) {
                            String pName;
                            if(prod.getProductName()!=null){
                                // The two tag fragments are cut out of each name, and the
                                // characters around them stay.
                                pName = prod.getProductName().replace("font class=qnty", "");
                                pName = pName.replace("/font", "");
                                items.append(pName+"\n"+"\n");

                            }else{
                                // The placeholder is added only while nothing has been appended
                                // yet, so it appears at most once.
                                if(items.toString().length() == 0){
                                    items.append("No Products\n");
                                }
                            }
                        }

                        txtSelectedItems.setText(items.toString());

                    }

                    // Each recipient field that is present adds one line, so name and city alone
                    // give two lines; if none is present, the placeholder is shown.
                    String repDetails = "";
                    if(modelOrderStatus.getRecipientName()!=null){
                        repDetails = repDetails + modelOrderStatus.getRecipientName() +"\n";
                    }

                    if(modelOrderStatus.getRecipientAddress()!=null){
                        repDetails = repDetails + modelOrderStatus.getRecipientAddress()+"\n";
                    }

                    if(modelOrderStatus.getRecipientCity()!=null){
                        repDetails = repDetails + modelOrderStatus.getRecipientCity()+"\n";
                    }

                    if(repDetails.isEmpty()){
                        recipientDetails.setText("----");
                    }else{
                        recipientDetails.setText(repDetails);
                    }

                    // Runs on every successful load, so the re-order flag and recipient data in
                    // preferences are set even if the user never taps re-order.
                    addRecipientDataToSession(modelOrderStatus);
                }else{
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the fields keep their layout defaults and the screen stays open.
                loaderLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks for confirmation first. On Continue, the cart is wiped only when the first product
     * details arrive, so a re-order whose fetches all fail leaves the cart as it was.
     */
    public void reOrderBtnClick(View v){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setTitle("Are you sure?");
        builder.setMessage("Items in this order is now being added to your cart");
        builder.setCancelable(false);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(itemList != null && itemList.size() != 0){
                    // The counters are reset on each confirmation, so a second re-order starts
                    // from zero.
                    nowCount = 0;
                    cartCleared = false;
                    Utils.showProgress("Please wait",OrderPreviewActivity.this);
                    for(ModelOrderStatus.ModelOrderStatusData item : itemList){
                        // Each item starts its own request; CartActivity opens once, after the
                        // last of them has answered and at least one product was added.
                        addProductsToCart(item.getProductID());
                    }
                }else{
                    //toast no prods in cart
                    Toast.makeText(OrderPreviewActivity.this, "No Products In Order", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Fetches one product and adds it to the cart with quantity "1". It is called once per order
     * item, and each callback counts itself toward totalProductCount.
     */
    public void addProductsToCart(String productID){
        WSApi api = APIService.createService(WSApi.class,getApplicationContext());
        api.getProductDetail(productID, new Callback<ModelProductDetail>() {

            @Override
            public void success(ModelProductDetail modelproductdetail, Response response) {
                db.open();
                // Only the first successful answer wipes the cart; if every fetch fails, the cart
                // is never touched.
                if (!cartCleared) {
                    db.deleteCartTable();
                    cartCleared = true;
                }
                db.insertIntoCart(modelproductdetail.getProductID(),modelproductdetail.getProductName(),
                        modelproductdetail.getPrice(),modelproductdetail.getPricelk(),"1",modelproductdetail.getImageUrl_Thumb(),
                        modelproductdetail.getPriceLKUSD(),modelproductdetail.getTags());
                db.close();

                // With three items, the first two answers return here (counts 1 and 2) and the
                // third, at count 3, opens the cart. A success that reaches this point means at
                // least one item was added.
                if (++nowCount < totalProductCount) return;
                Intent i = new Intent(OrderPreviewActivity.this,CartActivity.class);
                i.putExtra("from","My Orders");
                Utils.hideProgress();
                startActivity(i);

            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("ORDER PERVIEW", "" + error.getMessage());
                // Failures count toward the total too. So with three items where only the last one
                // fails, the count still reaches 3 here and CartActivity still opens.
                if (++nowCount < totalProductCount) return;
                Utils.hideProgress();
                // cartCleared shows whether any fetch succeeded; if none did, only a toast is
                // shown and the cart is left as it was.
                if (cartCleared) {
                    startActivity(new Intent(OrderPreviewActivity.this, CartActivity.class).putExtra("from", "My Orders"));
                } else {
                    Toast.makeText(OrderPreviewActivity.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a JSON object holding only the non-null recipient fields under the keys shown, with
     * the phone number under recipientNumber, and stores it in preferences next to the re-order
     * flag.
     */
    private void addRecipientDataToSession(ModelOrderStatus modelOrderStatus) {

        JSONObject recipientObj = new JSONObject();
        try {

            if(modelOrderStatus.getRecipientName() != null){
                recipientObj.put("recipientName",modelOrderStatus.getRecipientName());
            }

            if(modelOrderStatus.getRecipientAddress() != null){
                recipientObj.put("recipientAddress",modelOrderStatus.getRecipientAddress());
            }

            if(modelOrderStatus.getRecipientCity() != null){
                recipientObj.put("recipientCity",modelOrderStatus.getRecipientCity());
            }

            if(modelOrderStatus.getRecipientPhoneNumber() != null){
                recipientObj.put("recipientNumber",modelOrderStatus.getRecipientPhoneNumber());
            }

            // The flag is set to "true" even when no field was present, in which case the stored
            // data is an empty object.
            pref.setReOrderAvailable("true");
            pref.setReorderData(recipientObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
