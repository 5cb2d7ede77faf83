package com.valvalin.partner;

import org.junit.Test;

/**
 * The start command (README): the stand-in backend on loopback, then ACT_Launcher under
 * Robolectric with the storage permissions granted; prints the screen it routes to.
 */
public class StartApp extends JobTestBase {

    @Test
    public void start() {
        System.out.println("ACT_Launcher routed to " + launch().getClass().getSimpleName());
    }
}
