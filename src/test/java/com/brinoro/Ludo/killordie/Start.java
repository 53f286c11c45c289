package com.brinoro.Ludo.killordie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the app under Robolectric and passes on the taps given in
 * -Dtaps="step;step;..." (see Host.run), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.print = true;
        String taps = System.getProperty("taps", "");
        host.launch(taps.isEmpty() ? new String[0] : taps.split(";"));
    }
}
