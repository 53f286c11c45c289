/*
 * Builds and drives a modal settings dialog with three settings: language, game speed and whether
 * the home cell is safe. The dialog's views sit on a dimmed overlay panel that is placed inside a
 * raised base panel. _initialize builds the views once and leaves the dialog hidden. The language
 * buttons change only the dialog's own labels and a pending choice. _btnok_click copies the
 * choice, the slider value and the checkbox into the shared KillOrDieModule fields, saves them to
 * Init.txt, reloads the translated strings and calls back the owner's "<event>_OK" sub.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class setting
extends B4AClass.ImplB4AClass
implements BA.SubDelegator{
     /**
      * Table of this class's subs, keyed by name; it is static, so it is loaded from the first
      * instance and reused by every later one.
      */
     private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs class_globals to reset all fields. In shell
     * mode it is invoked by reflection, otherwise through raiseEvent2. _initialize calls it first,
     * so any field set before that call would be overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brinoro.Ludo.killordie.setting");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.brinoro.Ludo.killordie.setting.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Owner object whose "<_event>_OK" sub is called when the user confirms.
 */
public Object _target = null;
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _bpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _ppanel = null;
/**
 * Mirrors the base panel's visibility, so _get_visible can answer without asking the view.
 */
public boolean _vis = false;
/**
 * Language picked in the dialog but not yet committed. Only _btnok_click writes it into
 * _killordie._language, so closing the dialog by other means drops the choice.
 */
public int _pendinglanguage = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _language = null;
/**
 * Two language buttons; index 0 raises btnLanguage0_click and index 1 raises btnLanguage1_click.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btnlang = null;
/**
 * Four flag bitmaps, img_btn_Lang1.png to img_btn_Lang4.png, at indices 0 to 3; the click handlers
 * pick a pair of them for the two buttons.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _extraflagbit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbturn = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _speedslider = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _safestartcheck = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brinoro.Ludo.killordie.main _main = null;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu = null;
public com.brinoro.Ludo.killordie.mench _mench = null;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordie = null;
public com.brinoro.Ludo.killordie.game _game = null;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu = null;
/**
 * Selects language 0. Button 0 shows flag 0 and button 1 shows flag 3, and the labels are
 * relabelled in that language. The typeface is reset to the default here, while the other handler
 * leaves it as it is.
 */
public String  _btnlanguage0_click() throws Exception{
_pendinglanguage = (int) (0);
_btnlang[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(_extraflagbit[(int) (0)].getObject()));
_btnlang[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(_extraflagbit[(int) (3)].getObject()));
_label1.setText("Setting");
_lbturn.setText("Game Speed");
_safestartcheck.setText("Home Cell is Safe");
_safestartcheck.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
return "";
}
/**
 * Selects language 1. Button 0 shows flag 1 and button 1 shows flag 2, and the same three labels
 * get the second language's text. Only the labels change until OK is pressed.
 */
public String  _btnlanguage1_click() throws Exception{
_pendinglanguage = (int) (1);
_btnlang[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(_extraflagbit[(int) (1)].getObject()));
_btnlang[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(_extraflagbit[(int) (2)].getObject()));
_label1.setText("تنظیمات");
_lbturn.setText("سرعت بازی");
_safestartcheck.setText("خونه شروع = خونه امن");
return "";
}
/**
 * Commits the dialog. The language must be stored before _load_language runs, because that method
 * reads _killordie._language to choose which strings to load.
 */
public String  _btnok_click() throws Exception{
_set_visible(anywheresoftware.b4a.keywords.Common.False);
_killordie._language = _pendinglanguage;
_killordie._playerdata.Put((Object)("Language"),(Object)(_killordie._language));
// The slider's maximum is 10, so the stored speed is an int from 0 to 10.
_killordie._gamespeed = (int) (_speedslider.getValue());
_killordie._playerdata.Put((Object)("GameSpeed"),(Object)(_killordie._gamespeed));
// The checkbox state is stored as 1 for checked and 0 for unchecked. _initialize reads the value
// back the same way, treating only 1 as checked.
if (_safestartcheck.getChecked()) { 
_killordie._safestart = (int) (1);
 }else {
_killordie._safestart = (int) (0);
 };
_killordie._playerdata.Put((Object)("SafeStart"),(Object)(_killordie._safestart));
// Writes the whole _playerdata map to Init.txt in internal storage, so every key is saved,
// including ones this dialog did not touch.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Init.txt",_killordie._playerdata);
_load_language();
// Calls the owner's sub named by the event prefix plus "_OK", e.g. an event "Set" calls "Set_OK".
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_target,_event+"_OK");
return "";
}
/**
 * Creates empty wrapper objects for every view field, including each slot of both arrays. The
 * arrays therefore never hold null before _initialize calls Initialize on their items.
 */
public String  _class_globals() throws Exception{
_target = new Object();
_event = "";
_bpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_ppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vis = false;
_pendinglanguage = 0;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_language = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlang = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int count = _btnlang.length;
for (int i = 0;i < count;i++) {
_btnlang[i] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_extraflagbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int count = _extraflagbit.length;
for (int i = 0;i < count;i++) {
_extraflagbit[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_lbturn = new anywheresoftware.b4a.objects.LabelWrapper();
_speedslider = new anywheresoftware.b4a.objects.SeekBarWrapper();
_safestartcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
public boolean  _get_visible() throws Exception{
return _vis;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbasepanel() throws Exception{
return _bpanel;
}
/**
 * Builds the dialog. It must be called before any other member, because the click handlers and
 * _set_visible use views that only get their native objects here. The dialog starts hidden, and
 * the flag bitmaps are loaded last, which is still before any click handler can run.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _object,String _events) throws Exception{
innerInitialize(_ba);
_event = _events;
_target = _object;
// The "mBase" prefix routes the base panel's touch events to _mbase_touch.
_bpanel.Initialize(ba,"mBase");
_ppanel.Initialize(ba,"");
// The 24dip elevation raises the base panel above sibling views that have a lower elevation.
_bpanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_set_visible(anywheresoftware.b4a.keywords.Common.False);
// Mostly-opaque, near-black overlay that covers the whole screen, since the panel is added at 100%
// of its width and height.
_ppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (10)));
_bpanel.AddView((android.view.View)(_ppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The canvas draws directly on the overlay panel's background, so the frame and header images
// become part of that panel.
_c.Initialize((android.view.View)(_ppanel.getObject()));
// Dialog frame and the rectangle the header images are drawn into
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtop = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Every corner is measured as a percentage of screen width, so the frame keeps its shape on any
// screen. On a 1000 px wide screen it spans 100,200 to 900,1100.
_rtop.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),ba));
_c.DrawRect((android.graphics.Rect)(_rtop.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
// The fill is drawn after the 3dip outline, so it covers the inner part of that stroke.
_c.DrawRect((android.graphics.Rect)(_rtop.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)),anywheresoftware.b4a.keywords.Common.True,(float) (0));
// Divider placed 17% of width above the frame's bottom; at 1000 px wide that is y=930.
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba),(float) (_rtop.getBottom()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),ba),(float) (_rtop.getBottom()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),ba)),anywheresoftware.b4a.keywords.Common.Colors.Gray,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _topbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_topbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_Setting_Top.png");
// Header image area; at 1000 px wide it runs from y=200 to y=320, and the belt image below it runs
// from 320 to 430.
_r.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba));
_c.DrawBitmap((android.graphics.Bitmap)(_topbmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
// Reuses the same bitmap wrapper for the second asset, which is safe because the first bitmap has
// already been drawn.
_topbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_Belt.png");
_r.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),ba));
_c.DrawBitmap((android.graphics.Bitmap)(_topbmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_label1.Initialize(ba,"");
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label1.setTextSize((float) (18));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (0),(int) (0)));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title spans the full panel width and starts 3dip above the belt's top edge of 32% of width.
_ppanel.AddView((android.view.View)(_label1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_ppanel.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_language.Initialize(ba,"");
_language.setText("Language");
_language.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_language.setTextSize((float) (15));
// Positioned relative to the frame: at 1000 px wide the label sits at x=170, y=500 and is 280 px
// wide.
_ppanel.AddView((android.view.View)(_language.getObject()),(int) (_rtop.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba)),(int) (_rtop.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_btnlang[(int) (0)].Initialize(ba,"btnLanguage0");
_btnlang[(int) (1)].Initialize(ba,"btnLanguage1");
// Button 0 starts where the language label ends (x=450 at 1000 px), and button 1 follows it at
// x=630, each 18% of width wide.
_ppanel.AddView((android.view.View)(_btnlang[(int) (0)].getObject()),(int) (_language.getLeft()+_language.getWidth()),(int) (_language.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_ppanel.AddView((android.view.View)(_btnlang[(int) (1)].getObject()),(int) (_btnlang[(int) (0)].getLeft()+_btnlang[(int) (0)].getWidth()),(int) (_btnlang[(int) (0)].getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_lbturn.Initialize(ba,"");
_lbturn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbturn.setTextSize((float) (15));
// Each row below the language row is 15% of width lower than the one above; the speed label is at
// y=650 for a 1000 px screen.
_ppanel.AddView((android.view.View)(_lbturn.getObject()),_language.getLeft(),(int) (_language.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_speedslider.Initialize(ba,"");
// Starts from the current module speed. The maximum is set on the next line, after this value is
// applied.
_speedslider.setValue(_killordie._gamespeed);
_speedslider.setMax((int) (10));
// The slider lines up with button 0's left edge and is as wide as both buttons together.
_ppanel.AddView((android.view.View)(_speedslider.getObject()),_btnlang[(int) (0)].getLeft(),(int) (_lbturn.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_btnlang[(int) (0)].getWidth()*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_safestartcheck.Initialize(ba,"");
if (_killordie._safestart==1) { 
_safestartcheck.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_safestartcheck.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_safestartcheck.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_safestartcheck.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_safestartcheck.setTextSize((float) (15));
// The checkbox row is another 15% of width lower (y=800 at 1000 px) and is 80% of width minus
// 30dip wide.
_ppanel.AddView((android.view.View)(_safestartcheck.getObject()),_language.getLeft(),(int) (_lbturn.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_btnok.Initialize(ba,"btnOK");
_btnok.setText("OK");
_btnok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_Normal.png").getObject()));
// The OK button is centred horizontally, 35% to 65% of width, and sits 14% of width above the
// frame's bottom (y=960 at 1000 px).
_ppanel.AddView((android.view.View)(_btnok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),ba),(int) (_rtop.getBottom()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
// Load the four flag images used by the language buttons
for (int _i = 1; _i <= 4; _i++) {
_extraflagbit[(int) (_i-1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_Lang"+anywheresoftware.b4a.BA.NumberToString(_i)+".png");
 }
return "";
}
/**
 * Fills _storemessages slots 0 to 28 and _playernames slots 1 to 4 for the committed language;
 * slot 0 of _playernames is never written. A value of 0 loads the first set, and any other value
 * loads the second set.
 */
public String  _load_language() throws Exception{
if (_killordie._language==0) { 
_killordie._storemessages[(int) (0)] = "Resume Game";
_killordie._storemessages[(int) (1)] = "New Game";
_killordie._storemessages[(int) (2)] = "About Game";
_killordie._storemessages[(int) (3)] = "Setting";
_killordie._storemessages[(int) (4)] = "Start";
_killordie._storemessages[(int) (5)] = "Yes";
_killordie._storemessages[(int) (6)] = "No";
_killordie._storemessages[(int) (7)] = " Wins";
_killordie._storemessages[(int) (8)] = "Game Ended";
_killordie._storemessages[(int) (9)] = "Do you want to continue?";
_killordie._storemessages[(int) (10)] = "Share the mench with your friends";
_killordie._storemessages[(int) (11)] = "Touch the Dice";
_killordie._storemessages[(int) (12)] = "Wait until your turn comes.";
_killordie._storemessages[(int) (13)] = "Touch the Piece";
_killordie._storemessages[(int) (14)] = "It is turn ";
_killordie._storemessages[(int) (15)] = "This Piece can't move";
_killordie._storemessages[(int) (16)] = "Select at least one human.";
_killordie._storemessages[(int) (17)] = "Kill or Die Ludo is free game. If you like our Game, encourage us by Rating Us (5stars).";
_killordie._storemessages[(int) (18)] = "Please leave feedback if you have any suggestions, This is important for us to improve our game!";
_killordie._storemessages[(int) (19)] = "If you like it, Encourage and support us by rating us 5 star. Thanks!";
_killordie._storemessages[(int) (20)] = "5 Star";
_killordie._storemessages[(int) (21)] = "feedback";
_killordie._storemessages[(int) (22)] = "OK";
_killordie._storemessages[(int) (23)] = "later";
_killordie._storemessages[(int) (24)] = "Statistics of win :";
_killordie._storemessages[(int) (25)] = "Human";
_killordie._storemessages[(int) (26)] = "Computer";
_killordie._storemessages[(int) (27)] = "The Market is not installed yet.";
_killordie._storemessages[(int) (28)] = "You Have Old Version of Game, Do You Want to Download New Version?";
_killordie._playernames[(int) (1)] = "Red";
_killordie._playernames[(int) (2)] = "Green";
_killordie._playernames[(int) (3)] = "Blue";
_killordie._playernames[(int) (4)] = "Yellow";
 }else {
_killordie._storemessages[(int) (0)] = "ادامه بازی";
_killordie._storemessages[(int) (1)] = "بازی جدید";
_killordie._storemessages[(int) (2)] = "درباره بازی";
_killordie._storemessages[(int) (3)] = "تنظیمات";
_killordie._storemessages[(int) (4)] = "شروع";
_killordie._storemessages[(int) (5)] = "بلی";
_killordie._storemessages[(int) (6)] = "خیر";
_killordie._storemessages[(int) (7)] = " برنده شد";
_killordie._storemessages[(int) (8)] = "پایان بازی";
_killordie._storemessages[(int) (9)] = "آیا مایل به ادامه بازی هستید؟";
_killordie._storemessages[(int) (10)] = "بازی منچ و واسه دوستات بفرست";
_killordie._storemessages[(int) (11)] = "روی تاس کلیک کن";
_killordie._storemessages[(int) (12)] = "واستا نوبتت شه عزیزم";
_killordie._storemessages[(int) (13)] = "روی مهره کلیک کن";
_killordie._storemessages[(int) (14)] = "نوبت ";
_killordie._storemessages[(int) (15)] = "این مهره حرکت نمیکنه";
_killordie._storemessages[(int) (16)] = "حداقل یک انسان لازم است";
_killordie._storemessages[(int) (17)] = "این بازی رو نوشتم و بصورت کاملا رایگان در اختیار شما قرار دادم تا لحظات خوشی رو در کنار دوستان و خانواده براتون بسازم";
_killordie._storemessages[(int) (18)] = ".اگر نظر یا پیشنهادی دارید خوشحال میشم از طریق ارتباط مستقیم با من درمیون بگذارید";
_killordie._storemessages[(int) (19)] = "اگه این بازی و دوست داری با 5 تا ستاره، ستاره بارونم کن";
_killordie._storemessages[(int) (20)] = "پنچ ستاره";
_killordie._storemessages[(int) (21)] = "ارتباط مستقیم";
_killordie._storemessages[(int) (22)] = "باشه";
_killordie._storemessages[(int) (23)] = "بعدا ایشالا";
_killordie._storemessages[(int) (24)] = "آمار برد:";
_killordie._storemessages[(int) (25)] = "انسان";
_killordie._storemessages[(int) (26)] = "کامپیوتر";
_killordie._storemessages[(int) (27)] = "مارکت مورد نظر نصب نمی باشد.";
_killordie._storemessages[(int) (28)] = "نسخه جدید بازی اومده، بهتره که بروزرسانی کنی";
_killordie._playernames[(int) (1)] = "قرمز";
_killordie._playernames[(int) (2)] = "سبز";
_killordie._playernames[(int) (3)] = "آبی";
_killordie._playernames[(int) (4)] = "زرد";
 };
return "";
}
/**
 * Handles touches on the base panel and does nothing with them.
 */
public String  _mbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Showing the dialog resets the pending language to the committed one and calls the matching click
 * handler, so the flags and labels always match the saved language. The slider and checkbox keep
 * whatever values they held before. Hiding the dialog changes only the visibility.
 */
public String  _set_visible(boolean _visibile) throws Exception{
_vis = _visibile;
_bpanel.setVisible(_visibile);
if (_visibile) { 
_pendinglanguage = _killordie._language;
if (_pendinglanguage==0) { 
_btnlanguage0_click();
 }else {
_btnlanguage1_click();
 };
 };
return "";
}
/**
 * Records the sender and reports that this class does not dispatch the sub directly, leaving BA to
 * find it by name in htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
