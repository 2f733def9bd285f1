/*
 * Lists the parts of the section saved as JSON under the SH_SECTION preference, parsed once when
 * the adapter is built. Only Part entries in items are bound. A row shows a title and a
 * description, plus a read mark when the part's a value equals the LAST_READ_SECTION preference
 * for this section's number. When the enable_rewarded string is "1", the last row also shows an
 * ads panel while the preference keyed by that part's d value is empty. A tap resolves the part
 * from the host fragment's parts list: a locked last part goes to onLockedPartSelected, and any
 * other is saved as JSON under PART and opened in a DetailsFragment.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Part;
import app.model.Section;
import app.reader.DetailsFragment;
import app.reader.PartClickBridge;
import app.reader.PartsFragment;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class PartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public final ArrayList<Object> items;
    public final Section section;
    /**
     * Holds the last Part bound, not the one tapped.
     */
    public Part selected;

    public PartHost host;

    public PartAdapter(ArrayList<Object> items) {
        this.items = items;
        String sectionPref = Controller.getPref("SH_SECTION");
        this.section = new Gson().fromJson(sectionPref, Section.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_part, parent, false);
        PartHolder holder = new PartHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        context = holder.itemView.getContext();
        PartHolder partHolder = (PartHolder) holder;
        // Entries of any other type leave the recycled row as it was.
        if (items.get(position) instanceof Part) {
            selected = (Part) items.get(position);
            Controller.applyTheme(partHolder.titleText);
            Controller.applyTheme(partHolder.descText);
            partHolder.titleText.setText(selected.b);
            partHolder.titleText.setTextSize(2, Controller.getFontSize());
            partHolder.descText.setText(selected.c);
            partHolder.descText.setTextSize(2, Controller.getFontSize() - 6);
            String description = selected.c;
            int visibility;
            // An empty description takes no space.
            if (description.equals("")) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            partHolder.descText.setVisibility(visibility);
            String lastRead = selected.a;
            // The key joins LAST_READ_SECTION with the section number, e.g. section 3 reads
            // LAST_READ_SECTION3; only the part whose a value matches shows the mark.
            String lastReadSection = Controller.getPref("LAST_READ_SECTION" + section.number);
            int readVisibility;
            if (lastRead.equals(lastReadSection)) {
                readVisibility = View.VISIBLE;
            } else {
                readVisibility = View.GONE;
            }
            partHolder.readMark.setVisibility(readVisibility);
            // Hidden first because holders are recycled; without this reset a row reused from the
            // last position could keep showing the panel.
            partHolder.adsLayout.setVisibility(View.GONE);
            if (context.getString(R.string.enable_rewarded).equals("1")) {
                if (position == items.size() - 1) {
                    // The key is the open_section string followed by the part's d value; an empty
                    // stored value shows the panel.
                    String unlocked = Controller.getPref(context.getString(R.string.open_section) + selected.d);
                    if (unlocked.length() == 0) {
                        partHolder.adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PartHost {
    }

    public final class PartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleText;
        public final TextView descText;
        public final LinearLayout readMark;
        public final LinearLayout adsLayout;

        public PartHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.txtPart);
            descText = (TextView) view.findViewById(R.id.txtDesc);
            readMark = (LinearLayout) view.findViewById(R.id.llread);
            adsLayout = (LinearLayout) view.findViewById(R.id.llPartAds);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PartHost partHost = PartAdapter.this.host;
            int clickedPosition = getLayoutPosition();
            // The host has to be a PartClickBridge; its fragment's parts list is indexed by layout
            // position, so that list has to line up with items.
            PartsFragment fragment = ((PartClickBridge) partHost).fragment;
            Part part = (Part) fragment.parts.get(clickedPosition);
            // Same lock test as in onBindViewHolder, so the row showing the ads panel is the one
            // routed to onLockedPartSelected; the two tests have to change together.
            if (fragment.requireContext().getString(R.string.enable_rewarded).equals("1") && clickedPosition == fragment.parts.size() - 1
                    && Controller.getPref(fragment.getString(R.string.open_section) + part.d).length() == 0) {
                fragment.listener.onLockedPartSelected(part.d);
            } else {
                fragment.listener.onPartOpened();
                fragment.gson = new Gson();
                Controller.setPref(fragment.requireContext(), "PART", fragment.gson.toJson(part));
                fragment.detailsFragment = new DetailsFragment();
                FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                DetailsFragment detailsFragment = fragment.detailsFragment;
                if (detailsFragment != null) {
                    // Show the details page and put it on the back stack under "DET".
                    transaction.replace(R.id.fragmentHolder, detailsFragment, "DET");
                    transaction.addToBackStack("DET");
                    // Commits without allowing state loss.
                    transaction.commit();
                }
            }
        }
    }

}
