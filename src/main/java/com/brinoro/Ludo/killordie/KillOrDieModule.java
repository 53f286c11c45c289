/*
 * Static helpers shared by the game's screens. _process_globals resets the global state (colours,
 * player names and data, settings, bitmaps and music) and must run before any method that reads
 * _storemessages or _playerdata. The board helpers are pure arithmetic: _gettrackindex maps
 * positions, _cpu_game ranks pieces and _easeinout shapes animation progress. Device helpers open
 * store pages or vibrate, the latter blocking through _waitmillis. The HTTP helpers start httpjob
 * posts with mench as the target, and each job name tells its result apart.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.util.Arrays;

public class KillOrDieModule {
    public static boolean _showprogressdialogs = false;
    /**
     * Single instance of this module; the code module itself has no usable object, so getObject
     * throws.
     */
    private static KillOrDieModule mostCurrent = new KillOrDieModule();
    public static int _banner = 0;
    /**
     * Null until _process_globals fills it with 29 empty strings; _openstorepage shows entry 27
     * when it fails.
     */
    public static String[] _storemessages = null;
    public static int[] _piececolors = null;
    public static int[] _homecolors = null;
    public static int[] _barcolors = null;
    public static String[] _playernames = null;
    public static Map _playerdata = null;
    public static int _screensetting = 0;
    public static int _musicsetting = 0;
    public static int _soundsetting = 0;
    public static String _countrycode = "";
    public static int _language = 0;
    public static int _gamespeed = 0;
    public static int _safestart = 0;
    public static int _selectedplayer = 0;
    public static CanvasWrapper.BitmapWrapper _boardbitmap = null;
    public static CanvasWrapper.BitmapWrapper _piecebitmap = null;
    public static MediaPlayerWrapper _backgroundmusic = null;
    public static boolean _musicplaying = false;
    public static int _bannercodes = 0;
    public static int _selectedindex = 0;
    /**
     * Set to 11 by _process_globals and sent as AS or AppStoreID in the server queries.
     */
    public static int _appstoreid = 0;
    public Common __c = null;
    public httputils2service _service = null;
    public main _main = null;
    public mainmenu _mainmenu = null;
    public mench _mench = null;
    public game _game = null;
    public newgamemenu _newgamemenu = null;

    // Cosine ease-in-out for a progress value; clamps at 1 once the value reaches 1
    public static float _easeinout(BA ba, float f) throws Exception {
        // Example: f=0 gives (1-cos 0)/2 = 0, and f=0.5 gives (1-cos(pi/2))/2 = 0.5. Negative f is
        // not clamped, and because cosine is even, f=-0.5 also gives 0.5.
        return f >= 1.0f ? 1.0f : (float) ((1.0d - Common.Cos(f * 3.14159265359d)) / 2.0d);
    }

    // Ranks each piece of the player and returns the one with the highest rank
    public static mohre _cpu_game(BA ba, player cpuPlayer) throws Exception {
        mohre best = new mohre();
        for (int i = 0; i <= 3; i++) {
            mohre piece = cpuPlayer._pieces[i];
            piece._cpu_rank = 0.0f;
            // Only movable pieces get a rank; all others stay at 0 and can
            // never be picked.
            if (piece.movable) {
                // Position bands: beyond 40 gets 0.1, 2..40 gets position/4 (for example 7 gives
                // 1.75, at most 10), 1 gets 11 and negative gets 20. A movable piece at 0 stays at
                // rank 0.
                if (piece.position > 40) {
                    piece._cpu_rank = 0.1f;
                }
                if (piece.position > 1 && piece.position <= 40) {
                    piece._cpu_rank = (float) (piece.position / 4.0d);
                }
                if (piece.position == 1) {
                    piece._cpu_rank = 11.0f;
                }
                if (piece.position < 0) {
                    piece._cpu_rank = 20.0f;
                }
                // A capturedMohre adds 40 plus a quarter of the captured piece's position. This
                // puts such a piece above every one that captures nothing.
                if (piece.capturedMohre != null) {
                    // Example: a piece at 8 capturing one at 12 ranks 8/4 + 40 + 12/4 = 45.
                    piece._cpu_rank = (float) (piece._cpu_rank + 40.0f + piece.capturedMohre.position / 4.0d);
                }
            }
        }
        // The comparison is strict, so on a tie the lowest index wins. If no piece ranks above 0,
        // the fresh mohre made at the start is returned, not one of the player's pieces.
        int index = 0;
        float bestRank = 0.0f;
        while (index <= 3) {
            if (cpuPlayer._pieces[index]._cpu_rank > bestRank) {
                bestRank = cpuPlayer._pieces[index]._cpu_rank;
                best = cpuPlayer._pieces[index];
            }
            index++;
        }
        return best;
    }

    // Maps a player's relative position to an index on the shared board
    public static int _gettrackindex(BA ba, int position, int playerNumber) throws Exception {
        int trackIndex = 0;
        // On the shared 40-square loop each player starts 10 squares after the previous one,
        // wrapping past 40. Example: player 3 at position 25 gives 20+25 = 45, then 5.
        if (position > 0 && position <= 40) {
            trackIndex = ((playerNumber - 1) * 10) + position;
            if (trackIndex > 40) {
                trackIndex -= 40;
            }
        } else if (position > 40) {
            trackIndex = ((playerNumber - 1) * 4) + position;
        } else if (position < 0) {
            trackIndex = (position + 61) + ((playerNumber - 1) * 4);
        }
        return trackIndex;
    }

    public static String _openstorepage(BA ba, int i, String packageName, boolean comment) throws Exception {
        try {
            // i selects the URI scheme to open. Only the ids 1, 2, 4, 5, 6, 8 and 11 do anything,
            // and any other value opens nothing and returns "". The comment flag only matters when
            // i is 2. For i=2 the second chain also runs, but it matches none of its ids.
            if (i == 1) {
                Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("bazaar://details?id=" + packageName));
            } else {
                if (i == 2) {
                    if (comment) {
                        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("myket://comment/#Intent;scheme=comment;package=" + packageName + ";end"));
                    }
                    if (!comment) {
                        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("myket://download/#Intent;scheme=comment;package=" + packageName + ";end"));
                    }
                }
                if (i == 4) {
                    Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("iranapps://app/" + packageName));
                } else if (i == 5) {
                    Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("cando://reviews?id=" + packageName));
                } else if (i == 6) {
                    Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("market://rate?id=" + packageName));
                } else if (i == 8) {
                    Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("amzn://apps/android?p=" + packageName));
                } else if (i == 11) {
                    Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("market://details?id=" + packageName));
                }
            }
            return "";
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // This relies on _process_globals having run, because _storemessages is null until then
            // and holds 29 entries after.
            Common.ToastMessageShow(_storemessages[27], false);
            return "";
        }
    }

    /**
     * Must run before the other methods, since several of them read the arrays and the map created
     * here.
     */
    public static String _process_globals() throws Exception {
        _piececolors = new int[5];
        _homecolors = new int[5];
        _barcolors = new int[5];
        _playernames = new String[5];
        Arrays.fill(_playernames, "");
        _playerdata = new Map();
        _screensetting = 0;
        _musicsetting = 0;
        _soundsetting = 0;
        _countrycode = "";
        _language = 0;
        _gamespeed = 0;
        _safestart = 0;
        _selectedplayer = 0;
        _boardbitmap = new CanvasWrapper.BitmapWrapper();
        _piecebitmap = new CanvasWrapper.BitmapWrapper();
        _backgroundmusic = new MediaPlayerWrapper();
        _musicplaying = false;
        _bannercodes = 0;
        _banner = 0;
        _storemessages = new String[29];
        Arrays.fill(_storemessages, "");
        // -1 means nothing is selected yet.
        _selectedindex = -1;
        // 11 is the id that _openstorepage maps to a market details URI.
        _appstoreid = 11;
        _showprogressdialogs = false;
        return "";
    }

    public static String _vibratephone(BA ba) throws Exception {
        Reflection reflection = new Reflection();
        long[] pattern = new long[2];
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        // Obtains the system vibrator through reflection, so no typed Android API is referenced
        // directly.
        reflection.Target = reflection.RunMethod2("getSystemService", "vibrator", "java.lang.String");
        // In Android's pattern form, the first entry is the delay before vibrating and the second
        // is the vibration length. One cycle therefore lasts 150 ms, and about two cycles fit into
        // the 300 ms wait before cancel.
        pattern[0] = 75;
        pattern[1] = 75;
        // Repeats the pattern from index 0 until cancelled
        reflection.RunMethod4("vibrate", new Object[]{pattern, 0}, new String[]{"[J", "java.lang.int"});
        // The wait blocks the calling thread for the whole 300 ms.
        _waitmillis(ba, 300L);
        reflection.RunMethod("cancel");
        return "";
    }

    public static String _backmusic_complete(BA ba) throws Exception {
        Common.Log("ffffff");
        Common.ToastMessageShow("fffff", true);
        return "";
    }

    // Busy-waits for the given number of milliseconds
    public static String _waitmillis(BA ba, long millis) throws Exception {
        // Polls the clock until it reaches the end time. It never sleeps or yields, so the thread
        // stays busy, and a zero or negative millis returns at once.
        long end = DateTime.getNow() + millis;
        long now = DateTime.getNow();
        while (true) {
            if (now >= end) {
                break;
            }
            now = DateTime.getNow();
            if (end < now) {
                break;
            }
        }
        return "";
    }

    public static String _add_event_server(BA ba, int i) throws Exception {
        httpjob job = new httpjob();
        // The job named "Job1" has mench as its target, so its completion is handled in mench.
        job._initialize(ba.processBA == null ? ba : ba.processBA, "Job1", mench.getObject());
        String deviceId = Phone.PhoneId.GetDeviceId();
        int versionCode = B4AApplication.getVersionCode();
        int sdkVersion = Phone.getSdkVersion();
        // Spaces become hyphens and the name is cut to 10 characters so that it fits in one query
        // value.
        String operatorName = Phone.GetNetworkOperatorName().trim().replace(" ", "-");
        if (operatorName.length() > 10) {
            operatorName = operatorName.substring(0, 10);
        }
        String players = "";
        // Concatenates the values stored under Player1 to Player4 without separators. This needs
        // _playerdata to exist, that is, _process_globals must have run.
        for (int playerIndex = 0; playerIndex <= 3; playerIndex++) {
            players += BA.ObjectToString(_playerdata.Get("Player" + BA.NumberToString(playerIndex + 1)));
        }
        String query = "ID=" + deviceId + "&EC=" + BA.NumberToString(i) + "&P=" + players + "&MV=" + BA.NumberToString(versionCode) + "&AV=" + BA.NumberToString(sdkVersion) + "&OP=" + operatorName + "&Sc=" + BA.NumberToString(_screensetting) + "&Mu=" + BA.NumberToString(_musicsetting) + "&So=" + BA.NumberToString(_soundsetting) + "&AS=" + BA.NumberToString(_appstoreid);
        job._poststring("http://play.google.com/store/apps/details?id=com.brinoro.ludo.killordie" + query, "");
        Common.Log(query);
        // The progress dialog is optional and, when enabled, is shown only after the post has
        // started.
        if (!_showprogressdialogs) {
            return "";
        }
        Common.ProgressDialogShow(ba, "Adding Event Data...");
        return "";
    }

    public static String _get_init_variable(BA ba) throws Exception {
        httpjob job = new httpjob();
        // The job name "Init_Variable" separates this reply from other jobs handled by mench.
        job._initialize(ba.processBA == null ? ba : ba.processBA, "Init_Variable", mench.getObject());
        String url = "http://www.google.com";
        String appId = BA.NumberToString(1);
        String query = "AppID=" + appId + "&AppVer=" + BA.NumberToString(B4AApplication.getVersionCode()) + "&AppStoreID=" + BA.NumberToString(_appstoreid);
        job._poststring(url + query, "");
        Common.Log(query);
        if (!_showprogressdialogs) {
            return "";
        }
        Common.ProgressDialogShow(ba, "Adding Event Data...");
        return "";
    }

    public static String _get_countrycode(BA ba) throws Exception {
        httpjob job = new httpjob();
        // Unlike the other posts, this one shows its optional dialog before the job is created.
        if (_showprogressdialogs) {
            Common.ProgressDialogShow(ba, "Wait for Find your country");
        }
        job._initialize(ba.processBA != null ? ba.processBA : ba, "Get_CountryCode", mench.getObject());
        // Posts an empty body; the reply is handled under the job name "Get_CountryCode".
        job._poststring("http://ip-api.com/json", "");
        return "";
    }

    public static Object getObject() {
        // Always throws, because a code module has only static members and no instance to return.
        throw new RuntimeException("Code module does not support this method.");
    }
}
