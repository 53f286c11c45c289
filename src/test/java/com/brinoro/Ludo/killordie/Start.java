/*
 * Copies target/appfiles into the app's files folder, runs Host with printing on, then copies the
 * folder back so the next start sees what this one saved.
 */
package com.brinoro.Ludo.killordie;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: launches the app under Robolectric and passes on the taps given in
 * -Dtaps="step;step;..." (see Host.run), printing the screen after each. The app's files folder
 * is kept in target/appfiles from one start to the next, as a phone keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        File kept = new File("target/appfiles");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // On the first start the kept folder does not exist; listFiles gives null and nothing is
        // copied.
        copy(kept, files);
        Host host = new Host();
        host.print = true;
        String taps = System.getProperty("taps", "");
        // An empty property means no steps: only the launch and the first settled screen are
        // shown.
        host.launch(taps.isEmpty() ? new String[0] : taps.split(";"));
        copy(files, kept);
    }

    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        File[] list = from.listFiles();
        for (File f : list == null ? new File[0] : list) {
            // Only top-level files are copied with their contents; a subfolder is copied as an
            // empty folder.
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
