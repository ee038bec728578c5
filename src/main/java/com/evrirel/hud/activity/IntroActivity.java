/*
 * Splash screen that, each time it resumes, schedules a move to CommonActivity after
 * Constant.INTRO_TIME_DELAY. It cancels that pending move when paused, so leaving early launches
 * nothing from the background.
 */
package com.evrirel.hud.activity;

import android.os.Bundle;
import android.os.Handler;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseActivity;
import com.evrirel.hud.prefs.Constant;

public class IntroActivity extends BaseActivity {
	private Handler handler;
	private Runnable splashScreenRunnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_intro);
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initValue() {
		// onResume posts to this handler, so initValue must have run before the first resume.
		handler = new Handler();
	}

	@Override
	public void initAction() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A new runnable is made on every resume; onPause removes the latest one.
		splashScreenRunnable = new Runnable() {

			@Override
			public void run() {
				goToActivity(CommonActivity.class);
			}
		};

		handler.postDelayed(splashScreenRunnable, Constant.INTRO_TIME_DELAY);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Returning later restarts the full delay through onResume.
		handler.removeCallbacks(splashScreenRunnable);
	}
	
	@Override
	public int setView() {
		return R.layout.activity_intro;
	}
}
