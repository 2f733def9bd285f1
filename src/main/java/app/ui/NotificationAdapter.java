/*
 * Binds each notification row with its body text, a relative time label in Arabic built from the
 * stored date, and a background and icon that follow the read flag. Tapping a row opens the store
 * page for the notification's download package, found through the host's fragment. Tapping the
 * read area flips the flag in items and writes it to the MY_NOTIFICATION table through the scratch
 * notification. It then rebinds that row and refreshes DateFormats. Both listeners are attached
 * anew on each bind and capture the position the row was bound at.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification;
import app.reader.NotificationClickBridge;
import app.reader.NotificationsFragment;
import app.util.DateFormats;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public final ArrayList<Notification> items;
    /**
     * Reused for every database write; the read listener sets only its read and id fields.
     */
    public final Notification scratch;

    /**
     * Has to be a NotificationClickBridge by the time a row is tapped, since the row listener
     * casts it to reach the fragment.
     */
    public NotificationHost host;

    public NotificationAdapter(ArrayList<Notification> items) {
        this.items = items;
        this.scratch = new Notification();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NotificationHolder notificationHolder = (NotificationHolder) holder;
        View view = notificationHolder.itemView;
        context = view.getContext();
        // The read flag is a string: the background treats only "0" as unread, the icon treats
        // only "1" as read.
        String readStatus = items.get(position).read;
        float fontSize = Controller.getFontSize();
        notificationHolder.bodyText.setTextSize(2, fontSize);
        notificationHolder.bodyText.setText(items.get(position).body);
        String dateString = items.get(position).date;
        String relativeDate = "";
        try {
            DateFormat dateFormat = DateFormats.dateFormat;
            // The current time goes through format and parse with the same DateFormat, so it keeps
            // only the fields the stored dates keep and the difference compares like with like.
            Date now = dateFormat.parse(dateFormat.format(new Date()));
            Date notificationDate = dateFormat.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(notificationDate);
            calendar.get(2);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(now);
            calendar2.get(2);
            new SimpleDateFormat("HH aa").format(notificationDate);
            // Whole seconds elapsed; a date in the future gives a negative count, which falls into
            // the under-15 branch and shows the now label.
            long seconds = (now.getTime() - notificationDate.getTime()) / 1000;
            // Buckets by size: under 15 s, under a minute, under an hour, under a day, under a
            // week, under 365 days, and older, which shows the raw stored date string.
            if (seconds >= 15) {
                if (seconds >= 60L) {
                    if (seconds >= 3600L) {
                        if (seconds >= 86400L) {
                            if (seconds >= 604800L) {
                                if (seconds < 31536000L) {
                                    // Months here are 30-day spans of 2,592,000 s; between one
                                    // week and 365 days this gives 0 to 12.
                                    long months = seconds / 2592000L;
                                    // Exactly 1 takes the one-month label, e.g. 45 days is
                                    // 3,888,000 s, which divides to 1.
                                    if (months <= 1L) {
                                        if (months >= 1L) {
                                            relativeDate = "منذ شهر";
                                        } else {
                                            // Under 30 days weeks run 1 to 4: 10 days is 864,000
                                            // s, one week, the singular label; 20 days gives 2,
                                            // the two-weeks label; 3 or 4 take the counted plural
                                            // form.
                                            long weeks = seconds / 604800L;
                                            if (weeks <= 1L) {
                                                relativeDate = "منذ اسبوع";
                                            } else if (weeks <= 1L || weeks >= 3L) {
                                                relativeDate = " منذ " + weeks + " أسابيع ";
                                            } else {
                                                relativeDate = "منذ أسبوعين";
                                            }
                                        }
                                    } else {
                                        // Only 2 and more reach here: 2 takes the dual label and 3
                                        // to 12 the counted form.
                                        if (months < 3L) {
                                            relativeDate = "منذ شهرين";
                                        } else {
                                            relativeDate = " منذ " + months + " شهور ";
                                        }
                                    }
                                } else {
                                    relativeDate = "" + dateString;
                                }
                            } else {
                                // Under a week days run 1 to 6: 1 and 2 have their own labels and
                                // 3 to 6 the counted plural form.
                                long days = seconds / 86400L;
                                if (days == 1L) {
                                    relativeDate = "منذ يوم";
                                } else if (days == 2L) {
                                    relativeDate = "منذ يومين";
                                } else if (days > 2L && days < 11L) {
                                    relativeDate = " منذ " + days + " أيام ";
                                } else {
                                    relativeDate = " منذ " + days + " يوم ";
                                }
                            }
                        } else {
                            // Hours run 1 to 23: 1 and 2 have their own labels, 3 to 10 put the
                            // plural noun after the count and 11 to 23 the singular noun; 5 hours
                            // is 18,000 s and takes the plural.
                            long hours = seconds / 3600L;
                            if (hours == 1L) {
                                relativeDate = "منذ ساعة";
                            } else if (hours == 2L) {
                                relativeDate = "منذ ساعتين";
                            } else if (hours > 2L && hours < 11L) {
                                relativeDate = " منذ " + hours + " ساعات ";
                            } else {
                                relativeDate = " منذ " + hours + " ساعة ";
                            }
                        }
                    } else {
                        // Same scheme for minutes 1 to 59: 150 s gives 2 and the dual label, 600 s
                        // gives 10 and the plural noun, 900 s gives 15 and the singular noun.
                        long minutes = seconds / 60L;
                        if (minutes == 1L) {
                            relativeDate = "منذ دقيقة";
                        } else if (minutes == 2L) {
                            relativeDate = "منذ دقيقتين";
                        } else if (minutes > 2L && minutes < 11L) {
                            relativeDate = " منذ " + minutes + " دقائق ";
                        } else {
                            relativeDate = " منذ " + minutes + " دقيقة ";
                        }
                    }
                } else {
                    // From 15 to 59 seconds the count itself is shown.
                    relativeDate = " منذ " + seconds + " ثانية ";
                }
            } else {
                relativeDate = "الآن";
            }
        } catch (ParseException exception) {
            // An unparsable date leaves the label empty.
            exception.printStackTrace();
        }
        notificationHolder.timeText.setText(relativeDate);
        // Unit 2 is sp; the time is drawn 6 sp smaller than the body.
        notificationHolder.timeText.setTextSize(2, Controller.getFontSize() - 6);
        int backgroundColor;
        // Only "0" gets the unread background; any other value, including "1", is transparent.
        if (readStatus.equals("0")) {
            backgroundColor = ContextCompat.getColor(context, R.color.notificationUnread);
        } else {
            backgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
        }
        notificationHolder.rowLayout.setBackgroundColor(backgroundColor);
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view0) {
                        // Reads the fragment's notifications list at this row's bind-time
                        // position, so that list has to line up with items; a row without a
                        // download package does nothing.
                        NotificationsFragment fragment = ((NotificationClickBridge) host).fragment;
                        if (fragment.notifications.get(position).download != null) {
                            String packageName = fragment.notifications.get(position).download;
                            try {
                                // The market scheme opens the store app; when no activity handles
                                // it, the same package opens as a web page on the Play Store site.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                fragment.getActivity().startActivity(intent);
                            } catch (ActivityNotFoundException exception) {
                                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                fragment.getActivity().startActivity(intent2);
                            }
                        }
                    }
                }
        );
        String readFlag = items.get(position).read;
        int iconResource;
        // Only "1" shows the read icon; every other value shows the unread one.
        if (readFlag.equals("1")) {
            iconResource = R.drawable.read_noti;
        } else {
            iconResource = R.drawable.unread_noti;
        }
        notificationHolder.readIcon.setImageResource(iconResource);
        final int clickPosition = position;
        notificationHolder.readLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        Notification notification = items.get(clickPosition);
                        String updatedRead;
                        // Flips "1" to "0" and any other value to "1".
                        if (items.get(clickPosition).read.equals("1")) {
                            updatedRead = "0";
                        } else {
                            updatedRead = "1";
                        }
                        notification.read = updatedRead;
                        String currentRead = items.get(clickPosition).read;
                        scratch.read = currentRead;
                        scratch.id = items.get(clickPosition).id;
                        SQLiteOpenHelper storage = Controller.storage;
                        ContentValues contentValues = new ContentValues();
                        // Only non-null scratch fields go into ContentValues, and this listener
                        // never sets title, body or download. The update writes just those columns
                        // to the row whose pk_i_id equals the item's id.
                        if (scratch.title != null) {
                            contentValues.put("title", scratch.title);
                        }
                        if (scratch.body != null) {
                            contentValues.put("body", scratch.body);
                        }
                        if (scratch.download != null) {
                            contentValues.put("download", scratch.download);
                        }
                        if (scratch.read != null) {
                            contentValues.put("read", scratch.read);
                        }
                        storage.getWritableDatabase().update("MY_NOTIFICATION", contentValues, "pk_i_id=?",
                                new String[]{String.valueOf(scratch.id)});
                        // Rebinds just this row, so its background and icon follow the new flag.
                        notifyItemChanged(clickPosition);
                        DateFormats.refresh(context);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; the row listener casts the host to NotificationClickBridge.
     */
    public interface NotificationHost {
    }

    public final class NotificationHolder extends RecyclerView.ViewHolder {

        public final ImageView readIcon;
        public final TextView timeText;
        public final TextView bodyText;
        public final LinearLayout rowLayout;
        public final LinearLayout readLayout;

        public NotificationHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.txtNotificationsAt);
            bodyText = (TextView) view.findViewById(R.id.txtNotificationsBody);
            rowLayout = (LinearLayout) view.findViewById(R.id.llRowNotification);
            readLayout = (LinearLayout) view.findViewById(R.id.llRead);
            readIcon = (ImageView) view.findViewById(R.id.ivRead);
        }
    }

}
