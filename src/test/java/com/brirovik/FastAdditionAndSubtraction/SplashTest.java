/*
 * Checks the Animation splash: landscape, Mainpage started only after its six seconds, nothing
 * started if the user leaves early, and logo frames picked by screen density.
 */
package com.brirovik.FastAdditionAndSubtraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashOpensMainpageAfterSixSeconds() {
		Animation splash = Robolectric.buildActivity(Animation.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
		// At 5800 ms nothing has started yet; 300 ms more must bring Mainpage.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5800));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Mainpage.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashEarlyOpensNothing() {
		ActivityController<Animation> controller = Robolectric.buildActivity(Animation.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Leaving at 2 s must finish the splash and keep Mainpage from ever starting, even 10 s
		// later.
		controller.userLeaving();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void logosAreSmallOnlyAtLowAndHighDensity() {
		assertEquals("gg_logo_large tigris_logo_large", frames());
		// Each setQualifiers call replaces the density, so ldpi and hdpi are tried in turn.
		RuntimeEnvironment.setQualifiers("ldpi");
		assertEquals("gg_logo_small tigris_logo_small", frames());
		RuntimeEnvironment.setQualifiers("hdpi");
		assertEquals("gg_logo_small tigris_logo_small", frames());
	}

	/** The names of the splash's two frames, each shown for 3 s. */
	private String frames() {
		AnimationDrawable animation = Robolectric.buildActivity(Animation.class).setup().get().animation;
		assertEquals(2, animation.getNumberOfFrames());
		String names = "";
		for (int i = 0; i < 2; i++) {
			// Two frames of 3000 ms each make up the six-second wait.
			assertEquals(3000, animation.getDuration(i));
			names += " " + RuntimeEnvironment.getApplication().getResources()
					.getResourceEntryName(shadowOf(animation.getFrame(i)).getCreatedFromResId());
		}
		return names.trim();
	}
}
