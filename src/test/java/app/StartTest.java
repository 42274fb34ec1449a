/*
 * Builds MainActivity through setup (create, start, resume) and checks the app class,
 * BaseApplication's start log line, that the support action bar drives the toolbar, and that the
 * fragment container starts empty.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import info.cydalin.mocd.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainActivityOpensWithToolbarAndEmptyContainer() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		// Entry 0 is BaseApplication.onCreate's line under the app's tag; true shows the
		// Application overrides the flag.
		assertEquals("classMap=app.ClassMap, pointSystemV2=true",
				ShadowLog.getLogsForTag("MovieClipAndroid").get(0).msg);
		// Setting the title via the support action bar shows setActionBar installed this toolbar.
		activity.getSupportActionBar().setTitle("title");
		assertEquals("title", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fragmentContainer)).getChildCount());
	}
}
