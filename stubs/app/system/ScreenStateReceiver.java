// Stand-in for the decompiled helper type app.system.ScreenStateReceiver (not served); declarations its callers use only.
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public ScreenStateReceiver(ScreenReceiverManager manager) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
