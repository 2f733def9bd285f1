// Stand-in for the decompiled binder type wrapper.WrappedObject (not served); declarations its callers use only.
package wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
