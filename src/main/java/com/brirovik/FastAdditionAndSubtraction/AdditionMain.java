/*
 * Shows the addition menu in landscape and picks its layout by exact screen size. It logs one
 * analytics select-content event each time it is created. Each level button starts
 * FastAdditionLevel1 with a different integer under the "value" extra, then finishes this menu.
 * Back asks for confirmation before going to Mainpage. On destroy, views under relativeLayout1
 * have their background callbacks cleared and their children removed.
 */
package com.brirovik.FastAdditionAndSubtraction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AdditionMain extends Activity {

	Button level1, level2;
	int Randomvalue1, Randomvalue2;
	DisplayMetrics displayMetrics;
	FirebaseAnalytics firebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		launchGame();

		// Firebase
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Only the item name "Addition" tells this event apart from the subtraction menu's
		// otherwise identical event.
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, "FastAddition&Subtraction");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Addition");
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

	}

	private void launchGame() {
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Layouts are chosen only on exact pixel matches, so any other size, such as 1280 by 800,
		// falls through to the default addition layout.
		if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) {
			setContentView(R.layout.addition_fb);
		} else if (displayMetrics.widthPixels == 1024 && displayMetrics.heightPixels == 768
				|| (displayMetrics.widthPixels == 1024 && displayMetrics.heightPixels == 732)) {
			setContentView(R.layout.addition);
			setContentView(R.layout.addition_hp);
		} else {
			setContentView(R.layout.addition);
		}
		System.out.println("in launch game fun");
		// Both buttons must exist in whichever layout was set, or the listener calls below throw.
		level1 = (Button) findViewById(R.id.level1);
		level2 = (Button) findViewById(R.id.level2);

		level1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Despite the field name this is a fixed constant: level one always sends 9 and
				// level two 25, both to the same level activity.
				Randomvalue1 = 9;
				Bundle extras = new Bundle();
				extras.putInt("value", Randomvalue1);
				Intent intent1 = new Intent(AdditionMain.this, FastAdditionLevel1.class);
				intent1.putExtras(extras);
				startActivity(intent1);
				AdditionMain.this.finish();

			}
		});

		level2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Randomvalue2 = 25;
				Bundle extras = new Bundle();
				extras.putInt("value", Randomvalue2);
				Intent intent1 = new Intent(AdditionMain.this, FastAdditionLevel1.class);
				intent1.putExtras(extras);
				startActivity(intent1);
				AdditionMain.this.finish();

			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Expects relativeLayout1 in the shown layout; without it a null view reaches
		// unbindDrawables and fails on the first getBackground call.
		unbindDrawables(findViewById(R.id.relativeLayout1));

	}

	/**
	 * Walks the tree depth first, clearing each background's callback so the drawable no longer
	 * points back at its view. It removes a group's children only after visiting them all, so the
	 * child count stays fixed during the loop.
	 */
	private void unbindDrawables(View view) {

		// unbinds background drawables
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// unbind children of viewgroups
		if (view instanceof ViewGroup) {

			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdditionMain.this);

		// Non-cancelable, so outside taps and Back cannot dismiss it; only Yes or No closes it.
		alertDialog.setCancelable(false);
		alertDialog.setMessage("Do you want to exit ?");

		alertDialog.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getApplicationContext(), Mainpage.class);
				startActivity(i);
				AdditionMain.this.finish();
			}

		});

		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}

		});

		alertDialog.create().show();

	}

}
