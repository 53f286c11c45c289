/*
 * Drives the board's control buttons and its lifecycle through the running app. One test checks
 * how the scene, music and sound settings cycle, that leaving the board writes them to Init.txt
 * and that Resume Game keeps the board's state. The other checks that the music plays, stops while
 * the board is paused and plays again on resume.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class BoardTest extends AppTest {
    @Test
    public void controlsCycleAreSavedOnLeavingAndResumeKeepsTheBoard() throws Exception {
        play("DE", 1, 1, 0, 0);
        game board = game.mostCurrent;
        host.run((Host.Action) () -> Host.tap(board._scenebutton.getObject()), (Host.Action) () -> Host.tap(board._scenebutton.getObject()),
                (Host.Action) () -> Host.tap(board._musicbutton.getObject()), (Host.Action) () -> Host.tap(board._soundbutton.getObject()));
        assertEquals(2, KillOrDieModule._screensetting);
        assertEquals(1, KillOrDieModule._musicsetting);
        assertFalse(KillOrDieModule._backgroundmusic.IsPlaying());
        assertFalse(game._soundeffectson);
        assertTrue(game._vibrationon);
        host.run((Host.Action) () -> {
            for (int i = 0; i < 3; i++) {
                // Starting from 2, three more clicks end back at 0, as the assert below checks.
                game._btnscene_click();
            }
            // The board state is changed directly, so the test can see whether Resume Game keeps
            // it.
            game._players[0]._pieces[0].position = 7;
            game._currentplayer = 1;
        });
        assertEquals(0, KillOrDieModule._screensetting);
        host.run("back");
        // The values are compared line by line, so the order of the file's lines does not matter.
        assertTrue(Arrays.asList(read("Init.txt").split("\n")).containsAll(Arrays.asList("Scene=0", "Music=1", "Sound=1")));
        assertTrue(host.texts().contains("Resume Game"));
        host.run("Resume Game");
        assertTrue(host.top() instanceof game);
        assertEquals(7, game._players[0]._pieces[0].position);
        assertEquals(1, game._currentplayer);
        assertEquals(2, game._playercount);
    }

    @Test
    public void musicLoopsAndPausesWhileTheBoardIsLeft() throws Exception {
        play("DE", 1, 1, 0, 0);
        // 1.5 s gives the music service time to start playing.
        host.run("wait:1500");
        assertTrue(KillOrDieModule._backgroundmusic.IsPlaying());
        host.run((Host.Action) () -> host.stack.peek().pause());
        assertFalse(KillOrDieModule._backgroundmusic.IsPlaying());
        host.run((Host.Action) () -> host.stack.peek().resume());
        assertTrue(KillOrDieModule._backgroundmusic.IsPlaying());
    }
}
