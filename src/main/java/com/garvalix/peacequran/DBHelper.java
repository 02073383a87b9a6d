package com.garvalix.peacequran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's database. On first run it is built from the SQL script in assets (schema and
 * rows); an existing database, with its bookmarks and saved choices, is kept as it is.
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * SplashScreen sets this from the versionCode before it constructs the helper.
	 */
	public static int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "PeaceQuran.db";
	private static final String DATABASE_SCRIPT = "PeaceQuran.sql";
	private final Context myContext;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
	}

	/**
	 * Builds the database on first run (onCreate runs the script); does nothing once it exists.
	 */
	public void createDataBase() {
		getWritableDatabase();
	}

	public SQLiteDatabase openDataBase() {
		return getReadableDatabase();
	}

	/**
	 * Runs the bundled script, one statement at a time; a statement ends with a line that ends
	 * in ';'.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					myContext.getAssets().open(DATABASE_SCRIPT), "UTF-8"));
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				statement.append(line).append('\n');
				if (line.endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A new versionCode keeps the database as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
