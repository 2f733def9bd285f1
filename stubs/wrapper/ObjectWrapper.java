// Stand-in for the decompiled binder type wrapper.ObjectWrapper (not served); declarations its callers use only.
package wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
