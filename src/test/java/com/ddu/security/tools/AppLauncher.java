package com.ddu.security.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: {@code mvn -q test-compile exec:exec@launch [-Dlaunch.activity=<class or
 * intent action>] [-Dlaunch.clicks=id1,id2]} runs the app in Robolectric (see {@link LaunchApp}).
 */
public final class AppLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
