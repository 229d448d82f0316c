/*
 * Part of the server stand-in (see Server): bills, payment and wallet.
 */
package server;

public class BillApi {
    static void register(final Server s) {
    }
}
