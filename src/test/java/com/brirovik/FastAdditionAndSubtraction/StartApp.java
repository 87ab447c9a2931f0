/*
 * Prints, rather than asserts, what the launcher path opens: the splash is built, the clock is
 * advanced, and the intent it started becomes a second activity whose views are walked.
 */
package com.brirovik.FastAdditionAndSubtraction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, by its launcher activity, with Robolectric as the host: the
 * splash runs its 6 s, then the screen it opens is shown by name with its buttons' labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Animation.class).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		// Six seconds covers the splash's two 3 s frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The intent names its class by string, so Class.forName loads it and the same intent,
		// with its extras, is handed on.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("Opened " + screen.getClass().getSimpleName() + " with the buttons:");
		printButtons(screen.getWindow().getDecorView());
	}

	private void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		}
		// Checked separately from Button, so groups are walked depth first and buttons print in
		// tree order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
