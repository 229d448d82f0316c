/*
 * Part of the server stand-in (see Server): home, articles, community, family tab, door access and repair.
 */
package server;

public class HomeApi {
    static void register(final Server s) {
    }
}
