/*
 * Builds one Section for each entry of sections_array, numbered from 1 with a path of the form
 * novel/partN, and lists them with SectionAdapter. The adapter calls back into openSection, which
 * saves the chosen section as JSON under SH_SECTION and starts ActivityHome. With exactly one
 * entry, the list is skipped: that section opens at once and this activity finishes. onResume
 * reapplies the theme, redraws the list and refreshes the unread notifications badge.
 */
package com.quatano.sbr2.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification;
import app.model.Section;
import app.notification.DatabaseHelper;
import app.ui.SectionAdapter;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public class ActivitySection extends AppCompatActivity  implements SectionAdapter.SectionHost{

    public String sectionNumber="";
    public Section selectedSection;
    public ArrayList<Section> sections;
    public Toolbar toolbar;
    public Gson gson ;
    public TextView badgeText;
    public LinearLayout rootLayout;
    public SectionAdapter sectionAdapter;
    public RecyclerView recyclerView ;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        String[] names = getResources().getStringArray(R.array.sections_array);
        sections=new ArrayList<Section>();
        int i=0;
        while(i<names.length) {
            // Numbers are one-based strings. For example, the third name gets number "3" and path
            // "novel/part3", since File.separator is "/" on Android.
            sectionNumber=""+(i+1);
            selectedSection=new Section();
            selectedSection.number=sectionNumber;
            selectedSection.title=names[i];
            selectedSection.path="novel"+File.separator+"part"+sectionNumber;
            sections.add(selectedSection);
            i++;
        }

        toolbar = findViewById(R.id.myToolbar);
        recyclerView=findViewById(R.id.rvSection);
        rootLayout=   findViewById(R.id.llSectionRoot);
        badgeText = toolbar.findViewById(R.id.badgeAssign);

        RelativeLayout rlContainerBadeg=toolbar.findViewById(R.id.rlContainerBadeg);
        rlContainerBadeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),ActivityNotification.class));

            }
        });
        // The adapter, layout manager and divider are set up only when there are two or more
        // sections.
        if(sections.size()>1) {
            sectionAdapter=new SectionAdapter(sections);
            sectionAdapter.host = this;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    this, DividerItemDecoration.VERTICAL);

            // The dark style uses the light divider drawable, and any other style uses the dark
            // one.
            if(Controller.getStyle().equals("dark"))
                dividerItemDecoration.setDrawable(getResources().
                    getDrawable(R.drawable.line_divider_light));
            else
                dividerItemDecoration.setDrawable(getResources().
                        getDrawable(R.drawable.line_divider_dark));
            recyclerView.addItemDecoration(dividerItemDecoration);


            recyclerView.setAdapter(sectionAdapter);
        }
        else
        {
            Section section=sections.get(0);
            openSection(section);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The host is set again and the list redrawn on every return, so the rows reflect
        // preference changes made on other screens.
        sectionAdapter.host = this;
        Controller.applyTheme(rootLayout);
        sectionAdapter.notifyDataSetChanged();

        Notification notification = new Notification();
        notification.read = "0";
        // Same unread count as the home screen's receiver: rows matching a read value of "0", with
        // zero hiding the badge.
        String readQuery = DatabaseHelper.buildQuery(notification);
        DatabaseHelper dbHelper = Controller.storage;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(readQuery, null);
        int c_count = c.getCount();

        c.close();
        if(c_count>0)
        {
            badgeText.setText(""+c_count);
            badgeText.setVisibility(View.VISIBLE);
        }
        else
            badgeText.setVisibility(View.GONE);
    }
    @Override
    public final void openSection(Section section) {
        // The section is stored as Gson JSON under SH_SECTION, overwriting any earlier choice.
        // ActivityHome is started with "splash" set to "0".
        gson=new Gson();
        String selected=gson.toJson(section);
        Controller.setPref(getApplicationContext(),"SH_SECTION",selected);
        Intent mainIntent = new Intent(getApplicationContext(), ActivityHome.class);
        mainIntent.putExtra("splash","0");
        startActivity(mainIntent);
        // Only the single-section case finishes here. With a list, pressing back from the home
        // screen returns to it.
        if(sections.size()==1)
            finish();
    }


}
