/*
 * Keeps per-module history lists of names in the SQLite tables that StadiumsDatabase creates. A
 * module index selects the table, and each method opens the database, runs one statement and
 * closes it again. Adding a name first deletes every row with that exact name and then inserts it,
 * so each name appears at most once and moves to the newest position. Reads return rows newest
 * first by historyid. findAllHistoryBrowser also replaces the public strings list with the same
 * names in the same order.
 */
package com.obsalin.app.stadiumslease.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsalin.app.stadiumslease.MYApplication;

import java.util.ArrayList;
import java.util.List;

public class BrowserHistoryManager {

    Context context;
    StadiumsDatabase m_jdBrowser;
    static BrowserHistoryManager browserHistoryManager = null;

    /**
     * Indexes 0 and 1 both map to CGBrowserHistory, 2 to ACBrowserHistory and 3 to
     * LIBrowserHistory. Any other module value throws ArrayIndexOutOfBoundsException before SQL
     * runs.
     */
    String tablenames[] = {"CGBrowserHistory", "CGBrowserHistory", "ACBrowserHistory", "LIBrowserHistory"};
    private BrowserHistoryManager() {

    context = MYApplication.getMcontext();
    m_jdBrowser = new StadiumsDatabase(context);
    }

    /**
     * Rebuilt on every findAllHistoryBrowser call, so it only mirrors the most recent read.
     */
    public List<String> strings;

    /**
     * Returns the one shared instance and creates it on the first call.
     */
    public static BrowserHistoryManager newInstance() {
        synchronized (new Object()) {
            if (browserHistoryManager == null) {
                browserHistoryManager = new BrowserHistoryManager();
            }
        }
        return browserHistoryManager;
    }

    public void addHistoryBrowser(int module, String historyshopName) {
        // Removing the name before inserting it means that re-adding an existing name gives it a
        // new, higher historyid, so it sorts first.
        remove(module, historyshopName);
        SQLiteDatabase db = m_jdBrowser.getWritableDatabase();
        db.execSQL("INSERT INTO " + tablenames[module] + "( historyshopName)" +

                "VALUES(?);", new String[]{historyshopName});
        db.close();
    }

    public List<BrowserHistory> findAllHistoryBrowser(int module) {
        SQLiteDatabase db = m_jdBrowser.getReadableDatabase();
        // Newest first: AUTOINCREMENT ids only grow, so a higher historyid means a later insert.
        Cursor cus = db.rawQuery("select * from " + tablenames[module] + "  order by historyid desc;", null);
        List<BrowserHistory> news = new ArrayList<>();
        strings = new ArrayList<>();
        while (cus.moveToNext()) {
            BrowserHistory brow = new BrowserHistory();
            // Column 0 is historyid and column 1 is historyshopName, in the order the tables were
            // created.
            int historyId = cus.getInt(0);
            String historyGoodName = cus.getString(1);
            brow.setHistoryId(historyId);
            brow.setHistoryGoodName(historyGoodName);
            strings.add(historyGoodName);
            news.add(brow);
        }
        cus.close();
        return news;
    }

    public void remove(int module) {
        SQLiteDatabase db = m_jdBrowser.getWritableDatabase();
        // With no where clause this empties the module's whole table.
        db.execSQL("delete from " + tablenames[module] + ";");
        db.close();

    }

    public void remove(int module, int historyId) {
        SQLiteDatabase db = m_jdBrowser.getWritableDatabase();
        db.execSQL("delete from " + tablenames[module] + " where historyid=?;", new Object[]{historyId});
        db.close();

    }

    public void remove(int module, String historyshopName) {
        SQLiteDatabase db = m_jdBrowser.getWritableDatabase();
        // Exact match on the name, so every duplicate is removed at once.
        db.execSQL("delete from " + tablenames[module] + " where historyshopName=?;", new Object[]{historyshopName});
        db.close();
    }

    public List<String> getKeywordByLisk(int module, String s) {
        SQLiteDatabase db = m_jdBrowser.getWritableDatabase();
        Cursor cus = db.rawQuery("select historyshopName from " + tablenames[module]+
                " where historyshopName like ? order by historyid desc;", new String[]{"%"+s+"%"});
        List<String> newShopNameS = new ArrayList<>();
        while (cus.moveToNext()){
            String newshopName = cus.getString(0);
            newShopNameS.add(newshopName);
        }
        cus.close();
        db.close();
        return newShopNameS;
    }
}
