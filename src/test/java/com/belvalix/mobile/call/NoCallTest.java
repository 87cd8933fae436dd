package com.belvalix.mobile.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.main.view.SplashActivity;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the call screen opened with no call restarts the app to the splash and closes. */
@RunWith(RobolectricTestRunner.class)
public class NoCallTest {
    @Test
    public void callScreenWithoutCallRestarts() throws Exception {
        AppRun.launch();
        Routers.open(AppRun.app(), "module://call/3");
        // Under Robolectric, Routers.open only records the start request, so the test takes that
        // intent and opens the activity itself.
        AppRun.open(shadowOf(AppRun.app()).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(AppRun.app()).peekNextStartedActivity().getComponent().getClassName());
        AppRun.follow();
        assertFalse(AppRun.stack.stream().anyMatch(c -> c.get() instanceof CallActivity));
    }
}
