/*
 * Part of the server stand-in (see Server): renting, contracts, tenants and rental listings.
 */
package server;

public class RentApi {
    static void register(final Server s) {
    }
}
