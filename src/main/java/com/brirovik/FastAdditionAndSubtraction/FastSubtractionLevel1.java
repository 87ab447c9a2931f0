/*
 * Runs a timed subtraction quiz of twenty rounds in a landscape activity. Each press of the play
 * button starts a round, whether the player taps it or a timer calls performClick. A round draws
 * two operands below the launching intent's "value" extra and starts a seven-second timer that
 * reveals four rows of three answer images in turn. countFunction and
 * displayNumbersOnAnswerButtons fill those rows with the difference and two distractors. onClick
 * grades taps on the first three rows, giving more points for earlier rows, and the round timer or
 * a short follow-up timer presses play again.
 */
package com.brirovik.FastAdditionAndSubtraction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

/**
 * Registers itself as the click listener for the first nine answer views, so this one onClick
 * grades every tap that counts.
 */
public class FastSubtractionLevel1 extends Activity implements View.OnClickListener {
	
	/**
	 * Answer views form four rows of three: button1 to button3 are row one, button4 to button6 row
	 * two, button7 to button9 row three and button10 to button12 row four. value1image and
	 * value2image show the operands, and answerimage shows the result after a correct tap.
	 */
	ImageView button1, button2, button3, button4, button5, button6, 
	button7, button8, button9, button10, button11, button12, value1image, value2image,
	minus, equals, answerimage;
	Button play;
	TextView   score,wronghits,righthits,missed;
	/**
	 * Randomvalue is the correct difference and RandomAnswer the column (0 to 2) that holds it.
	 * Randomvalue1 and Randomvalue2 are the distractors, count is the number of play presses, and
	 * value is the operand bound copied from receivedvalue. buttonimage1 and buttonimage2 only
	 * hold the results of the two image lookups.
	 */
	int Randomvalue,RandomAnswer,count,value,answer,
	receivedvalue, buttonimage1, buttonimage2, value1, value2, Randomvalue1,
	Randomvalue2,rightanswercount=0, wronganswercount=0;
	String wishes;
	AlertDialog.Builder alert;
	DisplayMetrics displayMetrics;
	int[] ButtonArray;
	/**
	 * correct1, correct2 and correct3 mark which column holds the answer this round. click records
	 * whether any answer was tapped before the round timer ran out, which decides whether onFinish
	 * counts a miss.
	 */
	Boolean correct1=false,correct2=false,correct3=false,click=false;
	/**
	 * timer runs the row-by-row reveal of a round, and timer1 is the two-second pause after a
	 * correct tap. onDestroy cancels both.
	 */
	CountDownTimer timer,timer1;
	/**
	 * A correct tap adds 5, 3 or 1 to scorecount depending on the row, so twenty rounds give at
	 * most 100 points.
	 */
	int missedcount=0, scorecount=0;
	private InterstitialAd interstitial;
	FirebaseAnalytics firebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Landscape is requested before launchActivity inflates the layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		launchActivity();
		// Logs one SELECT_CONTENT analytics event per activity creation, so every replay logs
		// again because replay starts a fresh instance.
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID,"FastAddition&Subtraction");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME,"FastSubtraction");
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
	}
	/**
	 * Inflates the layout, looks up every view, wires the listeners and installs the play handler
	 * that drives all rounds. It must run before any other method here touches a view field.
	 */
	private void launchActivity() {

		// determine screen size
		displayMetrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Only exact pixel sizes pick a special layout: 800 by 444 chooses level1_fb, and 1024 by
		// 768 or 1024 by 732 chooses level1_hp. Any other size, for example 1280 by 720, falls
		// back to level1.
		if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) { 
			setContentView(R.layout.level1_fb);
		}
		else if ((displayMetrics.widthPixels == 1024 && displayMetrics.heightPixels == 768) ||
				(displayMetrics.widthPixels == 1024 && displayMetrics.heightPixels == 732)) {
			setContentView(R.layout.level1_hp);
		}
		else {
			setContentView(R.layout.level1);	// Anything else
		}

		value1image = (ImageView) findViewById(R.id.question1);
		value2image = (ImageView) findViewById(R.id.question2);

		answerimage= (ImageView) findViewById(R.id.answer);
		equals = (ImageView) findViewById(R.id.equals);

		// The operator view has the id plus, and each round sets it to the minus drawable.
		minus = (ImageView) findViewById(R.id.plus);

		button1 = (ImageView) findViewById(R.id.answer11);
		button2 = (ImageView) findViewById(R.id.answer12);
		button3 = (ImageView) findViewById(R.id.answer13);
		button4 = (ImageView) findViewById(R.id.answer21);
		button5 = (ImageView) findViewById(R.id.answer22);
		button6 = (ImageView) findViewById(R.id.answer23);
		button7 = (ImageView) findViewById(R.id.answer31);
		button8 = (ImageView) findViewById(R.id.answer32);
		button9 = (ImageView) findViewById(R.id.answer33);
		button10 = (ImageView) findViewById(R.id.answer41);
		button11 = (ImageView) findViewById(R.id.answer42);
		button12 = (ImageView) findViewById(R.id.answer43);
		play = (Button) findViewById(R.id.play);
		
		righthits = (TextView) findViewById(R.id.righthits);
		wronghits = (TextView) findViewById(R.id.wronghits);
		missed = (TextView) findViewById(R.id.missedballs);
		score = (TextView) findViewById(R.id.score);

		// Only the first nine answer views get this activity as listener. Row four (button10 to
		// button12) is shown but has no listener here, so its taps never reach onClick.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);

		// These ids are the first-row views, so buttons[0] to buttons[2] refer to the same views
		// as button1 to button3. displayNumbersOnAnswerButtons paints row one through this array.
		ButtonArray = new int[]{ R.id.answer11, R.id.answer12, R.id.answer13 };

		buttons[0] = (ImageView) findViewById(ButtonArray[0]);
		buttons[1] = (ImageView) findViewById(ButtonArray[1]);
		buttons[2] = (ImageView) findViewById(ButtonArray[2]);

		// The four score labels stay hidden until the first play press shows them and hides the
		// play button.
		righthits.setVisibility(View.INVISIBLE);

		wronghits.setVisibility(View.INVISIBLE);

		missed.setVisibility(View.INVISIBLE);

		score.setVisibility(View.INVISIBLE);

		play.setVisibility(View.VISIBLE);


		// The launching intent must carry extras with an int "value" of at least 2. With no
		// extras, getExtras returns null and this call throws. A missing key gives 0, and a value
		// below 2 makes nextInt in the operand draw throw.
		receivedvalue = getIntent().getExtras().getInt("value");
		// Each call of this handler is one step: presses one to twenty each start a round, and
		// press twenty-one ends the game. Later presses come from performClick in timer callbacks,
		// which runs this listener even though the button is GONE.
		play.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				play.setVisibility(View.GONE);
				righthits.setVisibility(View.VISIBLE);
				wronghits.setVisibility(View.VISIBLE);
				missed.setVisibility(View.VISIBLE);
				score.setVisibility(View.VISIBLE);

				// Refreshes all four labels so the counters carried over from the previous round
				// show at once.
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);


				// count is incremented before the check, which is why the twenty-first press shows
				// the result dialog instead of a round.
				count++;
				value = receivedvalue;

				// Re-enables the nine listened answer views that earlier taps disabled row by row.
				button1.setClickable(true);
				button2.setClickable(true);
				button3.setClickable(true);
				button4.setClickable(true);
				button5.setClickable(true);
				button6.setClickable(true);
				button7.setClickable(true);
				button8.setClickable(true);
				button9.setClickable(true);

				if (count <= 20) {


					Random number = new Random();
					// Picks the column, 0 to 2, where the correct difference will be painted in
					// every row.
					RandomAnswer = number.nextInt(3);
					Random number1 = new Random();
					// Both operands fall in the range 1 to value-1; with value 10 they range over
					// 1 to 9.
					value1 = number1.nextInt(value-1)+1;
					Random number2 = new Random();
					value2 = number2.nextInt(value-1)+1;
					// Redraws value1 until it is not below value2, so the difference is never
					// negative. Equal operands are allowed and give 0. Example with value 10:
					// value2 is 7 and value1 first draws 3, so value1 is redrawn until it is 7, 8
					// or 9.
					if (value1<=value2)
					{
						value1 = number1.nextInt(value-1)+1;
						while (value1<value2) 
							value1 = number1.nextInt(value-1)+1;
					}
					value1image.setImageResource(getButtonImg(value1));
					value2image.setImageResource(getButtonImg(value2));
					
					equals.setImageResource(R.drawable.equal);
					minus.setImageResource(R.drawable.minus);
					// Clears the answer image left over from the previous round's correct tap.
					answerimage.setBackgroundResource(0);
					// Example: 9 minus 4 gives 5, which is also stored in Randomvalue for
					// countFunction and the click handlers.
					answer = (value1 - value2);
					Randomvalue = answer;
					// A seven-second round with a tick every 1.5 seconds. Each tick shows one row
					// of three and hides all the others, so the visible row moves from one to four
					// as i counts up. Any tick after the fourth leaves row four showing.
					timer = new CountDownTimer(7000, 1500) {
						// i belongs to this timer instance, so every new round starts again at row
						// one.
						int i=1;

						@Override
						public void onTick(long millisUntilFinished) {
							
							if(i==1){
								button1.setVisibility(View.VISIBLE);
								button2.setVisibility(View.VISIBLE);
								button3.setVisibility(View.VISIBLE);
								button4.setVisibility(View.INVISIBLE);
								button5.setVisibility(View.INVISIBLE);
								button6.setVisibility(View.INVISIBLE);
								button7.setVisibility(View.INVISIBLE);
								button8.setVisibility(View.INVISIBLE);
								button9.setVisibility(View.INVISIBLE);
								button10.setVisibility(View.INVISIBLE);
								button11.setVisibility(View.INVISIBLE);
								button12.setVisibility(View.INVISIBLE);
							}
							if(i==2){
								button1.setVisibility(View.INVISIBLE);
								button2.setVisibility(View.INVISIBLE);
								button3.setVisibility(View.INVISIBLE);
								button4.setVisibility(View.VISIBLE);
								button5.setVisibility(View.VISIBLE);
								button6.setVisibility(View.VISIBLE);
								button7.setVisibility(View.INVISIBLE);
								button8.setVisibility(View.INVISIBLE);
								button9.setVisibility(View.INVISIBLE);
								button10.setVisibility(View.INVISIBLE);
								button11.setVisibility(View.INVISIBLE);
								button12.setVisibility(View.INVISIBLE);
							}
							if(i==3){
								button1.setVisibility(View.INVISIBLE);
								button2.setVisibility(View.INVISIBLE);
								button3.setVisibility(View.INVISIBLE);
								button4.setVisibility(View.INVISIBLE);
								button5.setVisibility(View.INVISIBLE);
								button6.setVisibility(View.INVISIBLE);
								button7.setVisibility(View.VISIBLE);
								button8.setVisibility(View.VISIBLE);
								button9.setVisibility(View.VISIBLE);
								button10.setVisibility(View.INVISIBLE);
								button11.setVisibility(View.INVISIBLE);
								button12.setVisibility(View.INVISIBLE);
							}
							if(i==4){
								button1.setVisibility(View.INVISIBLE);
								button2.setVisibility(View.INVISIBLE);
								button3.setVisibility(View.INVISIBLE);
								button4.setVisibility(View.INVISIBLE);
								button5.setVisibility(View.INVISIBLE);
								button6.setVisibility(View.INVISIBLE);
								button7.setVisibility(View.INVISIBLE);
								button8.setVisibility(View.INVISIBLE);
								button9.setVisibility(View.INVISIBLE);
								button10.setVisibility(View.VISIBLE);
								button11.setVisibility(View.VISIBLE);
								button12.setVisibility(View.VISIBLE);
							}
							i++;
						}


						@Override
						public void onFinish() {
							// click stays false only if no answer view was tapped this round, and
							// only then is a miss counted. A wrong tap sets click, so it is never
							// counted as a miss as well.
							if(!click)
							{
								missedcount++;
								missed.setText("Missed                :  " + missedcount);
								wronghits.setText("Wrong Answer :  " + wronganswercount);
								righthits.setText("Right Answer    :  " + rightanswercount);
								score.setText("Score                   :  " + scorecount);
							}
							if (timer != null) {
								timer.cancel();
							}
							// Runs the play handler again, which starts the next round or, after
							// the twentieth, shows the result dialog.
							play.performClick();
						}

					}.start();
					// Distractors are chosen only after Randomvalue is set, because countFunction
					// keeps them different from it.
					countFunction();
				} else {
					// Requests an interstitial ad, which shows itself once loaded, while the
					// result dialog is built.
					interstitialAd();
						// 75 of the possible 100 points earns the congratulation title, for
						// example fifteen correct taps on row one.
						if(scorecount>=75){
							wishes = "CONGRATULATIONS";

						}
						else {
							wishes = "TRY AGAIN";

						}
						alert = new AlertDialog.Builder(FastSubtractionLevel1.this);
						alert.setTitle(" " + wishes);
						// The dialog is not cancelable, so it can only be closed through EXIT or
						// REPLAY.
						alert.setCancelable(false);
						alert.setMessage("Your score is " + scorecount
						 + " out of 100");
						alert.setNegativeButton("EXIT",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0,
											int arg1) {

										// EXIT only finishes this activity.
										finish();
									}
								});
						alert.setPositiveButton("REPLAY",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0,
											int arg1) {
										// Replay restarts this activity with the same operand
										// bound and finishes the current one, so every counter
										// starts from zero in the new instance.
										receivedvalue = value;
										Bundle bundle = new Bundle();
										bundle.putInt("value", receivedvalue);
										Intent intent = new Intent(FastSubtractionLevel1.this,
												FastSubtractionLevel1.class).putExtras(bundle);
										startActivity(intent);
										finish();
									}
								});
						alert.show();	
					}
				}
		});

	}
	
	/**
	 * Builds a new interstitial on each call, starts loading it and shows it from onAdLoaded, so
	 * the ad appears only after a successful load.
	 */
	private void interstitialAd() {
		interstitial = new InterstitialAd(FastSubtractionLevel1.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();

			}
		});

	}
	/**
	 * Shows the ad only when it reports loaded; it is called from onAdLoaded, where that holds.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	} 
	/**
	 * Picks two distractors from 1 to 11 that differ from the answer and from each other, then
	 * paints all rows. Example: the answer is 5 and the first draws are 5 and 8. Randomvalue1 is
	 * redrawn until it is not 5, say 2, and 8 is kept because it matches neither. When the answer
	 * is 0 or above 11, only the check between the two distractors can force a redraw.
	 */
	protected void countFunction() {
		
		Random random = new Random();
		Random random1 = new Random();
		Randomvalue1 = random.nextInt(11) + 1;
		Randomvalue2 = random1.nextInt(11) + 1;
		if(Randomvalue1==Randomvalue){
			Randomvalue1=random.nextInt(11)+1 ;
			while(Randomvalue1==Randomvalue)
				Randomvalue1=random.nextInt(11)+1;
		}
		if(Randomvalue2==Randomvalue||Randomvalue2==Randomvalue1){
			Randomvalue2=random1.nextInt(11)+1 ;
			while(Randomvalue2==Randomvalue1||Randomvalue2==Randomvalue)
				Randomvalue2=random1.nextInt(11)+1 ;
		}
		
		// Passes the field RandomAnswer as the column; inside the called method, a parameter of
		// the same name shadows the field.
		displayNumbersOnAnswerButtons(RandomAnswer);
		
		}

	/**
	 * RandomAnswer is the column (0 to 2) that holds the correct value. Every row places the three
	 * values in the same left-to-right order, and only the matching correct flag is set. click is
	 * cleared here so the miss check in onFinish starts fresh for this question.
	 */
	protected void displayNumbersOnAnswerButtons(int RandomAnswer) {
		System.out.println("display random values on choice buttons");
		switch (RandomAnswer)
		{
		case 0:
			// Example for column 0 with answer 5 and distractors 2 and 8: every row reads 5, 2, 8
			// from left to right, and only correct1 is set.
			buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
			buttons[RandomAnswer+1].setBackgroundResource(getButtonImg(Randomvalue1));
			buttons[RandomAnswer+2].setBackgroundResource(getButtonImg(Randomvalue2));

			button4.setBackgroundResource(getButtonImg(Randomvalue));
			button5.setBackgroundResource(getButtonImg(Randomvalue1));
			button6.setBackgroundResource(getButtonImg(Randomvalue2));
			button7.setBackgroundResource(getButtonImg(Randomvalue));
			button8.setBackgroundResource(getButtonImg(Randomvalue1));
			button9.setBackgroundResource(getButtonImg(Randomvalue2));
			// Row four takes its images from getButtonImg1, while rows one to three use
			// getButtonImg.
			button10.setBackgroundResource(getButtonImg1(Randomvalue));
			button11.setBackgroundResource(getButtonImg1(Randomvalue1));
			button12.setBackgroundResource(getButtonImg1(Randomvalue2));
			click=false;
			correct1=true;
			correct2=false;
			correct3=false;
			break;
		case 1:
			// Column 1 puts distractor one on the left and distractor two on the right. With
			// answer 5 and distractors 2 and 8, every row reads 2, 5, 8.
			buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
			buttons[RandomAnswer-1].setBackgroundResource(getButtonImg(Randomvalue1));
			buttons[RandomAnswer+1].setBackgroundResource(getButtonImg(Randomvalue2));

			button4.setBackgroundResource(getButtonImg(Randomvalue1));
			button5.setBackgroundResource(getButtonImg(Randomvalue));
			button6.setBackgroundResource(getButtonImg(Randomvalue2));
			button7.setBackgroundResource(getButtonImg(Randomvalue1));
			button8.setBackgroundResource(getButtonImg(Randomvalue));
			button9.setBackgroundResource(getButtonImg(Randomvalue2));
			button10.setBackgroundResource(getButtonImg1(Randomvalue1));
			button11.setBackgroundResource(getButtonImg1(Randomvalue));
			button12.setBackgroundResource(getButtonImg1(Randomvalue2));
			click=false;
			correct1=false;
			correct2=true;
			correct3=false;
			
			break;
		case 2:
			// Column 2 reverses the distractors. With answer 5 and distractors 2 and 8, every row
			// reads 8, 2, 5.
			buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
			buttons[RandomAnswer-1].setBackgroundResource(getButtonImg(Randomvalue1));
			buttons[RandomAnswer-2].setBackgroundResource(getButtonImg(Randomvalue2));

			button4.setBackgroundResource(getButtonImg(Randomvalue2));
			button5.setBackgroundResource(getButtonImg(Randomvalue1));
			button6.setBackgroundResource(getButtonImg(Randomvalue));
			button7.setBackgroundResource(getButtonImg(Randomvalue2));
			button8.setBackgroundResource(getButtonImg(Randomvalue1));
			button9.setBackgroundResource(getButtonImg(Randomvalue));
			button10.setBackgroundResource(getButtonImg1(Randomvalue2));
			button11.setBackgroundResource(getButtonImg1(Randomvalue1));
			button12.setBackgroundResource(getButtonImg1(Randomvalue));
			click=false;
			correct1=false;
			correct2=false;
			correct3=true;
			break;
		}
		}

	
	/**
	 * Grades a tap by view id. The row decides the points (5 for row one, 3 for row two, 1 for row
	 * three), and the column's correct flag decides right or wrong. Every case sets click first,
	 * so the round timer will not count a miss, and disables only the tapped row.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		
		case R.id.answer11:{
			click=true;
			if(click){
			// A correct tap shows the answer and scores 5. It also cancels the round timer so that
			// timer's onFinish never runs, and timer1 starts the next round two seconds later.
			if (correct1) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);
				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+5;

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				// Ticks are empty and only onFinish matters. The two-second pause keeps the answer
				// image visible before play is pressed again.
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			}
			else {
				// A wrong tap only counts and locks this row. The round timer keeps running, and
				// its onFinish starts the next round without counting a miss. Rows revealed later
				// in the same round stay tappable.
				wronganswercount = wronganswercount + 1;
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row one, middle column, graded through correct2.
		case R.id.answer12:{
			click=true;
			if(click){
			if (correct2) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);
				scorecount = scorecount+5;
				rightanswercount = rightanswercount + 1;

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			}
			else {
				wronganswercount = wronganswercount + 1;
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row one, right column, graded through correct3.
		case R.id.answer13:{
			click=true;
			if(click){
			if (correct3) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);

				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+5;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button1.setClickable(false);
				button2.setClickable(false);
				button3.setClickable(false);
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row two follows the same flow as row one, but a correct tap adds only 3 because the
		// answer came later in the round.
		case R.id.answer21:{
			click=true;
			if(click){
			if (correct1) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button6.setClickable(false);
				button4.setClickable(false);
				button5.setClickable(false);

				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+3;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button6.setClickable(false);
				button4.setClickable(false);
				button5.setClickable(false);

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row two, middle column, graded through correct2.
		case R.id.answer22:{
			click=true;
			if(click){
			if (correct2) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button4.setClickable(false);
				button5.setClickable(false);
				button6.setClickable(false);
				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+3;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button6.setClickable(false);
				button4.setClickable(false);
				button5.setClickable(false);

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row two, right column, graded through correct3.
		case R.id.answer23:{
			click=true;
			if(click){
			if (correct3) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button4.setClickable(false);
				button5.setClickable(false);
				button6.setClickable(false);
				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+3;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				

				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button6.setClickable(false);
				button4.setClickable(false);
				button5.setClickable(false);
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row three, shown late in the round; a correct tap adds only 1.
		case R.id.answer31:{
			click=true;
			if(click){
			if (correct1) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);

				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+1;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);

				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row three, middle column, graded through correct2.
		case R.id.answer32:{
			click=true;
			if(click){
			if (correct2) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);
				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+1;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			} else {
				wronganswercount = wronganswercount + 1;
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;
		// Row three, right column, graded through correct3.
		case R.id.answer33:{
			click=true;
			if(click){
			if (correct3) {
				answerimage.setBackgroundResource(getButtonImg(Randomvalue));
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);

				rightanswercount = rightanswercount + 1;
				scorecount = scorecount+1;
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

				if (timer != null) {
					timer.cancel();
				}
				timer1 = new CountDownTimer(2000,1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						play.performClick();

					}

				}.start();
			}
			else {
				wronganswercount = wronganswercount + 1;
				button7.setClickable(false);
				button8.setClickable(false);
				button9.setClickable(false);
				missed.setText("Missed                :  " + missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  " + rightanswercount);
				score.setText("Score                   :  " + scorecount);

			}
			}
		}
		break;

		}
	}
	/**
	 * Only indices 0 to 2 are ever filled, in launchActivity. As a field initializer, the array
	 * exists before onCreate runs.
	 */
	ImageView[] buttons = new ImageView[10];
	
	/**
	 * Maps each number from 1 to 50 to the matching ans drawable, and any other number, including
	 * 0 or anything above 50, to ans0. The result passes through the field buttonimage1 before it
	 * is returned. A null argument throws when the switch unboxes it.
	 */
	public Integer getButtonImg(Integer imageNumber) {
		switch (imageNumber) {
		case 1:
			buttonimage1 = R.drawable.ans1;
			break;
		case 2:
			buttonimage1 = R.drawable.ans2;
			break;
		case 3:
			buttonimage1 = R.drawable.ans3;
			break;
		case 4:
			buttonimage1 = R.drawable.ans4;
			break;
		case 5:
			buttonimage1 = R.drawable.ans5;
			break;
		case 6:
			buttonimage1 = R.drawable.ans6;
			break;
		case 7:
			buttonimage1 = R.drawable.ans7;
			break;
		case 8:
			buttonimage1 = R.drawable.ans8;
			break;
		case 9:
			buttonimage1 = R.drawable.ans9;
			break;
		case 10:
			buttonimage1 = R.drawable.ans10;
			break;
		case 11:
			buttonimage1 = R.drawable.ans11;
			break;
		case 12:
			buttonimage1 = R.drawable.ans12;
			break;
		case 13:
			buttonimage1 = R.drawable.ans13;
			break;
		case 14:
			buttonimage1 = R.drawable.ans14;
			break;
		case 15:
			buttonimage1 = R.drawable.ans15;
			break;
		case 16:
			buttonimage1 = R.drawable.ans16;
			break;
		case 17:
			buttonimage1 = R.drawable.ans17;
			break;
		case 18:
			buttonimage1 = R.drawable.ans18;
			break;
		case 19:
			buttonimage1 = R.drawable.ans19;
			break;
		case 20:
			buttonimage1 = R.drawable.ans20;
			break;
		case 21:
			buttonimage1 = R.drawable.ans21;
			break;
		case 22:
			buttonimage1 = R.drawable.ans22;
			break;
		case 23:
			buttonimage1 = R.drawable.ans23;
			break;
		case 24:
			buttonimage1 = R.drawable.ans24;
			break;
		case 25:
			buttonimage1 = R.drawable.ans25;
			break;
		case 26:
			buttonimage1 = R.drawable.ans26;
			break;
		case 27:
			buttonimage1 = R.drawable.ans27;
			break;
		case 28:
			buttonimage1 = R.drawable.ans28;
			break;
		case 29:
			buttonimage1 = R.drawable.ans29;
			break;
		case 30:
			buttonimage1 = R.drawable.ans30;
			break;
		case 31:
			buttonimage1 = R.drawable.ans31;
			break;
		case 32:
			buttonimage1 = R.drawable.ans32;
			break;
		case 33:
			buttonimage1 = R.drawable.ans33;
			break;
		case 34:
			buttonimage1 = R.drawable.ans34;
			break;
		case 35:
			buttonimage1 = R.drawable.ans35;
			break;
		case 36:
			buttonimage1 = R.drawable.ans36;
			break;
		case 37:
			buttonimage1 = R.drawable.ans37;
			break;
		case 38:
			buttonimage1 = R.drawable.ans38;
			break;
		case 39:
			buttonimage1 = R.drawable.ans39;
			break;
		case 40:
			buttonimage1 = R.drawable.ans40;
			break;	
		case 41:
			buttonimage1 = R.drawable.ans41;
			break;
		case 42:
			buttonimage1 = R.drawable.ans42;
			break;
		case 43:
			buttonimage1 = R.drawable.ans43;
			break;
		case 44:
			buttonimage1 = R.drawable.ans44;
			break;
		case 45:
			buttonimage1 = R.drawable.ans45;
			break;
		case 46:
			buttonimage1 = R.drawable.ans46;
			break;
		case 47:
			buttonimage1 = R.drawable.ans47;
			break;
		case 48:
			buttonimage1 = R.drawable.ans48;
			break;
		case 49:
			buttonimage1 = R.drawable.ans49;
			break;	
		case 50:
			buttonimage1 = R.drawable.ans50;
			break;
		default:
			buttonimage1 = R.drawable.ans0;
			break;
		}

		return buttonimage1;
	}
	/**
	 * Uses the same mapping as getButtonImg but into the ans_ image set used for row four;
	 * out-of-range numbers give ans_0.
	 */
	public Integer getButtonImg1(Integer imageNumber) {
		switch (imageNumber) {
		case 1:
			buttonimage2= R.drawable.ans_1;
			break;
		case 2:
			buttonimage2= R.drawable.ans_2;
			break;
		case 3:
			buttonimage2= R.drawable.ans_3;
			break;
		case 4:
			buttonimage2= R.drawable.ans_4;
			break;
		case 5:
			buttonimage2= R.drawable.ans_5;
			break;
		case 6:
			buttonimage2= R.drawable.ans_6;
			break;
		case 7:
			buttonimage2= R.drawable.ans_7;
			break;
		case 8:
			buttonimage2= R.drawable.ans_8;
			break;
		case 9:
			buttonimage2= R.drawable.ans_9;
			break;
		case 10:
			buttonimage2= R.drawable.ans_10;
			break;
		case 11:
			buttonimage2= R.drawable.ans_11;
			break;
		case 12:
			buttonimage2= R.drawable.ans_12;
			break;
		case 13:
			buttonimage2= R.drawable.ans_13;
			break;
		case 14:
			buttonimage2= R.drawable.ans_14;
			break;
		case 15:
			buttonimage2= R.drawable.ans_15;
			break;
		case 16:
			buttonimage2= R.drawable.ans_16;
			break;
		case 17:
			buttonimage2= R.drawable.ans_17;
			break;
		case 18:
			buttonimage2= R.drawable.ans_18;
			break;
		case 19:
			buttonimage2= R.drawable.ans_19;
			break;
		case 20:
			buttonimage2= R.drawable.ans_20;
			break;
		case 21:
			buttonimage2= R.drawable.ans_21;
			break;
		case 22:
			buttonimage2= R.drawable.ans_22;
			break;
		case 23:
			buttonimage2= R.drawable.ans_23;
			break;
		case 24:
			buttonimage2= R.drawable.ans_24;
			break;
		case 25:
			buttonimage2= R.drawable.ans_25;
			break;
		case 26:
			buttonimage2= R.drawable.ans_26;
			break;
		case 27:
			buttonimage2= R.drawable.ans_27;
			break;
		case 28:
			buttonimage2= R.drawable.ans_28;
			break;
		case 29:
			buttonimage2= R.drawable.ans_29;
			break;
		case 30:
			buttonimage2= R.drawable.ans_30;
			break;
		case 31:
			buttonimage2= R.drawable.ans_31;
			break;
		case 32:
			buttonimage2= R.drawable.ans_32;
			break;
		case 33:
			buttonimage2= R.drawable.ans_33;
			break;
		case 34:
			buttonimage2= R.drawable.ans_34;
			break;
		case 35:
			buttonimage2= R.drawable.ans_35;
			break;
		case 36:
			buttonimage2= R.drawable.ans_36;
			break;
		case 37:
			buttonimage2= R.drawable.ans_37;
			break;
		case 38:
			buttonimage2= R.drawable.ans_38;
			break;
		case 39:
			buttonimage2= R.drawable.ans_39;
			break;
		case 40:
			buttonimage2 = R.drawable.ans_40;
			break;
		case 41:
			buttonimage2 = R.drawable.ans_41;
			break;
		case 42:
			buttonimage2 = R.drawable.ans_42;
			break;
		case 43:
			buttonimage2 = R.drawable.ans_43;
			break;
		case 44:
			buttonimage2 = R.drawable.ans_44;
			break;
		case 45:
			buttonimage2 = R.drawable.ans_45;
			break;
		case 46:
			buttonimage2 = R.drawable.ans_46;
			break;
		case 47:
			buttonimage2 = R.drawable.ans_47;
			break;
		case 48:
			buttonimage2 = R.drawable.ans_48;
			break;
		case 49:
			buttonimage2 = R.drawable.ans_49;
			break;
		case 50:
			buttonimage2 = R.drawable.ans_50;
			break;
		default:
			buttonimage2 = R.drawable.ans_0;
			break;
		}

		return buttonimage2;
	}
	/**
	 * Walks the view tree depth first and detaches each background drawable's callback. It removes
	 * a group's children only after visiting all of them, so the drawables no longer refer back to
	 * the destroyed views.
	 */
	public void unbindDrawables(View view)
	{        
		if(view.getBackground() != null)
			view.getBackground().setCallback(null);
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling both timers stops any pending tick or finish from touching views or calling
		// performClick after destruction.
		if (timer != null) {
			timer.cancel();
		}
		if (timer1 != null) {
			timer1.cancel();
		}
		// Starts from the view with id relativelayout. Each layout variant needs that id, because
		// a null view here would throw inside unbindDrawables.
		unbindDrawables(findViewById(R.id.relativelayout));
	}
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	//on press of back button shows an alert dialog
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		// Not cancelable, so only Yes or No can close this dialog.
		builder.setCancelable(false);
		builder.setMessage("Do you want to exit ?");
		// Yes opens Mainpage and finishes this activity, and onDestroy then stops the round
		// timers.
		builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getApplicationContext(),Mainpage.class);
				startActivity(intent);
				finish();
			}
		});
		// No only closes the dialog, and the round in progress keeps running underneath it.
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		AlertDialog alertDialog=builder.create();
		alertDialog.show();
	}



}
