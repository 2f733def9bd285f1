/*
 * Lists sections, each with its title and a label made of a fixed Arabic prefix and the section
 * number, styled through Controller. Tapping a row while a host is set casts the host to
 * ActivitySection. It then clears the host on that activity's sectionAdapter and asks the activity
 * to open the section. Taps on that adapter then do nothing until a host is assigned again.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Section;

import com.quatano.sbr2.Activity.ActivitySection;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import java.util.ArrayList;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Section> items;
    public SectionHost host;

    public SectionAdapter(ArrayList<Section> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener captures this section; rebinding the row sets a new listener with the new
        // section.
        final Section section = items.get(position);
        SectionHolder sectionHolder = (SectionHolder) holder;
        Controller.applyTheme(sectionHolder.titleText);
        Controller.applyTheme(sectionHolder.labelText);
        sectionHolder.titleText.setTextSize(2, Controller.getFontSize());
        // Units are sp; the label is drawn 3 sp smaller than the title.
        sectionHolder.labelText.setTextSize(2, Controller.getFontSize() - 3);
        sectionHolder.titleText.setText(section.title);
        sectionHolder.labelText.setText("الجزء " + section.number);
        sectionHolder.rowLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SectionHost sectionHost = host;
                        // A null host makes the tap do nothing.
                        if (sectionHost != null) {
                            // The cast throws ClassCastException for any SectionHost that is not
                            // an ActivitySection.
                            ActivitySection activity = (ActivitySection) sectionHost;
                            activity.sectionAdapter.host = null;
                            activity.openSection(section);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SectionHost {
        void openSection(Section section);
    }

    public final class SectionHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView labelText;
        public final LinearLayout rowLayout;

        public SectionHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.txtSection);
            rowLayout = (LinearLayout) view.findViewById(R.id.llSection);
            labelText = (TextView) view.findViewById(R.id.lblSection);
        }
    }

}
