/*
 * Starts each advertising and tracking library with the identifiers held in AdsIds. The Chartboost
 * helper needs an activity from EfunAdsManager. It keeps its instance so later stop and destroy
 * calls can reach it. The AdWords, AppsFlyer and Facebook helpers each take the caller's Context,
 * report once per call and share no state.
 */
package com.talnora.os.sdk.ads;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.talnora.ads.call.EfunAdsManager;
import com.facebook.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

public class AdvertUtil {

    public static class AdsIds {
        public static final String CHARTBOOST_APPID="YOUR_CHARTBOOST_APP_ID";
        public static final String CHARTBOOST_APPSIGNATURE="YOUR_CHARTBOOST_APP_SIGNATURE";

    	public static final String ADWORDS_CONVERSIONID="YOUR_ADWORDS_CONVERSION_ID";
    	public static final String ADWORDS_LABLE="YOUR_ADWORDS_LABEL";
    	
    	public static final String APPFLYER_APPID="YOUR_APPSFLYER_KEY";
    	
    	public static final String FB_APPID="YOUR_FACEBOOK_APP_ID";
    } 
    
    public static class AdsChartboost{
    		/**
    		 * Set only by init when an activity exists; it stays null otherwise, and then destory
    		 * and stopService do nothing.
    		 */
    		private static Chartboost chartboost;
    		
    		public static void init(){
    		// Without an activity nothing is created, so init must be called again once the
    		// activity is set for a session to start.
    		if(EfunAdsManager.getActivity()!=null){
    			chartboost= Chartboost.sharedChartboost();
    			chartboost.onCreate(EfunAdsManager.getActivity(),
                        AdsIds.CHARTBOOST_APPID,
                        AdsIds.CHARTBOOST_APPSIGNATURE, null);
    			if(chartboost!=null){
    				chartboost.onStart(EfunAdsManager.getActivity());
    			}
    			// The session starts and the interstitial is requested only after onCreate and
    			// onStart have been given the activity.
    			chartboost.startSession();
    			chartboost.showInterstitial();
    		}else{
    			Log.i("efunLog","chartboost context is null");
    		}
    		}
    		
    		public static void destory(){
    			if(chartboost!=null){
    				// Passes whatever activity EfunAdsManager holds now, which may not be the one
    				// given to onCreate.
    				chartboost.onDestroy(EfunAdsManager.getActivity());
    			}
    		}
    		
    		
    		public static void stopService(){
    			if(chartboost!=null){
    				chartboost.onStop(EfunAdsManager.getActivity());
    			}
    		}
    }
    
	public static class AdsAdwords{
	     public static void Adwords(Context context){
    		 // Reports one conversion with the fixed id and label and the value string "0".
    		 AdWordsConversionReporter.reportWithConversionId(
                     context,AdsIds.ADWORDS_CONVERSIONID
                     , AdsIds.ADWORDS_LABLE, "0",
                     false);

         }

	}
	
	public static class AdsAppflyer{
		public static void appFlyer(Context context) {

            // The key is set before sendTracking below; the user id and currency are fixed
            // strings, the same for every install.
            AppsFlyerLib.setAppsFlyerKey(
					AdsIds.APPFLYER_APPID);

			AppsFlyerLib.setAppUserId("My-Unique-ID");

			AppsFlyerLib.setCurrencyCode("USD");

			AppsFlyerLib.sendTracking(context);

		}	
   }
	
	
	public static class AdsFacebook{
		  public static void facebook(Context context){
			  AppEventsLogger.activateApp(context,AdsIds.FB_APPID);

		   }
	}


	

	 
}
