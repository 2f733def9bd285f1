/*
 * Wraps a NotificationsFragment as the NotificationAdapter's host, giving the adapter a reference
 * back to the fragment.
 */
package app.reader;

import app.ui.NotificationAdapter;

public final class NotificationClickBridge implements NotificationAdapter.NotificationHost {
    public final NotificationsFragment fragment;

    public NotificationClickBridge(NotificationsFragment fragment) { this.fragment = fragment; }

}
