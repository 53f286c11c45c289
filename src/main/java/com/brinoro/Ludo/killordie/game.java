/*
 * Runs one board-game session on Android. It lays out a 72-cell cross-shaped board, keeps the game
 * state in static fields, and draws the board, pieces and dice straight onto canvases over the
 * activity. Lifecycle callbacks build the process-wide and per-activity BA objects, then dispatch
 * named events such as activity_create, activity_resume and activity_touch to the
 * underscore-prefixed static methods. A touch in turn state 1 rolls the dice, and _rolldice marks
 * movable pieces through _find_movable_mohre. A touch in state 2 moves one piece through
 * _movemohre and _animatemove, and then _next_one hands the turn on. CPU turns are played inside
 * _next_one, which recurses through _rolldice and _movemohre until a human's turn comes or the
 * game ends.
 */
package com.brinoro.Ludo.killordie;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.dordetro.facade.MagnetB4A_Facade;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class game extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * so static code reading it between pause and resume sees null.
	 */
	public static game mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. onCreate resets it so that
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout has run. It decides whether processBA is built
	 * and whether activity_create is told this is the first time.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The instance that paused without finishing. A later onCreate finishes it so only one game
     * screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs only on the first key
     * press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * The clean board without pieces, drawn by _settheme. Other methods copy its regions back to erase
 * pieces and dice.
 */
public static CanvasWrapper.BitmapWrapper _boardbitmap = null;
/**
 * The board with all pieces drawn on it by _redrawboard. _animatemove reads its regions to erase a
 * piece's previous animation frame.
 */
public static CanvasWrapper.BitmapWrapper _boardcopy = null;
/**
 * Screen rectangle of the square board. Its left and top are subtracted to turn screen coordinates
 * into board-relative ones.
 */
public static CanvasWrapper.RectWrapper _bg_rect = null;
/**
 * Indexed 1 to 72 by cell number. _process_globals allocates 73 entries, and no loop here uses
 * index 0.
 */
public static menchcell[] _cells = null;
/**
 * Active players are packed into indices 0 to _playercount-1 in seat order, so an index here is
 * not the color index.
 */
public static player[] _players = null;
public static int _playercount = 0;
/**
 * Index into _players of the player whose turn it is.
 */
public static int _currentplayer = 0;
/**
 * When true, _activity_create reruns _game_init even when the activity is not being created for
 * the first time.
 */
public static boolean _needsinit = false;
public static boolean _gamerunning = false;
public static float _cellsize = 0f;
public static float _piecesize = 0f;
/**
 * The last rolled value from 1 to 6. It is 0 before a roll, and _drawdiceface then shows the first
 * sprite frame.
 */
public static int _dicevalue = 0;
// 1 = waiting for a dice roll, 2 = waiting for a piece to be moved
public static int _turnstate = 0;
/**
 * Per color, the dice area in board-relative coordinates. It is the source rectangle used when the
 * clean board is painted over a dice area.
 */
public static CanvasWrapper.RectWrapper[] _boarddicerects = null;
/**
 * Per color, the dice area in screen coordinates. It is indexed by color index minus 1.
 */
public static CanvasWrapper.RectWrapper[] _dicerects = null;
public static CanvasWrapper.RectWrapper _currentboarddicerect = null;
public static CanvasWrapper.RectWrapper _currentdicerect = null;
public static CanvasWrapper.BitmapWrapper _dicebitmap = null;
public static CanvasWrapper.RectWrapper _dicesrcrect = null;
public static CanvasWrapper.RectWrapper _dicedstrect = null;
/**
 * Eight effect players: 0 move tick, 1 dice roll, 2 and 3 a six, 4 and 5 a capture, 6 and 7 a win.
 */
public static MediaPlayerWrapper[] _sounds = null;
public static boolean _soundeffectson = false;
public static boolean _vibrationon = false;
/**
 * Milliseconds per one-cell step. _init_buttons derives this and the next two timings from the
 * game speed.
 */
public static int _moveduration = 0;
public static int _rollframedelay = 0;
public static int _turndelay = 0;
/**
 * Color indices of the players that have finished, in finishing order. The first entry is the
 * winner that the statistics record.
 */
public static List _finishedplayers = null;
public CanvasWrapper _activitycanvas = null;
public CanvasWrapper _boardcanvas = null;
public ButtonWrapper _scenebutton = null;
public ButtonWrapper _musicbutton = null;
public ButtonWrapper _soundbutton = null;
public MagnetB4A_Facade _magnetfacade = null;
public httputils2service _httpservice = null;
public main _main = null;
public mainmenu _mainmenu = null;
public mench _mench = null;
public KillOrDieModule _killordiemodule = null;
public newgamemenu _newgamemenu = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// In the first instance of the process, this creates processBA and loads the sub table
		// from this class, so later event names resolve to the static methods below.
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.game");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (game).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// The window feature has to be requested before setContentView below, or Android rejects
		// it.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The activity BA does not exist until afterFirstLayout, so the shared reference is
		// cleared until then.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Building the activity BA needs real view sizes, so WaitForLayout polls until the layout
		// has been measured.
		WaitForLayout wl = new WaitForLayout();
		// Layout polling starts here only when the starter helper returns true. Otherwise the
		// helper itself is given the runnable to run later.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5L);
	}
	/**
	 * Re-posts itself every 5 ms until the layout width is nonzero. It then fixes the layout
	 * params to the measured size so later views are placed against stable bounds.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Only the first run after layout continues; later queued runs stop here.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and raises globals, then activity_create and activity_resume. It
	 * stops early if a newer instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.game");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart at 0 for each new activity BA.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brinoro.Ludo.killordie.game", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run before the activity globals, because _game_init and the drawing code
		// depend on the static arrays they allocate.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (game) Create, isFirst = " + isFirst + " **");
		// Reaches _activity_create with isFirst. Only then is isFirst cleared, so the first
		// creation sees true.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long, so the instance is checked again before it is marked
		// resumed.
		if (this != mostCurrent)
			return;
		// The first resume event is raised here. onResume posts a ResumeMessage only once
		// activityBA exists, so the two never both fire for the first start.
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (game) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11, so it is called through reflection.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily and turned into real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The home button of the action bar is enabled only when an activity_actionbarhomeclick
		// handler exists. Reflection is used because ActionBar is absent before API 11.
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		// Each stored item becomes a MenuItem with its icon. It goes in the action bar if room
		// allows, and its click raises eventName_click in lower case.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button is reported as android.R.id.home.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}
	public static Class<?> getObject() {
		return game.class;
	}
	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Order of handling: a hook that returns true wins, then activity_keypress, then default
		// Android handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The sub lookup is cached on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, Back is handled on a later message, and the key is consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key is handled synchronously, so its result decides whether Android
				// also processes it.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result consumes the key. A false result on Back
		 * finishes the activity, and a false result on any other key lets Android handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The same order as onKeyDown, without the Back special case.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout has no activity wrapper, and no events are raised.
        if (_activity == null)
            return;
		// Open dialogs are dismissed before activity_pause runs, so the pause handler does not run
		// under a modal message box.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage and WaitForLayout runs from acting on
        // this paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout, and afterFirstLayout raises that first
        // resume itself.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message. It does so only if the activity it was posted for
     * is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (game) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the result first, and the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates the per-activity canvases
		// and buttons.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported, and an empty request
        // reports not granted.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], (grantResults[0] == PackageManager.PERMISSION_GRANTED)};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

/**
 * Forwards to the static initializeProcessGlobals of the package's main class through reflection.
 * Any failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Runs on each creation. It sets up the board only on the first run or when _needsinit asks for
 * it, then rebuilds the buttons and redraws the saved state.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime || _needsinit) { 
_game_init();
 };
_init_buttons();
_redrawboard();
if (_players[_currentplayer]._iscpu) { 
 // the CPU player continues its turn
_currentplayer = (int) (_currentplayer-1);
// When _dicevalue is not 6, _next_one advances one seat, so the step back above lands on the same
// CPU player, who then rolls.
_next_one();
 }else {
// For a human, the last rolled face is shown again, and the turn state is kept.
_drawdiceface(_dicevalue);
 };
return "";
}
/**
 * Stores the scene, music and sound settings in the player data map and writes the whole map to
 * Init.txt. This runs on every pause, not only when the user closes the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._killordiemodule._playerdata.Put("Scene", mostCurrent._killordiemodule._screensetting);
mostCurrent._killordiemodule._playerdata.Put("Music", mostCurrent._killordiemodule._musicsetting);
mostCurrent._killordiemodule._playerdata.Put("Sound", mostCurrent._killordiemodule._soundsetting);
File.WriteMap(File.getDirInternal(),"Init.txt",mostCurrent._killordiemodule._playerdata);
if (!_userclosed) { 
Common.CallSubNew(mostCurrent.activityBA,mostCurrent._mench.getObject(),"JumpOut");
 };
return "";
}
public static String  _activity_resume() throws Exception{
Common.CallSubNew(mostCurrent.activityBA,mostCurrent._mench.getObject(),"JumpIn");
return "";
}
/**
 * Only a touch-down is handled, because ACTION_DOWN is 0 and this is the only action at or below
 * it. The turn state decides the meaning of the touch, and each wrong touch shows a message from
 * _storemessages.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
mohre _p = null;
if (_action<=MotionEvent.ACTION_DOWN) { 
if (_turnstate==3) { 
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[12],false);
 };
if (_turnstate==1) { 
// In state 1, only a touch strictly inside the current player's dice area rolls.
if (_x>_currentdicerect.getLeft() && _x<_currentdicerect.getRight() && _y>_currentdicerect.getTop() && _y<_currentdicerect.getBottom()) { 
_rolldice();
 }else {
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[11],false);
 };
 }else if (_turnstate==2) { 
// In state 2, the touched cell and its piece are looked up. The piece must belong to the current
// player and be marked movable before _movemohre runs.
final int _position = _find_clicked_cell(_x,_y);
if (_position!=-1) { 
_p = _mohre_sit(_cells[_position]);}
else {
_p = (mohre) Common.Null;};
if (_p== null) { 
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[13],false);
 }else if (!_p.owner.equals(_players[_currentplayer])) { 
// Language 0 builds an English message. The other branch puts a fixed string before the color
// name.
if (mostCurrent._killordiemodule._language==0) { 
Common.ToastMessageShow(_players[_currentplayer]._getcolorname()+" Turn",false);
 }else {
Common.ToastMessageShow("\u0646\u0648\u0628\u062a "+_players[_currentplayer]._getcolorname(),false);
 };
 }else if (!_p.movable) { 
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[15],false);
 }else {
_movemohre(_p);
 };
 }else {
Common.ToastMessageShow(mostCurrent._killordiemodule._storemessages[12],false);
 };
 };
return "";
}
/**
 * Moves piece _p one cell at a time from its position to step _t, or in a single slow jump when it
 * leaves its base or is sent back. The piece is drawn straight onto the activity canvas and turned
 * to face each step, and _p.position is set to _t at the end.
 */
public static String  _animatemove(mohre _p,int _t,boolean _back,mohre _capturer) throws Exception{
final int _colorindex = _p.owner._colorindex;
int _duration = _moveduration;
// board-relative copy of the screen area being redrawn
CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
// At first this is the start cell's square in board coordinates. Inside the loop it holds each
// step's screen area.
CanvasWrapper.RectWrapper _area = new CanvasWrapper.RectWrapper();
CanvasWrapper.RectWrapper _rect2 = new CanvasWrapper.RectWrapper();
// boardCell maps the piece's position to a cell index in _cells. The start square is cut out of
// _boardcopy, so the moving piece is not drawn twice.
final int _start = _p.boardCell();
final float _startx = _cells[_start].cellBoardX;
final float _starty = _cells[_start].cellBoardY;
_area.Initialize((int) (_startx-_piecesize/2.0),(int) (_starty-_piecesize/2.0),(int) (_startx+_piecesize/2.0),(int) (_starty+_piecesize/2.0));
// Paints the clean board over the moving piece's start cell in the board copy, erasing it. When a
// captured piece is sent back, _capturer is the piece that made the capture, and it is painted
// back onto that shared cell.
mostCurrent._boardcanvas.DrawBitmap(_boardbitmap.getObject(),_area.getObject(),_area.getObject());
if (_capturer != null) { 
mostCurrent._boardcanvas.DrawBitmapRotated(_capturer.owner._piecebitmap.getObject(),(Rect) Common.Null,_area.getObject(),_capturer.heading);
 };
int _to = _p.position;
// Walks one cell per iteration from the current position to _t. A piece leaving its base
// (position <= 0) or being sent back makes a single jump with four times the duration.
while (_to != _t) {
_to++;
int _from = _to-1;
if (_p.position<=0) { 
_back = true;};
if (_back) { 
 // jump straight to the target, four times slower
_from = _p.position;
_duration *= 4;
_to = _t;
 };
// With _safestart on, steps 11, 21 and 31 are skipped. This matches the extra step that
// _find_movable_mohre adds when a move crosses them.
if (mostCurrent._killordiemodule._safestart==1 && (_to==11 || _to==21 || _to==31)) { 
_to++;};
// _gettrackindex turns a player-relative step into a cell index for this color, so the same step
// numbers serve every color.
final int _fromcell = mostCurrent._killordiemodule._gettrackindex(mostCurrent.activityBA,_from,_colorindex);
final float _x1 = _cells[_fromcell].cellScreenX;
final float _y1 = _cells[_fromcell].cellScreenY;
final int _tocell = mostCurrent._killordiemodule._gettrackindex(mostCurrent.activityBA,_to,_colorindex);
final float _x2 = _cells[_tocell].cellScreenX;
final float _y2 = _cells[_tocell].cellScreenY;
// The redrawn region is the box around both cell centers, padded by half a piece and 5dip. It
// covers every frame of the step, together with a rotated piece's corners.
_area.Initialize((int) (Common.Min(_x1,_x2)-_piecesize/2.0-Common.DipToCurrent(5)),(int) (Common.Min(_y1,_y2)-_piecesize/2.0-Common.DipToCurrent(5)),(int) (Common.Max(_x1,_x2)+_piecesize/2.0+Common.DipToCurrent(5)),(int) (Common.Max(_y1,_y2)+_piecesize/2.0+Common.DipToCurrent(5)));
// The same region shifted to board coordinates, used as the source rectangle in _boardcopy.
_rect.Initialize(_area.getLeft()-_bg_rect.getLeft(),_area.getTop()-_bg_rect.getTop(),_area.getRight()-_bg_rect.getLeft(),_area.getBottom()-_bg_rect.getTop());
float _degrees;
// Headings are in degrees clockwise from up. Example: moving straight up gives atan(0) = 0. Moving
// straight down adds 180, and moving left or right gives 270 or 90.
if (_y1 != _y2) { 
_degrees = (float) Common.ATanD((double) -(_x2-_x1)/(_y2-_y1));
if (_y2>_y1) { 
_degrees += 180.0F;};
 }else if (_x1>_x2) { 
_degrees = 270.0F;
 }else {
_degrees = 90.0F;
 };
float _turned;
// Chooses the target angle within 180 degrees of the current rotation so the piece turns the short
// way. Example: heading 350 and a new heading of 10 give _turned 10. Then 10-350 = -340 is below
// -180, so the animation turns from 350 to 370, and heading is afterwards stored as 10.
if (_degrees-_p.heading>180.0F) { 
_turned = _degrees-360.0F;
 }else {
_turned = _degrees;
 };
// The value is read as the end angle of the turn, not as a difference.
final float _degreesdelta = _turned-_p.heading<-180.0F ? _turned+360.0F : _turned;
if (_soundeffectson) { 
_sounds[0].Play();};
final long _now = DateTime.getNow();
float _progress;
do {
// Elapsed time over the step duration. The loop redraws until this reaches 1, so the number of
// frames depends on device speed.
_progress = (float) ((double) (DateTime.getNow()-_now)/_duration);
final float _eased = mostCurrent._killordiemodule._easeinout(mostCurrent.activityBA,_progress);
// Each frame first restores the step's region from _boardcopy, which erases the previous frame of
// the piece.
mostCurrent._activitycanvas.DrawBitmap(_boardcopy.getObject(),_rect.getObject(),_area.getObject());
final float _x = (_x2-_x1)*_eased+_x1;
final float _y = (_y2-_y1)*_eased+_y1;
_rect2.Initialize((int) (_x-_piecesize/2.0),(int) (_y-_piecesize/2.0),(int) (_x+_piecesize/2.0),(int) (_y+_piecesize/2.0));
// Position and angle both follow the eased progress, so the piece turns while it slides.
mostCurrent._activitycanvas.DrawBitmapRotated(_p.owner._piecebitmap.getObject(),(Rect) Common.Null,_rect2.getObject(),_eased*(_degreesdelta-_p.heading)+_p.heading);
_rect2.setObject((Rect) Common.Null);
mostCurrent._activity.Invalidate();
// DoEvents lets the invalidated view repaint inside this blocking loop.
Common.DoEvents();
} while (!(_progress>=1.0));
_p.heading = _degrees;
mostCurrent._activity.Invalidate();
Common.DoEvents();
// Pauses for half a step's duration after each cell.
mostCurrent._killordiemodule._waitmillis(mostCurrent.activityBA,(long) (_duration/2.0));
 }
;
_p.position = _t;
return "";
}
/**
 * Cycles the music setting 0 then 1. Setting 0 plays the background music, and setting 1 pauses it
 * if it is playing. The button image is img_btn_music1 or img_btn_music2 to match.
 */
public static String  _btnmusic_click() throws Exception{
mostCurrent._killordiemodule._musicsetting = (int) (mostCurrent._killordiemodule._musicsetting+1);
if (mostCurrent._killordiemodule._musicsetting==2) { 
mostCurrent._killordiemodule._musicsetting = (int) (0);};
mostCurrent._musicbutton.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"img_btn_music"+BA.NumberToString(mostCurrent._killordiemodule._musicsetting+1)+".png").getObject());
if (mostCurrent._killordiemodule._musicsetting==0) { 
mostCurrent._killordiemodule._backgroundmusic.Play();
 }else {
if (mostCurrent._killordiemodule._backgroundmusic.IsPlaying()) { 
mostCurrent._killordiemodule._backgroundmusic.Pause();};
 };
return "";
}
/**
 * Cycles through themes 0 to 4. It rebuilds the board bitmap and piece images, redraws the board,
 * and shows the current dice face again.
 */
public static String  _btnscene_click() throws Exception{
mostCurrent._killordiemodule._screensetting = (int) (mostCurrent._killordiemodule._screensetting+1);
if (mostCurrent._killordiemodule._screensetting==5) { 
mostCurrent._killordiemodule._screensetting = (int) (0);};
_settheme(mostCurrent._killordiemodule._screensetting,false);
_redrawboard();
_drawdiceface(_dicevalue);
return "";
}
/**
 * Cycles the sound setting 0, 1, 2. Example: 0 gives effects and vibration, 1 gives vibration
 * only, and 2 gives neither.
 */
public static String  _btnsound_click() throws Exception{
mostCurrent._killordiemodule._soundsetting = (int) (mostCurrent._killordiemodule._soundsetting+1);
if (mostCurrent._killordiemodule._soundsetting==3) { 
mostCurrent._killordiemodule._soundsetting = (int) (0);};
_soundeffectson = mostCurrent._killordiemodule._soundsetting==0;
_vibrationon = mostCurrent._killordiemodule._soundsetting!=2;
mostCurrent._soundbutton.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"img_btn_sound"+BA.NumberToString(mostCurrent._killordiemodule._soundsetting+1)+".png").getObject());
return "";
}
/**
 * Draws face _value from the dice sprite at a random spot and angle inside the current player's
 * dice area. It first repaints that area from the clean board to erase the previous face.
 */
public static String  _drawdiceface(int _value) throws Exception{
// dice size
final int _s = (int) (_piecesize*0.9);
final int _p = (int) (0.2*_s-1.0);
// Faces sit 35 px apart in the sprite and are 34 px wide. Example: value 3 reads columns 105 to
// 139.
_dicesrcrect.setLeft(_value*35);
_dicesrcrect.setRight(_dicesrcrect.getLeft()+34);
// The random spot keeps the die inside the area with a margin. Rnd excludes its upper bound.
final int _x = Common.Rnd(_currentdicerect.getLeft()+_p,_currentdicerect.getRight()-_s-_p*2);
final int _y = Common.Rnd(_currentdicerect.getTop()+_p,_currentdicerect.getBottom()-_s-_p*2);
_dicedstrect.Initialize(_x,_y,_x+_s,_s+_y);
mostCurrent._activitycanvas.DrawBitmap(_boardbitmap.getObject(),_currentboarddicerect.getObject(),_currentdicerect.getObject());
mostCurrent._activitycanvas.DrawBitmapRotated(_dicebitmap.getObject(),_dicesrcrect.getObject(),_dicedstrect.getObject(),Common.Rnd(0,90));
mostCurrent._activity.Invalidate();
Common.DoEvents();
_dicedstrect.setObject((Rect) Common.Null);
return "";
}
/**
 * Shows eight random faces, one every _rollframedelay ms, and the last one stays as _dicevalue. It
 * then marks movable pieces, and if none can move it tints the dice area and passes the turn.
 */
public static String  _rolldice() throws Exception{
// A human player with no piece on the track is flagged as needing a six.
if (!_players[_currentplayer]._iscpu && _players[_currentplayer]._countontrack()==0) { 
_players[_currentplayer]._needssix = true;
 };
if (_soundeffectson) { 
_sounds[1].Play();};
for (int _i = 1; _i <= 8; _i++) {
// While a six is needed, only even faces are rolled, because Rnd(1,4)*2 gives 2, 4 or 6.
if (_players[_currentplayer]._needssix) { 
_dicevalue = (int) (Common.Rnd(1,4)*2);
 }else {
_dicevalue = Common.Rnd(1,7);
 };
_drawdiceface(_dicevalue);
mostCurrent._killordiemodule._waitmillis(mostCurrent.activityBA,_rollframedelay);
 }
;
if (_dicevalue==6) { 
if (_soundeffectson) { 
if (!_players[_currentplayer]._iscpu && _players[_currentplayer]._countinbase()>0) { 
_sounds[2].Play();
 }else {
_sounds[3].Play();
 };
 };
// Rolling a six clears the flag for the next roll.
_players[_currentplayer]._needssix = false;
 };
_find_movable_mohre();
if (_turnstate!=2) { 
mostCurrent._activitycanvas.DrawRect(_currentdicerect.getObject(),Colors.ARGB(128,255,128,128),true,0.0F);
mostCurrent._activity.Invalidate();
Common.DoEvents();
mostCurrent._killordiemodule._waitmillis(mostCurrent.activityBA,_turndelay);
// With no legal move, the turn passes after _turndelay ms.
_next_one();
 };
return "";
}
/**
 * The game is over when at most one player has not finished. Example: with 4 players it ends after
 * the third finish.
 */
public static boolean  _isgameover() throws Exception{
return _finishedplayers.getSize()>=_playercount-1;
}
/**
 * Returns the first cell, in index order 1 to 72, whose square of side _cellsize around its screen
 * center contains the point, or -1 for a touch off every cell.
 */
public static int  _find_clicked_cell(float _x,float _y) throws Exception{
for (int _i = 1; _i <= 72; _i++) {
if (Common.Abs(_x-_cells[_i].cellScreenX)<=_cellsize/2.0 && Common.Abs(_y-_cells[_i].cellScreenY)<=_cellsize/2.0) { 
return _i;
 };
 }
;
return -1;
}
/**
 * For each of the current player's four pieces, this computes the target step for _dicevalue and
 * sets movable, targetPosition and capturedMohre. The turn state becomes 2 if any piece can move.
 */
public static String  _find_movable_mohre() throws Exception{
// no movable pieces yet
_turnstate = (int) (0);
for (int _i = 0; _i <= 3; _i++) {
final mohre _p = _players[_currentplayer]._pieces[_i];
_p.movable = false;
_p.capturedMohre = (mohre) Common.Null;
int _t;
// A piece in base (negative position) can enter at step 1 only with a six. A piece at position 0
// gets target 0, which is rejected below.
if (_p.position<0 && _dicevalue==6) { 
_t = 1;
 }else {
_t = 0;
 };
if (_p.position>0) { 
_t = (int) (_p.position+_dicevalue);};
// Example with _safestart on: position 9 and a roll of 3 give 12. That crosses 11, so the target
// becomes 13.
if (mostCurrent._killordiemodule._safestart==1 && (_p.position<11 && _t>=11 || _p.position<21 && _t>=21 || _p.position<31 && _t>=31)) { 
_t = (int) (_t+1);};
// Steps past 44 overshoot the end, so that piece cannot move with this roll.
if (_t>0 && _t<=44) { 
final int _cell = mostCurrent._killordiemodule._gettrackindex(mostCurrent.activityBA,_t,_players[_currentplayer]._colorindex);
final mohre _occupied = _mohre_sit(_cells[_cell]);
// A free target, or one held by another player, sets movable, which is the flag read by
// _activity_touch and _movemohre. In the second case the occupant is kept in capturedMohre to be
// sent back. A cell held by the player's own piece blocks the move.
if (_occupied== null) { 
_p.movable = true;
_p.targetPosition = _t;
 }else if (!_occupied.owner.equals(_players[_currentplayer])) { 
_p.movable = true;
_p.targetPosition = _t;
_p.capturedMohre = _occupied;
 };
if (_p.movable) { 
_turnstate = (int) (2);};
 };
 }
;
return "";
}
/**
 * Sizes the board to fit the screen, places all 72 cells, and loads the active players from the
 * player data map. It then sets the dice areas and draws the theme, so it needs the activity's
 * final size.
 */
public static String  _game_init() throws Exception{
// Example: a 720 by 1280 screen at density 2 gives s 700, _cellsize about 58.3, board left 10 and
// top 290.
final int _s = (int) (Common.Min(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight())-Common.DipToCurrent(10));
_cellsize = (float) (_s/12.0);
final int _px = (int) ((mostCurrent._activity.getWidth()-_s)/2.0);
final int _py = (int) ((mostCurrent._activity.getHeight()-_s)/2.0);
_bg_rect.Initialize(_px,_py,_px+_s,_py+_s);
_boardbitmap.InitializeMutable(_s,_s);
_piecesize = (float) (_cellsize*1.0-Common.DipToCurrent(2));
// Cells 1-40 form the track, 41-56 the four home columns and 57-72 the base spots, four per color
// index 1-4. Grid coordinates run 1 to 11, so centers stay one cell inside the 12-cell board. The
// last argument goes to cellColorIndex. It is nonzero on the start cells 1, 11, 21 and 31 and on each
// color's home and base cells.
_initcell(1,5,11,1L);
_initcell(2,5,10,0L);
_initcell(3,5,9,0L);
_initcell(4,5,8,0L);
_initcell(5,5,7,0L);
_initcell(6,4,7,0L);
_initcell(7,3,7,0L);
_initcell(8,2,7,0L);
_initcell(9,1,7,0L);
_initcell(10,1,6,0L);
_initcell(11,1,5,2L);
_initcell(12,2,5,0L);
_initcell(13,3,5,0L);
_initcell(14,4,5,0L);
_initcell(15,5,5,0L);
_initcell(16,5,4,0L);
_initcell(17,5,3,0L);
_initcell(18,5,2,0L);
_initcell(19,5,1,0L);
_initcell(20,6,1,0L);
_initcell(21,7,1,3L);
_initcell(22,7,2,0L);
_initcell(23,7,3,0L);
_initcell(24,7,4,0L);
_initcell(25,7,5,0L);
_initcell(26,8,5,0L);
_initcell(27,9,5,0L);
_initcell(28,10,5,0L);
_initcell(29,11,5,0L);
_initcell(30,11,6,0L);
_initcell(31,11,7,4L);
_initcell(32,10,7,0L);
_initcell(33,9,7,0L);
_initcell(34,8,7,0L);
_initcell(35,7,7,0L);
_initcell(36,7,8,0L);
_initcell(37,7,9,0L);
_initcell(38,7,10,0L);
_initcell(39,7,11,0L);
_initcell(40,6,11,0L);
// Color 1's home cells 41 to 44 run up column 6 from row 10 to row 7, ending next to the center.
_initcell(41,6,10,1L);
_initcell(42,6,9,1L);
_initcell(43,6,8,1L);
_initcell(44,6,7,1L);
_initcell(45,2,6,2L);
_initcell(46,3,6,2L);
_initcell(47,4,6,2L);
_initcell(48,5,6,2L);
_initcell(49,6,2,3L);
_initcell(50,6,3,3L);
_initcell(51,6,4,3L);
_initcell(52,6,5,3L);
_initcell(53,10,6,4L);
_initcell(54,9,6,4L);
_initcell(55,8,6,4L);
_initcell(56,7,6,4L);
_initcell(57,1,10,1L);
_initcell(58,2,10,1L);
_initcell(59,1,11,1L);
_initcell(60,2,11,1L);
_initcell(61,1,1,2L);
_initcell(62,2,1,2L);
_initcell(63,1,2,2L);
_initcell(64,2,2,2L);
_initcell(65,10,1,3L);
_initcell(66,11,1,3L);
_initcell(67,10,2,3L);
_initcell(68,11,2,3L);
_initcell(69,10,10,4L);
_initcell(70,11,10,4L);
_initcell(71,10,11,4L);
_initcell(72,11,11,4L);
_currentplayer = (int) (0);
_playercount = (int) (0);
_dicevalue = (int) (0);
// Seats 1 to 4 are read from keys Player1 to Player4. 0 means empty, any other positive value
// plays, and 2 is a CPU. Example: values 1, 0, 2, 0 give two players, seat 1 as a human and seat 3
// as a CPU.
for (int _i = 0; _i <= 3; _i++) {
final int _playertype = (int) (BA.ObjectToNumber(mostCurrent._killordiemodule._playerdata.Get("Player"+BA.NumberToString(_i+1))));
if (_playertype>0) { 
_players[_playercount]._initialize(processBA,_i+1);
if (_playertype==2) { 
_players[_playercount]._iscpu = true;};
_playercount = (int) (_playercount+1);
 };
 }
;
_turnstate = (int) (1);
_dicebitmap.Initialize(File.getDirAssets(),"Dice.png");
// Dice areas are two cells square in grid units, one beside each corner base. Each is indexed by
// color index minus 1.
_dicerects[0].Initialize(_cellx(2.5F),_celly(7.5F),_cellx(4.5F),_celly(9.5F));
_dicerects[1].Initialize(_cellx(2.5F),_celly(2.5F),_cellx(4.5F),_celly(4.5F));
_dicerects[2].Initialize(_cellx(7.5F),_celly(2.5F),_cellx(9.5F),_celly(4.5F));
_dicerects[3].Initialize(_cellx(7.5F),_celly(7.5F),_cellx(9.5F),_celly(9.5F));
for (int _i = 0; _i <= 3; _i++) {
_boarddicerects[_i].Initialize(_dicerects[_i].getLeft()-_bg_rect.getLeft(),_dicerects[_i].getTop()-_bg_rect.getTop(),_dicerects[_i].getRight()-_bg_rect.getLeft(),_dicerects[_i].getBottom()-_bg_rect.getTop());
 }
;
// The first seated player starts, so the dice area shown is theirs.
_currentboarddicerect = _boarddicerects[_players[_currentplayer]._colorindex-1];
_currentdicerect = _dicerects[_players[_currentplayer]._colorindex-1];
_dicesrcrect.Initialize(0,0,34,34);
_finishedplayers.Initialize();
_gamerunning = true;
// true makes _set_sound keep the current music track unless none has been chosen yet.
_settheme(mostCurrent._killordiemodule._screensetting,true);
mostCurrent._killordiemodule._add_event_server(mostCurrent.activityBA,0);
return "";
}
/**
 * Creates the per-activity canvases and buttons. It runs from the globals event before
 * activity_create, for every new activity instance.
 */
public static String  _globals() throws Exception{
mostCurrent._activitycanvas = new CanvasWrapper();
mostCurrent._boardcanvas = new CanvasWrapper();
mostCurrent._scenebutton = new ButtonWrapper();
mostCurrent._musicbutton = new ButtonWrapper();
mostCurrent._soundbutton = new ButtonWrapper();
mostCurrent._magnetfacade = new MagnetB4A_Facade();
return "";
}
/**
 * Converts a grid column, fractional values allowed, into a screen x. Example: _cellsize 58.33 and
 * board left 10 give _cellx(2.5) = 155.
 */
public static int  _cellx(float _c) throws Exception{
return (int) (_cellsize*_c+_bg_rect.getLeft());
}
public static int  _celly(float _r) throws Exception{
return (int) (_cellsize*_r+_bg_rect.getTop());
}
/**
 * Stores grid column and row in cellColumn and cellRow, and the cell number in cellNumber.
 * Board-relative pixel centers go in cellBoardX/cellBoardY and screen centers in
 * cellScreenX/cellScreenY. _cellsize and _bg_rect must be set first. Example: column 5 with cellsize
 * 58.3 and board left 10 gives cellBoardX 291 and cellScreenX 301.
 */
public static String  _initcell(int _indx,int _c,int _r,long _s) throws Exception{
_cells[_indx].cellColumn = _c;
_cells[_indx].cellRow = _r;
_cells[_indx].cellColorIndex = (int) (_s);
_cells[_indx].cellNumber = _indx;
_cells[_indx].cellBoardX = (int) (_cells[_indx].cellColumn*_cellsize);
_cells[_indx].cellBoardY = (int) (_cells[_indx].cellRow*_cellsize);
_cells[_indx].cellScreenX = _cells[_indx].cellBoardX+_bg_rect.getLeft();
_cells[_indx].cellScreenY = _cells[_indx].cellBoardY+_bg_rect.getTop();
return "";
}
/**
 * Paints the top and bottom frame images, adds the three setting buttons above the board, and
 * derives the animation timings. It then chooses and shows a banner, so it runs on every activity
 * creation.
 */
public static String  _init_buttons() throws Exception{
mostCurrent._activity.setColor(Colors.White);
mostCurrent._activitycanvas.Initialize(mostCurrent._activity.getObject());
final CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
_r.Initialize(0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/4.0));
mostCurrent._activitycanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"img_frm_top.png").getObject(),(Rect) Common.Null,_r.getObject());
_r.Initialize(0,(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/6.1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._activitycanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"img_frm_Bot.png").getObject(),(Rect) Common.Null,_r.getObject());
mostCurrent._scenebutton.Initialize(mostCurrent.activityBA,"btnScene");
mostCurrent._scenebutton.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"img_btn_scene.png").getObject());
mostCurrent._activity.AddView(mostCurrent._scenebutton.getObject(),Common.DipToCurrent(10),_bg_rect.getTop()-Common.DipToCurrent(45),Common.DipToCurrent(35),Common.DipToCurrent(35));
mostCurrent._musicbutton.Initialize(mostCurrent.activityBA,"btnMusic");
mostCurrent._activity.AddView(mostCurrent._musicbutton.getObject(),mostCurrent._scenebutton.getLeft()+mostCurrent._scenebutton.getWidth()+Common.DipToCurrent(5),mostCurrent._scenebutton.getTop(),mostCurrent._scenebutton.getWidth(),mostCurrent._scenebutton.getHeight());
// step back so the click handler restores the saved setting
mostCurrent._killordiemodule._musicsetting = (int) (mostCurrent._killordiemodule._musicsetting-1);
_btnmusic_click();
mostCurrent._soundbutton.Initialize(mostCurrent.activityBA,"btnSound");
mostCurrent._activity.AddView(mostCurrent._soundbutton.getObject(),mostCurrent._musicbutton.getLeft()+mostCurrent._musicbutton.getWidth()+Common.DipToCurrent(5),mostCurrent._musicbutton.getTop(),mostCurrent._musicbutton.getWidth(),mostCurrent._musicbutton.getHeight());
// Same step back as for music. A saved 0 becomes -1 and the click brings it back to 0, with no
// wrap.
mostCurrent._killordiemodule._soundsetting = (int) (mostCurrent._killordiemodule._soundsetting-1);
_btnsound_click();
// Animation timings grow as _gamespeed falls. Example: _gamespeed 5 gives d = 5, a 250 ms
// step, 120 ms dice frames and a 1250 ms pause between turns.
final int _d = (int) (10-mostCurrent._killordiemodule._gamespeed);
_moveduration = (int) (_d*_d*6+100);
_rollframedelay = (int) (_d*16+40);
_turndelay = (int) (_d*50+1000);
// The banner choice is one digit of _bannercodes: the tens digit when _countrycode is "IR" or empty,
// otherwise the ones digit. Only 1, 2, 6 and 9 are used; any other digit becomes 2.
if (mostCurrent._killordiemodule._countrycode.equals("IR") || mostCurrent._killordiemodule._countrycode.equals("")) { 
mostCurrent._killordiemodule._banner = (int) (Common.Floor(mostCurrent._killordiemodule._bannercodes/10.0));}else {
mostCurrent._killordiemodule._banner = (int) (mostCurrent._killordiemodule._bannercodes%10);};
if (!(mostCurrent._killordiemodule._banner==1 || mostCurrent._killordiemodule._banner==2 || mostCurrent._killordiemodule._banner==6 || mostCurrent._killordiemodule._banner==9)) { 
mostCurrent._killordiemodule._banner = (int) (2);};
// && binds tighter than ||, so this means banner 1, or banner 6 with an even _selectedplayer. Code
// 6 splits between the two banner types by parity.
if (mostCurrent._killordiemodule._banner==1 || mostCurrent._killordiemodule._banner==6 && mostCurrent._killordiemodule._selectedplayer%2==0) { 
final Reflection _reflector = new Reflection();
// The banner is created by a static method looked up by class name through reflection, and is
// placed at the bottom center of the activity.
_reflector.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_reflector.GetActivity(processBA),"bottom","center"},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
 };
// Banner 2, or banner 6 with an odd _selectedplayer, gets a panel covering the bottom 15% of the
// height, loaded by the facade.
if (mostCurrent._killordiemodule._banner==2 || mostCurrent._killordiemodule._banner==6 && mostCurrent._killordiemodule._selectedplayer%2==1) { 
MagnetB4A_Facade.Initialize(mostCurrent.activityBA);
MagnetB4A_Facade.SetTestMode(false);
final PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"panel");
mostCurrent._activity.AddView(_pnl.getObject(),0,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA));
_pnl.setVisible(true);
_pnl.BringToFront();
MagnetB4A_Facade.LoadMobileBanner(mostCurrent.activityBA,"",_pnl.getObject());
 };
// Banner 9 uses an AdViewWrapper that is 50dip high on screens under about 6 inches and 90dip
// otherwise, pinned to the bottom edge.
if (mostCurrent._killordiemodule._banner==9) { 
final AdViewWrapper _adview1 = new AdViewWrapper();
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000000",AdViewWrapper.SIZE_SMART_BANNER);
int _h;
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6.0) { 
_h = Common.DipToCurrent(50);
 }else {
_h = Common.DipToCurrent(90);
 };
mostCurrent._activity.AddView(_adview1.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_h,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_h);
_adview1.LoadAd();
 };
return "";
}
/**
 * Linear search over every active player's four pieces. It returns the first piece whose board
 * cell equals the cell's number, or null when the cell is empty.
 */
public static mohre  _mohre_sit(menchcell _cell) throws Exception{
for (int _i = 0; _i <= _playercount-1; _i++) {
for (int _x = 0; _x <= 3; _x++) {
if (_players[_i]._pieces[_x].boardCell()==_cell.cellNumber) { 
return _players[_i]._pieces[_x];
 };
 }
;
 }
;
return (mohre) Common.Null;
}
/**
 * Does nothing unless the piece belongs to the current player and was marked movable by
 * _find_movable_mohre. It animates the move and any capture, handles a finish, then passes the
 * turn and redraws.
 */
public static String  _movemohre(mohre _p) throws Exception{
if (_p != null && (_p.owner.equals(_players[_currentplayer]) && _p.movable)) { 
_animatemove(_p,_p.targetPosition,false,(mohre) Common.Null);
if (_p.capturedMohre != null) { 
 // a piece was hit: send it back
if (_soundeffectson) { 
if (_p.capturedMohre.owner._iscpu) { 
_sounds[5].Play();}
else {
_sounds[4].Play();};
 };
if (_vibrationon) { 
mostCurrent._killordiemodule._vibratephone(mostCurrent.activityBA);};
// The captured piece returns to its basePosition, and the capturer is passed so it is
// repainted on the shared cell.
_animatemove(_p.capturedMohre,_p.capturedMohre.basePosition,true,_p);
 };
_redrawboard();
// A finished player is recorded in finishing order. The first finish also reports the negated
// color index to the server and saves statistics.
if (_p.owner._check_winner()) { 
if (_soundeffectson) { 
if (_p.owner._iscpu) { 
_sounds[7].Play();}
else {
_sounds[6].Play();};
 };
_finishedplayers.Add(_p.owner._colorindex);
_gamerunning = false;
// Nothing moves in state 0, so no outer CPU turn of the chain moves again once the game ends.
_turnstate = (int) (0);
if (_finishedplayers.getSize()==1) { 
mostCurrent._killordiemodule._add_event_server(mostCurrent.activityBA,_p.owner._colorindex*-1);};
if (_finishedplayers.getSize()==1) { 
_savestatistics();};
// At game over, the result is shown, the ranking follows when more than one player finished, and
// the activity closes.
if (_isgameover()) { 
Common.Msgbox(_p.owner._getcolorname()+mostCurrent._killordiemodule._storemessages[7]+BA.ObjectToString(Common.Chr(10))+mostCurrent._killordiemodule._storemessages[8],"Mench",mostCurrent.activityBA);
if (_finishedplayers.getSize()>1) { 
_showwinners();};
mostCurrent._activity.Finish();
return "";
 };
// Otherwise the players are asked whether to continue. The negative answer closes the game the
// same way, and the positive one falls through to the next turn.
final int _response = Common.Msgbox2(_p.owner._getcolorname()+mostCurrent._killordiemodule._storemessages[7]+BA.ObjectToString(Common.Chr(10))+mostCurrent._killordiemodule._storemessages[9],"Mench",mostCurrent._killordiemodule._storemessages[5],"",mostCurrent._killordiemodule._storemessages[6],(Bitmap) Common.Null,mostCurrent.activityBA);
if (_response==DialogResponse.NEGATIVE) { 
if (_finishedplayers.getSize()>1) { 
_showwinners();};
mostCurrent._activity.Finish();
return "";
 };
 };
// For a CPU next player, this call plays whole turns before returning, so the redraw below shows
// the board after them.
_next_one();
_redrawboard();
_drawdiceface(0);
 };
return "";
}
/**
 * Passes the turn unless a six was rolled, skipping players who have won, then resets the dice. A
 * CPU player rolls and moves at once, while a human gets turn state 1.
 */
public static String  _next_one() throws Exception{
// The outgoing player's dice area is repainted from the clean board before the current dice area
// changes.
mostCurrent._activitycanvas.DrawBitmap(_boardbitmap.getObject(),_currentboarddicerect.getObject(),_currentdicerect.getObject());
// a 6 lets the same player roll again, unless that player has just finished
if (_dicevalue!=6 || _players[_currentplayer]._winner) { 
// At most _playercount steps. Example: 3 players, current 2 and player 0 already won give 0, which
// is skipped, then 1.
for (int _i = 1; _i <= _playercount; _i++) {
_currentplayer = (int) (_currentplayer+1);
if (_currentplayer>=_playercount) { 
_currentplayer = (int) (0);};
if (!_players[_currentplayer]._winner) { 
break;};
 }
;
 };
_currentboarddicerect = _boarddicerects[_players[_currentplayer]._colorindex-1];
_currentdicerect = _dicerects[_players[_currentplayer]._colorindex-1];
_dicevalue = (int) (0);
_drawdiceface(0);
if (_players[_currentplayer]._iscpu) { 
 // CPU turn
_rolldice();
mostCurrent._killordiemodule._waitmillis(mostCurrent.activityBA,_turndelay);
if (_turnstate==2) { 
// _cpu_game picks the piece. _movemohre then ends by calling _next_one again, so consecutive CPU
// turns nest inside one another.
_movemohre(mostCurrent._killordiemodule._cpu_game(mostCurrent.activityBA,_players[_currentplayer]));};
 }else {
// A human's turn waits for a touch on the dice.
_turnstate = (int) (1);
 };
return "";
}
/**
 * Allocates every static array and wrapper and fills each array slot with a fresh object. Without
 * this, _game_init and the drawing code would find null entries.
 */
public static String  _process_globals() throws Exception{
_boardbitmap = new CanvasWrapper.BitmapWrapper();
_boardcopy = new CanvasWrapper.BitmapWrapper();
_bg_rect = new CanvasWrapper.RectWrapper();
_cells = new menchcell[73];
{
int d0 = _cells.length;
for (int i0 = 0;i0 < d0;i0++) {
_cells[i0] = new menchcell();
}
}
;
_players = new player[4];
{
int d0 = _players.length;
for (int i0 = 0;i0 < d0;i0++) {
_players[i0] = new player();
}
}
;
_playercount = (int) (0);
_currentplayer = (int) (0);
_needsinit = false;
_gamerunning = false;
_cellsize = (float) (0);
_piecesize = (float) (0);
_dicevalue = (int) (0);
_turnstate = (int) (0);
_boarddicerects = new CanvasWrapper.RectWrapper[4];
{
int d0 = _boarddicerects.length;
for (int i0 = 0;i0 < d0;i0++) {
_boarddicerects[i0] = new CanvasWrapper.RectWrapper();
}
}
;
_dicerects = new CanvasWrapper.RectWrapper[4];
{
int d0 = _dicerects.length;
for (int i0 = 0;i0 < d0;i0++) {
_dicerects[i0] = new CanvasWrapper.RectWrapper();
}
}
;
_currentboarddicerect = new CanvasWrapper.RectWrapper();
_currentdicerect = new CanvasWrapper.RectWrapper();
_dicebitmap = new CanvasWrapper.BitmapWrapper();
_dicesrcrect = new CanvasWrapper.RectWrapper();
_dicedstrect = new CanvasWrapper.RectWrapper();
_sounds = new MediaPlayerWrapper[8];
{
int d0 = _sounds.length;
for (int i0 = 0;i0 < d0;i0++) {
_sounds[i0] = new MediaPlayerWrapper();
}
}
;
_soundeffectson = false;
_vibrationon = false;
_moveduration = (int) (0);
_rollframedelay = (int) (0);
_turndelay = (int) (0);
_finishedplayers = new List();
return "";
}
/**
 * Draws one 3dip line per player below the board, 5dip apart, starting at 70% of the width and
 * spanning 30% less 10dip. The full line uses _barcolors[color]. The filled part uses
 * _piececolors[color] and is _getprogress() times that width.
 */
public static String  _progress_bars() throws Exception{
final int _x = Common.PerXToCurrent(70.0F,mostCurrent.activityBA);
final int _w = (int) (Common.PerXToCurrent(30.0F,mostCurrent.activityBA)-Common.DipToCurrent(10));
for (int _i = 0; _i <= _playercount-1; _i++) {
final int _y = (int) (Common.DipToCurrent(10)+_bg_rect.getBottom()+Common.DipToCurrent(5)*_i);
final int _end = (int) (_x+_players[_i]._getprogress()*_w);
mostCurrent._activitycanvas.DrawLine(_x,_y,_x+_w,_y,mostCurrent._killordiemodule._barcolors[_players[_i]._colorindex],Common.DipToCurrent(3));
mostCurrent._activitycanvas.DrawLine(_x,_y,_end,_y,mostCurrent._killordiemodule._piececolors[_players[_i]._colorindex],Common.DipToCurrent(3));
 }
;
return "";
}
/**
 * Rebuilds _boardcopy from the clean board and draws each piece at its cell and heading. It then
 * copies the result to the board's screen rectangle and redraws the progress bars.
 */
public static String  _redrawboard() throws Exception{
_boardcopy.Initialize3(_boardbitmap.getObject());
mostCurrent._boardcanvas.Initialize2(_boardcopy.getObject());
// Only the first _playercount players are drawn, because higher slots are unused.
for (int _p = 0; _p <= _playercount-1; _p++) {
for (int _i = 0; _i <= 3; _i++) {
final mohre _mr = _players[_p]._pieces[_i];
final int _c = _mr.boardCell();
final CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (_cells[_c].cellBoardX-_piecesize/2.0),(int) (_cells[_c].cellBoardY-_piecesize/2.0),(int) (_cells[_c].cellBoardX+_piecesize/2.0),(int) (_cells[_c].cellBoardY+_piecesize/2.0));
mostCurrent._boardcanvas.DrawBitmapRotated(_mr.owner._piecebitmap.getObject(),(Rect) Common.Null,_r.getObject(),_mr.heading);
_r.setObject((Rect) Common.Null);
 }
;
 }
;
mostCurrent._activitycanvas.DrawBitmap(_boardcopy.getObject(),(Rect) Common.Null,_bg_rect.getObject());
_progress_bars();
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Builds the clean board bitmap and each player's piece bitmap for theme 0 to 4. Theme 0 is drawn
 * in code, and themes 1 to 4 scale asset images. Any other value leaves both unchanged.
 */
public static String  _settheme(int _theme,boolean _reset) throws Exception{
// The flag is passed inverted, so game start, with true here, keeps the current music, and the
// scene button, with false here, advances the track.
_set_sound(_theme,Common.Not(_reset));
switch (_theme) {
case 0: {
CanvasWrapper _tmpcanvas = new CanvasWrapper();
final CanvasWrapper.RectWrapper _tmprect = new CanvasWrapper.RectWrapper();
// Draws the board itself: fill, border, the track outline through its corner cells, and a circle
// per cell. Cells with nonzero cellColorIndex get that color's outline and a thicker stroke.
final float _cellsizeadjusted = (float) (_cellsize*0.4);
_tmpcanvas.Initialize2(_boardbitmap.getObject());
_tmprect.Initialize(0,0,_boardbitmap.getWidth(),_boardbitmap.getHeight());
_tmpcanvas.DrawRect(_tmprect.getObject(),Colors.RGB(209,182,137),true,0.0F);
_tmpcanvas.DrawRect(_tmprect.getObject(),Colors.Gray,false,Common.DipToCurrent(5));
final CanvasWrapper.PathWrapper _path = new CanvasWrapper.PathWrapper();
// The outline joins the track's corner cells in order and closes back at cell 1.
_path.Initialize(_cells[1].cellBoardX,_cells[1].cellBoardY);
_path.LineTo(_cells[5].cellBoardX,_cells[5].cellBoardY);
_path.LineTo(_cells[9].cellBoardX,_cells[9].cellBoardY);
_path.LineTo(_cells[11].cellBoardX,_cells[11].cellBoardY);
_path.LineTo(_cells[15].cellBoardX,_cells[15].cellBoardY);
_path.LineTo(_cells[19].cellBoardX,_cells[19].cellBoardY);
_path.LineTo(_cells[21].cellBoardX,_cells[21].cellBoardY);
_path.LineTo(_cells[25].cellBoardX,_cells[25].cellBoardY);
_path.LineTo(_cells[29].cellBoardX,_cells[29].cellBoardY);
_path.LineTo(_cells[31].cellBoardX,_cells[31].cellBoardY);
_path.LineTo(_cells[35].cellBoardX,_cells[35].cellBoardY);
_path.LineTo(_cells[39].cellBoardX,_cells[39].cellBoardY);
_path.LineTo(_cells[1].cellBoardX,_cells[1].cellBoardY);
_tmpcanvas.DrawPath(_path.getObject(),Colors.Black,false,Common.DipToCurrent(3));
for (int _i = 1; _i <= 72; _i++) {
float _cellradius;
if (_i>=41 && _i<=56) { 
 // middle cells are smaller
_cellradius = (float) (_cellsizeadjusted*0.7);
 }else {
_cellradius = _cellsizeadjusted;};
int _strokewidth;
int _cellscolor;
if (_cells[_i].cellColorIndex>0) { 
_cellscolor = mostCurrent._killordiemodule._homecolors[_cells[_i].cellColorIndex];
_strokewidth = Common.DipToCurrent(4);
 }else {
_strokewidth = Common.DipToCurrent(2);
_cellscolor = Colors.Black;
 };
_tmpcanvas.DrawCircle(_cells[_i].cellBoardX,_cells[_i].cellBoardY,_cellradius,Colors.White,true,0.0F);
_tmpcanvas.DrawCircle(_cells[_i].cellBoardX,_cells[_i].cellBoardY,_cellradius,_cellscolor,false,_strokewidth);
 }
;
for (int _i2 = 0; _i2 <= _playercount-1; _i2++) {
// Pieces are filled circles of the player's color, sized to _piecesize.
_players[_i2]._piecebitmap.InitializeMutable((int) (_piecesize),(int) (_piecesize));
_tmpcanvas.Initialize2(_players[_i2]._piecebitmap.getObject());
_tmpcanvas.DrawCircle((float) (_piecesize/2.0),(float) (_piecesize/2.0),(float) (_piecesize/2.0),mostCurrent._killordiemodule._piececolors[_players[_i2]._colorindex],true,0.0F);
 }
;
_tmpcanvas = (CanvasWrapper) Common.Null;
_tmprect.setObject((Rect) Common.Null);
 break; }
case 1: {
CanvasWrapper _tmpcanvas = new CanvasWrapper();
final CanvasWrapper.RectWrapper _tmprect = new CanvasWrapper.RectWrapper();
_tmprect.Initialize(0,0,_boardbitmap.getWidth(),_boardbitmap.getHeight());
_tmpcanvas.Initialize2(_boardbitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Wood_BG.png").getObject(),(Rect) Common.Null,_tmprect.getObject());
_tmprect.Initialize(0,0,(int) (_piecesize),(int) (_piecesize));
for (int _i2 = 0; _i2 <= _playercount-1; _i2++) {
_players[_i2]._piecebitmap.InitializeMutable((int) (_piecesize),(int) (_piecesize));
_tmpcanvas.Initialize2(_players[_i2]._piecebitmap.getObject());
// Piece images are named by theme and color index. Example: color 3 in theme 1 loads Wood_B3.png.
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Wood_B"+BA.NumberToString(_players[_i2]._colorindex)+".png").getObject(),(Rect) Common.Null,_tmprect.getObject());
 }
;
_tmpcanvas = (CanvasWrapper) Common.Null;
_tmprect.setObject((Rect) Common.Null);
 break; }
case 2: {
CanvasWrapper _tmpcanvas = new CanvasWrapper();
final CanvasWrapper.RectWrapper _tmprect = new CanvasWrapper.RectWrapper();
_tmprect.Initialize(0,0,_boardbitmap.getWidth(),_boardbitmap.getHeight());
_tmpcanvas.Initialize2(_boardbitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"fabric_BG.png").getObject(),(Rect) Common.Null,_tmprect.getObject());
_tmprect.Initialize(0,0,(int) (_piecesize),(int) (_piecesize));
for (int _i2 = 0; _i2 <= _playercount-1; _i2++) {
_players[_i2]._piecebitmap.InitializeMutable((int) (_piecesize),(int) (_piecesize));
_tmpcanvas.Initialize2(_players[_i2]._piecebitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"fabric_B"+BA.NumberToString(_players[_i2]._colorindex)+".png").getObject(),(Rect) Common.Null,_tmprect.getObject());
 }
;
_tmpcanvas = (CanvasWrapper) Common.Null;
_tmprect.setObject((Rect) Common.Null);
 break; }
case 3: {
CanvasWrapper _tmpcanvas = new CanvasWrapper();
final CanvasWrapper.RectWrapper _tmprect = new CanvasWrapper.RectWrapper();
_tmprect.Initialize(0,0,_boardbitmap.getWidth(),_boardbitmap.getHeight());
_tmpcanvas.Initialize2(_boardbitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Metal_BG.png").getObject(),(Rect) Common.Null,_tmprect.getObject());
_tmprect.Initialize(0,0,(int) (_piecesize),(int) (_piecesize));
for (int _i2 = 0; _i2 <= _playercount-1; _i2++) {
_players[_i2]._piecebitmap.InitializeMutable((int) (_piecesize),(int) (_piecesize));
_tmpcanvas.Initialize2(_players[_i2]._piecebitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Metal_B"+BA.NumberToString(_players[_i2]._colorindex)+".png").getObject(),(Rect) Common.Null,_tmprect.getObject());
 }
;
_tmpcanvas = (CanvasWrapper) Common.Null;
_tmprect.setObject((Rect) Common.Null);
 break; }
case 4: {
CanvasWrapper _tmpcanvas = new CanvasWrapper();
final CanvasWrapper.RectWrapper _tmprect = new CanvasWrapper.RectWrapper();
_tmprect.Initialize(0,0,_boardbitmap.getWidth(),_boardbitmap.getHeight());
_tmpcanvas.Initialize2(_boardbitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Plane_BG.png").getObject(),(Rect) Common.Null,_tmprect.getObject());
_tmprect.Initialize(0,0,(int) (_piecesize),(int) (_piecesize));
for (int _i2 = 0; _i2 <= _playercount-1; _i2++) {
_players[_i2]._piecebitmap.InitializeMutable((int) (_piecesize),(int) (_piecesize));
_tmpcanvas.Initialize2(_players[_i2]._piecebitmap.getObject());
_tmpcanvas.DrawBitmap(Common.LoadBitmap(File.getDirAssets(),"Plane_B"+BA.NumberToString(_players[_i2]._colorindex)+".png").getObject(),(Rect) Common.Null,_tmprect.getObject());
 }
;
_tmpcanvas = (CanvasWrapper) Common.Null;
_tmprect.setObject((Rect) Common.Null);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Reloads all eight effect players for the theme, since the dice sound depends on it. Unless
 * _reset is true or no track has been chosen yet, it returns before the music is touched.
 */
public static String  _set_sound(int _theme,boolean _reset) throws Exception{
for (int _i = 0; _i <= 7; _i++) {
_sounds[_i].Initialize();
 }
;
_sounds[0].Load(File.getDirAssets(),"snd_Tick1.mp3");
_sounds[0].SetVolume(0.3F,0.3F);
// Themes 3 and 4 use one dice sound, and themes 0 to 2 use the other.
if (_theme>=3) { 
_sounds[1].Load(File.getDirAssets(),"snd_Dice1.mp3");
 }else {
_sounds[1].Load(File.getDirAssets(),"snd_Dice2.mp3");
 };
_sounds[2].Load(File.getDirAssets(),"snd_rihan_6.mp3");
_sounds[2].SetVolume(0.5F,0.5F);
_sounds[3].Load(File.getDirAssets(),"snd_default_6.wav");
_sounds[4].Load(File.getDirAssets(),"snd_rihan_hit.mp3");
_sounds[5].Load(File.getDirAssets(),"snd_default_hit.mp3");
_sounds[6].Load(File.getDirAssets(),"snd_rihan_hora.mp3");
_sounds[7].Load(File.getDirAssets(),"snd_default_win.mp3");
if (!_reset && mostCurrent._killordiemodule._selectedindex!=-1) { 
return "";};
// -1 means no track yet, so one of 0 to 5 is drawn at random. The step below then moves to the
// next track.
if (mostCurrent._killordiemodule._selectedindex==-1) { 
mostCurrent._killordiemodule._selectedindex = Common.Rnd(0,6);};
// Tracks advance cyclically. Example: 5 becomes 6, which wraps to 0.
mostCurrent._killordiemodule._selectedindex = (int) (mostCurrent._killordiemodule._selectedindex+1);
if (mostCurrent._killordiemodule._selectedindex==6) { 
mostCurrent._killordiemodule._selectedindex = (int) (0);};
String _backgroundmusicsrc = "";
switch (BA.switchObjectToInt(mostCurrent._killordiemodule._selectedindex,0,1,2,3,4,5)) {
case 0: {
_backgroundmusicsrc = "snd_music_OnTheHappySide.mp3";
 break; }
case 1: {
_backgroundmusicsrc = "snd_music_BedtimeStory.mp3";
 break; }
case 2: {
_backgroundmusicsrc = "snd_music_Can'tLose.mp3";
 break; }
case 3: {
_backgroundmusicsrc = "snd_music_DreamsComeTrue.mp3";
 break; }
case 4: {
_backgroundmusicsrc = "snd_music_Smile.mp3";
 break; }
case 5: {
_backgroundmusicsrc = "snd_music_Spirit.mp3";
 break; }
default:
 break;
}
;
mostCurrent._killordiemodule._backgroundmusic.Load(File.getDirAssets(),_backgroundmusicsrc);
// The new track starts only when the music setting is 0.
if (mostCurrent._killordiemodule._musicsetting==0) { 
mostCurrent._killordiemodule._backgroundmusic.Play();};
return "";
}
/**
 * Lists finished players as numbered lines, naming each by its color index in _playernames.
 * Example: finish order 3, 1 gives "1. " plus name 3, then "2. " plus name 1.
 */
public static String  _showwinners() throws Exception{
String _m = "";
final int _size = _finishedplayers.getSize();
for (int _i = 1; _i <= _size; _i++) {
_m = _m+BA.NumberToString(_i)+". "+mostCurrent._killordiemodule._playernames[(int) (BA.ObjectToNumber(_finishedplayers.Get(_i-1)))]+BA.ObjectToString(Common.Chr(10));
 }
;
Common.Msgbox(_m,"Mench",mostCurrent.activityBA);
return "";
}
/**
 * Adds this game to the counters in Statistics.txt and credits the winner's color and kind, human
 * or CPU. It may ask a human winner for a rating, then writes the map and reports the game count.
 */
public static String  _savestatistics() throws Exception{
Map _dat = new Map();
long _totalgames = 0L;
long _last_request_5star = 0L;
int _comment = 0;
// wins per color index (1-4)
final int[] _playerwins = new int[5];
int _cpuwins = 0;
int _humanwins = 0;
_dat.Initialize();
if (File.Exists(File.getDirInternal(),"Statistics.txt")) { 
_dat = File.ReadMap(File.getDirInternal(),"Statistics.txt");
if (_dat.ContainsKey("TotalGame")) { 
_totalgames = BA.ObjectToLongNumber(_dat.Get("TotalGame"));};
if (_dat.ContainsKey("Last_Request_5Star")) { 
_last_request_5star = BA.ObjectToLongNumber(_dat.Get("Last_Request_5Star"));};
if (_dat.ContainsKey("Comment")) { 
_comment = (int) (BA.ObjectToNumber(_dat.Get("Comment")));};
// The six win counters are read only when Player1_Win exists. They are always written together
// below, so they stay in step.
if (_dat.ContainsKey("Player1_Win")) { 
_playerwins[1] = (int) (BA.ObjectToNumber(_dat.Get("Player1_Win")));
_playerwins[2] = (int) (BA.ObjectToNumber(_dat.Get("Player2_Win")));
_playerwins[3] = (int) (BA.ObjectToNumber(_dat.Get("Player3_Win")));
_playerwins[4] = (int) (BA.ObjectToNumber(_dat.Get("Player4_Win")));
_cpuwins = (int) (BA.ObjectToNumber(_dat.Get("CPU_Win")));
_humanwins = (int) (BA.ObjectToNumber(_dat.Get("Human_Win")));
 };
 };
_totalgames = (long) (_totalgames+1);
_dat.Put("TotalGame",_totalgames);
player _winner;
if (_finishedplayers.getSize()>0) { 
_winner = new player();
for (int _p = 0; _p <= _playercount-1; _p++) {
// The winner is the active player whose color index equals the first finished entry.
if (_players[_p]._colorindex==BA.ObjectToNumber(_finishedplayers.Get(0))) { 
_winner = _players[_p];};
 }
;
_playerwins[_winner._colorindex] = (int) (_playerwins[_winner._colorindex]+1);
if (_winner._iscpu) { 
_cpuwins = (int) (_cpuwins+1);}
else {
_humanwins = (int) (_humanwins+1);};
 }else {
_winner = null;
 };
_dat.Put("Player1_Win",_playerwins[1]);
_dat.Put("Player2_Win",_playerwins[2]);
_dat.Put("Player3_Win",_playerwins[3]);
_dat.Put("Player4_Win",_playerwins[4]);
_dat.Put("CPU_Win",_cpuwins);
_dat.Put("Human_Win",_humanwins);
// The prompt needs at least 5 games since the last request and no earlier rating. Example: 12
// games with the last request at game 7 qualifies.
if (_totalgames-_last_request_5star>=5L && _comment==0 && !_winner._iscpu) { 
 // ask the human winner for a store rating
final int _response = Common.Msgbox2(mostCurrent._killordiemodule._storemessages[17]+BA.ObjectToString(Common.Chr(10))+mostCurrent._killordiemodule._storemessages[19],"",mostCurrent._killordiemodule._storemessages[22],"",mostCurrent._killordiemodule._storemessages[23],(Bitmap) Common.Null,mostCurrent.activityBA);
// The request count is stored whatever the answer, so the next prompt waits at least five more
// games.
_dat.Put("Last_Request_5Star",_totalgames);
if (_response==DialogResponse.POSITIVE) { 
mostCurrent._killordiemodule._openstorepage(mostCurrent.activityBA,mostCurrent._killordiemodule._appstoreid,B4AApplication.getPackageName(),true);
_dat.Put("Comment",1);
File.WriteMap(File.getDirInternal(),"Statistics.txt",_dat);
mostCurrent._killordiemodule._add_event_server(mostCurrent.activityBA,-5);
 }else {
mostCurrent._killordiemodule._add_event_server(mostCurrent.activityBA,-6);
 };
 };
// The map is written again so every path saves the updated counters, including the path without a
// prompt.
File.WriteMap(File.getDirInternal(),"Statistics.txt",_dat);
mostCurrent._killordiemodule._add_event_server(mostCurrent.activityBA,(int) (_totalgames));
return "";
}
}
