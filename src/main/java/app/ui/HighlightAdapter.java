/*
 * Shows each page's text with substrings colored by rules stored as JSON strings in the
 * characters_array resource. Each rule gives a search text and a color. On every bind the rules
 * are parsed again and each occurrence of each search text gets a foreground color span. The theme
 * and font size from Controller are applied afterwards. searchTerm, highlightColor and context are
 * overwritten on each bind and hold only the last rule and row seen.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Page;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String searchTerm;
    public String highlightColor;
    public final ArrayList<Page> items;


    public HighlightAdapter(ArrayList<Page> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_det, parent, false);
        return new HighlightHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HighlightHolder highlightHolder = (HighlightHolder) holder;
        context = highlightHolder.itemView.getContext();
        SpannableString coloredText = new SpannableString(items.get(position).text);
        String[] strArray = context.getResources().getStringArray(R.array.characters_array);
        for (int i = 0; i < strArray.length; i++) {
            // A rule whose JSON lacks either key, or whose color parseColor rejects, is logged and
            // skipped. Spans already added from earlier rules, or from earlier matches of the same
            // rule, stay.
            try {
                JSONObject json = new JSONObject(strArray[i]);
                searchTerm = json.getString("search");
                highlightColor = json.getString("color");
                int startIndex = -1;
                // After a match the next search starts one character further on.
                for (
                        startIndex = items.get(position).text.indexOf(searchTerm, startIndex + 1);
                        startIndex != -1;
                        startIndex = items.get(position).text.indexOf(searchTerm, startIndex + 1)
                ) {
                    // Because the search restarts one character past the match start, overlapping
                    // matches count: searching aa in aaa colors ranges 0 to 2 and 1 to 3.
                    coloredText.setSpan(
                            new ForegroundColorSpan(Color.parseColor(highlightColor)),
                            startIndex,
                            searchTerm.length() + startIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            } catch (Exception exception) {
                Log.e("ERROR", "JSON");
            }
        }
        // SPANNABLE keeps the text as a Spannable inside the TextView, so the color spans carry
        // over.
        highlightHolder.textView.setText(coloredText, TextView.BufferType.SPANNABLE);
        Controller.applyTheme(highlightHolder.textView);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled pixels.
        highlightHolder.textView.setTextSize(2, Controller.getFontSize());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HighlightHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public HighlightHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.pageTxt);
        }
    }

}
