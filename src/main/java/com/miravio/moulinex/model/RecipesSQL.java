package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * SQLite helper for the recipes table.
 * Inserts recipes, looks them up by link or id, lists them
 * (all or by parent id) and deletes all of them.
 */
public class RecipesSQL extends SQLiteOpenHelper
{
	private static final int DATABASE_VER = 1;
	public SQLiteDatabase mydb;
	private final Context CONTEXT;

	// Database Name
	private static final String DATABASE_NAME = "recipes";
	// Table name
	private static final String TABLE_NAME = "recipes";
	// Table column names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_LINK = "link";
	private static final String KEY_IDPARENT = "idparent";
	private static final String KEY_DES = "description";
	private static final String KEY_CONTENT = "content";
	private static final String []COLUMNS = {KEY_ID,KEY_TITLE,KEY_LINK,KEY_IDPARENT,KEY_DES,KEY_CONTENT};

	public RecipesSQL(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VER);
		this.CONTEXT = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		String CREATE_USAGE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
				KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
				KEY_TITLE + " TEXT, " +
				KEY_LINK + " TEXT, " +
				KEY_IDPARENT + " INTEGER , " +
				KEY_DES + " TEXT , " +
				KEY_CONTENT + " TEXT ) ";
		// create recipes table
		db.execSQL(CREATE_USAGE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop the recipes table if it exists
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// create fresh table
		this.onCreate(db);
	}
	/**
	 * Inserts a recipe and returns its row id.
	 */
	public long addrecipes(ProductCat p)
	{
		long id=0;
		// 1. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		// 2. create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, p.getTitle());
		values.put(KEY_LINK, p.getLink());
		values.put(KEY_IDPARENT, p.getIdParent());
		values.put(KEY_DES, p.getDescription());
		values.put(KEY_CONTENT, p.getContent());
		// 3. insert
		id=db.insert(TABLE_NAME,null, values);
		// 4. close
		db.close();
		return id;
	}

	/**
	 * Returns the id of the row with the same link, inserting the item first if there is none.
	 */
	public int isUnique(ProductCat pc)
	{
		 Cursor cursor=null;
		// 1. get reference to readable DB
		SQLiteDatabase db = this.getReadableDatabase();

		cursor = db.query(TABLE_NAME, // a. table
				COLUMNS, // b. column names
				" "+KEY_LINK+"= ?", // c. selections
				new String[] { String.valueOf(pc.getLink()) }, // d. selections args
				null, // e. group by
				null, // f. having
				null, // g. order by
				null); // h. limit
		ProductCat p=new ProductCat();

		// 3. if we got results get the first one
		if (cursor != null)
			cursor.moveToFirst();

		long id=0;
		// 5. return product
		if(cursor.getCount()>0)
		{
			p=new ProductCat(Integer.parseInt(cursor.getString(0)),
					cursor.getString(1),
					cursor.getString(2),
					Integer.parseInt(cursor.getString(3)),
					cursor.getString(4),
					cursor.getString(5));
			id =p.getId();
		}
		else
        {
            ContentValues values = new ContentValues();
            values.put(KEY_TITLE, pc.getTitle());
            values.put(KEY_LINK, pc.getLink());
            values.put(KEY_IDPARENT, pc.getIdParent());
            values.put(KEY_DES, pc.getDescription());
            values.put(KEY_CONTENT, pc.getContent());
            id=db.insert(TABLE_NAME,null, values);

            db.close();
        }

		cursor.close();
		return (int) id;
	}

	/**
	 * Returns the row with the given local id.
	 */
	public ProductCat getById(int id)
	{
		// 1. get reference to readable DB
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor=null;
		cursor =
				db.query(TABLE_NAME, // a. table
						COLUMNS, // b. column names
						" "+KEY_ID+"= ?", // c. selections
						new String[] { String.valueOf(id) }, // d. selections args
						null, // e. group by
						null, // f. having
						null, // g. order by
						null); // h. limit

		// 3. if we got results get the first one
		if (cursor != null)
			cursor.moveToFirst();

		// 5. return product
		ProductCat p=new ProductCat(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1),
				cursor.getString(2),
				Integer.parseInt(cursor.getString(3)),
				cursor.getString(4),
				cursor.getString(5));
		cursor.close();
		return p;
	}

	/**
	 * Returns all rows.
	 */
	public List<ProductCat> getAllrecipes()
	{
		List<ProductCat> pls = new LinkedList<ProductCat>();
		// 1. build the query
		String query = "SELECT * FROM " + TABLE_NAME ;
		// 2. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		// 3. go over each row, build product and add it to list
		ProductCat p = null;
		if (cursor.moveToFirst()) {
			do {
				p = new ProductCat(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						cursor.getString(2),
						Integer.parseInt(cursor.getString(3)),
						cursor.getString(4),
						cursor.getString(5));
				pls.add(p);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return pls;
	}


	/**
	 * Returns the rows with the given parent id, sorted by id.
	 */
	public List<ProductCat> getAllrecipesByrecipesId(int id)
	{
		List<ProductCat> pls = new LinkedList<ProductCat>();
		// 1. build the query
		String query = "SELECT * FROM " + TABLE_NAME + " where " + KEY_IDPARENT
		+ "= '" + id + "' ORDER BY " + KEY_ID + " ASC";

		// 2. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		// 3. go over each row, build product and add it to list
		ProductCat p = null;
		if (cursor.moveToFirst()) {
			do {
				p = new ProductCat(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						cursor.getString(2),
						Integer.parseInt(cursor.getString(3)),
						cursor.getString(4),
						cursor.getString(5));
				pls.add(p);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return pls;
	}


    public void deleteAll()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }
}
