/*
 * Exposes an ad SDK to B4A code as static methods. Each method looks up one shared facade
 * instance, tied to an activity, which holds reward, banner, MRect, interstitial and native ad
 * objects. The Load methods attach a listener, then start loading, and the listener turns SDK
 * callbacks into lowercased B4A events raised on the caller's BA. BindView must run before
 * LoadNative, which reads the static view binder and layout that BindView stores. Initialize sets
 * up the SDK itself, while sound and test mode are global SDK settings.
 */
package com.dordetro.facade;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.dordetro.sdk.BadImplementationException;
import com.dordetro.sdk.MagnetAdLoadListener;
import com.dordetro.sdk.MagnetInterstitialAd;
import com.dordetro.sdk.MagnetMRectAd;
import com.dordetro.sdk.MagnetMRectSize;
import com.dordetro.sdk.MagnetMobileBannerAd;
import com.dordetro.sdk.MagnetNativeContentAd;
import com.dordetro.sdk.MagnetNativeViewBinder;
import com.dordetro.sdk.MagnetRewardAd;
import com.dordetro.sdk.MagnetRewardListener;
import com.dordetro.sdk.MagnetSDK;

/**
 * ShortName sets the type name the B4A side sees.
 */
@BA.Version(1.00f)
@BA.Author("")
@BA.ShortName("MagnetSDK")
@BA.ActivityObject
public class MagnetB4A_Facade {


	/**
	 * Passed through so B4A code can hand a size to LoadMRect.
	 */
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_160_600 = com.dordetro.sdk.MagnetMRectSize.SIZE_160_600;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_180_150 = com.dordetro.sdk.MagnetMRectSize.SIZE_180_150;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_300_250 = com.dordetro.sdk.MagnetMRectSize.SIZE_300_250;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_300_600 = com.dordetro.sdk.MagnetMRectSize.SIZE_300_600;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_320_50  = com.dordetro.sdk.MagnetMRectSize.SIZE_320_50;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_468_60  = com.dordetro.sdk.MagnetMRectSize.SIZE_468_60;
	public static final com.dordetro.sdk.MagnetMRectSize SIZE_728_90  = com.dordetro.sdk.MagnetMRectSize.SIZE_728_90;


	/**
	 * Event names are sent through sendToBasic, which lowercases them again before raising.
	 */
	private static final String STR_PRELOADED          = "on_preload";
	private static final String STR_ADAVAILABLE            = "on_ad_available";
	private static final String STR_ADRECEIVEFAILED            = "on_ad_receive_fail";
	private static final String STR_REWARDSUCCESSFUL            = "on_reward_successful";
	private static final String STR_REWARDFAILED            = "on_reward_failed";
	
	/**
	 * One shared instance. Its ad objects are bound to the activity of the BA passed in; once that
	 * activity is destroyed, a call with another activity's BA builds it again for that activity.
	 */
	private static MagnetB4A_Facade facade = null;

	/**
	 * Guards the check-and-replace of facade so two threads cannot build separate instances.
	 */
	private static Object facadeLock = new Object();
	
	/**
	 * An instance made this way has every ad field null; the static API only uses instances from
	 * getMagnetFacade.
	 */
	public MagnetB4A_Facade(){
	}
	
	
    /**
     * Get the shared singleton instance of the wrapper, creating it on first use and for each new activity once the last is destroyed.
     * @param ba - B4A activity
     * @return the shared MagnetB4A_Facade
     */
    private static MagnetB4A_Facade getMagnetFacade( final BA ba){
		synchronized(facadeLock){
		    // && binds tighter than ||, so a rebuild happens only when none exists, or when the
		    // activity differs and the old one is destroyed. A second, still-alive activity gets
		    // the first activity's facade.
		    if(facade == null || facade.activity != ba.activity && facade.activity.isDestroyed()){
		        facade = new MagnetB4A_Facade(ba);
		    }
		    return facade;
		}
	}
    
    /**
     * Static and shared by all instances; BindView writes them and LoadNative reads them.
     */
    protected static MagnetNativeViewBinder magnetNativeViewBinder;
    protected static ViewGroup nativeLayout;

    /**
     * All five ad objects are created for this one activity in the constructor.
     */
    protected  android.app.Activity activity;
    protected  MagnetRewardAd rewardAd;
    protected  MagnetMobileBannerAd bannerAd;
    protected  MagnetMRectAd mrectAd;
    protected  MagnetInterstitialAd interstitialAd;
    protected  MagnetNativeContentAd magnetNativeContentAd;
    
    
    /**
     * private constructor of a MagnetB4A_Facade
     * @param ba - B4A activity
     */
    private MagnetB4A_Facade(final BA ba){
        // Reached only when facade is null, because otherwise ba.activity was already read in
        // getMagnetFacade.
        if(ba == null){
            throw new IllegalArgumentException("No activity specified");
        }
        activity = ba.activity;
        rewardAd= MagnetRewardAd.create(ba.activity);
        bannerAd = MagnetMobileBannerAd.create(ba.activity);
    	mrectAd = MagnetMRectAd.create(ba.activity);
    	interstitialAd = MagnetInterstitialAd.create(ba.activity);
    	magnetNativeContentAd = MagnetNativeContentAd.create(ba.activity);
    }
	
	
  //**************************************************************************//
  //                                     SDK                                  //
  //**************************************************************************//


	public static void BindView(final BA ba, TextView title, TextView description, Button callToAction, ImageView adIcon, ImageView mainImage, ImageView adIndigative, ViewGroup frmHolder){
	    // If the builder throws BadImplementationException, it is passed on to the caller, and the
	    // binder and nativeLayout stay as they were (null on the first call).
	    try {
	    	// The binder stores view ids, so each view must have an id and none may be null.
	    	magnetNativeViewBinder = new MagnetNativeViewBinder.Builder()
	       .titleId(title.getId())
	       .descriptionId(description.getId())
	       .iconImageId(adIcon.getId())
	       .imageId(mainImage.getId())
	       .callToActionId(callToAction.getId())
	       .adIndicativeId(adIndigative.getId())
	       .build();
	    } catch(BadImplementationException e) {
	    	// Wraps the checked exception so the B4A-facing signature needs no throws clause.
	    	throw new RuntimeException(e);
	    }
	    
	    // Stored only after a successful build, so a failed call leaves the previous layout in
	    // place.
	    nativeLayout = frmHolder;
	 }
	public static void EnableManualLoading(final BA ba){
		getMagnetFacade(ba).rewardAd.enableManualLoading();
	}
	public static void Initialize(final BA ba) {
		// Does not create the facade; the ad objects are created lazily on the first call that
		// needs them.
		MagnetSDK.initialize(ba.activity);
	}
	
	public static void LoadInterstitial(final BA currentBa, final String adId) {
		MagnetInterstitialAd ad = getMagnetFacade(currentBa).interstitialAd;
		
		ad.setAdLoadListener(new MagnetAdLoadListener() {
	         @Override
	         public void onReceive() {
	        	 // The facade is looked up again at callback time, so the event comes from
	        	 // whichever instance is current then; the event carries no arguments.
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADAVAILABLE);
	          
	         }
	         @Override
	         public void onPreload(final int remains, final String url) {
	          
	        	 // The remains and url values are not forwarded; B4A only sees on_preload.
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_PRELOADED);
	          
	         }
	         
	         @Override
	         public void onFail(final int errorCode,final String description) {
	        	 // The error code and description are dropped, so B4A cannot tell failures apart.
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADRECEIVEFAILED);
	         }
	         @Override
	         public void onClose() {
	         
	         }
	        });
		
		// Called after the listener is attached, so callbacks from this load reach it.
		ad.load(adId);
	}
	

	
	
	public static void LoadMRect(final BA currentBa, final String adId , final ViewGroup frmHolder, final MagnetMRectSize mrectSize) {
		MagnetMRectAd ad = getMagnetFacade(currentBa).mrectAd;
		
		ad.setAdLoadListener(new MagnetAdLoadListener() {
	         @Override
	         public void onReceive() {
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADAVAILABLE);
	       
	         }
	         @Override
	         public void onPreload(final int remains, final String url) {
	         
	         }
	         
	         @Override
	         public void onFail(final int errorCode,final String description) {
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADRECEIVEFAILED);
	         }
	         @Override
	         public void onClose() {
	         }
	        });
		
		
	    // Uses a fresh lookup; this is the same object as ad unless the facade was replaced in
	    // between.
	    getMagnetFacade(currentBa).mrectAd.load(adId, frmHolder, mrectSize);
	}
	
	
	public static void LoadMobileBanner(final BA currentBa, final String adId , final ViewGroup frmBanner) {
		
		MagnetMobileBannerAd ad = getMagnetFacade(currentBa).bannerAd;
		
		ad.setAdLoadListener(new MagnetAdLoadListener() {
	         @Override
	         public void onReceive() {
	        	  
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADAVAILABLE);
	          
	         }
	         @Override
	         public void onPreload(final int remains, final String url) {
	         
	         }
	         
	         @Override
	         public void onFail(final int errorCode,final String description) {
	        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADRECEIVEFAILED);
	         }
	         @Override
	         public void onClose() {
	         }
	        });
		
		
	    getMagnetFacade(currentBa).bannerAd.load(adId, frmBanner);
		
	}
	
	public static void LoadNative(final BA ba, final String adId , final ViewGroup frmAd) {
		// Builds a new native ad on each call instead of using the facade's magnetNativeContentAd.
		final MagnetNativeContentAd ad = MagnetNativeContentAd.create(ba.activity);
		// Make sure the shared facade exists before the native ad is built.
		getMagnetFacade(ba);
		// Both values are null until BindView succeeds.
		ad.buildNativeAdView(nativeLayout, magnetNativeViewBinder);
		ad.setAdLoadListener(new MagnetAdLoadListener() {
        
         @Override
         public void onReceive() {
        	 // Raised directly on ba with frmAd as the only argument and a null sender, unlike the
        	 // other ads, which go through sendToBasic.
        	 ba.raiseEvent(null, "native_onreceive".toLowerCase(BA.cul), frmAd);
         }
         @Override
         public void onPreload(final int remains, final String url) {
         
         }
         
         @Override
         public void onFail(final int errorCode,final String description) {
        	 ba.raiseEvent(null, "native_onfailed".toLowerCase(BA.cul), frmAd);
         }
         
         
         @Override
         public void onClose() {
         }

        });
		ad.load(adId, frmAd);

	}
	
	
	public static void LoadRewardAd(final BA currentBa, final String adId) {
		
		MagnetRewardAd ad = getMagnetFacade(currentBa).rewardAd;
		
		ad.setAdLoadListener(new MagnetAdLoadListener() {
         
         @Override
         public void onReceive() {
        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADAVAILABLE);
          
         }
         @Override
         public void onPreload(final int remains, final String url) {
          
        	 // Only reward and interstitial loads forward onPreload; banner and MRect ignore it.
        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_PRELOADED);
          
         }
         
         @Override
         public void onFail(final int errorCode,final String description) {
        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_ADRECEIVEFAILED);
         }
         @Override
         public void onClose() {
         }

        });
        ad.load(adId);
		
	}
	
	
	public static void RetrieveData(final BA ba){
		
		// Acts on the shared reward ad, the same object that LoadRewardAd and showRewardAd use.
		getMagnetFacade(ba).rewardAd.retrieveData();
	}
	
	
	public static void SetSound(final boolean isOn){
		// Global SDK settings, so no BA or facade is needed.
		MagnetSDK.getSettings().setSound(isOn);
	}
	public static void SetTestMode(final boolean isTest){
		MagnetSDK.getSettings().setTestMode(isTest);

	}
	public static void ShowInterstitial(final BA ba){
		
		getMagnetFacade(ba).interstitialAd.show();
		
	}
	
	public static void showRewardAd(final BA currentBa) {
		
		// Reward results become on_reward_successful or on_reward_failed; the item name, count and
		// error details are not passed on.
		getMagnetFacade(currentBa).rewardAd.show(new MagnetRewardListener() {
         
         @Override
         public void onRewardSuccessful(final String itemName, final String itemCount) {
        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_REWARDSUCCESSFUL);
        	
         }
         @Override
         public void onRewardFail(final int errorCode,final String description) {
        	 getMagnetFacade(currentBa).sendToBasic(currentBa, STR_REWARDFAILED);
         }

        });
		
		
	}
	
	
	/**
     * Raise an event to subscribers.
     * @param event - The name of the event; it is lowercased before raising.
     */
    private void sendToBasic(final BA ba, final String event) {
            
            // The facade is the sender and the event has no arguments; BA.cul fixes the locale
            // used for lowercasing.
            ba.raiseEventFromUI(this, event.toLowerCase(BA.cul),(Object[]) null);
            
            
    }
    
	
	
	

}
