/*
 * Lists stored notifications newest first and names itself to the host. onViewCreated builds a
 * selector Notification, runs the SQL that DatabaseHelper.buildQuery makes from it on the shared
 * Controller.storage helper, copies each row into a Notification, and gives the list to a
 * NotificationAdapter whose host is a NotificationClickBridge back to this fragment. onResume then
 * sends a fixed title to the host and refreshes the adapter.
 */
package app.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification;
import app.notification.DatabaseHelper;
import app.ui.NotificationAdapter;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import java.util.ArrayList;

public class NotificationsFragment extends Fragment {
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement NotificationsListener, because onResume calls it without a null
        // check.
        if (context instanceof NotificationsListener) {
            listener = (NotificationsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragPartListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host receives a fixed Arabic label through the same callback name that
        // DetailsFragment's host uses for part titles.
        listener.onPartSelected("الإشعارات");

        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        notificationList = view.findViewById(R.id.rvNotfications);

        Notification selector = new Notification();
        selector.newestFirst = true;

        // Read the stored notifications matching the selector
        DatabaseHelper database = Controller.storage;
        ArrayList<Notification> list = new ArrayList<>();
        // The cursor is kept in the helper's shared cursor field, so it is replaced here and
        // closed after the loop; an empty result skips the loop and yields an empty list.
        database.cursor = database.getReadableDatabase().rawQuery(DatabaseHelper.buildQuery(selector), null);
        if (database.cursor.moveToFirst()) {
            do {
                Notification item = new Notification();
                // Prefixing with an empty string turns a null column value into the text "null"
                // for id, read and date, while title, body and download stay null. getColumnIndex
                // gives -1 for a missing column, which makes getString throw.
                item.id = "" + database.cursor.getString(database.cursor.getColumnIndex("pk_i_id"));
                item.title = database.cursor.getString(database.cursor.getColumnIndex("title"));
                item.body = database.cursor.getString(database.cursor.getColumnIndex("body"));
                item.download = database.cursor.getString(database.cursor.getColumnIndex("download"));
                item.read = "" + database.cursor.getString(database.cursor.getColumnIndex("read"));
                item.date = "" + database.cursor.getString(database.cursor.getColumnIndex("mydate"));
                list.add(item);
            } while (database.cursor.moveToNext());
        }
        database.cursor.close();
        notifications = list;

        adapter = new NotificationAdapter(notifications);
        adapter.host = new NotificationClickBridge(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        notificationList.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        notificationList.addItemDecoration(dividerItemDecoration);
        notificationList.setAdapter(adapter);
    }

}
