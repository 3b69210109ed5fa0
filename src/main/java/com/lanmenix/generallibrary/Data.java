/*
 * Abstract SQLite helper on the "data.db" file at schema version 1. It implements the date-ranged
 * diary query of DataInterface and leaves the other methods to subclasses. getRecord reads
 * EntryTable rows within a date range into DiaryEntry objects, in the order the caller chooses.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public abstract class Data extends SQLiteOpenHelper implements DataInterface {

    private static final int VERSION = 1;

    public Data(Context context)
    {
        super(context, "data.db",null,VERSION);
    }

    @Override
    public ArrayList<DiaryEntry> getRecord(int orderChoice, long startDate, long endDate)
    {
        ArrayList<DiaryEntry> eL = new ArrayList<>();
        // Reads also go through the writable handle.
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            Cursor c;
            String sql = null;
            // orderChoice 1 returns newest first and 2 returns oldest first; only these two values
            // set a query.
            if(orderChoice == 1)
            {
                // Dates are inlined as numbers and both ends are inclusive, so a range of 100 to
                // 200 includes rows dated exactly 100 and 200.
                sql = "select * from EntryTable where date >= " + startDate +
                        " AND date <= " + endDate + " ORDER BY date DESC";
            }
            if(orderChoice == 2)
            {
                sql = "select * from EntryTable where date >= " + startDate +
                        " AND date <= " + endDate + " ORDER BY date";
            }

            c = db.rawQuery(sql,null);
            while(c.moveToNext())
            {
                DiaryEntry d = new DiaryEntry();
                // Columns are read by position, so this mapping depends on EntryTable keeping this
                // column order, with id at index 0 and otherInt at index 17.
                d.id = c.getLong(0);
                d.date = c.getLong(1);
                d.event = c.getString(2);
                d.emotions = c.getString(3);
                d.thoughts = c.getString(4);
                d.intensity = c.getString(5);
                d.irrationalbelief1 = c.getString(6);
                d.irrationalbelief2 = c.getString(7);
                d.irrationalbelief3 = c.getString(8);
                d.beliefintensity = c.getString(9);
                d.challenge = c.getString(10);
                d.rationalbelief1 = c.getString(11);
                d.rationalbelief2 = c.getString(12);
                d.rationalbelief3 = c.getString(13);
                d.rationalbeliefintensity = c.getString(14);
                d.notes = c.getString(15);
                d.otherString = c.getString(16);
                d.otherInt = c.getInt(17);

                eL.add(d);
            }
            c.close();
            return eL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eL;
    }
}
