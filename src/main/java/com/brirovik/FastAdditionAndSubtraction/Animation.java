/*
 * Plays a two-frame logo splash, each frame held three seconds, then opens Mainpage and finishes.
 * launchGame picks large or small logo images from screen size and density. Both paths build the
 * AnimationDrawable, start it through a posted Starter, and run a six-second CountDownTimer. When
 * the timer finishes it hides the image, stops the animation, releases drawables and moves on.
 * Leaving the app or destroying the activity stops the animation and cancels the timer.
 */
package com.brirovik.FastAdditionAndSubtraction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Animation extends Activity {

    /**
     * Assigned by one of the animate methods during onCreate; onUserLeaveHint and onDestroy call
     * stop on it without a null check.
     */
    public AnimationDrawable animation;
    ImageView cast_view_anim, animationimage;
    DisplayMetrics displayMetrics;
    CountDownTimer timer_animation;
    int width, height;
    int t = 0, margin_left, margin_top;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.animation);

        launchGame();

    }

    private void launchGame() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // An exact 800 by 444 display always gets large logos. Otherwise only low and high density
        // get small ones, so a medium or extra-high density display also gets large logos.
        if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) {
            animateCastBheemLarge();

        } else {
            // ldpi and hdpi screens use the small logos
            if ((displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW)
                    || (displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH)) {
                animateCastBheemSmall();

            } else {
                animateCastBheemLarge();
            }
        }

    }

    public void animateCastBheemLarge() {
        animation = new AnimationDrawable();
        animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_large), 3000);
        animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_large), 3000);

        cast_view_anim = (ImageView) findViewById(R.id.imageview);
        cast_view_anim.setImageDrawable(animation);

        // Starting is posted to the view's queue rather than called directly, so it runs once the
        // view is attached.
        cast_view_anim.post(new Starter());
        animation.setOneShot(true);

        // Six seconds in total matches the two 3000 ms frames, so the splash ends as the second
        // logo finishes; onTick does nothing.
        timer_animation = new CountDownTimer(6000, 3000) {

            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                cast_view_anim.setVisibility(View.INVISIBLE);
                animation.stop();
                Intent intent = new Intent(Animation.this, Mainpage.class);
                startActivity(intent);

                unbindDrawables(findViewById(R.id.relativeLayout1));
                finish();

            }
        }.start();

    }

    public void animateCastBheemSmall() {
        animation = new AnimationDrawable();
        animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_small), 3000);
        animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_small), 3000);

        cast_view_anim = (ImageView) findViewById(R.id.imageview);
        cast_view_anim.setImageDrawable(animation);

        cast_view_anim.post(new Starter());
        // Unlike the large variant this frame sequence loops, but the six-second timer still ends
        // the screen after one pass.
        animation.setOneShot(false);

        timer_animation = new CountDownTimer(6000, 3000) {

            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                cast_view_anim.setVisibility(View.INVISIBLE);
                animation.stop();
                unbindDrawables(findViewById(R.id.relativeLayout1));
                Intent intent = new Intent(Animation.this, Mainpage.class);
                startActivity(intent);
                finish();

            }
        }.start();

    }

    class Starter implements Runnable {

        public void run() {

            animation.start();

        }

    }

    /**
     * Switching away cancels the pending timer, so Mainpage is not started in the background, and
     * it closes the splash.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        animation.stop();
        if (timer_animation != null) {
            timer_animation.cancel();
        }

        finish();
    }

    /**
     * Clears background callbacks depth first, then removes a group's children only after the
     * loop, so the index range stays valid while iterating.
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
    public void onDestroy() {
        super.onDestroy();
        animation.stop();
        if (timer_animation != null) {
            timer_animation.cancel();
        }
        unbindDrawables(findViewById(R.id.relativeLayout1));
    }

}
