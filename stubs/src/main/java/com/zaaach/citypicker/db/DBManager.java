// Stand-in for the city picker's DBManager (library not served on the registries here): keeps the city
// list in an SQLite table.
package com.zaaach.citypicker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaaach.citypicker.model.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class DBManager extends SQLiteOpenHelper {
    private static final String TABLE = "city";

    public DBManager(Context context) {
        super(context.getApplicationContext(), "china_cities.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table starts empty, unlike the library, which ships a filled city database;
        // getAllCities returns nothing until updateCity has stored a list.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, city TEXT, province TEXT, pinyin TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the list; append false replaces the stored cities, true adds to (or updates) them. */
    public void updateCity(List<CityEntity> cities, boolean append) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (!append) db.delete(TABLE, null, null);
            for (CityEntity c : cities) {
                ContentValues row = new ContentValues();
                row.put("id", c.getId());
                row.put("city", c.getCity());
                row.put("province", c.getProvince());
                row.put("pinyin", c.getPinyin());
                db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<CityEntity> getAllCities() {
        List<CityEntity> cities = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "pinyin")) {
            while (c.moveToNext()) {
                cities.add(new CityEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return cities;
    }
}
