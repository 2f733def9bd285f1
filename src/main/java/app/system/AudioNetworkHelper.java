/*
 * Two static pass-throughs: one puts a network requirement on a job builder, and the other reads
 * the lowest volume the music stream allows.
 */
package app.system;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;

/** Static wrappers around audio and job framework calls. */
public final class AudioNetworkHelper {
  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }

  public static int getMinStreamVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }
}
