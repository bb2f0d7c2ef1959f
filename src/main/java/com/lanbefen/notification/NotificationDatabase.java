/*
 * Keeps notification messages in a NotificationHistory table of the SQLite file
 * FCMNotification.db, at schema version 1. Rows are inserted one at a time with a DOC text and the
 * message, read back all together as maps, or deleted all at once. HistoryID autoincrements and is
 * never returned to callers.
 */
package com.lanbefen.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationDatabase extends SQLiteOpenHelper {

    public NotificationDatabase(@Nullable Context context) {
        super(context, "FCMNotification.db", null, 1);
    }

    public boolean saveNotification(String DOC, String message) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("DOC", DOC);
        contentValues.put("NotificationMessage", message);

        // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that case becomes
        // false here.
        long rowID = db.insert("NotificationHistory", null, contentValues);
        return rowID != -1;
    }

    public int deleteAllNotifications() {
        SQLiteDatabase db = getWritableDatabase();
        int result = db.delete("NotificationHistory", null, null);
        db.close();
        return result;
    }

    public ArrayList<HashMap> getNotifications() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<HashMap> list = new ArrayList<>();

        // There is no ORDER BY, so rows come in whatever order SQLite returns; HistoryID is
        // selected but not copied, so each map holds exactly the two keys DOC and
        // NotificationMessage.
        Cursor cursor = db.rawQuery("SELECT HistoryID, DOC, NotificationMessage FROM NotificationHistory", null);
        while (cursor.moveToNext()) {
            HashMap map = new HashMap();
            map.put("DOC", cursor.getString(cursor.getColumnIndex("DOC")));
            map.put("NotificationMessage", cursor.getString(cursor.getColumnIndex("NotificationMessage")));
            list.add(map);
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String table = "Create table if not exists NotificationHistory " +
                "(HistoryID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "DOC TEXT, " +
                "NotificationMessage TEXT" +
                ")";
        db.execSQL(table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with every stored message before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS NotificationHistory");
        onCreate(db);
    }
}
