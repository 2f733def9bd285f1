/*
 * Builds the list of parts for the section stored in preferences and shows them in a RecyclerView.
 * onCreate runs once per retained instance: it lists the section's asset folder and, for each
 * numbered part folder, decrypts title.txt and an optional desc.txt into a Part. onViewCreated
 * binds that list to a PartAdapter whose host is a PartClickBridge back to this fragment, and
 * onResume reapplies the theme and sends the section title to the host, which must implement
 * PartsListener.
 */
package app.reader;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Part;
import app.model.Section;
import app.ui.PartAdapter;
import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartsFragment extends Fragment {
    public Gson gson;

    public Section section;

    public RecyclerView partList;
    public PartAdapter partAdapter;
    public ArrayList<Object> parts;

    public FrameLayout partFrame;
    public DetailsFragment detailsFragment;
    public String sectionPath;
    public String partPath;

    public interface PartsListener {
        void onSectionSelected(String section);
        void onLockedPartSelected(String part);
        void onPartOpened();
    }

    public PartsListener listener;

    public PartsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_frag_part, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading here rather than in onViewCreated means that, with the instance retained, assets are
     * read once and the parts survive view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this fragment instance across configuration changes
        setRetainInstance(true);

        // Load the parts of the selected section
        parts = new ArrayList<Object>();

        String jsonSection = Controller.getPref("SH_SECTION");
        gson = new Gson();
        section = gson.fromJson(jsonSection, Section.class);

        sectionPath = section.path;

        // requireActivity succeeds here because onAttach has already run before onCreate.
        AssetManager assetManager = requireActivity().getResources().getAssets();
        String[] listSections = null;
        try {
            listSections = assetManager.list(sectionPath);
            if(listSections != null) {

                // The number of entries under the section path is taken as the part count, and
                // folders are read as 1 through that count. For example, three entries under s1
                // give part paths s1/1/ to s1/3/, each ending in a separator.
                for(int i = 1 ; i <= listSections.length; i++) {
                    Part p = new Part();
                    partPath = sectionPath + File.separator + i + File.separator;

                    StringBuilder text = new StringBuilder();
                    String str;
                    // Title lines are decrypted one at a time and joined with no separator between
                    // them.
                    InputStream is = requireContext().getAssets().open(partPath + "title.txt");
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

                    p.b = (text.toString());

                    StringBuilder desc = new StringBuilder();
                    try {
                        List<String> files = Arrays.asList(requireContext().getResources().getAssets().list(partPath));
                        // desc.txt is optional; without it the description is the empty string,
                        // and an IOException in this block is logged while the part is still
                        // added.
                        if(files.contains("desc.txt")) {
                            is = requireContext().getAssets().open(partPath + "desc.txt");
                            isr = new InputStreamReader(is);
                            br = new BufferedReader(isr);

                            try {
                                while ((str = br.readLine()) != null) {
                                    byte[] decrypt = Controller.cipher.decrypt(str);
                                    desc.append(new String(decrypt));
                                }
                            } finally {
                                br.close();
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    p.c = (desc.toString());

                    // The part id is the folder number as text, and the path keeps its trailing
                    // separator so a file name can be appended directly.
                    p.a = "" + i;
                    p.e = partPath;

                    p.d = section.number;
                    parts.add(p);
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PartsListener makes this cast throw ClassCastException.
        listener = (PartsListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        Controller.applyTheme(partFrame);

        partAdapter.notifyDataSetChanged();

        listener.onSectionSelected(section.title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        partFrame = view.findViewById(R.id.framePart);

        partList = view.findViewById(R.id.rvPart);
        partAdapter = new PartAdapter(parts);
        partAdapter.host = new PartClickBridge(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        partList.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The divider uses the opposite shade of the current style: dark gets the light line, any
        // other style the dark line.
        if(Controller.getStyle().equals("dark"))
            dividerItemDecoration.setDrawable(requireContext().getResources().getDrawable(R.drawable.line_divider_light));
        else
            dividerItemDecoration.setDrawable(requireContext().getResources().getDrawable(R.drawable.line_divider_dark));
        partList.addItemDecoration(dividerItemDecoration);
        partList.setAdapter(partAdapter);
    }

}
