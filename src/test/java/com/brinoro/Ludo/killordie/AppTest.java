/*
 * Base class for the app tests. Before each test it makes a new Host and starts a local server,
 * points the JVM's HTTP proxy properties at it, and closes the server after the test. Its helpers
 * write and read files in the app's files directory, seat players and open the board, and wait
 * until a condition holds.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts each test with a fresh host and the stand-in server, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Host host;
    protected StandInServer server;

    @Before
    public void startHost() throws Exception {
        host = new Host();
        serve("1,12", "DE");
    }

    /**
     * Closes the previous server first, so a test may call serve again; port 0 lets the server
     * pick a free port, which getPort reports back.
     */
    protected void serve(String init, String country) {
        if (server != null) {
            server.close();
        }
        server = new StandInServer(0, init, country).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        server.close();
    }

    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static void save(String name, String... lines) throws Exception {
        // Joins the lines with newlines, one key=value per line, in the form File.ReadMap reads in
        // main.
        Files.write(file(name).toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    /** Seats the players (1 human, 2 computer, 0 none) at game speed 10 and opens the board. */
    void play(String country, int... seats) throws Exception {
        save("Init.txt", "GameSpeed=10", "CountryCode=" + country, "Player1=" + seats[0], "Player2=" + seats[1], "Player3=" + seats[2], "Player4=" + seats[3]);
        // wait:200 gives main time to read Init.txt and hand over to the menu before the buttons
        // are tapped by their text.
        host.launch("wait:200", "New Game", "Start");
        assertTrue(host.top() instanceof game);
    }

    /** Lets the app run until the condition holds. */
    protected void until(BooleanSupplier condition) throws Exception {
        // Checks up to 50 times with 100 ms waits, so about 5 s, then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            host.run("wait:100");
        }
        assertTrue(condition.getAsBoolean());
    }
}
