/*
 * Part of the server stand-in (see Server): part-time jobs.
 */
package server;

public class PartTimeApi {
    static void register(final Server s) {
    }
}
