package com.dormevio.zhiyue.server;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 */
final class RegionRoutes {
    private RegionRoutes() {
    }

    static void register(StandInServer server) {
    }
}
