/*
 * Builds a row of three image buttons on one panel and tracks which one is selected. After
 * _initialize creates the panel, _add_buttons adds the buttons and selects the first. Each
 * button's Down event swaps in its pressed image, and its Up event stores the selection and resets
 * the other two images. _btnselected is the shared state, read through _getselection: B1 gives 1,
 * B2 gives 2 and B3 gives 0. The host gets the panel from _getpanel to place it, and
 * _setbuttontext labels the buttons once they exist.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class hadi_segment extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs, and later
     * instances pass it into their own BA.
     */
    private static java.util.HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance and then kept, so a second initialize call only
        // re-runs class_globals, which replaces the panel and buttons with new wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brinoro.Ludo.killordie.hadi_segment");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.brinoro.Ludo.killordie.hadi_segment.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callbacktarget = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _pan = null;
public int _btnselected = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brinoro.Ludo.killordie.main _main = null;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu = null;
public com.brinoro.Ludo.killordie.mench _mench = null;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordiemodule = null;
public com.brinoro.Ludo.killordie.game _game = null;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu = null;
// Creates the three buttons side by side on the panel and selects the first one.
public String  _add_buttons() throws Exception{
int _txtwidth = 0;
int _txtheight = 0;
// The event prefixes B1, B2 and B3 send each button's Down and Up events to the matching _bN_down
// and _bN_up methods below.
_b1.Initialize(ba,"B1");
_b2.Initialize(ba,"B2");
_b3.Initialize(ba,"B3");
_b1.setTextColor(__c.Colors.White);
_b2.setTextColor(__c.Colors.White);
_b3.setTextColor(__c.Colors.White);
_b1.setTextSize((float) (12));
_b2.setTextSize((float) (12));
_b3.setTextSize((float) (12));
_b1.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.png").getObject()));
_b2.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.png").getObject()));
_b3.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P31.png").getObject()));
// Each button is a quarter of the activity width wide and 0.4 of that tall. On a 1080-pixel-wide
// screen that is 270 by 108, placed at x = 0, 270 and 540, so the row spans 810 pixels.
_txtwidth = __c.PerXToCurrent((float) (25),ba);
_txtheight = (int) (0.4*_txtwidth);
_pan.AddView((android.view.View)(_b1.getObject()),(int) (0),(int) (0),_txtwidth,_txtheight);
_pan.AddView((android.view.View)(_b2.getObject()),(int) (1*_txtwidth),(int) (0),_txtwidth,_txtheight);
_pan.AddView((android.view.View)(_b3.getObject()),(int) (2*_txtwidth),(int) (0),_txtwidth,_txtheight);
// Index 1 means B1 (see _pressbutton), so B1 starts pressed and B3's initial image is replaced by
// the one _b1_up sets.
_pressbutton((int) (1));
return "";
}
public String  _b1_down() throws Exception{
_b1.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P11.png").getObject()));
return "";
}
/**
 * B1 keeps the pressed image set by _b1_down; only the other two buttons get their plain images
 * back.
 */
public String  _b1_up() throws Exception{
_btnselected = (int) (1);
_b2.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.png").getObject()));
_b3.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P30.png").getObject()));
return "";
}
public String  _b2_down() throws Exception{
_b2.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P21.png").getObject()));
return "";
}
public String  _b2_up() throws Exception{
_btnselected = (int) (2);
_b1.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.png").getObject()));
_b3.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P30.png").getObject()));
return "";
}
public String  _b3_down() throws Exception{
_b3.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P31.png").getObject()));
return "";
}
/**
 * Selecting B3 stores 0, not 3.
 */
public String  _b3_up() throws Exception{
_btnselected = (int) (0);
_b1.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.png").getObject()));
_b2.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.png").getObject()));
return "";
}
/**
 * Creates fresh wrappers only; the panel and buttons get their views later, in _initialize and
 * _add_buttons.
 */
public String  _class_globals() throws Exception{
_callbacktarget = new Object();
_eventname = "";
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_btnselected = 0;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _pan;
}
public int  _getselection() throws Exception{
return _btnselected;
}
/**
 * innerInitialize must come first because class_globals creates the PanelWrapper that the last
 * line initializes; without it _pan would still be null.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackobject,String _eventnm) throws Exception{
innerInitialize(_ba);
_eventname = _eventnm;
_callbacktarget = _callbackobject;
_pan.Initialize(ba,"");
return "";
}
// 0 = English, 1 = Persian
public String  _setbuttontext(int _langindex) throws Exception{
switch (_langindex) {
case 0: {
_b1.setText("Human");
_b2.setText("Android");
_b3.setText("None");
 break; }
case 1: {
_b1.setText("انسان");
_b2.setText("کامپیوتر");
_b3.setText("هیچی");
 break; }
}
;
return "";
}
// Presses and releases a button: 0 = B3, 1 = B1, 2 = B2.
public String  _pressbutton(int _index) throws Exception{
switch (_index) {
case 0: {
_b3_down();
_b3_up();
 break; }
case 1: {
_b1_down();
_b1_up();
 break; }
case 2: {
_b2_down();
_b2_up();
 break; }
}
;
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
