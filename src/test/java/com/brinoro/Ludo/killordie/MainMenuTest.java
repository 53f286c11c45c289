/*
 * Opens the setting dialog and the about box through the main menu. It checks that saved values
 * show, that OK writes them back and switches the menu language, and that the win counts in
 * Statistics.txt appear.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MainMenuTest extends AppTest {
    @Test
    public void settingShowsSavedValuesAndOkSavesAndTurnsTheMenuPersian() throws Exception {
        save("Init.txt", "GameSpeed=7", "SafeStart=1", "CountryCode=DE");
        host.launch("Setting");
        setting dialog = mainmenu.mostCurrent._dlgsetting;
        assertTrue(dialog._get_visible());
        assertEquals(7, dialog._speedslider.getValue());
        assertTrue(dialog._safestartcheck.getChecked());
        // The language button is reached through the dialog's field, so it is tapped inside an
        // Action on the main thread rather than by text.
        host.run((Host.Action) () -> Host.tap(dialog._btnlang[1].getObject()));
        assertTrue(host.texts().contains("سرعت بازی"));
        // The check box is changed directly, then OK is tapped in the same run.
        host.run((Host.Action) () -> dialog._safestartcheck.setChecked(false), "OK");
        assertTrue(!dialog._get_visible());
        assertEquals(Arrays.asList("بازی جدید", "درباره بازی", "تنظیمات"), host.texts());
        assertTrue(Arrays.asList(read("Init.txt").split("\n")).containsAll(Arrays.asList("Language=1", "GameSpeed=7", "SafeStart=0")));
    }

    @Test
    public void aboutShowsTheWinCounts() throws Exception {
        host.launch("About Game", (Host.Action) () -> assertTrue(String.join("\n", host.texts()).contains("Statistics of win :\nHuman: 0\nComputer: 0")), "OK");
        save("Statistics.txt", "Human_Win=3", "CPU_Win=1");
        // Statistics.txt is written after the first about box closed, so the new counts show that
        // it is read again when About opens later.
        host.run("About Game", (Host.Action) () -> assertTrue(String.join("\n", host.texts()).contains("Human: 3\nComputer: 1")), "OK");
    }
}
