/*
 * Wraps the Chartboost SDK for one activity. The constructor starts the SDK, and the lifecycle
 * methods pass calls on to it. A counter limits how often the "Home Screen" interstitial is
 * requested, and show displays it only when one is already cached.
 */
package com.lornedex.puzzlesixcars.framework.MyAds;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class MyChartBoost {

    Activity mActivity;
    private static  int COUNTER_RULE = 10;
    private int counter;

    public MyChartBoost (Activity context, String appId, String appSignature){
        this.mActivity = context;
        counter =0;
        Chartboost.startWithAppId(context, appId, appSignature);
        Chartboost.onCreate(context);
    }

    public void count (){
        counter++;
    }

    /**
     * Returns true once counter has reached COUNTER_RULE and resets counter to zero. With 10, the
     * tenth call to count makes this true, and the next nine checks return false.
     */
    public boolean countIsDone(){
        if (counter >= COUNTER_RULE){
            counter = 0;
            return true;
        }
        return false;
    }


    public void start(){
        Chartboost.onStart(mActivity);
    }

    public void resume(){
        Chartboost.onResume(mActivity);
    }

    public void pause(){
        Chartboost.onPause(mActivity);
    }

    public void stop(){
        Chartboost.onStop(mActivity);
    }

    public void destroy(){
        Chartboost.onDestroy(mActivity);
    }

    public boolean backPressed(){

        return Chartboost.onBackPressed();
    }

    public void cache (){

        Chartboost.cacheInterstitial("Home Screen");
    }

    /**
     * If no interstitial is ready, this call only asks the SDK to cache one and shows nothing, so
     * a later call may show it.
     */
    public void show(){
        if (Chartboost.hasInterstitial("Home Screen")){
            Chartboost.showInterstitial("Home Screen");
        }else {
            Chartboost.cacheInterstitial("Home Screen");
        }
    }
}
