/*
 * Backs a realmmodel.Cart with a row of the "class_Cart" table: each accessor reads or writes one
 * string column of the bound row through the inherited realm and row. initTable creates the table
 * with five string columns when it is absent. validateTable checks an existing table and stores
 * the column indices in static fields. Every accessor depends on those indices, so validateTable
 * must run before any proxy reads or writes. The static factories build stored Cart objects from a
 * JSONObject, a streaming JsonReader or an unmanaged Cart, turning null values into "". equals and
 * hashCode identify an object by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CartRealmProxy extends realmmodel.Cart
    implements RealmObjectProxy {

    /**
     * The column indices are static and shared by every proxy. They are assigned only in
     * validateTable, so before validation they hold the default 0.
     */
    private static long INDEX_PRODUCT_ID;
    private static long INDEX_PRODUCT_NAME;
    private static long INDEX_PRODUCT_PRICE;
    private static long INDEX_PRODUCT_QTY;
    private static long INDEX_PRODUCT_IMAGE;
    /**
     * Maps each field name to its column index. The map is rebuilt by every validateTable call and
     * stays null until the first call.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Fixed field order, wrapped as unmodifiable so callers of getFieldNames cannot change the
     * names validateTable checks.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("product_id");
        fieldNames.add("product_name");
        fieldNames.add("product_price");
        fieldNames.add("product_qty");
        fieldNames.add("product_image");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * realm.checkIfValid() runs before every row access, in this getter and in each accessor
     * below.
     */
    @Override
    public String getProduct_id() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCT_ID);
    }

    @Override
    public void setProduct_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCT_ID, value);
    }

    @Override
    public String getProduct_name() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCT_NAME);
    }

    @Override
    public void setProduct_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCT_NAME, value);
    }

    @Override
    public String getProduct_price() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCT_PRICE);
    }

    @Override
    public void setProduct_price(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCT_PRICE, value);
    }

    @Override
    public String getProduct_qty() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCT_QTY);
    }

    @Override
    public void setProduct_qty(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCT_QTY, value);
    }

    @Override
    public String getProduct_image() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCT_IMAGE);
    }

    @Override
    public void setProduct_image(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCT_IMAGE, value);
    }

    /**
     * Creates and fills the table only when it does not exist. An existing table is returned
     * untouched even if its columns differ, and detecting that is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Cart")) {
            Table table = transaction.getTable("class_Cart");
            table.addColumn(ColumnType.STRING, "product_id");
            table.addColumn(ColumnType.STRING, "product_name");
            table.addColumn(ColumnType.STRING, "product_price");
            table.addColumn(ColumnType.STRING, "product_qty");
            table.addColumn(ColumnType.STRING, "product_image");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Cart");
    }

    /**
     * Throws RealmMigrationNeededException when the table is missing, when it does not have
     * exactly 5 columns, when a field name has no column, or when a column is not STRING. The
     * column count is checked first. For example, a table with 6 columns fails with "expected 5
     * but was 6" before any name is looked up.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Cart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Cart class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Cart");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reading columns 0 to 4 is in range because the count was just confirmed to be exactly 5.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name with no matching column, and that case is
            // reported as a missing field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Cart");
            }
            columnIndices.put(fieldName, index);
        }
        // These assignments overwrite the shared static indices on every validation, and each
        // read-write proxy picks them up.
        INDEX_PRODUCT_ID = table.getColumnIndex("product_id");
        INDEX_PRODUCT_NAME = table.getColumnIndex("product_name");
        INDEX_PRODUCT_PRICE = table.getColumnIndex("product_price");
        INDEX_PRODUCT_QTY = table.getColumnIndex("product_qty");
        INDEX_PRODUCT_IMAGE = table.getColumnIndex("product_image");

        // For each field, presence is checked before type, so a missing column is reported as
        // missing rather than as having the wrong type.
        if (!columnTypes.containsKey("product_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_id'");
        }
        if (columnTypes.get("product_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_id'");
        }

        if (!columnTypes.containsKey("product_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_name'");
        }
        if (columnTypes.get("product_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_name'");
        }

        if (!columnTypes.containsKey("product_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_price'");
        }
        if (columnTypes.get("product_price") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_price'");
        }

        if (!columnTypes.containsKey("product_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_qty'");
        }
        if (columnTypes.get("product_qty") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_qty'");
        }

        if (!columnTypes.containsKey("product_image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_image'");
        }
        if (columnTypes.get("product_image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_image'");
        }

    }

    public static String getTableName() {
        return "class_Cart";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Always creates a new object. Keys absent from the JSON leave that field as created, and JSON
     * null becomes "". For example, {"product_id":null,"product_qty":"2"} gives product_id "" and
     * product_qty "2".
     */
    public static realmmodel.Cart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        realmmodel.Cart obj = realm.createObject(realmmodel.Cart.class);
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                obj.setProduct_id("");
            } else {
                obj.setProduct_id(json.getString("product_id"));
            }
        }
        if (json.has("product_name")) {
            if (json.isNull("product_name")) {
                obj.setProduct_name("");
            } else {
                obj.setProduct_name(json.getString("product_name"));
            }
        }
        if (json.has("product_price")) {
            if (json.isNull("product_price")) {
                obj.setProduct_price("");
            } else {
                obj.setProduct_price(json.getString("product_price"));
            }
        }
        if (json.has("product_qty")) {
            if (json.isNull("product_qty")) {
                obj.setProduct_qty("");
            } else {
                obj.setProduct_qty(json.getString("product_qty"));
            }
        }
        if (json.has("product_image")) {
            if (json.isNull("product_image")) {
                obj.setProduct_image("");
            } else {
                obj.setProduct_image(json.getString("product_image"));
            }
        }
        return obj;
    }

    /**
     * The reader must be positioned at an object start. A null value is stored as "" and then
     * consumed with skipValue so the stream moves on. Names that match no field are skipped, and
     * endObject consumes the closing brace.
     */
    public static realmmodel.Cart createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        realmmodel.Cart obj = realm.createObject(realmmodel.Cart.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProduct_id("");
                    reader.skipValue();
                } else {
                    obj.setProduct_id(reader.nextString());
                }
            } else if (name.equals("product_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProduct_name("");
                    reader.skipValue();
                } else {
                    obj.setProduct_name(reader.nextString());
                }
            } else if (name.equals("product_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProduct_price("");
                    reader.skipValue();
                } else {
                    obj.setProduct_price(reader.nextString());
                }
            } else if (name.equals("product_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProduct_qty("");
                    reader.skipValue();
                } else {
                    obj.setProduct_qty(reader.nextString());
                }
            } else if (name.equals("product_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProduct_image("");
                    reader.skipValue();
                } else {
                    obj.setProduct_image(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a realm with the same path is returned as is. An unmanaged object
     * has a null realm, so it always goes to copy.
     */
    public static realmmodel.Cart copyOrUpdate(Realm realm, realmmodel.Cart object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The source is put in the cache before its fields are copied, mapped to the new stored
     * object. Null field values become "".
     */
    public static realmmodel.Cart copy(Realm realm, realmmodel.Cart newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        realmmodel.Cart realmObject = realm.createObject(realmmodel.Cart.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setProduct_id(newObject.getProduct_id() != null ? newObject.getProduct_id() : "");
        realmObject.setProduct_name(newObject.getProduct_name() != null ? newObject.getProduct_name() : "");
        realmObject.setProduct_price(newObject.getProduct_price() != null ? newObject.getProduct_price() : "");
        realmObject.setProduct_qty(newObject.getProduct_qty() != null ? newObject.getProduct_qty() : "");
        realmObject.setProduct_image(newObject.getProduct_image() != null ? newObject.getProduct_image() : "");
        return realmObject;
    }

    /**
     * Overwrites all five fields of realmObject with the values from newObject, storing ""
     * wherever the new value is null.
     */
    static realmmodel.Cart update(Realm realm, realmmodel.Cart realmObject, realmmodel.Cart newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setProduct_id(newObject.getProduct_id() != null ? newObject.getProduct_id() : "");
        realmObject.setProduct_name(newObject.getProduct_name() != null ? newObject.getProduct_name() : "");
        realmObject.setProduct_price(newObject.getProduct_price() != null ? newObject.getProduct_price() : "");
        realmObject.setProduct_qty(newObject.getProduct_qty() != null ? newObject.getProduct_qty() : "");
        realmObject.setProduct_image(newObject.getProduct_image() != null ? newObject.getProduct_image() : "");
        return realmObject;
    }

    /**
     * A valid object renders as, for example, "Cart =
     * [{product_id:7},{product_name:Rose},{product_price:10},{product_qty:1},{product_image:a.png}]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Cart = [");
        stringBuilder.append("{product_id:");
        stringBuilder.append(getProduct_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_name:");
        stringBuilder.append(getProduct_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_price:");
        stringBuilder.append(getProduct_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_qty:");
        stringBuilder.append(getProduct_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_image:");
        stringBuilder.append(getProduct_image());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals, so equal proxies always share a hash. The long row
     * index is folded to an int by XOR-ing its high 32 bits with its low 32 bits.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two distinct proxy instances for the same row in the same realm file compare equal, because
     * identity is realm path, table name and row index rather than field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartRealmProxy aCart = (CartRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aCart.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCart.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCart.row.getIndex()) return false;

        return true;
    }

}
