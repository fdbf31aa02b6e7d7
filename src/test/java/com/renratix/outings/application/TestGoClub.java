package com.renratix.outings.application;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts for the tests (it picks up "Test" + the application class
 * by itself): Fresco's SoLoader has no native library folder under Robolectric, so it is put in
 * test mode before GoClub starts as it does on a phone.
 */
public class TestGoClub extends GoClub {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
