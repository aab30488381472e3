/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player and
 * the types that its users implement.
 */
package d.c.a.b.a;

public interface d_2 {

    /** What provides a player: the player view. */
    interface e_2 {
    }

    /** Told the result of a player's initialization. */
    interface c_2 {
        void a(e_2 provider, d.c.a.b.a.c_2 reason);

        void b(e_2 provider, d_2 player, boolean wasRestored);
    }

    /** Told the player's playback events. */
    interface b_2 {
    }

    /** Told the player's state changes. */
    interface d_3 {
    }
}
