/*
 * Shows the main menu. Its lifecycle follows the same create-after-layout polling as main, but it
 * also raises globals before activity_create, and activity_resume after the first create and on
 * every later onResume. _globals allocates the setting dialog and four button wrappers.
 * _activity_create puts the dialog over the whole screen, adds the buttons and labels them through
 * _setting_ok, which the dialog raises again after OK. _activity_resume shows Resume only while a
 * game runs. The click handlers open game or newgamemenu, show the dialog, or build the About text
 * from the win counts in Statistics.txt.
 */
package com.brinoro.Ludo.killordie;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * The main menu: Resume Game (while a game runs), New Game, About Game and Setting, which shows the
 * setting dialog.
 */
public class mainmenu extends Activity implements B4AActivity{
	public static mainmenu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
public setting _dlgsetting = null;
public ButtonWrapper[] _btnmenu = null;
public KillOrDieModule _killordiemodule = null;
public game _game = null;
public newgamemenu _newgamemenu = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.mainmenu");
			processBA.loadHtSubs(this.getClass());
		}
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The shared activity BA is cleared until afterFirstLayout has built the new one and set
		// it again.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5L);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.mainmenu");
		// Held through a WeakReference, so the shared process BA does not keep this activity
		// alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// globals has to come before activity_create, because create uses the dialog and button
		// wrappers that globals allocates.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (mainmenu) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have started another activity and paused this one; in that
		// case mostCurrent is no longer this instance, so no resume is raised.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return mainmenu.class;
	}
    @Override
	public void onPause() {
		super.onPause();
		// A pause before the first layout finds no wrapper and no raised events, so it is ignored
		// and mostCurrent stays set.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) {
			// Only from the second resume on, since activityBA is still null on the first one and
			// afterFirstLayout raises that resume itself; the event is posted, and dropped if
			// another instance has become current by then.
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != mainmenu.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(null, "activity_resume");
				}
			});
		}
	}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Allocated per activity instance; Initialize in _activity_create gives each button its view and
// event name.
mostCurrent._dlgsetting = new setting();
mostCurrent._btnmenu = new ButtonWrapper[4];
for (int _i = 0; _i <= 3; _i++) {
mostCurrent._btnmenu[_i] = new ButtonWrapper();
 }
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The dialog raises its events to this module under the prefix Setting, as _setting_ok shows.
mostCurrent._dlgsetting._initialize(mostCurrent.activityBA,mainmenu.getObject(),"Setting");
// The dialog's base panel spans 100% by 100% of the screen; _set_visible shows it when Setting is
// tapped.
mostCurrent._activity.AddView(mostCurrent._dlgsetting._getbasepanel().getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._dlgsetting._load_language();
// Resume, New Game, About and Setting, one under the other in the middle of the screen
final String[] _events = {"btnResume", "btnNewGame", "btnAbout", "btnSetting"};
for (int _i = 0; _i <= 3; _i++) {
mostCurrent._btnmenu[_i].Initialize(mostCurrent.activityBA,_events[_i]);
// Worked example on a 1000 px by 1000 px screen at scale 1: the tops are 250, 310, 370 and 430 px,
// each button is 600 px wide from a left edge of 200 px and 50 px tall, which leaves a 10 px gap
// between buttons.
mostCurrent._activity.AddView(mostCurrent._btnmenu[_i].getObject(),Common.PerXToCurrent(20,mostCurrent.activityBA),Common.PerYToCurrent(25,mostCurrent.activityBA)+_i*Common.DipToCurrent(60),Common.PerXToCurrent(60,mostCurrent.activityBA),Common.DipToCurrent(50));
 }
;
// Called once here to label the buttons from the current strings; after OK in the dialog the same
// sub relabels them in the new language.
_setting_ok();
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, so Resume Game shows up after a game has started and disappears once
// _gamerunning is false again.
mostCurrent._btnmenu[0].setVisible(mostCurrent._game._gamerunning);
return "";
}
public static String  _btnresume_click() throws Exception{
// goes on with the same game
mostCurrent._game._needsinit = false;
Common.StartActivity(mostCurrent.activityBA,mostCurrent._game.getObject());
return "";
}
public static String  _btnnewgame_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,mostCurrent._newgamemenu.getObject());
return "";
}
public static String  _btnabout_click() throws Exception{
// Both counts stay "0" until a game has been recorded in Statistics.txt.
String _human = "0";
String _cpu = "0";
if (File.Exists(File.getDirInternal(),"Statistics.txt")) { 
final Map _dat = File.ReadMap(File.getDirInternal(),"Statistics.txt");
_human = BA.ObjectToString(_dat.Get("Human_Win"));
_cpu = BA.ObjectToString(_dat.Get("CPU_Win"));
 };
final String[] _m = mostCurrent._killordiemodule._storemessages;
// Message 2 is also the About Game button's label and serves as the title; the human count follows
// message 25 and the computer count message 26.
Common.Msgbox(_m[17]+"\n\n"+_m[24]+"\n"+_m[25]+": "+_human+"\n"+_m[26]+": "+_cpu,_m[2],mostCurrent.activityBA);
return "";
}
public static String  _btnsetting_click() throws Exception{
mostCurrent._dlgsetting._set_visible(true);
return "";
}
/**
 * Raised by the setting dialog after OK has saved the settings and reloaded the strings.
 */
public static String  _setting_ok() throws Exception{
for (int _i = 0; _i <= 3; _i++) {
// Strings 0 to 3 label the buttons in the order of _events: Resume Game, New Game, About Game,
// Setting.
mostCurrent._btnmenu[_i].setText(mostCurrent._killordiemodule._storemessages[_i]);
 }
;
return "";
}
}
