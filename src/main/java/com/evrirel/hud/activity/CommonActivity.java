/*
 * Shows a privacy text with two custom checkboxes and OK and Cancel buttons. Ticking cbUnderstand
 * enables OK and makes the do-not-show-again box clickable; unticking reverses both. OK saves the
 * do-not-show-again choice and opens MainActivity, while Cancel finishes the activity. When that
 * preference was already saved as true, initValue jumps straight to MainActivity.
 */
package com.evrirel.hud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseActivity;
import com.evrirel.hud.instance.MultilangManager;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.utils.DeprecatedUtils;
import com.evrirel.ui.AudiCheckbox;
import com.evrirel.ui.OnAudiCheckedChangeListener;

public class CommonActivity extends BaseActivity implements View.OnClickListener{
	private AudiCheckbox cbUnderstand, cbDoNotShowAgain;
	private Button btnOK, btnCancel;
	/**
	 * Mirrors the do-not-show-again checkbox; it reaches preferences only when OK is pressed.
	 */
	private boolean doNotShowAgain = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needs cbUnderstand, cbDoNotShowAgain and btnOK assigned by initView before this point.
		checkWarning();
	}

	@Override
	public void initView() {

		((TextView)findViewById(R.id.tvPrivacyData))
				.setText(new DeprecatedUtils().fromHtml(MultilangManager
						.getInstance().getPrivacy()));
		cbUnderstand = findViewById(R.id.cbUnderstand);

		cbDoNotShowAgain = findViewById(R.id.cbDoNotShowAgain);
		// Stays unclickable until cbUnderstand is ticked.
		cbDoNotShowAgain.setClickable(false);

		btnOK = findViewById(R.id.btnPositive);
		btnCancel = findViewById(R.id.btnNegative);
	}

	@Override
	public void initValue() {
		checkDoNotShowAgain();
	}

	@Override
	public void initAction() {
		btnCancel.setOnClickListener(this);
	}
	@Override
	public int setView() {
		return R.layout.activity_common;
	}

	private void checkDoNotShowAgain(){
		// This local holds the saved preference and is separate from the field that tracks the
		// checkbox.
		boolean doNotShowAgain = Preferences.getInstance().getBooleanValue(Preferences.DO_NOT_SHOW_AGAIN);
		if(doNotShowAgain){
			goToActivity(MainActivity.class);
		}
	}

	private void checkWarning(){
		cbUnderstand.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {
			
			@Override
			public void onAudiCheckedChange(boolean isCheck) {
				if (isCheck) {
					cbDoNotShowAgain.setClickable(true);
					btnOK.setEnabled(true);
					btnOK.setBackgroundColor(compatUtils.getColor(R.color.black_000000));
					compatUtils.setStyle(R.style.AudiButtonStyle, btnOK);
					// Each tick installs a new click listener, replacing the previous one.
					btnOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Saves the checkbox state at the moment of the click, so pressing OK
							// with the opt-out unticked stores false.
							Preferences.getInstance().storeValue(Preferences.DO_NOT_SHOW_AGAIN, doNotShowAgain);
							goToActivity(MainActivity.class);
						}
					});
				} else {
					cbDoNotShowAgain.setClickable(false);
					// Withdrawing acceptance also unticks the opt-out, so it must be chosen again;
					// its listener clears the stored field with it.
					cbDoNotShowAgain.setChecked(false);
					btnOK.setEnabled(false);
					// The grey background marks OK as disabled.
					btnOK.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
				}
			}
		});
		cbDoNotShowAgain.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {
			
			@Override
			public void onAudiCheckedChange(boolean isCheck) {
				doNotShowAgain = isCheck;
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only Cancel is registered with this listener; OK has its own.
		case R.id.btnNegative:
			finish();
			break;
		}
	}
}
