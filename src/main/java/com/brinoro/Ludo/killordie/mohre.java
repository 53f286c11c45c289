/*
 * Holds per-instance state tied to an owning player: a position, base and target positions, a
 * movable flag, a heading, a rank value and a reference to another mohre. boardCell maps the
 * position to a track index using the owner's color index. _initialize must run first, so that
 * class_globals replaces the null owner with an object.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Its per-instance state is reset in class_globals; boardCell returns a value from
 * _killordiemodule._gettrackindex.
 */
public class mohre extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brinoro.Ludo.killordie.mohre");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.brinoro.Ludo.killordie.mohre.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.brinoro.Ludo.killordie.player owner = null;
public int position = 0;
public int basePosition = 0;
public boolean movable = false;
public com.brinoro.Ludo.killordie.mohre capturedMohre = null;
public int targetPosition = 0;
public float _cpu_rank = 0f;
public float heading = 0f;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brinoro.Ludo.killordie.main _main = null;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu = null;
public com.brinoro.Ludo.killordie.mench _mench = null;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordiemodule = null;
public com.brinoro.Ludo.killordie.game _game = null;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu = null;
public String  _activity_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
// Owner and capturedMohre start as new objects rather than null. capturedMohre is only
// constructed, not initialized, so its own fields keep their declared defaults.
owner = new com.brinoro.Ludo.killordie.player();
position = 0;
basePosition = 0;
movable = false;
capturedMohre = new com.brinoro.Ludo.killordie.mohre();
targetPosition = 0;
_cpu_rank = 0f;
heading = 0f;
return "";
}
public int  boardCell() throws Exception{
// The result comes from _gettrackindex, called with position and owner._colorindex against the activity BA.
return _killordiemodule._gettrackindex(getActivityBA(),position,owner._colorindex);
}
/**
 * No owner or position is passed in, so both start at the values class_globals gives them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _label2_click() throws Exception{
return "";
}
public String  _label2_longclick() throws Exception{
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
