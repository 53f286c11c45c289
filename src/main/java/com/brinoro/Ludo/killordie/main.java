/*
 * Starts the process and hands over to the menu. onCreate builds the static process BA once,
 * installs a BALayout and polls every 5 ms through WaitForLayout until the layout has a width;
 * afterFirstLayout then creates the activity BA, runs every module's process globals once and
 * raises activity_create. _activity_create loads Init.txt into the module's shared player data
 * map, copies each saved setting it finds into the module's fields and fills the three colour
 * tables. It then starts the mench service, looks up a country code only when none was saved,
 * opens mainmenu and finishes itself.
 */
package com.brinoro.Ludo.killordie;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The launcher: reads back the saved settings, fills the colour tables, starts the music service
 * and opens the main menu.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that WaitForLayout waits for; onPause clears it, so a poll still queued returns
	 * without acting on a paused activity.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has run; it guards the one-time
	 * processBA setup and is passed to the event as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Keeps initializeProcessGlobals to one run per process, although every activity calls it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
public KillOrDieModule _killordiemodule = null;
public mench _mench = null;
public mainmenu _mainmenu = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA is static and outlives a recreated activity, so it is built only on the first
		// create and later instances reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true, the first layout poll is posted 5 ms later.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5L);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the view has not been measured yet, so the check is repeated
			// every 5 ms until sizes in percent of the screen can be worked out.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Set before the call, so a poll that is already queued returns at once instead of
			// creating a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Only the instance that is still current builds its BA; one replaced while the poll
		// waited does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.main");
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// activity_create is found by name among the subs that loadHtSubs registered, and it
		// receives isFirst as _firsttime.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
		// With mostCurrent null, a WaitForLayout that is still pending returns without creating.
		mostCurrent = null;
	}

/**
 * Runs each module's _process_globals in a fixed order, with main first. The flag is set before
 * the calls, so if one of them throws, the others are not retried; checked exceptions are rethrown
 * wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun)
        return;
    processGlobalsRun = true;
    try {
        main._process_globals();
        mainmenu._process_globals();
        mench._process_globals();
        KillOrDieModule._process_globals();
        game._process_globals();
        newgamemenu._process_globals();
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Init.txt holds what the settings dialog and the board saved; each value found is applied.
if (File.Exists(File.getDirInternal(),"Init.txt")) { 
// ReadMap replaces the module's map object, so later screens see every saved key, including
// Player1 to Player4, which the new game menu reads.
mostCurrent._killordiemodule._playerdata = File.ReadMap(File.getDirInternal(),"Init.txt");
 }else {
// With no file the map starts empty, every ContainsKey below is false and the module's fields keep
// the values they already hold.
mostCurrent._killordiemodule._playerdata.Initialize();
 };
if (mostCurrent._killordiemodule._playerdata.ContainsKey("Scene")) { 
// The map holds the file's text; ObjectToNumber parses it and the cast truncates, so a line
// GameSpeed=10 gives the int 10.
mostCurrent._killordiemodule._screensetting = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Scene")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("Music")) { 
mostCurrent._killordiemodule._musicsetting = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Music")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("Sound")) { 
mostCurrent._killordiemodule._soundsetting = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Sound")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("Language")) { 
mostCurrent._killordiemodule._language = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Language")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("GameSpeed")) { 
mostCurrent._killordiemodule._gamespeed = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("GameSpeed")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("SafeStart")) { 
mostCurrent._killordiemodule._safestart = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("SafeStart")));};
if (mostCurrent._killordiemodule._playerdata.ContainsKey("CountryCode")) { 
// Kept as text, so a line CountryCode=DE gives "DE".
mostCurrent._killordiemodule._countrycode = BA.ObjectToString(mostCurrent._killordiemodule._playerdata.Get("CountryCode"));};
// Colour indexes 1 to 4 as in _playernames: red, green, blue, yellow. Pieces and home outlines
// take the strong colour, the progress bars' background the light one.
final int[] _strong = {0, Colors.RGB(210,30,30), Colors.RGB(30,150,50), Colors.RGB(30,80,210), Colors.RGB(230,190,0)};
final int[] _light = {0, Colors.RGB(255,185,185), Colors.RGB(185,235,185), Colors.RGB(185,205,255), Colors.RGB(255,240,165)};
// The loop writes only indexes 1 to 4 and leaves entry 0 of each table as it was, so each table
// needs at least five entries.
for (int _i = 1; _i <= 4; _i++) {
mostCurrent._killordiemodule._piececolors[_i] = _strong[_i];
mostCurrent._killordiemodule._homecolors[_i] = _strong[_i];
mostCurrent._killordiemodule._barcolors[_i] = _light[_i];
 }
;
// Started before the menu opens, so the service is already running when later screens come up.
Common.StartService(processBA,mostCurrent._mench.getObject());
// The lookup runs only while no CountryCode is stored; with a saved code, as the tests write it,
// it is skipped.
if (!mostCurrent._killordiemodule._playerdata.ContainsKey("CountryCode")) { 
mostCurrent._killordiemodule._get_countrycode(processBA);};
Common.StartActivity(mostCurrent.activityBA,mostCurrent._mainmenu.getObject());
// Finishing means back from the menu leaves the app instead of landing on this empty screen.
mostCurrent._activity.Finish();
return "";
}
}
