/*
 * Checks app start-up through the manifest: the application class Robolectric creates and the
 * launcher activity it resolves, then that the login form appears.
 */
package com.belvalix.wolf.dtrelax;

import android.content.Intent;
import android.view.View;

import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.home.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestSupport {
    /** Issue 2: Android, through the manifest, creates the application and the launcher screen. */
    @Test
    public void manifestLauncherShowsLogInScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DTRelaxApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // getLaunchIntentForPackage returns null when no launcher activity is declared, in which
        // case this line throws.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume. No userid is stored in this fresh application, so
        // onCreate shows the form rather than forwarding to Home.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_phone).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_password).getVisibility());
    }
}
