/*
 * Checks, under Robolectric, that the package's launch intent starts an activity whose content is
 * an image with a drawable, titled Seldania and themed with AppTheme. It also checks that the
 * package requests no permissions and supports screen densities.
 */
package com.seldania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityOnTheLaunchScreen() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Takes the launcher component from the manifest instead of naming MainActivity, so the test
    // fails if another activity becomes the entry point.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the launch component is not an Activity.
    Class<? extends Activity> started =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(started, launch).setup().get();

    // The content frame holds what setContentView installed, so its first child is the root of the
    // inflated layout.
    View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(content instanceof ImageView);
    assertNotNull(((ImageView) content).getDrawable());
    assertEquals("Seldania", activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void packageAsksNoPermissionsAndScalesToEveryScreen() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo info = context.getPackageManager()
        .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
    // requestedPermissions stays null when the manifest lists no permissions, so adding any
    // permission fails this check.
    assertNull(info.requestedPermissions);
    assertTrue((info.applicationInfo.flags & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) != 0);
  }
}
