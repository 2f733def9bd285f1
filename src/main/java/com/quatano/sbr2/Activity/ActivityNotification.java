package com.quatano.sbr2.Activity;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.reader.NotificationsFragment;

import com.quatano.sbr2.R;

import f.g_2;

import java.util.ArrayList;

/**
 * Screen that holds the notifications list and closes itself once its back stack is empty.
 */
public class ActivityNotification extends g_2 implements NotificationsFragment.NotificationsListener{

    public BackStackRecord fragmentTransaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Fragment fragment=new NotificationsFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.Z(args);
        FragmentManager fragmentManager = C();
        fragmentTransaction = new BackStackRecord(fragmentManager);

        fragmentTransaction.d(R.id.fragmentHolderNoti, fragment, "NOTIFICATIONS");
        // put the transaction on the back stack under the "NOTIFICATIONS" name
        if (!fragmentTransaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        fragmentTransaction.g = true;
        fragmentTransaction.i = "NOTIFICATIONS";

        fragmentTransaction.f(false);

    }
    @Override
    public final void onBackPressed() {
        // The parent back handling runs first, so the back stack count below is the one left after
        // the pop.
        super.onBackPressed();
        ArrayList<BackStackRecord> entries = C().d;
        int count = entries != null ? entries.size() : 0;
            // With no entries left, the screen would be an empty holder, so it finishes instead.
            if (count == 0) {
                finish();
            }

    }

    @Override
    public final void onPartSelected(String title) {
        // this screen shows no title
    }

}
