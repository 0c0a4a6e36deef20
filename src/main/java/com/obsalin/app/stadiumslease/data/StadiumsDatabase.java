/*
 * Opens the app's cgdatabase.db at schema version 1 through SQLiteOpenHelper. onCreate runs only
 * when the file does not exist yet, and it creates three history tables of identical shape that
 * BrowserHistoryManager addresses by name. Because of AUTOINCREMENT, historyid values are never
 * reused within a table, so ordering by historyid gives insertion order.
 */
package com.obsalin.app.stadiumslease.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StadiumsDatabase extends SQLiteOpenHelper {
   Context m_context;

    public StadiumsDatabase(Context context) {
        super(context, "cgdatabase.db",null,1);
        m_context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: readers take historyid from index 0 and historyshopName from index
        // 1. NOT NULL on the name makes an insert of null fail.
        db.execSQL("CREATE TABLE [CGBrowserHistory](\n" +
                "    [historyid] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    [historyshopName] NVARCHAR2 NOT NULL);\n");
        db.execSQL("CREATE TABLE [ACBrowserHistory](\n" +
                "    [historyid] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    [historyshopName] NVARCHAR2 NOT NULL);\n");
        db.execSQL("CREATE TABLE [LIBrowserHistory](\n" +
                "    [historyid] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    [historyshopName] NVARCHAR2 NOT NULL);\n");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
