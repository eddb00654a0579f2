package com.belvalix.wolf.dtrelax.host;

import com.belvalix.wolf.dtrelax.server.StubServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the back-end stand-in once for the whole test run, on a free loopback port, and points
 * the app's server setting (dtrelax.server, read by MyApi) at it before any test loads MyApi. A
 * setting given on the command line is kept, and then no server is started.
 */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("dtrelax.server") == null) {
            System.setProperty("dtrelax.server", new StubServer().start(0));
        }
    }
}
