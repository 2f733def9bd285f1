/*
 * Lists font entries and draws each row's name in its own typeface loaded from the assets fonts
 * folder. The row the user last tapped is highlighted. A tap records the row's layout position as
 * selectedIndex, sets the selection color and rebinds every row, so the old highlight clears and
 * the new one shows. Row and text colors follow the app style from Controller: under dark, text is
 * white on black rows; otherwise it is black on white.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FontItem;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<FontItem> fonts;

    public final int defaultColor;
    public int selectedColor;
    public int selectedIndex;

    public FontAdapter(ArrayList<FontItem> fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
        // -1 matches no position, so no row starts highlighted and selectedColor is not read
        // before the first tap.
        this.selectedIndex = -1;
        // ARGB ints: -16777216 is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF, opaque white.
        // The background style is read once here, while the text color is checked again on every
        // bind.
        this.defaultColor = Controller.getStyle().equals("dark") ? -16777216 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_font_row, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontHolder fontHolder = (FontHolder) holder;
        AssetManager assets = context.getAssets();
        // The typeface is created afresh on every bind from the path made of fonts/ followed by
        // the item's fileName.
        Typeface font = Typeface.createFromAsset(assets, "fonts/" + fonts.get(position).fileName);
        fontHolder.nameText.setTypeface(font);
        fontHolder.nameText.setText(fonts.get(position).displayName);
        int textColor;
        if (Controller.getStyle().equals("dark")) {
            textColor = -1;
        } else {
            textColor = -16777216;
        }
        fontHolder.nameText.setTextColor(textColor);
        int backgroundColor;
        if (position == selectedIndex) {
            backgroundColor = selectedColor;
        } else {
            backgroundColor = defaultColor;
        }
        fontHolder.itemView.setBackgroundColor(backgroundColor);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public final class FontHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public FontHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.text_font);
            view.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int clickedIndex;
                            FontAdapter adapter = FontAdapter.this;
                            clickedIndex = getLayoutPosition();
                            adapter.selectedIndex = clickedIndex;
                            // -7829368 is 0xFF888888, an opaque mid gray.
                            adapter.selectedColor = -7829368;
                            // Rebinds all rows rather than two, because the previously selected
                            // position is not kept anywhere.
                            adapter.notifyDataSetChanged();
                        }
                    }
            );
        }
    }

}
