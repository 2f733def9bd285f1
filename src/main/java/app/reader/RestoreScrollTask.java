/*
 * Scrolls the details list down by the offset saved under SCROLL_Y plus the section number,
 * reading an empty value as 0; the scroll is relative, so it expects the list at its top.
 */
package app.reader;

import com.quatano.sbr2.Controller;

public final class RestoreScrollTask implements Runnable {
    public final DetailsFragment fragment;

    public RestoreScrollTask(DetailsFragment fragment) { this.fragment = fragment; }

    @Override public void run() {
        String scroll = Controller.getPref("SCROLL_Y" + fragment.section.number);
        if (scroll.isEmpty()) {
            scroll = "0";
        }
        fragment.pageList.smoothScrollBy(0, Integer.parseInt(scroll));
    }

}
