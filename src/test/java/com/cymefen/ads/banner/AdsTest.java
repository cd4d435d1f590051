/*
 * Tests the banner ad manager inside the chess activity, with the local ad server started on port
 * 7500 where a test needs one. Each test builds the activity through Robolectric and reads its
 * private adManager field. The test then checks the slots set up from the server's answer, the
 * house ad as the fallback, how slots take turns on later refreshes, and that closing the activity
 * ends its timer thread.
 */
package com.cymefen.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.baidu.mobads.AdView;
import com.cymefen.ChineseChess.ChinesChessActivity;
import com.cymefen.ChineseChess.GameTestBase;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class AdsTest {
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			// The server binds the fixed port 7500, so stopping it right away frees the port for
			// the next test's server.
			server.stop(0);
		}
	}

	// Launches the app and waits for the ad manager's first run, a second after the start
	private AdManager launch() throws InterruptedException {
		ChinesChessActivity activity = Robolectric.buildActivity(ChinesChessActivity.class).setup().get();
		AdManager manager = ReflectionHelpers.getField(activity, "adManager");
		// Polls for at most 100 × 50 ms = 5 s. Idling the main looper afterwards runs any work the
		// manager posted to the main thread.
		for (int i = 0; i < 100 && !manager.adLoaded; i++) {
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return manager;
	}

	@Test
	public void adServerAnswerSetsUpTheHouseAndBaiduSlots() throws Exception {
		// The answer lists three sources, yet the asserts expect only two views in the container.
		server = AdServer.start("HOUSEAD:0;BAIDU:1:app-id:app-secret;BAIDU:6:app-id:app-secret");
		AdManager manager = launch();
		assertTrue(manager.adViews[0] instanceof HouseAdView);
		assertTrue(manager.adViews[1] instanceof AdView);
		assertEquals(2, manager.adContainer.getChildCount());
		assertEquals(2, manager.impressionsLeft[0]);
		assertEquals(2, manager.impressionsLeft[1]);
	}

	@Test
	public void withNoAdServerTheHouseAdAlone() throws Exception {
		// With no server started, the request gets no answer.
		AdManager manager = launch();
		assertTrue(manager.adViews[0] instanceof HouseAdView);
		assertNull(manager.adViews[1]);
		assertEquals(1, manager.adContainer.getChildCount());
		assertEquals(2, manager.impressionsLeft[0]);
	}

	// Runs the manager's refresh after the given seconds
	private void refreshAfter(AdManager manager, int seconds) {
		// Advances the main looper's clock, then runs a refresh directly rather than waiting for
		// the timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		new RefreshTask(manager).run();
	}

	@Test
	public void laterRunsShowTheSlotsInTurnOncePerInterval() throws Exception {
		server = AdServer.start("HOUSEAD:0;BAIDU:1:app-id:app-secret");
		AdManager manager = launch();
		refreshAfter(manager, 0);
		// Trace: slot 1 shows after 38 s and still shows at 48 s. Slot 0 returns at 86 s.
		refreshAfter(manager, 38);
		assertEquals(View.VISIBLE, manager.adViews[1].getVisibility());
		assertEquals(View.GONE, manager.adViews[0].getVisibility());
		refreshAfter(manager, 10);
		assertEquals(View.VISIBLE, manager.adViews[1].getVisibility());
		refreshAfter(manager, 38);
		assertEquals(View.VISIBLE, manager.adViews[0].getVisibility());
		assertEquals(View.GONE, manager.adViews[1].getVisibility());
	}

	@Test
	public void closingTheAppStopsTheRefreshTimer() throws Exception {
		Set<Thread> timers = GameTestBase.timerThreads();
		ActivityController<ChinesChessActivity> app = Robolectric.buildActivity(ChinesChessActivity.class).setup();
		Set<Thread> started = GameTestBase.timerThreads();
		// The set difference leaves only the threads that setup started.
		started.removeAll(timers);
		assertEquals(1, started.size());
		app.pause().stop().destroy();
		Thread timer = started.iterator().next();
		timer.join(1000);
		assertFalse(timer.isAlive());
	}
}
