/*
 * Runs the launch against the server answers set up by serve, or with the server closed. The app
 * must keep its state in both cases.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class ServerTest extends AppTest {
    @Test
    public void anInitAnswerWithoutBannerCodesChangesNothing() throws Exception {
        serve("1", "DE");
        host.launch();
        until(() -> file("Init.txt").exists());
        // Extra 300 ms so any late answer is handled before the checks.
        host.run("wait:300");
        assertEquals(0, KillOrDieModule._bannercodes);
        assertFalse(KillOrDieModule._musicplaying);
    }

    @Test
    public void withNoServerTheAppGoesOn() throws Exception {
        server.close();
        host.launch("wait:500");
        assertEquals(Arrays.asList("New Game", "About Game", "Setting"), host.texts());
        assertEquals("", KillOrDieModule._countrycode);
        assertFalse(file("Init.txt").exists());
    }
}
