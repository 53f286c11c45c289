/*
 * Runs an Android service that sets up the background music and handles the replies of HTTP jobs.
 * onCreate builds a process-wide BA once, runs the main class's process globals and loads the
 * method table. The starter helper then decides whether service_create and the first start run at
 * once or later. handleStart passes the start intent to _service_start, which loads and plays the
 * music and calls _get_init_variable. _jobdone copies job replies into KillOrDieModule fields and
 * saves the country code, and the static subs reach that state through mostCurrent, which is set
 * only between onCreate and onDestroy.
 */
package com.brinoro.Ludo.killordie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class mench extends android.app.Service {
	/**
	 * Turns any broadcast into a start of this service, wrapping the received intent in the
	 * b4a_internal_intent extra that handleStart unwraps.
	 */
	public static class mench_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, mench.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static mench mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return mench.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs once per process even if the service is
        // destroyed and created again. Each new instance still gets its own ServiceHelper below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brinoro.Ludo.killordie", "com.brinoro.Ludo.killordie.mench");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main class's initializeProcessGlobals runs by reflection before any sub
                // here; any failure stops creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brinoro.Ludo.killordie.mench", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised here. Otherwise the same
        // steps run later from the Runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		processBA.setActivityPaused(false);
        BA.LogInfo("** Service (mench) Create **");
		processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback is routed to onStartCommand with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
            if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
                handleStart(intent);
            }
            else {
                // Deferred until the starter service has finished.
                ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                    public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (mench) Create **");
                        processBA.raiseEvent(null, "service_create");
                        handleStart(intent);
                    }
                };
            }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service by itself after killing it,
		// so it runs again only on a new start request.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (mench) Start **");
        // The method table comes from loadHtSubs in onCreate. When no service_start sub exists,
        // the start is only logged.
        Method m = processBA.htSubs.get("service_start");
        if (m != null) {
            // A service_start that takes a parameter gets an IntentWrapper. With a null intent the
            // wrapper stays empty, and an intent from mench_BR is replaced by the broadcast it
            // carries.
            if (m.getParameterTypes().length > 0) {
			    anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
			
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (mench) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The static subs below read module state through mostCurrent, which stays null from here
        // until onCreate runs again.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brinoro.Ludo.killordie.main _main = null;
public com.brinoro.Ludo.killordie.mainmenu _mainmenu = null;
public com.brinoro.Ludo.killordie.KillOrDieModule _killordiemodule = null;
public com.brinoro.Ludo.killordie.game _game = null;
public com.brinoro.Ludo.killordie.newgamemenu _newgamemenu = null;
/**
 * Raised when the BackMusic player finishes, as set up in _service_start. Playing again here loops
 * the track, without checking musicsetting.
 */
public static String  _backmusic_complete() throws Exception{
mostCurrent._killordiemodule._backgroundmusic.Play();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _response = "";
String[] _splitdata = null;
String _str = "";
int _pos = 0;
String _cc = "";
anywheresoftware.b4a.keywords.Common.Log("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));
// Each early return below releases the job first, and a job name outside the three cases falls
// through to the release at the end.
if (mostCurrent._killordiemodule._showprogressdialogs) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();};
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Job1","Init_Variable","Get_CountryCode")) {
case 0:
_response = _job._getstring();
// A reply of only whitespace counts as empty.
if (_response.trim().equals("")) { 
if (mostCurrent._killordiemodule._showprogressdialogs) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error 123",anywheresoftware.b4a.keywords.Common.True);};
_job._release();
return "";
 };
if (mostCurrent._killordiemodule._showprogressdialogs) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_response,anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
anywheresoftware.b4a.keywords.Common.Log("Init_Variable: "+_job._getstring());
_splitdata = new String[(int) (0)];
java.util.Arrays.fill(_splitdata,"");
_splitdata = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_job._getstring());
// Expects "flag,bannercodes". With fewer fields nothing changes, and the job is released.
if (_splitdata.length<2) { 
_job._release();
return "";};
// Only the exact text 1 turns music playing on; any other flag leaves the field as it was.
if (_splitdata[(int) (0)].equals("1")) { 
mostCurrent._killordiemodule._musicplaying = anywheresoftware.b4a.keywords.Common.True;};
// Parsed as a double and truncated, so "1,2.7" gives banner codes of 2. Non-numeric text throws
// NumberFormatException.
mostCurrent._killordiemodule._bannercodes = (int) (Double.parseDouble(_splitdata[(int) (1)]));
 break;
case 2:
_str = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log("Get_CountryCode: "+_str);
_pos = _str.indexOf("countryCode");
if (_pos==-1) { 
_job._release();
return "";};
// 11 is the length of countryCode. Example: for {"countryCode":"de"} the key starts at 2, pos
// becomes 13 (the closing quote), and characters 16 and 17 give DE. A reply shorter than pos+5
// characters throws StringIndexOutOfBoundsException.
_pos = _pos + 11;
// the two-letter code follows the key's closing quote, the colon and the opening quote
_cc = _str.substring((int) (_pos+3),(int) (_pos+5)).toUpperCase();
mostCurrent._killordiemodule._countrycode = _cc.toUpperCase();
mostCurrent._killordiemodule._playerdata.Put((Object)("CountryCode"),(Object)(mostCurrent._killordiemodule._countrycode));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._killordiemodule._countrycode,anywheresoftware.b4a.keywords.Common.False);
// The code is stored in playerdata and written, with the rest of that map, to Init.txt in internal
// storage.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Init.txt",mostCurrent._killordiemodule._playerdata);
 break;
}
;
 }else {
// Failed jobs are always logged; the toast appears only when progress dialogs are enabled.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
if (mostCurrent._killordiemodule._showprogressdialogs) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error: "+_job._errormessage,anywheresoftware.b4a.keywords.Common.True);};
 };
_job._release();
return "";
}
public static String  _jumpin() throws Exception{
// Here and in _service_start, playback starts only when musicsetting is 0.
if (mostCurrent._killordiemodule._musicsetting==0) { 
mostCurrent._killordiemodule._backgroundmusic.Play();};
return "";
}
public static String  _jumpout() throws Exception{
// Pauses rather than stops, so _jumpin continues the track from where it stopped.
if (mostCurrent._killordiemodule._backgroundmusic.IsPlaying()) { 
mostCurrent._killordiemodule._backgroundmusic.Pause();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The BackMusic prefix links playback completion to _backmusic_complete; the volume is 0.3 on both
// channels.
mostCurrent._killordiemodule._backgroundmusic.Initialize2(processBA,"BackMusic");
mostCurrent._killordiemodule._backgroundmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"snd_music_MediterraneanMelancholy.mp3");
mostCurrent._killordiemodule._backgroundmusic.SetVolume((float) (0.3),(float) (0.3));
if (mostCurrent._killordiemodule._musicsetting==0) { 
mostCurrent._killordiemodule._backgroundmusic.Play();};
mostCurrent._killordiemodule._get_init_variable(processBA);
return "";
}
}
