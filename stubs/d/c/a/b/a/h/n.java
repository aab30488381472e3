/*
 * Stand-in for the YouTube Android Player library (not served by any registry): hands a player's
 * state changes on to the listener.
 */
package d.c.a.b.a.h;

import d.c.a.b.a.d_2;

public class n {
    public final p player;
    public final d_2.d_3 listener;

    public n(p player, d_2.d_3 listener) {
        this.player = player;
        this.listener = listener;
    }
}
