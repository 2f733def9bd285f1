/*
 * Holds a single NotificationsFragment. On a fresh start, the fragment is added to the back stack.
 * A back press pops that entry and then finishes the activity once the stack is empty, so one
 * press from the list closes the screen.
 */
package com.quatano.sbr2.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.reader.NotificationsFragment;

import com.quatano.sbr2.R;

public class ActivityNotification extends AppCompatActivity implements NotificationsFragment.NotificationsListener{

    public FragmentTransaction fragmentTransaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // A recreated screen gets its fragment and back stack back from the saved state.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment=new NotificationsFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fragmentHolderNoti, fragment, "NOTIFICATIONS");
        // put the transaction on the back stack under the "NOTIFICATIONS" name
        fragmentTransaction.addToBackStack("NOTIFICATIONS");

        fragmentTransaction.commit();

    }
    @Override
    public final void onBackPressed() {
        // super.onBackPressed pops the NOTIFICATIONS entry first, so the count checked next is the
        // one after the pop.
        super.onBackPressed();
        int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 0) {
                finish();
            }

    }

    @Override
    public final void onPartSelected(String title) {
        // this screen shows no title
    }

}
