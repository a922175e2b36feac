/*
 * Checks the generated resource table in two ways. Reflection walks every nested R class to
 * confirm that each id resolves back to its own type and field name, and that the total number of
 * ids is fixed. Then one resource of each kind is loaded and compared with a known value.
 */
package com.seldania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdInRResolvesToItsTypeAndName() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getSimpleName gives the resource type, such as string or drawable, which matches the
        // type segment of a full resource name.
        String expected = "com.seldania:" + type.getSimpleName() + "/" + field.getName();
        assertEquals(expected, resources.getResourceName(field.getInt(null)));
        count++;
      }
    }
    // Pins the number of R fields across all types, so adding or removing any resource fails the
    // test.
    assertEquals(1101, count);
  }

  @Test
  public void eachKindLoadsAsItself() throws Exception {
    assertEquals("Seldania", context.getString(R.string.app_name));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xFF2A2450, context.getColor(R.color.primary));
    assertEquals(1, context.getDrawable(R.drawable.assets_icons_arrownext).getIntrinsicWidth());
    try (InputStream in = resources.openRawResource(R.raw.assets_audios_soundrelax)) {
      // A first read returning -1 means the raw resource is an empty stream.
      assertEquals(-1, in.read());
    }
    XmlResourceParser xml = resources.getXml(R.xml.network_security_config);
    // Skips the start-document event and anything before the first element, so getName then
    // returns the root tag.
    while (xml.next() != XmlPullParser.START_TAG) {}
    assertEquals("network-security-config", xml.getName());
    View view = LayoutInflater.from(context).inflate(R.layout.launch_screen, null);
    assertTrue(view instanceof ImageView);
    assertNotNull(((ImageView) view).getDrawable());
  }
}
