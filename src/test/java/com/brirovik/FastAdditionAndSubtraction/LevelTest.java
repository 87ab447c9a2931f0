/*
 * Drives both level-1 games on Robolectric's paused main looper, moving the clock by exact
 * milliseconds to check round timing, points, locking and the result dialog. A level is opened
 * with its "value" extra and started by Play; a round then shows four rows in turn, 1500 ms apart,
 * and ends 2100 ms after a right pick or 7100 ms after it began. Numbers are read from drawable
 * resource names, so the tests check what the screen shows. The helpers assume the clock sits at
 * the start of a round when they are called.
 */
package com.brirovik.FastAdditionAndSubtraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	/**
	 * The same tests run on both classes; answer tells them apart by instanceof.
	 */
	private static final Class<?>[] LEVELS = { FastAdditionLevel1.class, FastSubtractionLevel1.class };

	/**
	 * Rows one to four of three choices each; only the first three take picks, and ROWS[row - 1]
	 * maps a 1-based row to its index.
	 */
	private static final int[][] ROWS = { { R.id.answer11, R.id.answer12, R.id.answer13 },
			{ R.id.answer21, R.id.answer22, R.id.answer23 }, { R.id.answer31, R.id.answer32, R.id.answer33 },
			{ R.id.answer41, R.id.answer42, R.id.answer43 } };

	@Test
	public void additionGameRunsFromPlayToItsResult() {
		gameRunsFromPlayToItsResult(FastAdditionLevel1.class, 9);
	}

	@Test
	public void subtractionGameRunsFromPlayToItsResult() {
		gameRunsFromPlayToItsResult(FastSubtractionLevel1.class, 25);
	}

	@Test
	public void pointsGoByRowAndTheAnswerIsRevealed() {
		// A right pick in row 2, for example, lifts the score from 10 to 13.
		int[] points = { 5, 3, 1 };
		for (Class<?> level : LEVELS) {
			pickEveryChoice(level, (activity, round, row) -> {
				View right = choices(activity, row, true).get(0);
				int score = shown(activity, R.id.score);
				right.performClick();
				assertEquals(answer(activity), number(activity.findViewById(R.id.answer)));
				assertEquals(score + points[row - 1], shown(activity, R.id.score));
				assertEquals(round + 1, shown(activity, R.id.righthits));
				// The answer stays revealed past 1900 ms and is cleared by 2100 ms, except after
				// round 19, the twentieth, where the game ends with it still set.
				idle(1900);
				assertNotNull(activity.findViewById(R.id.answer).getBackground());
				idle(200);
				assertEquals(round < 19, activity.findViewById(R.id.answer).getBackground() == null);
				return right;
			});
		}
	}

	@Test
	public void wrongPickCountsOnceAndLocksOnlyItsRow() {
		for (Class<?> level : LEVELS) {
			pickEveryChoice(level, (activity, round, row) -> {
				// round / 3 % 2 takes the first wrong choice in rounds 0 to 2 and the second in
				// rounds 3 to 5, so each row gets both wrong choices.
				View wrong = choices(activity, row, false).get(round / 3 % 2);
				wrong.performClick();
				assertEquals(round + 1, shown(activity, R.id.wronghits));
				for (int other = 0; other < 3; other++) {
					for (int id : ROWS[other]) {
						assertEquals(other != row - 1, activity.findViewById(id).isClickable());
					}
				}
				// A wrong pick ends nothing, so this waits out the 7100 ms round; a row-3 pick at
				// 3000 ms leaves 4100 ms, after which neither a miss nor points may show.
				idle(7100 - (row - 1) * 1500);
				assertEquals(0, shown(activity, R.id.missedballs));
				assertEquals(0, shown(activity, R.id.score));
				return wrong;
			});
		}
	}

	@Test
	public void roundWithNoPickCountsAsMissed() {
		for (Class<?> level : LEVELS) {
			Activity activity = play(level);
			// The miss is counted between 6500 and 7100 ms, and by then row 1 of the next round is
			// showing.
			idle(6500);
			assertEquals(0, shown(activity, R.id.missedballs));
			idle(600);
			assertEquals(1, shown(activity, R.id.missedballs));
			assertEquals(0, shown(activity, R.id.wronghits));
			assertEquals(View.VISIBLE, activity.findViewById(R.id.answer11).getVisibility());
		}
	}

	@Test
	public void choicesHoldTheAnswerOnceAndTwoOthersDownEveryRow() {
		for (Class<?> level : LEVELS) {
			Activity activity = play(level);
			for (int round = 1; round <= 20; round++) {
				int answered = 0;
				for (int column = 0; column < 3; column++) {
					int choice = number(activity.findViewById(ROWS[0][column]));
					for (int row = 1; row < 4; row++) {
						assertEquals(choice, number(activity.findViewById(ROWS[row][column])));
					}
					if (choice == answer(activity)) {
						answered++;
					} else {
						assertTrue(choice >= 1 && choice <= 11);
					}
					// Comparing each column with the next, the third wrapping to the first, makes
					// all three choices distinct.
					assertNotEquals(choice, number(activity.findViewById(ROWS[0][(column + 1) % 3])));
				}
				assertEquals(1, answered);
				assertFalse(activity.findViewById(R.id.answer41).hasOnClickListeners());
				// No pick is made, so each round runs its full 7100 ms.
				idle(7100);
			}
		}
	}

	@Test
	public void rowsStepDownEveryOneAndAHalfSeconds() {
		for (Class<?> level : LEVELS) {
			Activity activity = play(level);
			// 750 ms is the middle of the first 1500 ms slot; later checks land at 2250, 3750 and
			// 5250 ms.
			idle(750);
			for (int row = 0; row < 4; row++) {
				for (int other = 0; other < 4; other++) {
					assertEquals(other == row ? View.VISIBLE : View.INVISIBLE,
							activity.findViewById(ROWS[other][1]).getVisibility());
				}
				idle(1500);
			}
		}
	}

	@Test
	public void congratulationsFrom75AndTryAgainBelow() {
		for (Class<?> level : LEVELS) {
			Activity activity = play(level);
			for (int round = 1; round <= 20; round++) {
				// Fifteen row-1 picks give 15 × 5 = 75, the lowest score still congratulated.
				pick(activity, round <= 15 ? 1 : 0);
			}
			assertResult(" CONGRATULATIONS", "Your score is 75 out of 100");

			activity = play(level);
			for (int round = 1; round <= 20; round++) {
				// Fourteen row-1 picks, one row-2 and one row-3 give 70 + 3 + 1 = 74.
				pick(activity, round <= 14 ? 1 : round == 15 ? 2 : round == 16 ? 3 : 0);
			}
			AlertDialog result = assertResult(" TRY AGAIN", "Your score is 74 out of 100");
			result.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			idle(0);
			assertTrue(activity.isFinishing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void homeCancelsTheAdditionRoundUntilItsReturnButNotTheSubtractionOne() {
		for (Class<?> level : LEVELS) {
			ActivityController<? extends Activity> controller = open(level, 9);
			controller.get().findViewById(R.id.play).performClick();
			// userLeaving, pause and stop stand in for Home; the addition round is expected to
			// halt while away and count no miss, the subtraction one to keep running.
			controller.userLeaving().pause().stop();
			idle(7100);
			assertEquals(level == FastAdditionLevel1.class ? 0 : 1,
					shown(controller.get(), R.id.missedballs));
			controller.restart().start().resume();
			idle(7100);
			assertEquals(level == FastAdditionLevel1.class ? 1 : 2,
					shown(controller.get(), R.id.missedballs));
		}
		ActivityController<? extends Activity> controller = open(FastAdditionLevel1.class, 9);
		Activity activity = controller.get();
		activity.findViewById(R.id.play).performClick();
		idle(0);
		choices(activity, 1, true).get(0).performClick();
		controller.userLeaving().pause().stop();
		// A right pick was made just before leaving, so the reveal must stay on while away and
		// clear only 2100 ms after the return.
		idle(2100);
		assertNotNull(activity.findViewById(R.id.answer).getBackground());
		controller.restart().start().resume();
		idle(2100);
		assertNull(activity.findViewById(R.id.answer).getBackground());
		assertEquals(0, shown(activity, R.id.missedballs));
	}

	private void gameRunsFromPlayToItsResult(Class<?> level, int value) {
		Activity activity = play(level, value);
		for (int round = 1; round <= 20; round++) {
			int first = number(activity.findViewById(R.id.question1));
			int second = number(activity.findViewById(R.id.question2));
			// Operands run from 1 to one below the value, and subtraction answers are never
			// negative.
			assertTrue(first >= 1 && first < value && second >= 1 && second < value);
			assertTrue(answer(activity) >= 0);
			pick(activity, 1);
		}
		AlertDialog result = assertResult(" CONGRATULATIONS", "Your score is 100 out of 100");
		result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		// Replaying starts the same level class with the same value extra.
		Intent replay = shadowOf(activity).getNextStartedActivity();
		assertEquals(level.getName(), replay.getComponent().getClassName());
		assertEquals(value, replay.getExtras().getInt("value"));
		assertTrue(activity.isFinishing());
	}

	private static Activity play(Class<?> level) {
		return play(level, 9);
	}

	/** Opens a level with the value its menu gives. */
	private static ActivityController<? extends Activity> open(Class<?> level, int value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), level).putExtra("value", value);
		return Robolectric.buildActivity(level.asSubclass(Activity.class), intent).setup();
	}

	/** Opens a level and presses Play. */
	private static Activity play(Class<?> level, int value) {
		Activity activity = open(level, value).get();
		activity.findViewById(R.id.play).performClick();
		// idle(0) runs what Play queued for now, so round one is showing on return.
		idle(0);
		return activity;
	}

	/** Plays the round that has just begun: picks the answer in a row from 1 to 3, or none with 0. */
	private static void pick(Activity activity, int row) {
		if (row == 0) {
			// With no pick the whole 7100 ms round passes and counts as a miss.
			idle(7100);
			return;
		}
		// Row r shows (r - 1) × 1500 ms into the round, so row 3 is picked at 3000 ms; the 2100 ms
		// afterwards clears the reveal and begins the next round.
		idle((row - 1) * 1500);
		choices(activity, row, true).get(0).performClick();
		idle(2100);
	}

	/** One round's pick and its checks, given the round from 0 and its row from 1 to 3. */
	private interface Round {
		View pick(Activity activity, int round, int row);
	}

	/**
	 * Plays games of twenty rounds, each round in the next row from 1 to 3 once that row shows,
	 * until each of the nine choice views has been picked once at least.
	 */
	private static void pickEveryChoice(Class<?> level, Round round) {
		Set<Integer> picked = new HashSet<>();
		// The game places the answer's column, so games are replayed until all nine ids have been
		// returned.
		while (picked.size() < 9) {
			Activity activity = play(level);
			for (int number = 0; number < 20; number++) {
				int row = number % 3 + 1;
				// Each callback must leave the clock at the start of the next round for this wait
				// to reach the row.
				idle((row - 1) * 1500);
				picked.add(round.pick(activity, number, row).getId());
			}
		}
	}

	/** The choices in a row that show the round's answer, or those that do not. */
	private static List<View> choices(Activity activity, int row, boolean right) {
		List<View> choices = new ArrayList<>();
		for (int id : ROWS[row - 1]) {
			// The answer shows in one column only, so a right list holds one view and a wrong list
			// two.
			if ((number(activity.findViewById(id)) == answer(activity)) == right) {
				choices.add(activity.findViewById(id));
			}
		}
		return choices;
	}

	private static AlertDialog assertResult(String title, String message) {
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(result.isShowing());
		assertEquals(title, shadowOf(result).getTitle().toString());
		assertEquals(message, shadowOf(result).getMessage().toString());
		return result;
	}

	/** The round's answer, read from the question's two operands. */
	private static int answer(Activity activity) {
		int first = number(activity.findViewById(R.id.question1));
		int second = number(activity.findViewById(R.id.question2));
		// Any level other than the addition one is read as subtraction.
		return activity instanceof FastAdditionLevel1 ? first + second : first - second;
	}

	/** The number a view shows: its background, or else its image, ans12 or ans_12 for 12. */
	private static int number(View view) {
		// A view with no background must be an ImageView, or the cast fails.
		Drawable drawable = view.getBackground() != null ? view.getBackground() : ((ImageView) view).getDrawable();
		// getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from.
		String name = view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
		return Integer.parseInt(name.replaceAll("\\D", ""));
	}

	/** The count at the end of a score line such as "Score : 5". */
	private static int shown(Activity activity, int id) {
		String text = ((TextView) activity.findViewById(id)).getText().toString();
		// A line without a colon is parsed whole, since lastIndexOf then gives -1.
		return Integer.parseInt(text.substring(text.lastIndexOf(':') + 1).trim());
	}

	private static void idle(long millis) {
		// Advances the main looper's clock and runs every task due by then; idle(0) runs only what
		// is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
