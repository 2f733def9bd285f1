/*
 * Shows one part of a section as a scrolling page list with share and bookmark buttons.
 * onViewCreated rebuilds the part and section from JSON preferences, decrypts the part's first
 * text asset into a single Page for a HighlightAdapter, and sends the part's b value to the host,
 * which must implement OnPartSelectedListener. ScrollTracker sums scroll deltas into scrollY, the
 * bookmark button saves that sum with the part id, and RestoreScrollTask replays it when the saved
 * id matches this part.
 */
package app.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Page;
import app.model.Part;
import app.model.Section;
import app.ui.HighlightAdapter;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DetailsFragment extends Fragment implements View.OnClickListener {
    public Section section;
    public Part part;

    public RecyclerView pageList;
    public HighlightAdapter pageAdapter;
    public ArrayList<Page> pages;

    public Page currentPage;

    public FrameLayout detailFrame;
    /**
     * Vertical offset of pageList in pixels, kept by ScrollTracker and saved by the bookmark
     * button; 0 matches a list at its top.
     */
    public int scrollY;

    public interface OnPartSelectedListener {
        void onPartSelected(String part);
    }

    public OnPartSelectedListener listener;

    public DetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_frag_details, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the instance retained, fields such as scrollY outlive a rotation, while onViewCreated
     * still runs for each new view and rebuilds pages and the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this fragment instance across configuration changes
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is held until onDetach and called from onViewCreated, so a host without the
        // interface fails here at attach time instead of later.
        if (context instanceof OnPartSelectedListener) {
            listener = (OnPartSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragPartListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before onResume, so detailFrame and pageAdapter are already set here.
        Controller.applyTheme(detailFrame);

        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // part and section are dereferenced below without checks, so both preferences must hold
        // valid JSON when the view is created.
        String jsonPart = Controller.getPref("PART");
        part = new Gson().fromJson(jsonPart, Part.class);

        String jsonSection = Controller.getPref("SH_SECTION");
        section = new Gson().fromJson(jsonSection, Section.class);

        FloatingActionButton share = view.findViewById(R.id.llContainerShare);
        share.setOnClickListener(this);

        detailFrame = view.findViewById(R.id.frameDet);

        pageList = view.findViewById(R.id.rvPages);

        FloatingActionButton bookmark = view.findViewById(R.id.llContainerSave);
        bookmark.setOnClickListener(this);

        pages = new ArrayList<Page>();

        // Load the first page of the part
        try {
            currentPage = new Page();
            String id = part.a;
            String title = part.b;

            StringBuilder text = new StringBuilder();
            String str;
            // Each stored line is decrypted on its own and the results are joined without
            // separators. When part.e is a path built by PartsFragment such as s1/2/, with its
            // trailing separator, this opens s1/2/0.txt.
            InputStream is = requireContext().getAssets().open(part.e + "0.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);

            try {
                while ((str = br.readLine()) != null) {
                    byte[] decrypt = Controller.cipher.decrypt(str);
                    text.append(new String(decrypt));
                }
            } finally {
                br.close();
            }

            currentPage.text = (text.toString());
            pages.add(currentPage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        pageAdapter = new HighlightAdapter(pages);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        pageList.setLayoutManager(mLayoutManager);
        pageList.setAdapter(pageAdapter);
        pageList.addOnScrollListener(new ScrollTracker(this));
        // Restores only when this section's bookmark names this part. post runs the task after
        // layout, and the tracker added just before counts the restored distance into scrollY.
        if(part.a.equals(Controller.getPref("LAST_READ_SECTION" + section.number)))
            pageList.post(new RestoreScrollTask(this));

        listener.onPartSelected(part.b);
        try {
            InputStream is=requireContext().getAssets().open("novel" + File.separator + part.a + "/0.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader buffreader = new BufferedReader(isr);

            String line = null;

            try {
                while( (line = buffreader.readLine()) != null) {
                    byte[] decrypt = Controller.cipher.decrypt(line);
                    String decodedText = new String(decrypt);
                }
            } finally {
                buffreader.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.llContainerShare) {
            // getActivity is null once the fragment is detached, so sharing is skipped then.
            FragmentActivity ctx = getActivity();
            if (ctx == null) {
                return;
            }

            // Shares plain text holding the app's store listing address, built from the package
            // name.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ctx.getPackageName());

            ctx.startActivity(intent);
        } else if(id == R.id.llContainerSave) {
            Snackbar bar = Snackbar.make(view,
                    "تم إضافة شارة مرجعية",
                    Snackbar.LENGTH_LONG);
            bar.setAction("Action", null);
            bar.show();

            // The bookmark stores the part id and the scroll offset under keys per section.
            Controller.setPref(getActivity(), "LAST_READ_SECTION" + section.number, part.a);
            // For section number 3, part id 2 and scrollY 840, this stores LAST_READ_SECTION3 as 2
            // and SCROLL_Y3 as 840, which onViewCreated and RestoreScrollTask read back.
            Controller.setPref(getActivity(), "SCROLL_Y" + section.number, "" + scrollY);
        }
    }

}
