/*
 * SQLite helper for a single notifications table. Creating the database seeds one greeting row
 * named after the app. buildQuery composes filtered selects on the table, and insertNotifications
 * adds a batch of rows in one transaction.
 */
package app.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quatano.sbr2.R;

import app.model.Notification;
import app.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public Cursor cursor;
    public final Context context;

    public DatabaseHelper(Context context) {
        // Opens database MYDB at version 1 with the default cursor factory.
        super(context, "MYDB", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MY_NOTIFICATION(pk_i_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "title TEXT," +
                "body TEXT," +
                "download TEXT," +
                "mydate TEXT," +
                "read INTEGER);");
        // The seeded row has the app name as its title, a greeting that includes the app name as
        // its body, the current date, and read set to 0.
        String msg = "اهلاً وسهلاً بكم في تطبيق رواية " + context.getString(R.string.app_name);
        msg += " نتمنى لكم قراءة ممتعة ومفيدة";
        db.execSQL("INSERT INTO MY_NOTIFICATION  (title,body,mydate,read) values " +
                "('" + context.getString(R.string.app_name) + "','" + msg + "','" + DateFormats.dateFormat
                .format(new Date())
                + "','0');");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Turns on foreign key enforcement each time the database is opened.
        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades only log a message; the schema is not changed.
        if (oldVersion < 2) {
            Log.e("ERROR", "ERROR");
        }
    }

    public static String buildQuery(Notification filters) {
        // The 1=1 clause lets every filter append with " and ". For example, id 5, read 0 and
        // newestFirst give "where 1=1  and pk_i_id = 5 and read = 0 order by pk_i_id desc".
        String query = "select * from MY_NOTIFICATION where 1=1 ";
        if (filters.id != null) {
            query += " and pk_i_id = " + filters.id;
        }
        if (filters.read != null) {
            query += " and read = " + filters.read;
        }
        if (filters.newestFirst)
            query += " order by pk_i_id desc";
        return query;
    }

    public void insertNotifications(ArrayList<Notification> notifications) {
        SQLiteDatabase db = getWritableDatabase();
        // All rows commit together at setTransactionSuccessful. Each row's mydate is the insertion
        // time, not a value taken from the notification.
        db.beginTransaction();
        for (int i = 0; i < notifications.size(); i++) {
            final ContentValues cv = new ContentValues();
            cv.put("title", notifications.get(i).title);
            cv.put("body", notifications.get(i).body);
            cv.put("download", notifications.get(i).download);
            cv.put("read", notifications.get(i).read);
            cv.put("mydate", DateFormats.dateFormat.format(new Date()));
            db.insert("MY_NOTIFICATION", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
