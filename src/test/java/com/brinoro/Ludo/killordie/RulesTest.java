/*
 * Calls KillOrDieModule directly, without launching: _gettrackindex for sample positions per
 * colour, and _cpu_game for choosing the piece a CPU player moves.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {
    @Test
    public void trackIndexWrapsTheSharedTrackAndOffsetsHomeAndBase() throws Exception {
        // The first argument is null, as it is in every call here. Sample results: 25 for colour 3
        // gives 5, 41 for colour 2 gives 45, -1 for colour 1 gives 60, and 0 stays 0.
        assertEquals(5, KillOrDieModule._gettrackindex(null, 25, 3));
        assertEquals(40, KillOrDieModule._gettrackindex(null, 30, 2));
        assertEquals(45, KillOrDieModule._gettrackindex(null, 41, 2));
        assertEquals(60, KillOrDieModule._gettrackindex(null, -1, 1));
        assertEquals(61, KillOrDieModule._gettrackindex(null, -4, 2));
        assertEquals(0, KillOrDieModule._gettrackindex(null, 0, 4));
    }

    @Test
    public void theComputerPrefersACaptureThenLeavingTheBaseAndNeverAStuckPiece() throws Exception {
        player cpu = new player();
        // A null processBA makes this a process BA for the player.
        cpu._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "", ""), 1);
        mohre[] p = cpu._pieces;
        for (mohre piece : p) {
            // Captures are cleared on every piece, so only the one set below counts.
            piece.capturedMohre = null;
        }
        p[0].position = 30;
        p[1].movable = true;
        p[2].position = 10;
        p[2].movable = true;
        // With no capture, the movable piece at the default position is chosen over the one at 10.
        assertSame(p[1], KillOrDieModule._cpu_game(null, cpu));
        p[2].capturedMohre = p[0];
        // A capture on p[2] now outranks it.
        assertSame(p[2], KillOrDieModule._cpu_game(null, cpu));
        p[1].movable = false;
        p[2].movable = false;
        // With nothing movable, the result is none of the player's pieces.
        mohre none = KillOrDieModule._cpu_game(null, cpu);
        for (mohre piece : p) {
            assertNotSame(piece, none);
        }
    }
}
