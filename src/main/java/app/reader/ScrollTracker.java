/*
 * Feeds each vertical scroll delta of the details page list into DetailsFragment.scrollY; downward
 * deltas are positive and upward negative, so the sum is the offset from where counting began.
 */
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTracker extends RecyclerView.OnScrollListener {
    public final DetailsFragment fragment;

    public ScrollTracker(DetailsFragment fragment) { this.fragment = fragment; }

    // Accumulates the vertical scroll offset of the page list
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) { fragment.scrollY += dy; }
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }

}
