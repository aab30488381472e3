/*
 * Stand-in for the YouTube Android Player library (not served by any registry): hands a player's
 * playback events on to the listener.
 */
package d.c.a.b.a.h;

import d.c.a.b.a.d_2;

public class o {
    public final p player;
    public final d_2.b_2 listener;

    public o(p player, d_2.b_2 listener) {
        this.player = player;
        this.listener = listener;
    }
}
