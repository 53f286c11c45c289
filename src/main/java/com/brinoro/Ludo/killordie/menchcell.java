/*
 * Holds plain integer data: a number, a column and a row, a board and a screen coordinate pair,
 * and a color index, all as public fields that are zero after class_globals.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menchcell extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The method table is static and loaded only by the first instance; later instances
            // reuse it.
            ba = new BA(_ba, this, htSubs, "com.brinoro.Ludo.killordie.menchcell");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either way every field is reset to zero.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.brinoro.Ludo.killordie.menchcell.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int cellNumber = 0;
public int cellColumn = 0;
public int cellRow = 0;
public int cellBoardX = 0;
public int cellBoardY = 0;
public int cellScreenX = 0;
public int cellScreenY = 0;
public int cellColorIndex = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brinoro.Ludo.killordie.main _main = null;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu = null;
public com.brinoro.Ludo.killordie.mench _mench = null;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordiemodule = null;
public com.brinoro.Ludo.killordie.game _game = null;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu = null;
public String  _class_globals() throws Exception{
cellNumber = 0;
cellColumn = 0;
cellRow = 0;
cellBoardX = 0;
cellBoardY = 0;
cellScreenX = 0;
cellScreenY = 0;
cellColorIndex = 0;
return "";
}
/**
 * Sets up the BA and resets the fields only; no values are passed in.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
