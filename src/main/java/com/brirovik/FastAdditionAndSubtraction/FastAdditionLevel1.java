/*
 * Runs a timed addition quiz of 20 rounds in a landscape activity. Each round shows two random
 * addends below a bound taken from the launching intent. The sum and two different wrong numbers
 * are drawn as images in three columns, repeated over four rows that a CountDownTimer reveals one
 * at a time. A tap on the right column scores more the earlier its row appears, while a wrong tap
 * or no tap adds to the wrong or missed count. Rounds advance only through the play button's
 * listener, which the round timer and a 2-second timer after a correct tap both call with
 * performClick. After round 20 a score dialog offers replay or exit, and Home cancels the timers
 * so that onResume can restart them.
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
 * Keeps all round state in fields shared by the play listener, the tap handler onClick, both
 * timers and the lifecycle callbacks, and registers itself as click listener of the first nine
 * answer images.
 */
public class FastAdditionLevel1 extends Activity implements View.OnClickListener {
	/**
	 * Round timer that reveals the four answer rows; each play click builds a new one, and a
	 * correct tap, Home or destroy cancels it.
	 */
	CountDownTimer timer; 
	/**
	 * Delay timer started after a correct tap; its onFinish starts the next round.
	 */
	CountDownTimer timer1;
	/**
	 * Set by onUserLeaveHint and read once by onResume to decide whether a cancelled timer must
	 * start again.
	 */
	Boolean paused=false;
	/**
	 * button1 to button12 are the answer images in row order: 1–3 are row one, 4–6 row two, 7–9
	 * row three and 10–12 row four, each row holding columns one to three.
	 */
	ImageView value1image,value2image,answerimage,button1,button2,button3,button4,button5,button6,button7,button8,button9,button10,button11,button12;
	ImageView equals,plus;
	Button play;
	TextView righthits,missed,wronghits,score;
	/**
	 * value is the exclusive upper bound of each addend; Randomvalue is the correct sum,
	 * Randomvalue1 and Randomvalue2 are the wrong choices, and RandomAnswer, 0 to 2, is the column
	 * that holds the sum.
	 */
	int receivedvalue, value, val, value1, value2, answer,RandomAnswer,Randomvalue,Randomvalue1,Randomvalue2;
	/**
	 * count is the number of play-listener runs so far, i.e. the current round; the other counters
	 * add up over the whole game and feed the four labels.
	 */
	int rightanswercount = 0,wronganswercount = 0,count = 0,missedcount = 0,choicecount = 0;
	/**
	 * Points over 20 rounds at 5, 3 or 1 per correct tap in rows one to three, so at most 100.
	 */
	int scorecount = 0;
	int buttonimage1, buttonimage2, buttonimage3;
	/**
	 * Only indices 0 to 2 are filled, with the row-one images looked up through ButtonArray;
	 * displayNumbersOnAnswerButtons indexes it by column.
	 */
	ImageView buttons[]=new ImageView[10];
	/**
	 * correct1 to correct3 mark which column holds the sum this round, exactly one of them true
	 * after displayNumbersOnAnswerButtons; click turns true on any answer tap and decides whether
	 * the round counts as missed.
	 */
	Boolean correct1=false,correct2=false,correct3=false,clickflag1=false,clickflag2=false,clickflag3=false,click=false; 
	DisplayMetrics displayMetrics;
	String wishes;
	AlertDialog.Builder alert;

	private InterstitialAd interstitial;

	/**
	 * Ids of the row-one images in column order, so buttons[k] is column k+1 of row one.
	 */
	int[] ButtonArray = { R.id.answer11, R.id.answer12, R.id.answer13 };

	FirebaseAnalytics firebaseAnalytics;

	/**
	 * Locks landscape, builds the screen and its listeners in launchActivity, then logs one
	 * select-content analytics event per creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		launchActivity();


		//Obtain the FirebaseAnalytics instance.
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FastAddition&Subtraction");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FastAddition");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

	}
	/**
	 * Picks a layout, binds views, wires listeners and reads the addend bound; no round begins
	 * until play is tapped.
	 */
	private void launchActivity() {
		
		displayMetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Two exact pixel sizes select alternative layouts and any other size uses level1; each of
		// the three layouts must define every id looked up below, or findViewById returns null and
		// the listener calls fail.
		if(displayMetrics.widthPixels ==800 && displayMetrics.heightPixels==444)
		{
			setContentView(R.layout.level1_fb);
		}
		else if(displayMetrics.widthPixels ==1024 && displayMetrics.heightPixels==768 || displayMetrics.widthPixels ==1024 && displayMetrics.heightPixels==732)
		{
			setContentView(R.layout.level1_hp);
		}
		else
			setContentView(R.layout.level1);

			value1image = (ImageView) findViewById(R.id.question1);
		value2image = (ImageView) findViewById(R.id.question2);
		answerimage = (ImageView) findViewById(R.id.answer);
		equals = (ImageView) findViewById(R.id.equals);
		plus = (ImageView) findViewById(R.id.plus);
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

		// Only rows one to three get this listener, so taps on row four reach no handler and earn
		// nothing.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);

		buttons[0] = (ImageView) findViewById(ButtonArray[0]);
		buttons[1] = (ImageView) findViewById(ButtonArray[1]);
		buttons[2] = (ImageView) findViewById(ButtonArray[2]);

		// The counters stay hidden until the first play tap.
		righthits.setVisibility(View.INVISIBLE);
		wronghits.setVisibility(View.INVISIBLE);
		missed.setVisibility(View.INVISIBLE);
		score.setVisibility(View.INVISIBLE);
		play.setVisibility(View.VISIBLE);

		
		// The launching intent must carry extras with an int "value" of at least 2, because each
		// round calls nextInt(value - 1), which needs a positive bound; replay passes the same
		// value on.
		receivedvalue = getIntent().getExtras().getInt("value");

		// This listener drives the game: the first run comes from the user's tap and every later
		// one from performClick in a timer's onFinish, so it runs once per round plus once more to
		// end the game.
		play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				play.setVisibility(View.GONE);
				righthits.setVisibility(View.VISIBLE);
				wronghits.setVisibility(View.VISIBLE);
				missed.setVisibility(View.VISIBLE);
				score.setVisibility(View.VISIBLE);
				missed.setText("Missed                :  "+ missedcount);
				wronghits.setText("Wrong Answer :  " + wronganswercount);
				righthits.setText("Right Answer    :  "+ rightanswercount);
				score.setText("Score                   :  "+ scorecount);

				value = receivedvalue;
				// count is 1 in the first round; runs 1 to 20 play a round and the 21st ends the
				// game.
				count++;

				// Re-enables the rows that a tap in the previous round disabled; row four is left
				// alone since it has no listener.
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
					Random rand = new Random();
					// Column 0–2 for the sum, read later by countFunction.
					RandomAnswer = rand.nextInt(3);
					Random rand1 = new Random();
					// Each addend lies in 1..value-1; with value 6, nextInt(5)+1 gives 1 to 5, so
					// the sum ranges from 2 to 10.
					value1 = rand1.nextInt(value - 1) + 1;
					Random rand2 = new Random();
					value2 = rand2.nextInt(value - 1) + 1;
					value1image.setImageResource(getButtonImg(value1));
					value2image.setImageResource(getButtonImg(value2));
					equals.setImageResource(R.drawable.equal);
					plus.setImageResource(R.drawable.plus);
					// Clearing the answer background marks the round as not yet answered
					// correctly; onResume tests it to pick the timer to restart.
					answerimage.setBackgroundResource(0);
					// For example 3 + 4 gives 7, also kept as Randomvalue for the choice images
					// and the answer display.
					answer = value1 + value2;
					Randomvalue = answer;
					// 7000 ms with a tick every 1500 ms; each tick shows the next row and hides
					// all others, so a row stays up about 1.5 s.
					timer = new CountDownTimer(7000, 1500) {
						// Tick counter held in this timer object; ticks 1 to 4 show rows one to
						// four, and any later tick matches no branch, so row four stays visible.
						int i=1;
						@Override
						public void onTick(long millisUntilFinished) {
							if(i==1)
							{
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
							if(i==2)
							{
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
							if(i==3)
							{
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
							if(i==4)
							{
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
							// click is reset when the choices are drawn and set by any tap, so
							// only a round with no tap at all counts as a miss; a round with a
							// wrong tap was already counted as wrong.
							if (click != true) {
								missedcount++;
								missed.setText("Missed                :  "+ missedcount);
								wronghits.setText("Wrong Answer :  "+ wronganswercount);
								righthits.setText("Right Answer    :  "+ rightanswercount);
								score.setText("Score                   :  "+ scorecount);
							}
							if (timer != null) {
								timer.cancel();
							}
							
							// performClick runs the play listener directly even though play is
							// GONE, starting the next round or the end dialog.
							play.performClick();
						}
					}.start();
					// Draws the wrong choices, paints every row and resets click and the correct
					// flags; the timer's first tick arrives through the main-thread message queue,
					// so all of this is done before any row is shown.
					countFunction();
				} else {
					// Requests an ad that shows itself once loaded, possibly over the dialog built
					// below.
					interstitialAd();
					// 75 of a possible 100; for example 15 row-one hits give exactly 75.
					if (scorecount >= 75) {
						wishes = "CONGRATULATIONS";
					} else {
						wishes = "TRY AGAIN";
					}
			    	alert = new AlertDialog.Builder(FastAdditionLevel1.this);
	            	alert.setTitle(" "+ wishes);
		            // Not cancelable, so the player must choose exit or replay.
		            alert.setCancelable(false);
		            alert.setMessage("Your score is " + scorecount + " out of 100");
					alert.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					alert.setPositiveButton("REPLAY", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// value still equals the bound this activity was started with, so
								// a replay keeps the same addend range.
								receivedvalue=value;
								Bundle b = new Bundle();
							    b.putInt("value",receivedvalue);
							    // Replay starts a fresh instance with zeroed counters and finishes
							    // this one.
							    Intent next = new Intent( FastAdditionLevel1.this,   FastAdditionLevel1.class);
							    next.putExtras(b);
								startActivity(next);
								finish();
							}
					});
		           
					alert.show();

				}
			}
		});
	}
	
	/**
	 * Picks two wrong choices in 1..11 that differ from the sum and from each other, then paints
	 * the rows. A sum above 11, e.g. 6 + 7 = 13, can never collide, so the draws then only need to
	 * differ from each other. The retry loops end because at most two of the 11 values are
	 * excluded.
	 */
	protected void countFunction() {

		Random rand = new Random();
		Random rand1 = new Random();
		Randomvalue1 = rand.nextInt(11) + 1;
		Randomvalue2 = rand1.nextInt(11) + 1;
		if (Randomvalue1 == Randomvalue) {
			Randomvalue1 = rand.nextInt(11) + 1;
			while (Randomvalue1 == Randomvalue) {
				Randomvalue1 = rand.nextInt(11) + 1;
			}
		}
		if (Randomvalue2 == Randomvalue || Randomvalue2 == Randomvalue1) {
			Randomvalue2 = rand1.nextInt(11) + 1;
			while (Randomvalue2 == Randomvalue1 || Randomvalue2 == Randomvalue) {
				Randomvalue2 = rand1.nextInt(11) + 1;
			}
		}
		displayNumbersOnAnswerButtons(RandomAnswer);
	}
	
	 /**
	  * Puts the sum in column RandomAnswer of every row and the wrong values in the other columns,
	  * in the same order on each row, then sets the matching correct flag and clears click for the
	  * new round. Row one goes through the buttons array, rows two and three through their fields,
	  * and row four uses the second image set from getButtonImg1. Example: RandomAnswer 1 gives
	  * Randomvalue1 in column one, the sum in column two, Randomvalue2 in column three, and sets
	  * correct2.
	  */
	 protected void displayNumbersOnAnswerButtons(int RandomAnswer)
	 {
		System.out.println("display random values on choice buttons");
		switch (RandomAnswer) {
		case 0:
				buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
				buttons[RandomAnswer + 1]
						.setBackgroundResource(getButtonImg(Randomvalue1));
				buttons[RandomAnswer + 2]
						.setBackgroundResource(getButtonImg(Randomvalue2));
				button4.setBackgroundResource(getButtonImg(Randomvalue));
				button5.setBackgroundResource(getButtonImg(Randomvalue1));
				button6.setBackgroundResource(getButtonImg(Randomvalue2));
				button7.setBackgroundResource(getButtonImg(Randomvalue));
				button8.setBackgroundResource(getButtonImg(Randomvalue1));
				button9.setBackgroundResource(getButtonImg(Randomvalue2));
				button10.setBackgroundResource(getButtonImg1(Randomvalue));
				button11.setBackgroundResource(getButtonImg1(Randomvalue1));
				button12.setBackgroundResource(getButtonImg1(Randomvalue2));
				click = false;
				correct1 = true;
				correct2 = false;
				correct3 = false;
	
			break;
		case 1:
			
				buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
				buttons[RandomAnswer - 1]
						.setBackgroundResource(getButtonImg(Randomvalue1));
				buttons[RandomAnswer + 1]
						.setBackgroundResource(getButtonImg(Randomvalue2));
				button4.setBackgroundResource(getButtonImg(Randomvalue1));
				button5.setBackgroundResource(getButtonImg(Randomvalue));
				button6.setBackgroundResource(getButtonImg(Randomvalue2));
				button7.setBackgroundResource(getButtonImg(Randomvalue1));
				button8.setBackgroundResource(getButtonImg(Randomvalue));
				button9.setBackgroundResource(getButtonImg(Randomvalue2));
				button10.setBackgroundResource(getButtonImg1(Randomvalue1));
				button11.setBackgroundResource(getButtonImg1(Randomvalue));
				button12.setBackgroundResource(getButtonImg1(Randomvalue2));
				click = false;
				correct2 = true;
				correct1 = false;
				correct3 = false;
				
			break;
		case 2:
			
				buttons[RandomAnswer].setBackgroundResource(getButtonImg(Randomvalue));
				buttons[RandomAnswer - 1]
						.setBackgroundResource(getButtonImg(Randomvalue1));
				buttons[RandomAnswer - 2]
						.setBackgroundResource(getButtonImg(Randomvalue2));
				button4.setBackgroundResource(getButtonImg(Randomvalue2));
				button5.setBackgroundResource(getButtonImg(Randomvalue1));
				button6.setBackgroundResource(getButtonImg(Randomvalue));
				button7.setBackgroundResource(getButtonImg(Randomvalue2));
				button8.setBackgroundResource(getButtonImg(Randomvalue1));
				button9.setBackgroundResource(getButtonImg(Randomvalue));
				button10.setBackgroundResource(getButtonImg1(Randomvalue2));
				button11.setBackgroundResource(getButtonImg1(Randomvalue1));
				button12.setBackgroundResource(getButtonImg1(Randomvalue));
				click = false;
				correct3 = true;
				correct1 = false;
				correct2 = false;
			
		}
	}
	 /**
	  * Builds a new interstitial at each game end, starts loading it and shows it from onAdLoaded,
	  * so it appears whenever loading completes.
	  */
	 private void interstitialAd() {

			// Create the interstitial.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				
				@Override
				public void onAdLoaded() {
					displayInterstitial();
				}

				
			});
		}
	 /**
	  * The isLoaded check makes a call before loading completes do nothing.
	  */
	 public void displayInterstitial() {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}

	/**
	 * Scores taps on rows one to three. A tap in the correct column scores 5 in row one, 3 in row
	 * two or 1 in row three, shows the sum, cancels the round timer and moves on after 2 s. A
	 * wrong tap adds to the wrong count and leaves the round running. Either way only the tapped
	 * row is disabled, and since invisible rows take no touch events, the player can still try the
	 * next row when it appears.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		// Row one, column one.
		case R.id.answer11:
			click = true;
			if (click) {
				if (correct1 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					rightanswercount++;
					scorecount++;
					// With the increment above, a row-one hit is worth 5 points.
					scorecount = scorecount + 4;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					// Stops the round timer so its onFinish does not start another round alongside
					// timer1.
					if (timer != null) {
						timer.cancel();
					}
					// Keeps the answer on screen for 2 s before performClick starts the next
					// round; the empty onTick is only there because CountDownTimer declares it
					// abstract.
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {

						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();

				} else {
					// The round timer keeps running and ends the round; click is now true, so it
					// will not count a miss as well.
					wronganswercount++;
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  " + wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);

				}
			}
			break;

		case R.id.answer12:
			click = true;
			if (click) {
				if (correct2 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					rightanswercount++;
					scorecount++;
					scorecount = scorecount + 4;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();
				} else {
					wronganswercount++;
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					
				}
			}
			break;

		case R.id.answer13:
			click = true;
			if (click) {
				if (correct3 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					rightanswercount++;
					scorecount++;
					scorecount = scorecount + 4;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();

						}
					}.start();

				} else {
					wronganswercount++;
					button1.setClickable(false);
					button2.setClickable(false);
					button3.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);

				}
			}
			break;
		// Row two: a correct tap here earns 3 points.
		case R.id.answer21:
			click = true;
			if (click) {
				if (correct1 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button6.setClickable(false);
					button4.setClickable(false);
					button5.setClickable(false);
					rightanswercount++;
					scorecount++;
					// 1 + 2 = 3 points for a row-two hit.
					scorecount = scorecount + 2;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();
				} else {
					wronganswercount++;
					button6.setClickable(false);
					button4.setClickable(false);
					button5.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
				}
			}
			break;

		case R.id.answer22:
			click = true;
			if (click) {
				if (correct2 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button4.setClickable(false);
					button5.setClickable(false);
					button6.setClickable(false);
					rightanswercount++;
					scorecount++;
					scorecount = scorecount + 2;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();

				} else {
					wronganswercount++;
					button6.setClickable(false);
					button4.setClickable(false);
					button5.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);

				}
			}
			break;

		case R.id.answer23:
			click = true;
			if (click) {
				if (correct3 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button4.setClickable(false);
					button5.setClickable(false);
					button6.setClickable(false);
					rightanswercount++;
					scorecount++;
					scorecount = scorecount + 2;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {

						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();
				} else {
					wronganswercount++;
					button6.setClickable(false);
					button4.setClickable(false);
					button5.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
				}
			}
			break;
		// Row three: a correct tap earns only the single increment, 1 point.
		case R.id.answer31:
			click = true;
			if (click) {
				if (correct1 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					rightanswercount++;
					scorecount++;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();

						}
					}.start();

				} else {
					wronganswercount++;
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
				}
			}
			break;
		case R.id.answer32:
			click = true;
			if (click) {
				if (correct2 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					scorecount++;
					rightanswercount++;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();
				} else {
					wronganswercount++;
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
				}
			}
			break;
		case R.id.answer33:
			click = true;
			if (click) {
				if (correct3 == true) {
					answerimage.setBackgroundResource(getButtonImg(Randomvalue));
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					rightanswercount++;
					scorecount++;
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
					if (timer != null) {
						timer.cancel();
					}
					timer1 = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {


						}

						@Override
						public void onFinish() {
							play.performClick();
						}
					}.start();

				} else {
					wronganswercount++;
					button7.setClickable(false);
					button8.setClickable(false);
					button9.setClickable(false);
					missed.setText("Missed                :  "+ missedcount);
					wronghits.setText("Wrong Answer :  "+ wronganswercount);
					righthits.setText("Right Answer    :  "+ rightanswercount);
					score.setText("Score                   :  "+ scorecount);
				}
			}
			break;
		}
		
	}

	/**
	 * Maps a number from 1 to 50 to its image; any other value, including 0, negatives and sums
	 * above 50, falls to ans0, and the result is also left in buttonimage1. Every sum has its own
	 * image when value is at most 26, since then the largest sum is 25 + 25 = 50.
	 */
	public Integer getButtonImg(Integer randomValue) {
		switch (randomValue) {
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
	 * Same mapping onto the second image set, which is used only for row four; the result is also
	 * left in buttonimage2.
	 */
	public Integer getButtonImg1(Integer randomValue) {
		switch (randomValue) {
		case 1:
			buttonimage2 = R.drawable.ans_1;
			break;
		case 2:
			buttonimage2 = R.drawable.ans_2;
			break;
		case 3:
			buttonimage2 = R.drawable.ans_3;
			break;
		case 4:
			buttonimage2 = R.drawable.ans_4;
			break;
		case 5:
			buttonimage2 = R.drawable.ans_5;
			break;
		case 6:
			buttonimage2 = R.drawable.ans_6;
			break;
		case 7:
			buttonimage2 = R.drawable.ans_7;
			break;
		case 8:
			buttonimage2 = R.drawable.ans_8;
			break;
		case 9:
			buttonimage2 = R.drawable.ans_9;
			break;
		case 10:
			buttonimage2 = R.drawable.ans_10;
			break;
		case 11:
			buttonimage2 = R.drawable.ans_11;
			break;
		case 12:
			buttonimage2 = R.drawable.ans_12;
			break;
		case 13:
			buttonimage2 = R.drawable.ans_13;
			break;
		case 14:
			buttonimage2 = R.drawable.ans_14;
			break;
		case 15:
			buttonimage2 = R.drawable.ans_15;
			break;
		case 16:
			buttonimage2 = R.drawable.ans_16;
			break;
		case 17:
			buttonimage2 = R.drawable.ans_17;
			break;
		case 18:
			buttonimage2 = R.drawable.ans_18;
			break;
		case 19:
			buttonimage2 = R.drawable.ans_19;
			break;
		case 20:
			buttonimage2 = R.drawable.ans_20;
			break;
		case 21:
			buttonimage2 = R.drawable.ans_21;
			break;
		case 22:
			buttonimage2 = R.drawable.ans_22;
			break;
		case 23:
			buttonimage2 = R.drawable.ans_23;
			break;
		case 24:
			buttonimage2 = R.drawable.ans_24;
			break;
		case 25:
			buttonimage2 = R.drawable.ans_25;
			break;
		case 26:
			buttonimage2 = R.drawable.ans_26;
			break;
		case 27:
			buttonimage2 = R.drawable.ans_27;
			break;
		case 28:
			buttonimage2 = R.drawable.ans_28;
			break;
		case 29:
			buttonimage2 = R.drawable.ans_29;
			break;
		case 30:
			buttonimage2 = R.drawable.ans_30;
			break;
		case 31:
			buttonimage2 = R.drawable.ans_31;
			break;
		case 32:
			buttonimage2 = R.drawable.ans_32;
			break;
		case 33:
			buttonimage2 = R.drawable.ans_33;
			break;
		case 34:
			buttonimage2 = R.drawable.ans_34;
			break;
		case 35:
			buttonimage2 = R.drawable.ans_35;
			break;
		case 36:
			buttonimage2 = R.drawable.ans_36;
			break;
		case 37:
			buttonimage2 = R.drawable.ans_37;
			break;
		case 38:
			buttonimage2 = R.drawable.ans_38;
			break;
		case 39:
			buttonimage2 = R.drawable.ans_39;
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
	//To avoid memory leakages of views
	public void unbindDrawables(View view) {
		// Detaching the drawable callback drops the drawable's reference back to its view.
		if (view.getBackground() != null) {
		view.getBackground().setCallback(null);
		}
		// Children are unbound first and removed afterwards, so the whole subtree is cleared depth
		// first.
		if (view instanceof ViewGroup) {
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		unbindDrawables(((ViewGroup) view).getChildAt(i));
		}
		((ViewGroup) view).removeAllViews();
		}
		}
	/**
	 * Cancels both timers so that no pending onFinish calls play.performClick on a destroyed
	 * activity, then unbinds the root view; every layout variant must have a view with id
	 * relativelayout.
	 */
	@Override
		public void onDestroy() {
		super.onDestroy();
			if (timer != null) {
				timer.cancel();
			}
		if(timer1!=null)
		{
			timer1.cancel();
		}
		unbindDrawables(findViewById(R.id.relativelayout));
		}
	/**
	 * Called when the user leaves by their own action, such as pressing Home; cancelling stops
	 * rounds from advancing or counting misses while away.
	 */
	@Override
	public void onUserLeaveHint()
	   
	  {

	    super.onUserLeaveHint();
	 
	    //this is where you put the code you want to be executed when the       Application is in Background (i.e. user presses HOME )
	     
	    if(timer!=null)
	    {
	    timer.cancel();
	    }
	    if(timer1!=null)
	    {
			timer1.cancel();
		}
	    paused=true;
	  }
	@Override
	public void onResume() {
		super.onResume();
		// Back from HOME, the cancelled timer starts again: timer1 while the answer is shown,
		// else the round timer, which goes on from its next row.
		if (paused && timer != null && count <= 20) {
			// The answer image has a background only after a correct tap in this round, since each
			// round start clears it; a null timer means play was never tapped, and count above 20
			// means the game has ended. start() runs the full length of the chosen timer again,
			// 2000 or 7000 ms.
			if (answerimage.getBackground() != null) {
				timer1.start();
			} else {
				timer.start();
			}
		}
		// Reset even when nothing restarted, so a later resume without Home leaves the timers
		// alone.
		paused = false;
	}
	/**
	 * Replaces the default back action with a confirmation; the timers keep running while it is
	 * open, so rounds can still end beneath it.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage("Do you want to exit ?");
		builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			// Yes opens Mainpage and finishes the quiz, whose timers are then cancelled in
			// onDestroy.
			Intent back_to_main = new Intent(getApplicationContext(),Mainpage.class);
             startActivity(back_to_main);
	        finish();
			}
		});
		
	        // No needs no code, because the dialog dismisses itself and play carries on.
	        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					
				}
			});
		
		builder.create().show();

      
    }
}
