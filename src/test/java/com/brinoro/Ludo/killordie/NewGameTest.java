/*
 * Walks the new-game menu by tapping seat buttons by text. It checks that Start refuses a table
 * with no human and that a valid table opens game with the chosen seats.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewGameTest extends AppTest {
    @Test
    public void startNeedsAHumanThenSeatsTheChosenPlayers() throws Exception {
        host.launch("New Game", "Android#1", "Android#2", "Android#3", "Android#4", "Start");
        assertEquals("Select at least one human.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof newgamemenu);
        // Seats 2 and 4 become None, leaving seat 1 as Human and seat 3 as Android. Hence two
        // players, with colour indexes 1 and 3, and the second one a CPU.
        host.run("Human#1", "None#2", "None#4", "Start");
        assertTrue(host.top() instanceof game);
        assertEquals(2, game._playercount);
        assertEquals(1, game._players[0]._colorindex);
        assertEquals(3, game._players[1]._colorindex);
        assertTrue(game._players[1]._iscpu);
        assertEquals(0, game._currentplayer);
        assertEquals(1, game._turnstate);
        assertEquals(1, KillOrDieModule._playerdata.Get("Player1"));
        assertEquals(2, KillOrDieModule._playerdata.Get("Player3"));
    }
}
