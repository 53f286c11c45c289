/*
 * Launches the app twice: once with an empty files folder, and once with a saved Init.txt. Each
 * time it checks the result: menu texts, background music, the statics of KillOrDieModule and the
 * saved file. until covers what arrives after the first settle, such as _bannercodes reaching 12.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {
    @Test
    public void firstStartShowsTheEnglishMenuWithMusicAndSavesTheCountry() throws Exception {
        host.launch();
        // Init.txt and the banner codes both appear after the screen has first settled.
        until(() -> file("Init.txt").exists() && KillOrDieModule._bannercodes == 12);
        assertEquals(Arrays.asList("New Game", "About Game", "Setting"), host.texts());
        assertTrue(KillOrDieModule._backgroundmusic.IsPlaying());
        assertTrue(read("Init.txt").contains("CountryCode=DE"));
        assertEquals(12, KillOrDieModule._bannercodes);
        assertTrue(KillOrDieModule._musicplaying);
        assertTrue(ShadowToast.showedToast("DE"));
    }

    @Test
    public void savedSettingsAreReadBackAndNoCountryIsAskedFor() throws Exception {
        save("Init.txt", "Language=1", "CountryCode=IR", "Scene=3", "Music=1", "Sound=2", "GameSpeed=7", "SafeStart=1");
        host.launch();
        until(() -> KillOrDieModule._bannercodes == 12);
        // With Language=1 saved, the first menu text is the Persian one.
        assertEquals("بازی جدید", host.texts().get(0));
        assertEquals("IR", KillOrDieModule._countrycode);
        assertEquals(3, KillOrDieModule._screensetting);
        assertEquals(1, KillOrDieModule._musicsetting);
        assertEquals(2, KillOrDieModule._soundsetting);
        assertEquals(7, KillOrDieModule._gamespeed);
        assertEquals(1, KillOrDieModule._safestart);
        assertTrue(!KillOrDieModule._backgroundmusic.IsPlaying());
    }
}
