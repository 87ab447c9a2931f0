/*
 * Landscape main menu whose two buttons each start one game's menu activity and then finish this
 * one, so only the newly started screen stays open.
 */
package com.brirovik.FastAdditionAndSubtraction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Main menu, opened by the splash and by every exit dialog's Yes. Each button opens the menu of
 * one game.
 */
public class Mainpage extends Activity {

	Button addition, subtraction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is requested before the layout is set; MenuTest expects landscape on every
		// screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.mainpage);

		addition = (Button) findViewById(R.id.addition);
		subtraction = (Button) findViewById(R.id.subtraction);

		addition.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Mainpage.this, AdditionMain.class);
				startActivity(intent);
				// Finishing after the start is what MenuTest's clicked asserts for each button.
				Mainpage.this.finish();
			}
		});

		subtraction.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Mainpage.this, SubtractionMain.class);
				startActivity(intent);
				Mainpage.this.finish();
			}
		});
	}

}
