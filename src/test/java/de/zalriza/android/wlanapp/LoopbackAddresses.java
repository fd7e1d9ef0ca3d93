package de.zalriza.android.wlanapp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: before each test, every address that the code names and that the test does
 * not set itself points at this machine (the SSDP search, the router host names, the DNS names),
 * so that no packet of a test leaves it.
 */
public class LoopbackAddresses extends RunListener {
    private static final String[][] DEFAULTS = {
            {"ssdp.address", "127.0.0.1"}, {"ssdp.port", "9"},
            {"router.host", "localhost"}, {"router.dns.host", "localhost"},
            {"dns.router.name", "localhost"}, {"dns.update.name", "localhost"},
    };

    @Override
    public void testStarted(Description description) {
        for (String[] property : DEFAULTS) {
            if (System.getProperty(property[0]) == null) {
                System.setProperty(property[0], property[1]);
            }
        }
    }
}
