/*
 * Tracks which activities are currently resumed and tells the Cocos2dx game activity in
 * AppActivity.appPtr to resume its surface view. A lifecycle callback registered in onCreate adds
 * each activity to a shared static list when it resumes and removes it on pause and again on stop.
 * The activity's class name and the list size decide when the surface is resumed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.gztianyanvivo.GameApplication;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BgApplication extends GameApplication {

    /**
     * Holds each activity from resume until pause. ArrayList.remove drops the first equal entry
     * and returns false when there is none, so the second removal in onActivityStopped has no
     * effect on an activity already removed on pause.
     */
    private static ArrayList<Activity> resumedActivities = new ArrayList<>();
    private static Boolean doneFlag = false;


    @Override
    public void onCreate() {
        super.onCreate();


        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {


            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivities.add(activity);
                Log.e("xhd", "[AppApplication.java] -- onActivityResumed -- activity:" + activity);

                String className = activity.getClass().getSimpleName();

                final Cocos2dxActivity appPtr = AppActivity.appPtr;
                Log.e("xhd", className);
                // Only simple class names are compared, so a LoginActivity or PayActivity from any
                // package resumes the game surface, provided appPtr has been set.
                if (className.equals("LoginActivity") || className.equals("PayActivity")) {
                    Log.e("xhd", "AppActivity surFaceViewOnResume");
                    if (appPtr != null) {
                        appPtr.surFaceViewOnResume();
                    }
                } else if (className.equals("AppActivity")) {
                    if (appPtr != null) {
                        // The surface resumes only when AppActivity is the sole listed activity,
                        // for example size 1 right after its own add. At size 2, with another
                        // activity still listed, nothing happens here.
                        if (resumedActivities.size() == 1) {
                            appPtr.surFaceViewOnResume();
                        }
                    }
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

                resumedActivities.remove(activity);
                if (resumedActivities.size() == 0) {
                    doneFlag = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("xhd", "[AppApplication.java] -- onActivityStopped -- activity:" + activity);
                resumedActivities.remove(activity);


            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.e("xhd", "[AppApplication.java] -- onActivityDestroyed -- activity:" + activity);

            }
        });
    }
}
