/*
 * The app's Application: pre-initialises Umeng analytics as the process starts.
 */
package com.game.main;

import android.app.Application;

import com.mi.um.UM;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UM.getInstance().applicationInit(this);
    }
}
