// Replacement of the B4A runtime: a media player that raises name_complete at the end of a track.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer player;
    private BA ba;
    private String eventName;

    public void Initialize() {
        Initialize2(null, "");
    }

    public void Initialize2(BA ba, String eventName) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        player.prepare();
        player.setOnCompletionListener(mp -> {
            if (ba != null) {
                ba.raiseEvent(this, eventName + "_complete");
            }
        });
    }

    public void Play() {
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public boolean IsPlaying() {
        return player.isPlaying();
    }

    public void SetVolume(float left, float right) {
        player.setVolume(left, right);
    }
}
