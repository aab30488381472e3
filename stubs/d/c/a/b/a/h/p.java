/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player. Its
 * embedded player keeps what it is told; no video plays here.
 */
package d.c.a.b.a.h;

import android.os.RemoteException;

import d.c.a.b.a.d_2;

public class p implements d_2 {
    public final Embedded b = new Embedded();

    public static class Embedded {
        public o playbackEventListener;
        public n stateChangeListener;
        public int controlFlags;
        public String videoId;
        public int startTimeMillis;
        public boolean fullscreen;

        public void i(o listener) throws RemoteException {
            playbackEventListener = listener;
        }

        public void q(n listener) throws RemoteException {
            stateChangeListener = listener;
        }

        public void f(int flags) throws RemoteException {
            controlFlags = flags;
        }

        public void n(String videoId, int startTimeMillis) throws RemoteException {
            this.videoId = videoId;
            this.startTimeMillis = startTimeMillis;
        }

        public void l(boolean fullscreen) throws RemoteException {
            this.fullscreen = fullscreen;
        }
    }
}
