package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * SQLite helper for the "nutrition" database. Same six-column layout as ProductCat, read back by
 * column position.
 */
public class NutritionSql extends SQLiteOpenHelper {

    private static final int DATABASE_VER = 1;

    private static final String DATABASE_NAME = "nutrition";

    private static final String TABLE_NAME = "nutrition";

    private static final String KEY_ID = "id";

    private static final String KEY_TITLE = "title";

    private static final String KEY_LINK = "link";

    private static final String KEY_IDPARENT = "idparent";

    private static final String KEY_DES = "description";

    private static final String KEY_CONTENT = "content";



    private final Context CONTEXT;

    /**
     * Readers use index 0 as id and 3 as idparent, parsed as int. Keep this order identical to
     * onCreate, since SELECT * follows the table definition.
     */
    private static final String[] COLUMNS = {
            KEY_ID,
            KEY_TITLE,
            KEY_LINK,
            KEY_IDPARENT,
            KEY_DES, KEY_CONTENT};


    public SQLiteDatabase mydb;


    public NutritionSql(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VER);
        this.CONTEXT = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_USAGE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + KEY_TITLE + " TEXT, "
                + KEY_LINK + " TEXT, "
                + KEY_IDPARENT + " INTEGER , "
                + KEY_DES + " TEXT , "
                + KEY_CONTENT + " TEXT ) ";
        db.execSQL(CREATE_USAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VER is raised above the version stored on the device.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    /**
     * No duplicate check on link. Returns the new row id, or -1 when the insert is rejected.
     */
    public long addnutrition(ProductCat p) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, p.getTitle()); // get title
        values.put(KEY_LINK, p.getLink());
        values.put(KEY_IDPARENT, p.getIdParent());
        values.put(KEY_DES, p.getDescription());
        values.put(KEY_CONTENT, p.getContent());

        long _id =  db.insert(TABLE_NAME, // table
                null, // nullColumnHack
                values); // key/value -> keys = column names/ values = column
        // values

        // 4. close
        db.close();
        return _id;// get id

    }
    /**
     * Returns the id of the first row with pc's link, or inserts pc and returns the new id; it is
     * not a boolean.
     */
    public int isUnique(ProductCat pc){
        SQLiteDatabase db = this.getReadableDatabase();

        // 2. build query
        Cursor cursor = db.query(TABLE_NAME, // a. table
                COLUMNS, // b. column names
                " " + KEY_LINK + "= ?", // c. selections
                new String[] { String.valueOf(pc.getLink()) }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null);

        // 3. get ProductCat object
        ProductCat p = new ProductCat();



        // 4. build ProductCat object
        if (cursor != null){
            cursor.moveToFirst();}

        long _id;
        // With zero matching rows, no column is read and pc is inserted.
        if(cursor.getCount()>0) {
            // already stored: return the existing row id
            p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),cursor.getString(2),  Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                    cursor.getString(5));
            _id = p.getId();
        }
        else {
            ContentValues values = new ContentValues();
            values.put(KEY_TITLE, pc.getTitle()); // get title
            values.put(KEY_LINK, pc.getLink());
            values.put(KEY_IDPARENT, pc.getIdParent());
            values.put(KEY_DES, pc.getDescription());
            values.put(KEY_CONTENT, pc.getContent());

            _id =  db.insert(TABLE_NAME, // table
                    null, // nullColumnHack
                    values); // key/value -> keys = column names/ values = column
            db.close();
        }

        // Narrowing cast; -1 from a failed insert passes through unchanged.
        cursor.close();
        return  (int)_id;//get id
    }

    /**
     * Precondition: the id must exist. With no row, the cursor stays before the first row and
     * getString throws.
     */
    public ProductCat getById(int id){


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

        // 3. build ProductCat object
        if (cursor != null){
            cursor.moveToFirst();}

        ProductCat p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),cursor.getString(2),  Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                cursor.getString(5));


        cursor.close();
        return p;
    }


    public List<ProductCat> getAllnutrition() {

        List<ProductCat> pls = new LinkedList<ProductCat>();

        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_NAME ;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build ProductCat and add it to list
        ProductCat p = null;
        if (cursor.moveToFirst()) {
            do {

                p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),cursor.getString(2),  Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                        cursor.getString(5));



                pls.add(p);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return pls;

    }

    public List<ProductCat> getAllnutritionBynutritionId(int id) {

        List<ProductCat> pls = new LinkedList<ProductCat>();

        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_NAME + " where "+KEY_IDPARENT+"= '"+id+"'";

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build ProductCat and add it to list
        ProductCat p = null;
        // Unlike the news helper, a parse failure here propagates to the caller instead of
        // yielding a partial list.
        if (cursor.moveToFirst()) {
            do {

                p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),cursor.getString(2),  Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                        cursor.getString(5));

                pls.add(p);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return pls;

    }
    /**
     * Clears the table. AUTOINCREMENT keeps new ids above the previous maximum.
     */
    public void deleteAll(){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, // table name
                null, null); // selections // selections args
        db.close();
    }
}
