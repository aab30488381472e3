/*
 * Stand-in for the YouTube Android Player library (not served by any registry): an unchecked
 * wrapper of a RemoteException.
 */
package d.c.a.b.a.h;

import android.os.RemoteException;

public class l extends RuntimeException {
    public l(RemoteException cause) {
        super(cause);
    }
}
