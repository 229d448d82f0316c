/*
 * Part of the server stand-in (see Server): the neighbourhood feed, posts and favourites.
 */
package server;

public class FeedApi {
    static void register(final Server s) {
    }
}
