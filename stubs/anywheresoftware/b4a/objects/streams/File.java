// Replacement of the B4A runtime: the File keyword. DirAssets is the app's assets; a map is saved as
// one key=value line per entry.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    /**
     * Unlike B4A, DirAssets is not special here: the marker is taken as a folder path on disk.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map map = new Map();
        map.Initialize();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Unlike B4A's properties format: split at the first '=', no escapes, lines
                // without a key dropped.
                int split = line.indexOf('=');
                if (split > 0) {
                    map.Put(line.substring(0, split), line.substring(split + 1));
                }
            }
        }
        return map;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        try (Writer writer = Files.newBufferedWriter(new java.io.File(dir, fileName).toPath(), StandardCharsets.UTF_8)) {
            for (java.util.Map.Entry<Object, Object> entry : map.getObject().entrySet()) {
                writer.write(BA.ObjectToString(entry.getKey()) + "=" + BA.ObjectToString(entry.getValue()) + "\n");
            }
        }
    }
}
