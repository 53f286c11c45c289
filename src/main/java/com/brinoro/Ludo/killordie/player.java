/*
 * Models one player of a four-piece board game: it holds the player's pieces, counts how many are
 * in base or on the track, decides whether the player has won and reports overall progress.
 * _initialize must be called first. Through innerInitialize it builds the BA and runs
 * _class_globals, which allocates the four pieces. It then puts every piece at its base slot. All
 * the other methods only read _pieces[0..3].position, so they need that setup to have run.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class player extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every player instance shares it; only the first innerInitialize loads it from the
     * class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA; later calls keep the existing one but still rerun
        // the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brinoro.Ludo.killordie.player");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces _pieces with four new pieces and
        // resets every flag.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", player.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _iscpu;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _piecebitmap;
public com.brinoro.Ludo.killordie.mohre[] _pieces;
public int _colorindex;
public boolean _winner;
public boolean _needssix;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service;
public com.brinoro.Ludo.killordie.main _main;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu;
public com.brinoro.Ludo.killordie.mench _mench;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordiemodule;
public com.brinoro.Ludo.killordie.game _game;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu;
/**
 * Starts true and clears on any piece at or below 40, so base slots (negative) also block a win.
 * For example, positions 41, 45, 50, 40 give false.
 */
public boolean  _check_winner() throws Exception{
// The player has won once every piece is past index 40.
_winner = __c.True;
{
final int step2 = 1;
final int limit2 = (int) (3);
// The step is fixed at 1, so i runs 0 to 3, matching the four pieces.
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
if (_pieces[i].position<=40) { 
_winner = __c.False;
 }
 }
};
return _winner;
}
public String  _class_globals() throws Exception{
_iscpu = false;
_piecebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Four slots, each filled with a new piece; every loop in this class assumes exactly indices 0 to
// 3.
_pieces = new com.brinoro.Ludo.killordie.mohre[(int) (4)];
{
int d0 = _pieces.length;
for (int i0 = 0;i0 < d0;i0++) {
_pieces[i0] = new com.brinoro.Ludo.killordie.mohre();
}
}
;
_colorindex = 0;
_winner = false;
_needssix = false;
return "";
}
public int  _countinbase() throws Exception{
int _count = 0;
_count = 0;
{
final int step3 = 1;
final int limit3 = (int) (3);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
// Base slots are -1 to -4, so this counts pieces still in base; a position of 0 counts here and in
// countontrack as neither.
if (_pieces[i].position<0) { 
_count = (int) (_count+1);
 };
 }
};
return _count;
}
/**
 * _ii becomes _colorindex, which _getcolorname uses as an index into _killordiemodule._playernames.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _ii) throws Exception{
innerInitialize(_ba);
_colorindex = _ii;
{
final int step3 = 1;
final int limit3 = (int) (3);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_pieces[i]._initialize(ba);
// Pieces start in base at -1 .. -4.
_pieces[i].basePosition = (int) ((i+1)*-1);
// position starts equal to basePosition, so right after initialize countinbase returns 4 and countontrack
// returns 0.
_pieces[i].position = _pieces[i].basePosition;
_pieces[i].owner = this;
// Set on each pass, so the flag ends true after initialize.
_needssix = __c.True;
 }
};
return "";
}
public int  _countontrack() throws Exception{
int _c = 0;
_c = 0;
{
final int step2 = 1;
final int limit2 = (int) (3);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
// Only positions 1 to 40 count; a piece above 40 is on neither the track nor in base.
if (_pieces[i].position>0 && _pieces[i].position<41) { 
_c = (int) (_c+1);
 };
 }
};
return _c;
}
public String  _getcolorname() throws Exception{
// _colorindex must be a valid index into _playernames, or this throws.
return _killordiemodule._playernames[_colorindex];
}
public float  _getprogress() throws Exception{
int _p = 0;
_p = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (3);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
if (_pieces[i].position>0) { 
_p = (int) (_p+_pieces[i].position);
 };
 }
};
// Sums only positive positions and divides by 170, in double so the result isn't cut to 0. For
// example, positions 10, 20, -1, 41 give 71/170 ≈ 0.418.
return (float) (_p/(double)170);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name, so no sub is dispatched through
// this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
