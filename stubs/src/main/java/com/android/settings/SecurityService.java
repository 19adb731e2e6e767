/*
 * Stand-in for the settings app's security service (firmware, action
 * com.security.callbackfunction.ISecurityInterface in com.android.settings), which frees the
 * memory and caches of the packages it is given. Freeing another app's memory needs the system,
 * so this one only records each request in order; the test strings come back as they were sent.
 * The start and the tests register it for the bind intent.
 */
package com.android.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import security.SecurityInterface;

public class SecurityService extends SecurityInterface.Stub {
    public final List<String> requests = new CopyOnWriteArrayList<>();

    @Override
    public void i() {
        requests.add("masterClear");
    }

    @Override
    public String k(String console) {
        requests.add("test3 " + console);
        return console;
    }

    @Override
    public void l(String packageNames, boolean showToast) {
        requests.add("clearMemoryAndCache " + packageNames + " " + showToast);
    }

    @Override
    public void m(String packageNames, boolean showToast) {
        requests.add("clearMemory " + packageNames + " " + showToast);
    }

    @Override
    public void n(String packageNames) {
        requests.add("clearCache " + packageNames);
    }

    @Override
    public String o(String console) {
        requests.add("test2 " + console);
        return console;
    }
}
