package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * SQLite helper for the "news" database. Each row has the same six fields as ProductCat, and every
 * reader rebuilds rows by column position.
 */
public class NewsSQL extends SQLiteOpenHelper {

    private static final int DATABASE_VER = 1;

    private static final String DATABASE_NAME = "news";

    private static final String TABLE_NAME = "news";

    private static final String KEY_ID = "id";

    private static final String KEY_TITLE = "title";

    private static final String KEY_LINK = "link";

    private static final String KEY_IDPARENT = "idparent";

    private static final String KEY_DES = "description";

    private static final String KEY_CONTENT = "content";



    private final Context CONTEXT;

    /**
     * Order matters: readers take index 0 as id and 3 as idparent and parse both as int. SELECT *
     * follows the CREATE order, so this array and onCreate must list columns alike.
     */
    private static final String[] COLUMNS = {
            KEY_ID,
            KEY_TITLE,
            KEY_LINK,
            KEY_IDPARENT,
            KEY_DES, KEY_CONTENT};


    public SQLiteDatabase mydb;


    public NewsSQL(Context context) {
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
        // Reached only when DATABASE_VER is raised above the version already stored on the device.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    /**
     * Inserts without checking for a duplicate link. Returns the new row id, or -1 when SQLite
     * rejects the row.
     */
    public long addnews(ProductCat p) {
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
     * Returns a row id, not a flag: the first row whose link equals pc's link, or a newly inserted
     * row when none matches.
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
        // Zero rows takes the insert branch, so no getString call is made on an empty cursor.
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

        // Narrowing cast. A failed insert's -1 stays -1.
        cursor.close();
        return  (int)_id;//get id
    }

    /**
     * Precondition: a row with this id must exist. Otherwise the cursor has no current row and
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

        // Both id and idparent must be stored as digits; a NULL idparent makes parseInt throw
        // NumberFormatException.
        ProductCat p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),cursor.getString(2),  Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                cursor.getString(5));


        cursor.close();
        return p;
    }


    public List<ProductCat> getAllnews() {

        List<ProductCat> pls = new LinkedList<ProductCat>();

        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_NAME + "  ORDER BY "+KEY_LINK+"  DESC";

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

    public List<ProductCat> getAllnewsBynewsId(int id) {

        List<ProductCat> pls = new LinkedList<ProductCat>();

        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_NAME + " where "+KEY_IDPARENT+"= '"+id+"' ORDER BY "+KEY_LINK+"  DESC";

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build ProductCat and add it to list
        ProductCat p = null;
        // Any exception while reading, e.g. a bad idparent, ends the loop; rows built before it
        // are still returned.
        try {
            if (cursor.moveToFirst()) {
                do {
                    p = new ProductCat(Integer.parseInt(cursor.getString(0)),
                            cursor.getString(1), cursor.getString(2), Integer.parseInt(cursor.getString(3)), cursor.getString(4),
                            cursor.getString(5));




                    pls.add(p);
            } while (cursor.moveToNext());
            }
        }catch (Exception e){

        }

        cursor.close();
        return pls;

    }


    /**
     * Removes every row. With AUTOINCREMENT, new ids continue above the highest id ever used and
     * do not restart at 1.
     */
    public void deleteAll(){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, // table name
                null, null); // selections // selections args
        db.close();
    }
}
