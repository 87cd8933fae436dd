package com.belvalix.mobile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its start to the first screen that waits for the
 * user, prints that screen's texts and saves its screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch();
        String name = screen.getClass().getSimpleName();
        System.out.println("== Screen: " + name);
        System.out.print(AppRun.texts(screen));
        System.out.println("== Screenshot: " + AppRun.screenshot(screen, name).getPath());
    }
}
