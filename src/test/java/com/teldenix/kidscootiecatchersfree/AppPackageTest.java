/*
 * Robolectric tests of the packaged resources and application metadata. The first walks every
 * nested class of the generated R class by reflection and checks that each id names itself and
 * that raw, drawable and mipmap entries load. The second compares manifest values from
 * ApplicationInfo with R ids.
 */
package com.teldenix.kidscootiecatchersfree;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest
{
	@Test
	public void everyIdResolvesToItsResource() throws Exception
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getDeclaredClasses())
		{
			for (Field field : type.getDeclaredFields())
			{
				// The fields are read as statics, so null is passed as the instance.
				int id = field.getInt(null);
				String name = type.getSimpleName() + "/" + field.getName();
				assertEquals("com.teldenix.kidscootiecatchersfree:" + name, res.getResourceName(id));
				if (name.startsWith("raw/"))
				{
					try (InputStream in = res.openRawResource(id))
					{
						// read() returns -1 only at end of stream, so an empty raw file fails
						// here.
						assertNotEquals(name, -1, in.read());
					}
				}
				else if (name.startsWith("drawable/") || name.startsWith("mipmap/"))
				{
					assertNotNull(name, res.getDrawable(id, null));
				}
			}
		}
	}

	@Test
	public void hostReadsLabelIconBannerAndNetworkConfig() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
		assertEquals("Kids Cootie Catchers Free", info.loadLabel(pm).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
		// Only an icon defined with adaptive layers loads as AdaptiveIconDrawable.
		assertTrue(app.getDrawable(R.mipmap.ic_launcher) instanceof AdaptiveIconDrawable);
	}
}
