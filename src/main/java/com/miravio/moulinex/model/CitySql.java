/*
 * Keeps states and cities together in one SQLite table, "city", in a database of the same name. A
 * row with parent 0 is a state; any other row is a city whose parent holds its state's id. Rows
 * are added with their own ids, and the getters rebuild City objects by reading each column as a
 * string and parsing the numbers. Each method opens the database itself; the add methods close it
 * after inserting, while the query methods close only their cursors. isFree reports whether the
 * table is empty.
 */
package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class CitySql extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "city";
	private static final int DATABASE_VER = 1;

	private static final String TABLE_NAME = "city";
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PARENT = "parent";
	private static final String KEY_SORT = "sort";

	/**
	 * Order must match the table built in onCreate, since the readers take columns by index 0 to 3
	 * whether they query with this array or with SELECT *.
	 */
	private static final String[] COLUMNS = { KEY_ID, KEY_NAME, KEY_PARENT,
			KEY_SORT };

	public SQLiteDatabase mydb;

	private static final String TAG = "MMM772015";

	public CitySql(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VER);
	}

	public void onCreate(SQLiteDatabase db) {
		String CREATE_USAGE_TABLE = "CREATE TABLE city ( "
				+ KEY_ID
				+ " INTEGER PRIMARY KEY ,"
				+ // define a primary key
				KEY_NAME
				+ " TEXT, "
				+ KEY_PARENT
				+ " INTEGER , "
				+ KEY_SORT
				+ " INTEGER ) ";

		db.execSQL(CREATE_USAGE_TABLE);
	}

	/**
	 * Any version change drops the table and rebuilds it empty, so all stored states and cities
	 * are lost.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("DROP TABLE IF EXISTS city");

		this.onCreate(db);
	}

	/**
	 * Stores c with its own id and parent. If that id already exists the insert fails and -1 is
	 * returned, as SQLiteDatabase.insert does on error. Every insert is logged under TAG.
	 */
	public long addCity(City c) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ID, c.getId());
		values.put(KEY_NAME, c.getName());
		values.put(KEY_PARENT, c.getParent());
		values.put(KEY_SORT, c.getSort());

		long id = db.insert(TABLE_NAME, null, values);
		Log.v(TAG,"Name="+ c.getName());
		db.close();
		return id;
	}

	/**
	 * Ignores c.getParent() and stores 0, which is what makes getAllState return this row.
	 */
	public long addState(City c) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ID, c.getId());
		values.put(KEY_NAME, c.getName());
		values.put(KEY_PARENT, 0);
		values.put(KEY_SORT, c.getSort());

		long id = db.insert(TABLE_NAME, null, values);
		db.close();
		return id;
	}

	public City getCity(City c) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, " id= ?",
				new String[] { String.valueOf(c.getId()) }, null, null, null,
				null);

		// If no row has this id, there is no city, so null. A NULL parent or sort throws in parseInt.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		City citytemp = new City(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1),
				Integer.parseInt(cursor.getString(2)),
				Integer.parseInt(cursor.getString(3)));
		cursor.close();
		return citytemp;
	}

	/**
	 * States come back sorted by sort descending, so sort values 2, 9 and 5 are returned as 9, 5,
	 * 2.
	 */
	public List<City> getAllState() {
		List<City> lCity = new LinkedList<City>();
		String query = "SELECT * FROM city WHERE parent=0 ORDER BY sort DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				City c = new City(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						Integer.parseInt(cursor.getString(2)),
						Integer.parseInt(cursor.getString(3)));
				lCity.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lCity;
	}

	/**
	 * There is no ORDER BY, so cities come back in whatever order SQLite returns them.
	 */
	public List<City> getAllCities() {
		List<City> lCity = new LinkedList<City>();
		String query = "SELECT * FROM city WHERE parent != 0 ";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				City c = new City(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						Integer.parseInt(cursor.getString(2)),
						Integer.parseInt(cursor.getString(3)));
				lCity.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lCity;
	}
	
	/**
	 * True only when the table has no rows at all.
	 */
	public boolean isFree() {
		String query = "SELECT * FROM city";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			cursor.close();
			return false;
		}else{
			cursor.close();
			return true;
		}
		
	}

	/**
	 * Only c.getId() is used; it is joined into the SQL as an int, and the cities are sorted like
	 * getAllState.
	 */
	public List<City> getAllCitiesOfState(City c) {
		List<City> lCity = new LinkedList<City>();
		String query = "SELECT * FROM city WHERE parent =" + c.getId() + " ORDER BY sort DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				City ctemp = new City(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						Integer.parseInt(cursor.getString(2)),
						Integer.parseInt(cursor.getString(3)));
				lCity.add(ctemp);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lCity;
	}

}
