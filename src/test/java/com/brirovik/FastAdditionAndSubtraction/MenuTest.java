/*
 * Checks navigation between the screens by starting each in Robolectric and reading the intent it
 * starts next, with no second activity actually shown. The main page leads to two menus, each
 * menu's two level buttons open its level class with a value of 9 or 25, and every screen's back
 * press asks before returning to the main page. Each navigation click is expected to finish the
 * screen that made it.
 */
package com.brirovik.FastAdditionAndSubtraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The menus and both levels; Mainpage is left out, as its back press is not part of these
	 * checks.
	 */
	private static final Class<?>[] SCREENS = { AdditionMain.class, SubtractionMain.class,
			FastAdditionLevel1.class, FastSubtractionLevel1.class };

	@Test
	public void mainpageOpensEachMenu() {
		assertEquals(AdditionMain.class.getName(), clicked(Mainpage.class, R.id.addition, "Addition"));
		assertEquals(SubtractionMain.class.getName(),
				clicked(Mainpage.class, R.id.subtraction, "Subtraction"));
	}

	@Test
	public void additionMenuOpensItsLevels() {
		menuOpensItsLevels(AdditionMain.class, FastAdditionLevel1.class);
	}

	@Test
	public void subtractionMenuOpensItsLevels() {
		menuOpensItsLevels(SubtractionMain.class, FastSubtractionLevel1.class);
	}

	@Test
	public void exitDialogYesOpensMainpageAndNoStays() {
		for (Class<?> screen : SCREENS) {
			// No is tried before Yes, each on a freshly started screen.
			for (int answer : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
				Activity activity = start(screen);
				activity.onBackPressed();
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
				dialog.getButton(answer).performClick();
				// Runs what the button click queued before the started intent is read.
				shadowOf(Looper.getMainLooper()).idle();

				Intent next = shadowOf(activity).getNextStartedActivity();
				if (answer == AlertDialog.BUTTON_NEGATIVE) {
					// No must leave the screen running with nothing started.
					assertNull(next);
					assertFalse(activity.isFinishing());
				} else {
					assertEquals(Mainpage.class.getName(), next.getComponent().getClassName());
					assertTrue(activity.isFinishing());
				}
			}
		}
	}

	@Test
	public void everyScreenOpensAtEachLayoutSize() {
		for (String size : new String[] { "w800dp-h444dp", "w1024dp-h768dp", "w1024dp-h732dp" }) {
			// Qualifiers stay set for the rest of the test, so each screen is built again under
			// every size.
			RuntimeEnvironment.setQualifiers(size);
			for (Class<?> screen : SCREENS) {
				Activity activity = start(screen);
				assertFalse(activity.isFinishing());
				// Opening must neither finish the screen nor drop landscape under any of these
				// sizes.
				assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
			}
		}
	}

	private void menuOpensItsLevels(Class<? extends Activity> menu, Class<?> level) {
		int[] buttons = { R.id.level1, R.id.level2 };
		// Level 1 gives 9 and level 2 gives 25, both to the same level class.
		int[] values = { 9, 25 };
		for (int i = 0; i < 2; i++) {
			Activity activity = start(menu);
			assertEquals("Level " + (i + 1), ((Button) activity.findViewById(buttons[i])).getText().toString());
			activity.findViewById(buttons[i]).performClick();

			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(level.getName(), next.getComponent().getClassName());
			assertEquals(values[i], next.getExtras().getInt("value"));
			assertTrue(activity.isFinishing());
		}
	}

	/** Clicks a button, checked by its label, and gives the screen that it opens. */
	private String clicked(Class<? extends Activity> screen, int button, String label) {
		Activity activity = start(screen);
		assertEquals(label, ((Button) activity.findViewById(button)).getText().toString());
		activity.findViewById(button).performClick();
		assertTrue(activity.isFinishing());
		// getNextStartedActivity hands back the intent the screen started and consumes it.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Starts a screen as its caller does; the levels get the "value" that their menu gives. */
	private static Activity start(Class<?> screen) {
		// Every screen gets a value of 9, so the levels open as Level 1 would open them.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("value", 9);
		return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
	}
}
