/*
 * Part of the server stand-in (see Server): shops, comments, evaluations and reports.
 */
package server;

public class ShopApi {
    static void register(final Server s) {
    }
}
