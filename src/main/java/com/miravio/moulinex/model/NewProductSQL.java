/*
 * Stores ProductCat records in a SQLite table "newproduct" whose id is AUTOINCREMENT, so inserts
 * leave the id to SQLite and ignore the id on the object. isUnique treats the link column as a
 * product's identity: it returns the id of the row with that link, inserting one first if none
 * exists. Rows are read back by index in table order. The write paths close the database after
 * inserting or deleting.
 */
package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class NewProductSQL extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "newproduct";
	private static final int DATABASE_VER = 1;

	private static final String TABLE_NAME = "newproduct";
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_LINK = "link";
	private static final String KEY_DES = "description";
	private static final String KEY_CONTENT = "content";

	private static final String KEY_IDPARENT = "idparent";

	/**
	 * Order matches the table built in onCreate, so index reads 0 to 5 give id, title, link,
	 * idparent, description and content for both query and SELECT *.
	 */
	private static final String[] COLUMNS = { KEY_ID, KEY_TITLE, KEY_LINK,
			KEY_IDPARENT, KEY_DES, KEY_CONTENT };

	private final Context CONTEXT;
	public SQLiteDatabase mydb;

	public NewProductSQL(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VER);

		this.CONTEXT = context;
	}

	public void onCreate(SQLiteDatabase db) {
		String CREATE_USAGE_TABLE = "CREATE TABLE newproduct ( " + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT ," + // define a primary
															// key
				KEY_TITLE + " TEXT, " + KEY_LINK + " TEXT, " + KEY_IDPARENT
				+ " INTEGER , " + KEY_DES + " TEXT , " + KEY_CONTENT
				+ " TEXT ) ";

		db.execSQL(CREATE_USAGE_TABLE);
	}

	/**
	 * A version change drops the table and recreates it empty.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Create tables again
		this.onCreate(db);
	}

	/**
	 * Returns the id SQLite assigned, or -1 if the insert fails.
	 */
	public long addNewProduct(ProductCat p) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, p.getTitle());
		values.put(KEY_LINK, p.getLink());
		values.put(KEY_IDPARENT, p.getIdParent());
		values.put(KEY_DES, p.getDescription());
		values.put(KEY_CONTENT, p.getContent());

		// Inserting Row
		long id = db.insert(TABLE_NAME, null, values);
		db.close();
		return id;
	}

	public ProductCat getNewProduct(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, " id= ?",
				new String[] { String.valueOf(id) }, null, null, null, null);

		// A missing id leaves the cursor empty: there is no product, so null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		ProductCat p = new ProductCat(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2),
				Integer.parseInt(cursor.getString(3)), cursor.getString(4),
				cursor.getString(5));
		cursor.close();
		return p;
	}

	/**
	 * If a row with pc's link exists, its id is returned and nothing is written. Otherwise pc is
	 * inserted and the new id is returned, cast from long to int. Example: the first call for a
	 * link might insert row 4 and return 4; a second call with the same link returns 4 again and
	 * adds no row. When several rows share a link, only the first one read is used.
	 */
	public int isUnique(ProductCat pc) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, " link= ?",
				new String[] { String.valueOf(pc.getLink()) }, null, null,
				null, null);

		long id;
		ProductCat p = new ProductCat();

		if (cursor != null)
			cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			p = new ProductCat(Integer.parseInt(cursor.getString(0)),
					cursor.getString(1), cursor.getString(2),
					Integer.parseInt(cursor.getString(3)),
					cursor.getString(4), cursor.getString(5));
			id = p.getId();

		} else {
			ContentValues values = new ContentValues();
			values.put(KEY_TITLE, pc.getTitle());
			values.put(KEY_LINK, pc.getLink());
			values.put(KEY_IDPARENT, pc.getIdParent());
			values.put(KEY_DES, pc.getDescription());
			values.put(KEY_CONTENT, pc.getContent());

			// Inserting Row
			id = db.insert(TABLE_NAME, null, values);
			db.close();

		}

		cursor.close();
		return (int) id;
	}

	/**
	 * There is no ORDER BY, so rows come back in SQLite's own order.
	 */
	public List<ProductCat> getAllNewProduct() {
		List<ProductCat> pls = new LinkedList<ProductCat>();
		String query = "SELECT * FROM " + TABLE_NAME;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				ProductCat p = new ProductCat(
						Integer.parseInt(cursor.getString(0)),
						cursor.getString(1), cursor.getString(2),
						Integer.parseInt(cursor.getString(3)),
						cursor.getString(4), cursor.getString(5));
				// Add product to list
				pls.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return pls;
	}

	/**
	 * id is written as a quoted text literal, but idparent has INTEGER affinity. SQLite therefore
	 * converts '5' to 5 before comparing, so rows with idparent 5 still match.
	 */
	public List<ProductCat> getAllNewProductByCatId(int id) {
		List<ProductCat> pls = new LinkedList<ProductCat>();
		String query = "SELECT * FROM " + TABLE_NAME + " where " + KEY_IDPARENT + "= '" + id
				+ "'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				ProductCat p = new ProductCat(
						Integer.parseInt(cursor.getString(0)),
						cursor.getString(1), cursor.getString(2),
						Integer.parseInt(cursor.getString(3)),
						cursor.getString(4), cursor.getString(5));
				// Add product to list
				pls.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return pls;
	}

	/**
	 * Empties the table; with AUTOINCREMENT, SQLite keeps counting from the highest id ever used,
	 * so ids are not reused after this.
	 */
	public void deleteAllNewProduct() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}

}
