/*
 * Stores Message records in a SQLite database named "message" whose one table is spelled "mesage".
 * TABLE_NAME and onCreate both use that spelling, so the two must change together. Rows keep the
 * ids given by the Message objects. messageAddList replaces the whole table with a new list, and
 * messageGetAll returns everything, highest id first. Each write opens and closes the database,
 * and reads close their cursors.
 */
package com.miravio.moulinex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class MessageSql extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "message";
	private static final int DATABASE_VER = 1;

	private static final String TABLE_NAME = "mesage";
	private static final String KEY_ID = "id";
	private static final String KEY_DATE = "date";
	private static final String KEY_TITLE = "title";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_PUSH = "push";
	private static final String KEY_NAME = "name";

	/**
	 * Same order as the table columns, so index reads 0 to 5 line up for both query and SELECT *;
	 * only the id is parsed as a number.
	 */
	private static final String[] COLUMNS = { KEY_ID, KEY_DATE, KEY_TITLE,
			KEY_MESSAGE, KEY_PUSH, KEY_NAME };

	private final Context CONTEXT;
	public SQLiteDatabase mydb;

	public MessageSql(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VER);

		this.CONTEXT = context;
	}

	public void onCreate(SQLiteDatabase db) {
		String CREATE_USAGE_TABLE = "CREATE TABLE mesage ( " + KEY_ID
				+ " INTEGER PRIMARY KEY , " + KEY_DATE + " TEXT, " + KEY_TITLE
				+ " TEXT, " + KEY_MESSAGE + " TEXT , " + KEY_PUSH
				+ " TEXT , " + KEY_NAME + " TEXT ) ";

		db.execSQL(CREATE_USAGE_TABLE);
	}

	/**
	 * A version change drops the table and rebuilds it empty, losing all stored messages.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Create tables again
		this.onCreate(db);
	}

	/**
	 * SQLiteDatabase.insert returns -1 if the id already exists, and that value is passed back to
	 * the caller.
	 */
	public long messageAdd(Message m) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ID, m.getId());
		values.put(KEY_DATE, m.getDate());
		values.put(KEY_TITLE, m.getTitle());
		values.put(KEY_MESSAGE, m.getMessage());
		values.put(KEY_PUSH, m.getPush());
		values.put(KEY_NAME, m.getName());

		// Inserting Row
		long id = db.insert(TABLE_NAME, null, values);
		db.close();
		return id;
	}

	/**
	 * Empties the table first; messageDeleteAll closes its own handle, so a new writable database
	 * is opened after it. Insert results are ignored, so a message whose id repeats within ml is
	 * not stored. An empty list just leaves the table empty.
	 */
	public void messageAddList(List<Message> ml) {
		messageDeleteAll();
		SQLiteDatabase db = this.getWritableDatabase();
		for (Message m : ml) {
			ContentValues values = new ContentValues();
			values.put(KEY_ID, m.getId());
			values.put(KEY_DATE, m.getDate());
			values.put(KEY_TITLE, m.getTitle());
			values.put(KEY_MESSAGE, m.getMessage());
			values.put(KEY_PUSH, m.getPush());
			values.put(KEY_NAME, m.getName());

			// Inserting Row
			db.insert(TABLE_NAME, null, values);

		}
		db.close();
	}

	public Message messageGetById(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, " id= ?",
				new String[] { String.valueOf(id) }, null, null, null, null);

		// A missing id leaves the cursor empty: there is no message, so null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		Message m = new Message(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2),
				cursor.getString(3), cursor.getString(4),
				cursor.getString(5));
		cursor.close();
		return m;
	}

	/**
	 * Sorted by id descending, so ids 3, 7 and 5 come back as 7, 5, 3.
	 */
	public List<Message> messageGetAll() {
		List<Message> pls = new LinkedList<Message>();
		String query = "SELECT * FROM " + TABLE_NAME + " order by id DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				Message m = new Message(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4),
						cursor.getString(5));
				// Add message to list
				pls.add(m);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return pls;
	}


	public void messageDeleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}

}
