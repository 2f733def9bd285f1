package app.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import app.ui.NotificationAdapter;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import data.DatabaseHelper;

import model.Notification;

import java.util.ArrayList;

/**
 * Shows stored notifications from the app database and reports its title to the host on resume.
 */
public class NotificationsFragment extends n_2 {
    public NotificationAdapter adapter;
    public ArrayList<Notification> notifications;
    public RecyclerView notificationList;

    public NotificationsListener listener;


    public interface NotificationsListener {
        void onPartSelected(String part);
    }

    public NotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public void J() {
        super.J();
    }

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        // The argument values are read but never used.
        if (this.l != null) {
            String mParam1 = this.l.getString("param1");
            String mParam2 = this.l.getString("param2");
        }
    }

    @Override
    public void C(Context context) {
        super.C(context);

        // The host activity must implement NotificationsListener or attaching throws.
        if (context instanceof NotificationsListener) {
            listener = (NotificationsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragPartListener");
        }
    }

    @Override
    public void K() {
        super.K();

        listener.onPartSelected("الإشعارات");

        adapter.c();
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void O(View view) {
        notificationList = view.findViewById(R.id.rvNotfications);

        Notification selector = new Notification();
        // The filter flag on this otherwise empty notification selects which rows buildQuery
        // returns.
        selector.filter = true;

        // Read the stored notifications matching the selector
        DatabaseHelper database = Controller.database;
        ArrayList<Notification> list = new ArrayList<>();
        // The cursor is kept in a field of the shared helper, so any other user of it replaces it.
        database.cursor = database.getReadableDatabase().rawQuery(DatabaseHelper.buildQuery(selector), null);
        // With no matching rows the loop is skipped and the list stays empty.
        if (database.cursor.moveToFirst()) {
            do {
                Notification item = new Notification();
                // The empty-string prefix turns a null id, read or date column into the text
                // "null" instead of null; title, body and download stay null.
                item.id = "" + database.cursor.getString(database.cursor.getColumnIndex("pk_i_id"));
                item.title = database.cursor.getString(database.cursor.getColumnIndex("title"));
                item.body = database.cursor.getString(database.cursor.getColumnIndex("body"));
                item.download = database.cursor.getString(database.cursor.getColumnIndex("download"));
                item.read = "" + database.cursor.getString(database.cursor.getColumnIndex("read"));
                item.date = "" + database.cursor.getString(database.cursor.getColumnIndex("mydate"));
                list.add(item);
            } while (database.cursor.moveToNext());
        }
        notifications = list;

        adapter = new NotificationAdapter(notifications);
        adapter.host = new NotificationClickBridge(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
        notificationList.setLayoutManager(mLayoutManager);
        l_2 dividerItemDecoration = new l_2(s());
        notificationList.g(dividerItemDecoration);
        notificationList.setAdapter(adapter);
    }

}
