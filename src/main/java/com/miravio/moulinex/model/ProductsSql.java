/*
 * Stores Products records in a single SQLite table through Android's SQLiteOpenHelper, creating
 * the table on first open and dropping and recreating it on a version change. Each row carries a
 * generated integer key plus nine text fields. Rows are read back by position in the order COLUMNS
 * lists them, which is also the order of the Products nine-argument constructor. Writers open a
 * writable database per call and close it afterwards, and productsAddList calls productsDeleteAll
 * first so the whole table is replaced.
 */
package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class ProductsSql extends SQLiteOpenHelper {

    private static final int DATABASE_VER = 1;

    private static final String DATABASE_NAME = "prducts";

    private static final String TABLE_NAME = "products";

    /**
     * ID holds the caller's own text identifier and is what lookups and sorting use, while IDONE
     * is the autoincremented row key that insert returns.
     */
    private static final String KEY_ID = "ID";
    private static final String KEY_IDONE = "IDONE";


    private static final String KEY_BUYDATE = "BuyDate";

    private static final String KEY_ADDDATE = "AddDate";

    private static final String KEY_CARDNOV = "CardNov";

    private static final String KEY_GOODCODE = "GoodCode";

    private static final String KEY_GOODNAME = "GoodName";

    private static final String KEY_GOODSERIALNO = "GoodSerialNo";

    private static final String KEY_STORENAME  = "StoreName";

    private  static final String KEY_STATUS = "status";



    private final Context CONTEXT;

    /**
     * Order matters: queries read columns by index, with IDONE at 0 and the Products fields at 1
     * to 9.
     */
    private static final String[] COLUMNS = {
            KEY_IDONE,
            KEY_ID, KEY_BUYDATE, KEY_GOODCODE, KEY_GOODNAME,KEY_STORENAME,
            KEY_CARDNOV, KEY_GOODSERIALNO, KEY_ADDDATE,KEY_STATUS};


    public SQLiteDatabase mydb;


    public ProductsSql (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VER);
        this.CONTEXT = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here matches COLUMNS, so SELECT * in productsGetAll yields the same indexes
        // as the explicit projection.
        String CREATE_USAGE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
                KEY_IDONE + " INTEGER PRIMARY KEY AUTOINCREMENT  ,"
                +KEY_ID + " " + KEY_ID +" TEXT  ,"
                + KEY_BUYDATE + " TEXT , "
                + KEY_GOODCODE + " TEXT , "
                + KEY_GOODNAME + " TEXT , "
                + KEY_STORENAME + " TEXT , "
                + KEY_CARDNOV + " TEXT , "
                + KEY_GOODSERIALNO + " TEXT , "
                + KEY_ADDDATE + " TEXT , "
                + KEY_STATUS + " TEXT ) ";
        db.execSQL(CREATE_USAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored products are lost on an upgrade; nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    public long productsAdd(Products p) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // Fields left null in p are stored as SQL NULL.
        values.put(KEY_ID, p.getID());
        values.put(KEY_BUYDATE, p.getBuyDate());
        values.put(KEY_GOODCODE, p.getGoodCode());
        values.put(KEY_GOODNAME, p.getGoodName());
        values.put(KEY_STORENAME, p.getStoreName());

        values.put(KEY_CARDNOV, p.getCardNo());
        values.put(KEY_GOODSERIALNO, p.getGoodSerialNo());
        values.put(KEY_ADDDATE, p.getAddDate());
        values.put(KEY_STATUS, p.getStatus()); // get status

        // Returns the new IDONE value, or -1 if the insert fails, as SQLiteDatabase.insert does.
        long _id =  db.insert(TABLE_NAME, // table
                null, // nullColumnHack
                values); // key/value -> keys = column names/ values = column
        // values

        // 4. close
        db.close();
        return _id;// get id

    }

    public void productsAddList(List<Products> pl) {
        // replaces all stored products with the given list
        productsDeleteAll();
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        // The writable handle is taken after productsDeleteAll, which closes its own; a row whose
        // insert fails is skipped without notice and the loop carries on.
        ContentValues values;
        // An empty list still clears the table, because the delete has already run.
        for(Products p : pl)
        {   values = new ContentValues();
        values.put(KEY_ID, p.getID());
        values.put(KEY_BUYDATE, p.getBuyDate());
        values.put(KEY_GOODCODE, p.getGoodCode());
        values.put(KEY_GOODNAME, p.getGoodName());
        values.put(KEY_STORENAME, p.getStoreName());

        values.put(KEY_CARDNOV, p.getCardNo());
        values.put(KEY_GOODSERIALNO, p.getGoodSerialNo());
        values.put(KEY_ADDDATE, p.getAddDate());
        values.put(KEY_STATUS, p.getStatus()); // get status

        db.insert(TABLE_NAME, // table
                    null, // nullColumnHack
                    values);}
        db.close();

    }
    /**
     * Compares the text ID with the digits of id: 42 matches "42" but not "042". If no row
     * matches, null.
     */
    public Products productsGetById(int id){


        SQLiteDatabase db = this.getReadableDatabase();

        // 2. build query
        Cursor cursor = db.query(TABLE_NAME, // a. table
                COLUMNS, // b. column names
                " " + KEY_ID + "= ?", // c. selections
                new String[] { String.valueOf(id) }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null);

        // 3. build Products object
        if (!cursor.moveToFirst()) {
            // The database is closed on both the not-found and found paths.
            cursor.close();
            db.close();
            return null;
        }

        // Index 0 is IDONE and is dropped; indexes 1 to 9 line up with the nine-argument
        // constructor, so status is restored too.
        Products m = new Products(
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getString(9));


        cursor.close();
        db.close();
        return m;
    }

    public List<Products> productsGetAll() {

        List<Products> pls = new LinkedList<Products>();

        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_NAME + " order by "+KEY_ID+" DESC";

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        // ID values are inserted as strings, so the DESC sort is by text: "9" comes before "10",
        // and the generated key plays no part in the order.
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build Products and add it to list
        Products m = null;
        // An empty table skips the loop and returns an empty list, not null.
        if (cursor.moveToFirst()) {
            do {

                m = new Products(
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9));



                pls.add(m);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return pls;

    }

    /**
     * Removes every row but keeps the table; IDONE values keep counting up from the previous
     * highest because the key is AUTOINCREMENT.
     */
    public void productsDeleteAll(){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, // table name
                null, null); // selections // selections args
        db.close();
    }
}
