/*
 * Tests the game rules through the running board. Taps are sent to screen points taken from the
 * board's cells, and state is set directly on game's static fields (pieces, dice value, current
 * player, delays) inside host actions before the move logic is called. The tests cover touch
 * feedback, the need for a six, captures with vibration, safe start, computer turns, a six left
 * from a previous board, the end of a game after Yes or No, and the rating prompt after the fifth
 * game. A capture sends a piece to -1, so negative positions mean pieces off the track.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppTest {
    static String cell(int index) {
        // The cell's screen position cut to whole pixels, in the "x,y" form that host.run taps.
        return (int) game._cells[index].cellScreenX + "," + (int) game._cells[index].cellScreenY;
    }

    static mohre piece(int player, int piece) {
        return game._players[player]._pieces[piece];
    }

    /** Puts the pieces of a player at the given positions. */
    static void place(int player, int... positions) {
        for (int i = 0; i < positions.length; i++) {
            piece(player, i).position = positions[i];
        }
    }

    @Test
    public void diceAndTouchesOnPieces() throws Exception {
        play("DE", 1, 1, 0, 0);
        host.run("160,20");
        assertEquals("Touch the Dice", ShadowToast.getTextOfLatestToast());
        // After this tap, either the turn has passed to player 1, or a six was rolled and turn
        // state 2 is waiting for a piece.
        host.run("95,299");
        assertTrue(game._currentplayer == 1 || game._dicevalue == 6 && game._turnstate == 2);
        host.run((Host.Action) () -> {
            game._currentplayer = 0;
            game._dicevalue = 6;
            // Forces red's turn with a six and a fresh search for movable pieces before the tap on
            // cell 61.
            game._find_movable_mohre();
        }, cell(61));
        assertEquals("Red Turn", ShadowToast.getTextOfLatestToast());
        host.run(cell(20));
        assertEquals("Touch the Piece", ShadowToast.getTextOfLatestToast());
        host.run(cell(60));
        // With a six, the first piece enters at position 1 and red keeps the turn.
        assertEquals(1, piece(0, 0).position);
        assertEquals(0, game._currentplayer);
        host.run((Host.Action) () -> {
            game._dicevalue = 6;
            game._find_movable_mohre();
        }, cell(59));
        // Another six while the piece stands at 1: a tap on cell 59 gives the can't-move message.
        assertEquals("This Piece can't move", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHumanWithNothingOnTheTrackNeedsASix() throws Exception {
        play("DE", 1, 1, 0, 0);
        host.run((Host.Action) () -> {
            // Zero delays let each roll finish inside the action.
            game._rollframedelay = 0;
            game._turndelay = 0;
            for (int i = 0; i < 50; i++) {
                game._currentplayer = 0;
                game._rolldice();
                // The turn stays with red only after a six, which also clears _needssix; any other
                // roll passes the turn on with _needssix still set.
                if (game._currentplayer == 0) {
                    assertEquals(6, game._dicevalue);
                    assertTrue(!game._players[0]._needssix);
                    return;
                }
                assertTrue(game._players[0]._needssix);
            }
            // Reached only if 50 rolls gave no six.
            throw new AssertionError("no six in 50 rolls");
        });
    }

    @Test
    public void aCaptureSendsThePieceHomeWithVibration() throws Exception {
        play("DE", 1, 1, 0, 0);
        host.run((Host.Action) () -> {
            place(0, 3);
            place(1, 35);
            game._dicevalue = 2;
            game._find_movable_mohre();
            // Red moves from 3 to 5 with a 2, and green's piece at 35 is sent to -1, so the test
            // relies on those two positions being the same square.
            game._movemohre(piece(0, 0));
        });
        assertEquals(5, piece(0, 0).position);
        assertEquals(-1, piece(1, 0).position);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Two 75 ms steps are expected as the capture's vibration pattern.
        assertArrayEquals(new long[]{75, 75}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void safeStartSkipsTheStartCells() throws Exception {
        play("DE", 1, 1, 0, 0);
        place(0, 9);
        game._dicevalue = 3;
        game._find_movable_mohre();
        assertEquals(12, piece(0, 0).targetPosition);
        // With a 3 from 9 the target is normally 12; with _safestart set to 1, one cell is skipped
        // and the target becomes 13.
        KillOrDieModule._safestart = 1;
        game._find_movable_mohre();
        assertEquals(13, piece(0, 0).targetPosition);
    }

    @Test
    public void theComputerPlaysUntilAHumansTurn() throws Exception {
        play("DE", 1, 0, 2, 0);
        host.run((Host.Action) () -> {
            place(1, 5);
            game._dicevalue = 1;
            // _next_one hands the turn on; the computer seat must play until player 0, the only
            // human, is up again with turn state 1.
            game._next_one();
        });
        assertEquals(0, game._currentplayer);
        assertEquals(1, game._turnstate);
        int moved = 0;
        for (int i = 0; i < 4; i++) {
            // Counts player 1's pieces that are no longer where they were put ({5, -2, -3, -4});
            // at least one must have moved.
            moved += piece(1, i).position == new int[]{5, -2, -3, -4}[i] ? 0 : 1;
        }
        assertTrue(moved > 0);
    }

    @Test
    public void aSixLeftFromTheLastBoardIsNotRolledOnTheNext() throws Exception {
        play("DE", 1, 1, 1, 1);
        // The old board is left with a dice value of 6; on the new board the computer in seat 1
        // plays first, and the human in seat 2 must then be waiting in state 1.
        host.run((Host.Action) () -> game._dicevalue = 6, "back", "New Game", "Android#1", "Human#2", "None#3", "None#4", "Start");
        assertEquals(1, game._currentplayer);
        assertEquals(1, game._turnstate);
    }

    /** Red finishes on its next move of 4. */
    static Host.Action redWins() {
        // Pieces at 41, 42 and 43, and the last one at 40 moved by 4 to 44, so all four of red's
        // pieces are finished.
        return () -> {
            game._currentplayer = 0;
            place(0, 41, 42, 43, 40);
            game._dicevalue = 4;
            game._find_movable_mohre();
            game._movemohre(piece(0, 3));
        };
    }

    @Test
    public void noAfterAWinEndsTheGameAndCountsIt() throws Exception {
        play("DE", 1, 1, 2, 0);
        // Red is a human seat, so No ends the game and counts one game and one human win.
        host.run(redWins(), (Host.Action) () -> assertTrue(host.texts().contains("Red Wins\nDo you want to continue?")), "No");
        assertTrue(host.top() instanceof mainmenu);
        assertTrue(read("Statistics.txt").contains("TotalGame=1"));
        assertTrue(read("Statistics.txt").contains("Human_Win=1"));
    }

    @Test
    public void yesPlaysOnUntilOneIsLeftThenListsTheWinners() throws Exception {
        play("DE", 1, 1, 2, 0);
        // After Yes, green finishes too, leaving only the computer; the game ends and lists the
        // places in finishing order.
        host.run(redWins(), "Yes", (Host.Action) () -> {
            game._currentplayer = 1;
            place(1, 41, 42, 43, 40);
            game._dicevalue = 4;
            game._find_movable_mohre();
            game._movemohre(piece(1, 3));
        }, (Host.Action) () -> assertTrue(host.texts().contains("Green Wins\nGame Ended")), "OK",
                (Host.Action) () -> assertTrue(host.texts().contains("1. Red\n2. Green\n")), "OK");
        assertTrue(host.top() instanceof mainmenu);
        assertTrue(read("Statistics.txt").contains("Player1_Win=1"));
    }

    @Test
    public void aGameEndedInAChainOfComputerTurnsEndsOnce() throws Exception {
        play("DE", 1, 2, 2, 0);
        host.run((Host.Action) () -> {
            game._rollframedelay = 0;
            game._turndelay = 0;
            // Player 1 starts at 0 and player 2 near the end, with zero delays, so the computer
            // turns after red's win run on their own and blue can finish within that chain.
            place(1, 0, 0, 0, 0);
            place(2, 40, 42, 43, 44);
        }, redWins(), "Yes", (Host.Action) () -> assertTrue(host.texts().contains("Blue Wins\nGame Ended")), "OK", "OK",
                (Host.Action) () -> assertEquals(2, game._finishedplayers.getSize()));
        assertTrue(host.top() instanceof mainmenu);
    }

    @Test
    public void theFifthGameAsksForARatingAndOpensTheStore() throws Exception {
        // Four games are already counted, so this game is the fifth.
        save("Statistics.txt", "TotalGame=4");
        play("DE", 1, 0, 2, 0);
        host.run(redWins(), "OK", "OK");
        // The rating answer opens the store page of this package, and Comment=1 records that the
        // question was asked.
        assertEquals("market://details?id=com.brinoro.Ludo.killordie", host.opened.get(0).getDataString());
        assertTrue(read("Statistics.txt").contains("Comment=1"));
        assertTrue(host.top() instanceof mainmenu);
    }
}
