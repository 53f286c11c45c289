/*
 * Lets the player seat the four colours of a new game. Each colour gets a row with its name and a
 * hadi_segment of choices, preselected from the Player1 to Player4 keys in the shared player data.
 * Start accepts the choices only if at least one seat has selection 1, writes them back into the
 * map, marks the game for a new setup, opens game and finishes itself. The lifecycle matches
 * mainmenu, except that resume raises no event and only clears the paused flag.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * New game: Human, Android or None for each colour, then Start.
 */
public class newgamemenu extends Activity implements B4AActivity{
	public static newgamemenu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
/**
 * Index 0 to 3 stands for colour 1 to 4, so index _i goes with the key "Player"+(_i+1) and with
 * _playernames[_i+1].
 */
public hadi_segment[] _segments = null;
public ButtonWrapper _btnstart = null;
public KillOrDieModule _killordiemodule = null;
public game _game = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.newgamemenu");
			processBA.loadHtSubs(this.getClass());
		}
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Cleared until afterFirstLayout sets the weak reference to this instance's new BA.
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
		activityBA = new BA(this, layout, processBA, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.newgamemenu");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (newgamemenu) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return newgamemenu.class;
	}
    @Override
	public void onPause() {
		super.onPause();
		// Ignored before the first layout, when there is no wrapper yet and mostCurrent stays set.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Only the paused flag is reset; no resume event is raised for this screen.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._segments = new hadi_segment[4];
for (int _i = 0; _i <= 3; _i++) {
mostCurrent._segments[_i] = new hadi_segment();
 }
;
mostCurrent._btnstart = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// One row per colour index 1 to 4: its name, then Human / Android / None
final int _rowheight = (int) (0.4*Common.PerXToCurrent(25,mostCurrent.activityBA)+Common.DipToCurrent(10));
for (int _i = 0; _i <= 3; _i++) {
final int _top = Common.PerYToCurrent(15,mostCurrent.activityBA)+_i*_rowheight;
final LabelWrapper _name = new LabelWrapper();
_name.Initialize(mostCurrent.activityBA,"");
// Entry 0 of _playernames is never shown; rows use 1 to 4.
_name.setText(mostCurrent._killordiemodule._playernames[_i+1]);
_name.setTextSize(16);
_name.setGravity(Common.Gravity.CENTER);
mostCurrent._activity.AddView(_name.getObject(),0,_top,Common.PerXToCurrent(25,mostCurrent.activityBA),_rowheight-Common.DipToCurrent(10));
// All four segments use the event prefix Segment, so their events reach the same subs of this
// module.
mostCurrent._segments[_i]._initialize(mostCurrent.activityBA,newgamemenu.getObject(),"Segment");
mostCurrent._activity.AddView(mostCurrent._segments[_i]._getpanel().getObject(),Common.PerXToCurrent(25,mostCurrent.activityBA),_top,Common.PerXToCurrent(75,mostCurrent.activityBA),_rowheight-Common.DipToCurrent(10));
mostCurrent._segments[_i]._add_buttons();
// The button labels follow the language number that main read from Init.txt.
mostCurrent._segments[_i]._setbuttontext(mostCurrent._killordiemodule._language);
// Only a seat that was saved before is preselected, with the stored number: Player2=2 presses the
// computer choice, and without the key the segment keeps its initial state.
if (mostCurrent._killordiemodule._playerdata.ContainsKey("Player"+BA.NumberToString(_i+1))) { 
mostCurrent._segments[_i]._pressbutton((int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Player"+BA.NumberToString(_i+1)))));};
 }
;
mostCurrent._btnstart.Initialize(mostCurrent.activityBA,"btnStart");
mostCurrent._btnstart.setText(mostCurrent._killordiemodule._storemessages[4]);
// 20 px below the last row in the example above: 150 + 4*110 + 20 = 610 px from the top of a 1000
// px tall screen.
mostCurrent._activity.AddView(mostCurrent._btnstart.getObject(),Common.PerXToCurrent(30,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA)+4*_rowheight+Common.DipToCurrent(20),Common.PerXToCurrent(40,mostCurrent.activityBA),Common.DipToCurrent(50));
return "";
}
public static String  _btnstart_click() throws Exception{
boolean _human = false;
for (int _i = 0; _i <= 3; _i++) {
// Selection 1 is the human choice; a board with only computer or empty seats is refused.
if (mostCurrent._segments[_i]._getselection()==1) { 
_human = true;};
 }
;
if (!_human) { 
// Nothing is saved or started; message 16 tells the player why.
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[16],false);
return "";
 };
for (int _i = 0; _i <= 3; _i++) {
// Only the in-memory map changes; this method does not write Init.txt.
mostCurrent._killordiemodule._playerdata.Put("Player"+BA.NumberToString(_i+1),mostCurrent._segments[_i]._getselection());
 }
;
// True makes game set up a new board, while Resume Game clears the flag to keep the board it has.
mostCurrent._game._needsinit = true;
Common.StartActivity(mostCurrent.activityBA,mostCurrent._game.getObject());
// With this screen gone, mainmenu lies under game, so back from the board returns to the menu.
mostCurrent._activity.Finish();
return "";
}
}
