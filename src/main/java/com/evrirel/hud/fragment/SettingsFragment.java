/*
 * Backs the HUD settings screen. Each control handler writes one setting into both the shared
 * `valueArray` and the `hudValues` model, then sends the whole array through
 * `settingsPresenter.configValue`, so positions the handler did not touch keep their last values.
 * `updateUI` is the entry point when the connection changes: it updates the signal indicator,
 * refreshes every widget from `hudValues` (and, when connected, rewrites `valueArray` from it),
 * then enables or disables the controls. Wi-Fi and the leaving/coming-home texts each keep an
 * applied value and an edited value, and their apply buttons are enabled only while the two
 * differ. Choosing a background image starts a chained transfer: config, then file start, then
 * binary, then file end.
 */
package com.evrirel.hud.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.base.BaseFragment;
import com.evrirel.hud.connect.Alive;
import com.evrirel.hud.dialog.DialogOK;
import com.evrirel.hud.dialog.HUDAlertDialog;
import com.evrirel.hud.helper.BackgroundHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.instance.TimerManager;
import com.evrirel.hud.mvp.model.HUDValues;
import com.evrirel.hud.mvp.presenter.SettingsPresenter;
import com.evrirel.hud.mvp.presenter.UpdateFilePresenter;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.waze.WazeManager;
import com.evrirel.hud.widgets.CustomSpinner;
import com.evrirel.ui.AudiCheckbox;
import com.evrirel.ui.AudiSlideshow;
import com.evrirel.ui.BrightnessSeekbar;
import com.evrirel.ui.DisplayAngleSeekbar;
import com.evrirel.ui.OnAudiCheckedChangeListener;

public class SettingsFragment extends BaseFragment implements View.OnClickListener,
		DisplayAngleSeekbar.OnProgressChangedListener,
		BrightnessSeekbar.OnProgressChangedListener,
		AudiSlideshow.OnSlideListener {

	/**
	 * Used both as a spinner position and as an offset. Spinner position p maps to security kind p
	 * + 2, and kind k maps back to position k - 2; for example, position 1 maps to kind 3, which
	 * is the kind the factory reset stores.
	 */
	private static final int WIFI_SEC_KIND_WPA2_PSK = 1;
	public ScrollView mainScroll;
	private ImageButton btnBack, icSignal;
	private Button btnApply, btnReset;
	private DisplayAngleSeekbar sbDisplay;
	private BrightnessSeekbar sbBrightness;
	private AudiCheckbox cbAuto, cbKmH, cbMileH, cbNavigation, cbETA,
			cbCruiseControl, cbSpeedLimit, cbSpeedEU, cbSpeedUS, cbDemo,
			cbLeavingHome, cbComingHome;
	private View viewSpeedType, viewSpeedEU, viewSpeedUS;
	private AudiSlideshow slideshow;
	private Button btnApplyLeavingHome, btnApplyComingHome;
	private EditText edtSSID, edtPassword, edtLeavingHome, edtComingHome;
	private CustomSpinner spnSecurity;
	private View viewComingHome, viewLeavingHome;
	private TextView tvHUD;

	/**
	 * Model shared with MainActivity, read by `updateUIFromACKValues` and written by every setting
	 * handler.
	 */
	private HUDValues hudValues;

	/**
	 * Set only by `updateUI`; while true, a refresh first copies the model into `valueArray` so
	 * the next send carries the HUD's values.
	 */
	private boolean isHUDConnected;
	/**
	 * `addTextChangedListener` adds a watcher rather than replacing one, so this flag keeps the
	 * SSID and password watchers from being added again on every refresh.
	 */
	private boolean wifiWatchersSet;
	/**
	 * Taken from MainActivity in `initValue`; indexed by the `Constant.HUD_CONFIG_ARRAY_POS_*`
	 * positions and sent whole on each change.
	 */
	public byte[] valueArray;

	/**
	 * Speed-limit value most recently chosen or loaded; kept across handlers so re-checking the
	 * limit box can reuse it.
	 */
	private int newSpeedValue;

	/**
	 * `ssid`, `secKey` and `secKind` are the baseline loaded from `hudValues` on each refresh, and
	 * `isWifiChanged` compares the edited values against them.
	 */
	private String ssid;
	private String secKey;
	private int secKind;

	/**
	 * Edited Wi-Fi values, kept current by the text watchers and the spinner listener and read by
	 * `configWifi`.
	 */
	private String newSsid;
	private String newSecKey;
	private int newSecKind;

	/**
	 * Applied leaving/coming-home texts; the apply buttons compare the field contents against
	 * these.
	 */
	private String comingHomeMsg;
	private String leavingHomeMsg;

	/**
	 * Field contents captured by `updateLeavingHomeApplyButton`/`updateComingHomeApplyButton`;
	 * these are the strings `sendTextToHud` actually sends.
	 */
	private String newComingHomeMsg;
	private String newLeavingHomeMsg;

	/**
	 * Flag value for the home messages: 1 for leaving only, 2 for coming only, 3 for both, and 0
	 * for neither, as built by the two checkbox handlers.
	 */
	private int newLeavingComing;
	private SettingsPresenter settingsPresenter;

	private UpdateFilePresenter filePresenter;

	@Override
	protected int setView() {
		return R.layout.fragment_settings;
	}

	/**
	 * Looks up every widget from `rootView`; this must run before `initValue` and `initAction`,
	 * which use these fields. Both message panels start hidden until `updateLeavingComingUI` shows
	 * them.
	 */
	@Override
	protected void initView() {
		mainScroll = rootView.findViewById(R.id.mainScroll);
		btnBack = rootView.findViewById(R.id.btnBack);
		tvHUD = rootView.findViewById(R.id.tvHUD);
		icSignal = rootView.findViewById(R.id.icSignal);
		sbDisplay = rootView.findViewById(R.id.sbDisplay);
		sbBrightness = rootView
				.findViewById(R.id.sbBrightness);

		// General
		cbAuto = rootView.findViewById(R.id.cbAuto);
		cbKmH = rootView.findViewById(R.id.cbKmH);
		cbMileH = rootView.findViewById(R.id.cbMileH);
		cbNavigation = rootView.findViewById(R.id.cbNavigation);
		cbETA = rootView.findViewById(R.id.cbETA);
		cbCruiseControl = rootView
				.findViewById(R.id.cbCruiseControl);
		cbSpeedLimit = rootView.findViewById(R.id.cbSpeedLimit);
		viewSpeedType = rootView.findViewById(R.id.viewSpeedType);
		viewSpeedEU = rootView.findViewById(R.id.viewSpeedEU);
		viewSpeedUS = rootView.findViewById(R.id.viewSpeedUS);
		cbSpeedEU = rootView.findViewById(R.id.cbSpeedEU);
		cbSpeedUS = rootView.findViewById(R.id.cbSpeedUS);
		cbDemo = rootView.findViewById(R.id.cbDemo);
		slideshow = rootView.findViewById(R.id.slideShow);

		// message
		cbLeavingHome = rootView
				.findViewById(R.id.cbLeavingHome);
		cbComingHome = rootView.findViewById(R.id.cbComingHome);
		viewLeavingHome = rootView.findViewById(R.id.viewLeavingHome);
		viewComingHome = rootView.findViewById(R.id.viewComingHome);

		// wifi
		edtSSID = rootView.findViewById(R.id.edtSSID);
		edtPassword = rootView.findViewById(R.id.edtPassword);
		spnSecurity = rootView.findViewById(R.id.spnSecurity);
		btnApply = rootView.findViewById(R.id.btnApply);
		btnReset = rootView.findViewById(R.id.btnReset);

		// message send to HUD
		edtLeavingHome = rootView.findViewById(R.id.edtLeavingHome);
		edtComingHome = rootView.findViewById(R.id.edtComingHome);
		btnApplyLeavingHome = rootView
				.findViewById(R.id.btnApplyLeavingHome);
		btnApplyComingHome = rootView
				.findViewById(R.id.btnApplyComingHome);

		viewComingHome.setVisibility(View.GONE);
		viewLeavingHome.setVisibility(View.GONE);
	}

	/**
	 * The unit and speed controls are toggled with `setClickable`, while the rest use
	 * `setEnabled`.
	 */
	public void enableAllUI(boolean isEnable) {
		sbDisplay.setEnabled(isEnable);
		sbBrightness.setEnabled(isEnable);

		// General
		cbAuto.setClickable(isEnable);
		cbKmH.setClickable(isEnable);
		cbMileH.setClickable(isEnable);
		cbNavigation.setClickable(isEnable);
		cbCruiseControl.setClickable(isEnable);
		cbETA.setClickable(isEnable);
		cbSpeedLimit.setClickable(isEnable);
		viewSpeedEU.setClickable(isEnable);
		viewSpeedUS.setClickable(isEnable);
		cbDemo.setClickable(isEnable);
		slideshow.setEnabled(isEnable);

		// message
		cbLeavingHome.setEnabled(isEnable);
		cbComingHome.setEnabled(isEnable);

		// wifi
		edtSSID.setEnabled(isEnable);
		spnSecurity.setEnabled(isEnable);
		edtPassword.setEnabled(isEnable);

		// message send to HUD
		edtLeavingHome.setEnabled(isEnable);
		edtComingHome.setEnabled(isEnable);

		btnApply.setEnabled(isEnable);
		btnReset.setEnabled(isEnable);
		btnApplyLeavingHome.setEnabled(isEnable);
		btnApplyComingHome.setEnabled(isEnable);

		// All four apply buttons were just enabled unconditionally, so the three update calls then
		// disable any that have no pending change.
		if (isEnable) {
			updateComingHomeApplyButton();
			updateLeavingHomeApplyButton();
			updateWifiApplyButton();
			btnApply.setBackgroundColor(
					compatUtils.getColor(R.color.black_000000));
			compatUtils.setStyle(R.style.AudiButtonPrimaryStyle, btnApply);
			btnReset.setBackgroundColor(
					compatUtils.getColor(R.color.black_000000));
			compatUtils.setStyle(R.style.AudiButtonPrimaryStyle, btnReset);
		} else {
			btnApply.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
			btnReset.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
			btnApplyLeavingHome.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
			btnApplyComingHome.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
		}
	}

	/**
	 * Casts the host to MainActivity, so the fragment only works attached to that activity. It
	 * uses the array, presenters and model that the activity returns, and it needs `initView` to
	 * have run because the slideshow and spinner are filled here.
	 */
	@Override
	protected void initValue() {
		valueArray = ((MainActivity) context).getValueArray();
		settingsPresenter = ((MainActivity) context).settingsPresenter;
		filePresenter = ((MainActivity) context).filePresenter;
		hudValues = ((MainActivity) context).getHudValues();
		setUpSlideshow();

		setUpWifiInfo();
	}

	/**
	 * Widgets are refreshed before `enableAllUI`, so the apply-button checks run against the
	 * freshly loaded baseline values.
	 */
	public void updateUI(boolean isHUDConnected) {
		this.isHUDConnected = isHUDConnected;
		updateSignalStatus(isHUDConnected);
		updateUIFromACKValues();
		enableAllUI(isHUDConnected);
	}

	@Override
	protected void initAction() {
		btnBack.setOnClickListener(this);
		btnApply.setOnClickListener(this);
		btnReset.setOnClickListener(this);
		sbDisplay.setOnDegreeChangeListener(this);
		sbBrightness.setOnBrightnessChangeListener(this);
		slideshow.setOnSlideListener(this);

		// The brightness auto toggle sends immediately, with no separate apply step.
		sbBrightness
				.setOnCheckboxCheckedChangeListener(new BrightnessSeekbar.OnCheckboxCheckedChangeListener() {

					@Override
					public void onAutoChecked(boolean isAuto) {
						if (isAuto) {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_AUTO] = Constant.HUD_CONFIG_BRIGHTNESS_AUTO;
							hudValues.setBrightnessAuto(Constant.HUD_CONFIG_BRIGHTNESS_AUTO);
						} else {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_AUTO] = Constant.HUD_CONFIG_BRIGHTNESS_MANUAL;
							hudValues.setBrightnessAuto(Constant.HUD_CONFIG_BRIGHTNESS_MANUAL);
						}

						settingsPresenter.configValue(valueArray);
					}
				});

		// General
		cbAuto.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

			// When checked, both unit boxes are locked and the auto unit is sent. When unchecked,
			// whichever unit box is still checked becomes the active unit; a refresh in auto mode
			// leaves km/h checked, so km/h is the usual fallback. If neither box is checked, the
			// unit position is left unchanged but the array is still sent.
			@Override
			public void onAudiCheckedChange(boolean isChecked) {
				if (isChecked) {
					cbKmH.setClickable(false);
					cbMileH.setClickable(false);
					cbKmH.setAlpha(Constant.CHECKBOX_DISABLE);
					cbMileH.setAlpha(Constant.CHECKBOX_DISABLE);

					valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = Constant.HUD_CONFIG_UNIT_AUTO;
					hudValues.setUnitKind(Constant.HUD_CONFIG_UNIT_AUTO);
				} else {
					// The auto state disabled both unit boxes, so they are re-enabled here before
					// one is chosen.
					cbKmH.setEnabled(true);
					cbMileH.setEnabled(true);
					if (cbKmH.isChecked()) {
						cbKmH.setAlpha(Constant.CHECKBOX_ENABLE);
						cbMileH.setCheckedWithoutTrigger(false);
						cbKmH.setClickable(false);
						cbMileH.setClickable(true);

						valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = Constant.HUD_CONFIG_UNIT_KMH;
						hudValues.setUnitKind(Constant.HUD_CONFIG_UNIT_KMH);
					} else if (cbMileH.isChecked()) {
						cbMileH.setAlpha(Constant.CHECKBOX_ENABLE);
						cbKmH.setCheckedWithoutTrigger(false);
						cbMileH.setClickable(false);
						cbKmH.setClickable(true);

						valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = Constant.HUD_CONFIG_UNIT_MILEH;
						hudValues.setUnitKind(Constant.HUD_CONFIG_UNIT_MILEH);
					}
				}

				settingsPresenter.configValue(valueArray);
			}
		});

		// Reacts only to becoming checked. The checked unit box is set non-clickable, so the user
		// switches units by checking the other box rather than by unchecking this one.
		cbKmH.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

			@Override
			public void onAudiCheckedChange(boolean isChecked) {
				if (isChecked) {
					cbMileH.setCheckedWithoutTrigger(false);
					cbMileH.setClickable(true);
					cbMileH.setAlpha(Constant.CHECKBOX_DISABLE);
					cbKmH.setClickable(false);
					cbKmH.setAlpha(Constant.CHECKBOX_ENABLE);

					valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = Constant.HUD_CONFIG_UNIT_KMH;
					hudValues.setUnitKind(Constant.HUD_CONFIG_UNIT_KMH);
					settingsPresenter.configValue(valueArray);
				}
			}
		});

		cbMileH.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

			@Override
			public void onAudiCheckedChange(boolean isChecked) {
				if (isChecked) {
					cbKmH.setCheckedWithoutTrigger(false);
					cbKmH.setClickable(true);
					cbKmH.setAlpha(Constant.CHECKBOX_DISABLE);
					cbMileH.setClickable(false);
					cbMileH.setAlpha(Constant.CHECKBOX_ENABLE);

					valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = Constant.HUD_CONFIG_UNIT_MILEH;
					hudValues.setUnitKind(Constant.HUD_CONFIG_UNIT_MILEH);
					settingsPresenter.configValue(valueArray);
				}
			}
		});

		cbNavigation
				.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

					@Override
					public void onAudiCheckedChange(boolean isChecked) {
						if (isChecked) {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_NAVIGATION] = Constant.HUD_CONFIG_NAVIGATION_ON;
							hudValues.setNavigation(Constant.HUD_CONFIG_NAVIGATION_ON);
						} else {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_NAVIGATION] = Constant.HUD_CONFIG_NAVIGATION_OFF;
							hudValues.setNavigation(Constant.HUD_CONFIG_NAVIGATION_OFF);
						}

						settingsPresenter.configValue(valueArray);
					}
				});

		cbCruiseControl
				.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

					@Override
					public void onAudiCheckedChange(boolean isChecked) {
						if (isChecked) {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_CRUISE_CONTROL] = Constant.HUD_CONFIG_CRUISE_CONTROL_ON;
							hudValues.setCruiseControl(Constant.HUD_CONFIG_CRUISE_CONTROL_ON);
						} else {
							valueArray[Constant.HUD_CONFIG_ARRAY_POS_CRUISE_CONTROL] = Constant.HUD_CONFIG_CRUISE_CONTROL_OFF;
							hudValues.setCruiseControl(Constant.HUD_CONFIG_CRUISE_CONTROL_OFF);
						}

						settingsPresenter.configValue(valueArray);
					}
				});

		cbETA.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

			@Override
			public void onAudiCheckedChange(boolean isChecked) {
				if (isChecked) {
					valueArray[Constant.HUD_CONFIG_ARRAY_POS_ETA] = Constant.HUD_CONFIG_ETA_ON;
					hudValues.setEta(Constant.HUD_CONFIG_ETA_ON);
				} else {
					valueArray[Constant.HUD_CONFIG_ARRAY_POS_ETA] = Constant.HUD_CONFIG_ETA_OFF;
					hudValues.setEta(Constant.HUD_CONFIG_ETA_OFF);
				}

				settingsPresenter.configValue(valueArray);
			}
		});

		cbSpeedLimit
				.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

					@Override
					public void onAudiCheckedChange(boolean isChecked) {
						// On re-check, the region stored by the EU/US handlers is restored,
						// defaulting to EU. If the stored value is OFF, `newSpeedValue` keeps
						// whatever it held before.
						if (isChecked) {
							int oldSpeedValue = Preferences.getInstance()
									.getIntValue(Preferences.HUD_SPEED_LIMIT_VALUE, Constant.HUD_CONFIG_SPEED_LIMIT_ON_EU);
							if (oldSpeedValue != Constant.HUD_CONFIG_SPEED_LIMIT_OFF)
								newSpeedValue = oldSpeedValue;
						} else {
							// OFF is sent, but the stored preference is left alone, so checking
							// the box again restores the last region.
							newSpeedValue = Constant.HUD_CONFIG_SPEED_LIMIT_OFF;
						}
						
						setupSpeedType(newSpeedValue);

						valueArray[Constant.HUD_CONFIG_ARRAY_POS_SPEED_LIMIT] = (byte) newSpeedValue;
						hudValues.setSpeedLimit(newSpeedValue);
						settingsPresenter.configValue(valueArray);
					}
				});

		// Stores the choice so that a later re-check of the speed-limit box restores EU.
		viewSpeedEU.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				newSpeedValue = Constant.HUD_CONFIG_SPEED_LIMIT_ON_EU;
				setupSpeedType(newSpeedValue);
				valueArray[Constant.HUD_CONFIG_ARRAY_POS_SPEED_LIMIT] = (byte) newSpeedValue;
				hudValues.setSpeedLimit(newSpeedValue);
				settingsPresenter.configValue(valueArray);
				Preferences.getInstance().storeValue(
						Preferences.HUD_SPEED_LIMIT_VALUE, newSpeedValue);
			}
		});

		viewSpeedUS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				newSpeedValue = Constant.HUD_CONFIG_SPEED_LIMIT_ON_US;
				setupSpeedType(newSpeedValue);
				valueArray[Constant.HUD_CONFIG_ARRAY_POS_SPEED_LIMIT] = (byte) newSpeedValue;
				hudValues.setSpeedLimit(newSpeedValue);
				settingsPresenter.configValue(valueArray);
				Preferences.getInstance().storeValue(
						Preferences.HUD_SPEED_LIMIT_VALUE, newSpeedValue);
			}
		});

		cbDemo.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

			@Override
			public void onAudiCheckedChange(boolean isChecked) {
				if (isChecked) {
					valueArray[Constant.HUD_CONFIG_ARRAY_POS_DEMO] = Constant.HUD_CONFIG_DEMO_ON;
					hudValues.setDemo(Constant.HUD_CONFIG_DEMO_ON);
				} else {
					valueArray[Constant.HUD_CONFIG_ARRAY_POS_DEMO] = Constant.HUD_CONFIG_DEMO_OFF;
					hudValues.setDemo(Constant.HUD_CONFIG_DEMO_OFF);
				}

				settingsPresenter.configValue(valueArray);
			}
		});

		// Message
		cbLeavingHome
				.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

					@Override
					public void onAudiCheckedChange(boolean isChecked) {
						// Combines this box with the coming-home box; for example, checking
						// leaving while coming is already checked gives 3, and unchecking it
						// afterwards gives 2.
						if (isChecked) {
							if (cbComingHome.isChecked()) {
								newLeavingComing = 3;
							} else {
								newLeavingComing = 1;
							}
						} else {
							if (cbComingHome.isChecked()) {
								newLeavingComing = 2;
							} else {
								newLeavingComing = 0;
							}
						}

						updateLeavingComingUI(newLeavingComing);
						valueArray[Constant.HUD_CONFIG_ARRAY_POS_LEAVING_COMING] = (byte) newLeavingComing;
						hudValues.setLeavingComing(newLeavingComing);
						settingsPresenter.configValue(valueArray);
					}
				});

		cbComingHome
				.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {

					@Override
					public void onAudiCheckedChange(boolean isChecked) {
						// Mirrors the leaving-home handler with the two boxes swapped.
						if (isChecked) {
							if (cbLeavingHome.isChecked()) {
								newLeavingComing = 3;
							} else {
								newLeavingComing = 2;
							}
						} else {
							if (cbLeavingHome.isChecked()) {
								newLeavingComing = 1;
							} else {
								newLeavingComing = 0;
							}
						}

						updateLeavingComingUI(newLeavingComing);
						valueArray[Constant.HUD_CONFIG_ARRAY_POS_LEAVING_COMING] = (byte) newLeavingComing;
						hudValues.setLeavingComing(newLeavingComing);
						settingsPresenter.configValue(valueArray);
					}
				});

		btnApplyLeavingHome.setOnClickListener(this);
		btnApplyComingHome.setOnClickListener(this);

		// The message watchers are added once here, while the Wi-Fi watchers wait for the first
		// refresh.
		setupLeavingHomeWatcher();
		setupComingHomeWatcher();
	}

	/**
	 * Syncs the limit checkbox and the EU/US pair without firing their listeners. OFF hides the
	 * region panel and resets the pair to EU. A value other than OFF, EU or US checks the box and
	 * shows the panel but leaves the pair as it was.
	 */
	private void setupSpeedType(int speedValue) {
		if(speedValue != Constant.HUD_CONFIG_SPEED_LIMIT_OFF){
			cbSpeedLimit.setCheckedWithoutTrigger(true);
			viewSpeedType.setVisibility(View.VISIBLE);
			switch (speedValue) {
			case Constant.HUD_CONFIG_SPEED_LIMIT_ON_EU:
				cbSpeedEU.setCheckedWithoutTrigger(true);
				cbSpeedUS.setCheckedWithoutTrigger(false);
				break;
			case Constant.HUD_CONFIG_SPEED_LIMIT_ON_US:
				cbSpeedUS.setCheckedWithoutTrigger(true);
				cbSpeedEU.setCheckedWithoutTrigger(false);
				break;
			}
		} else{
			cbSpeedLimit.setCheckedWithoutTrigger(false);
			cbSpeedEU.setCheckedWithoutTrigger(true);
			cbSpeedUS.setCheckedWithoutTrigger(false);
			viewSpeedType.setVisibility(View.GONE);
		}
	}

	/**
	 * Six pictures with labels in matching order; the index chosen in the slideshow is the value
	 * written to the image position and passed to `BackgroundHelper`.
	 */
	private void setUpSlideshow() {
		int[] pictures = { R.drawable.img0, R.drawable.img1, R.drawable.img2,
				R.drawable.img3, R.drawable.img4, R.drawable.img5 };

		String[] labels = { context.getString(R.string.bg_night),
				context.getString(R.string.bg_winter),
				context.getString(R.string.bg_sunset),
				context.getString(R.string.bg_city),
				context.getString(R.string.bg_mountain),
				context.getString(R.string.bg_highway) };

		slideshow.setUpResources(pictures, labels);

	}

	/**
	 * The order of items in `R.array.wifi_security` defines the mapping from spinner position to
	 * security kind (position + 2).
	 */
	private void setUpWifiInfo() {
		String[] wifiSecs = getResources().getStringArray(R.array.wifi_security);
		ArrayAdapter<String> wifiSecAdapter = new ArrayAdapter<String>(
				context, R.layout.simple_spinner_item, wifiSecs);
		spnSecurity.setAdapter(wifiSecAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			onBackPressed();
			break;
		case R.id.btnApply:
			configWifi();
			break;
		case R.id.btnReset:
			// Nothing happens until the user confirms; cancel does nothing.
			HUDAlertDialog.show(
					context,
					context.getString(R.string.dialog_message_reset_factory),
					context.getString(R.string.cap_confirm),
					context.getString(R.string.cap_cancel),
					new HUDAlertDialog.OnAlertDialogShowing() {
						@Override
						public void onPositiveExecute() {
							// If the Wi-Fi watchers are attached, these `setText` calls also
							// update `newSsid`/`newSecKey` and the apply button.
							edtSSID.setText(getString(R.string.hud_wifi_default_ssid));
							edtPassword.setText(getString(R.string.hud_wifi_default_password));
							spnSecurity.setSelection(WIFI_SEC_KIND_WPA2_PSK);
							
							String newSSID = edtSSID.getText().toString();
							String newPass = edtPassword.getText().toString();
							// Uses the constant rather than reading the spinner back, so the
							// stored kind is 1 + 2 = 3 whatever the spinner reports.
							int securityKind = WIFI_SEC_KIND_WPA2_PSK;
							
							hudValues.setSsidName(newSSID);
							hudValues.setSecKey(newPass);
							hudValues.setSecKind(securityKind + 2);

							// The factory degree and the empty texts go to both preferences and
							// the model before `resetFactory`; `valueArray` is not changed here.
							Preferences.getInstance().storeValue(Preferences.HUD_DEGREE, Constant.DEFAULT_HUD_DEGREE_FACTORY);
							hudValues.setDegree(Constant.DEFAULT_HUD_DEGREE_FACTORY);
							Preferences.getInstance().storeValue(
									Preferences.HUD_LEAVING_TEXT, "");
							Preferences.getInstance().storeValue(
									Preferences.HUD_COMING_TEXT, "");
							hudValues.setLeavingText("");
							hudValues.setComingText("");
							
							Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_SSID, newSSID);
							Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_PASSWORD, newPass);
							Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_SECURITY, securityKind + 2);
							
							settingsPresenter.resetFactory();
						}

						@Override
						public void onNegativeExecute() {

						}
					});
			break;
		case R.id.btnApplyLeavingHome:
			sendTextToHud(Constant.TEXT_TYPE_LEAVING_HOME);
			break;
		case R.id.btnApplyComingHome:
			sendTextToHud(Constant.TEXT_TYPE_COMING_HOME);
			break;
		}

	}

	/**
	 * Validation checks `newSsid`/`newSecKey` as kept by the watchers, in this order: empty SSID,
	 * SSID over `HUD_WIFI_SSID_LENGTH`, empty password, password over `HUD_WIFI_PASSWORD_LENGTH`.
	 * Only the first failing check is flagged.
	 */
	private void configWifi() {
		edtSSID.setError(null);
		edtPassword.setError(null);

		if (newSsid.trim().equalsIgnoreCase("")) {
			edtSSID.setError(getString(R.string.up_retry));
			edtSSID.requestFocus();
		} else if(newSsid.length()> Constant.HUD_WIFI_SSID_LENGTH){
			edtSSID.setError(getString(R.string.up_retry));
			edtSSID.requestFocus();
		} else if (newSecKey.trim().equalsIgnoreCase("")) {
			edtPassword.setError(getString(R.string.up_retry));
			edtPassword.requestFocus();
		} else if(newSecKey.length() > Constant.HUD_WIFI_PASSWORD_LENGTH){
			edtPassword.setError(getString(R.string.up_retry));
			edtPassword.requestFocus();
		} else {
			// On success, the values are re-read from the fields and the spinner, using kind =
			// position + 2. The baseline `ssid`/`secKey`/`secKind` stay as they were until the
			// next `updateUIFromACKValues`.
			newSsid = edtSSID.getText().toString();
			newSecKey = edtPassword.getText().toString();
			newSecKind = spnSecurity.getSelectedItemPosition() + 2;
			hudValues.setSsidName(newSsid);
			hudValues.setSecKey(newSecKey);
			hudValues.setSecKind(newSecKind);
			settingsPresenter.configWifi(newSsid, newSecKey, newSecKind);

		}
	}

	/**
	 * The length check reads the field, but the string sent is the copy taken by the matching
	 * update-button method. Once sent, that string becomes the applied baseline and the button is
	 * greyed.
	 */
	private void sendTextToHud(int typeOfText) {
		edtLeavingHome.clearFocus();
		edtComingHome.clearFocus();
		switch (typeOfText) {
		case Constant.TEXT_TYPE_LEAVING_HOME:
			// Text at exactly `HUD_TEXT_MAX_LENGTH` characters is accepted; anything longer shows
			// an error on the field and nothing is sent.
			if (edtLeavingHome.getText().length() <= Constant.HUD_TEXT_MAX_LENGTH){
				leavingHomeMsg = newLeavingHomeMsg;
				hudValues.setLeavingText(leavingHomeMsg);
				settingsPresenter.updateText(Constant.TEXT_TYPE_LEAVING_HOME, leavingHomeMsg);
				btnApplyLeavingHome.setEnabled(false);
				btnApplyLeavingHome
						.setBackgroundColor(compatUtils.getColor(
								R.color.black_cccccc));
				btnApplyLeavingHome.setTextColor(compatUtils.getColor(
						R.color.white));
			} else {
				edtLeavingHome.setError(getString(R.string.up_retry));
				edtLeavingHome.requestFocus();
			}
			break;
		case Constant.TEXT_TYPE_COMING_HOME:
			if( edtComingHome.getText().length() <= Constant.HUD_TEXT_MAX_LENGTH){
				comingHomeMsg = newComingHomeMsg;
				hudValues.setComingText(comingHomeMsg);
				settingsPresenter.updateText(Constant.TEXT_TYPE_COMING_HOME, comingHomeMsg);
				btnApplyComingHome.setEnabled(false);
				btnApplyComingHome
						.setBackgroundColor(compatUtils.getColor(
								R.color.black_cccccc));
				btnApplyComingHome.setTextColor(compatUtils.getColor(
						R.color.white));
			} else {
				edtComingHome.setError(getString(R.string.up_retry));
				edtComingHome.requestFocus();
			}
			break;
		}

	}

	/**
	 * Every checkbox is set with `setCheckedWithoutTrigger`, so a refresh does not call the
	 * handlers in `initAction` and send config back to the HUD. A model value matching no case
	 * leaves that widget as it was.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void updateUIFromACKValues() {
		if (isHUDConnected) {
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_DEGREE] = (byte) hudValues.getDegree();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_AUTO] = (byte) hudValues.getBrightnessAuto();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_MANUAL] = (byte) hudValues.getBrightnessManual();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_OFFSET] = (byte) hudValues.getBrightnessOffset();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_UNIT_KIND] = (byte) hudValues.getUnitKind();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_NAVIGATION] = (byte) hudValues.getNavigation();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_LEAVING_COMING] = (byte) hudValues.getLeavingComing();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_CRUISE_CONTROL] = (byte) hudValues.getCruiseControl();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_ETA] = (byte) hudValues.getEta();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_SPEED_LIMIT] = (byte) hudValues.getSpeedLimit();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_DEMO] = (byte) hudValues.getDemo();
			valueArray[Constant.HUD_CONFIG_ARRAY_POS_IMAGE] = (byte) hudValues.getImage();
		}

		// This is the inverse of `onDegreeChange`: progress = (degree - DEGREE_MIN_VALUE) /
		// DEGREE_STEP, using integer division.
		sbDisplay.setDegreeProgress((hudValues.getDegree() - Constant.DEGREE_MIN_VALUE) / Constant.DEGREE_STEP);

		switch (hudValues.getBrightnessAuto()) {
		case Constant.HUD_CONFIG_BRIGHTNESS_MANUAL:
			sbBrightness.getCbAuto().setCheckedWithoutTrigger(false);
			break;
		case Constant.HUD_CONFIG_BRIGHTNESS_AUTO:
			sbBrightness.getCbAuto().setCheckedWithoutTrigger(true);
			break;
		}

		sbBrightness.setDefaultManualProgress(hudValues.getBrightnessManual());
		sbBrightness.setDefaultOffsetProgress(hudValues.getBrightnessOffset());

		// In auto mode km/h is shown checked but disabled, which is what the auto box handler
		// falls back to when it is unchecked.
		switch (hudValues.getUnitKind()) {
		case Constant.HUD_CONFIG_UNIT_AUTO:
			cbAuto.setCheckedWithoutTrigger(true);
			cbKmH.setCheckedWithoutTrigger(true);
			cbMileH.setCheckedWithoutTrigger(false);

			cbKmH.setClickable(false);
			cbKmH.setEnabled(false);

			cbMileH.setClickable(false);
			cbMileH.setEnabled(false);

			cbKmH.setAlpha(Constant.CHECKBOX_DISABLE);
			cbMileH.setAlpha(Constant.CHECKBOX_DISABLE);
			break;
		case Constant.HUD_CONFIG_UNIT_KMH:
			cbKmH.setCheckedWithoutTrigger(true);
			cbAuto.setCheckedWithoutTrigger(false);
			cbMileH.setCheckedWithoutTrigger(false);
			cbKmH.setClickable(false);
			cbMileH.setClickable(true);
			cbKmH.setAlpha(Constant.CHECKBOX_ENABLE);
			cbMileH.setAlpha(Constant.CHECKBOX_DISABLE);
			break;
		case Constant.HUD_CONFIG_UNIT_MILEH:
			cbMileH.setCheckedWithoutTrigger(true);
			cbAuto.setCheckedWithoutTrigger(false);
			cbKmH.setCheckedWithoutTrigger(false);
			cbKmH.setClickable(true);
			cbMileH.setClickable(false);
			cbKmH.setAlpha(Constant.CHECKBOX_DISABLE);
			cbMileH.setAlpha(Constant.CHECKBOX_ENABLE);
			break;
		}

		switch (hudValues.getNavigation()) {
		case Constant.HUD_CONFIG_NAVIGATION_OFF:
			cbNavigation.setCheckedWithoutTrigger(false);
			break;
		case Constant.HUD_CONFIG_NAVIGATION_ON:
			cbNavigation.setCheckedWithoutTrigger(true);
			break;
		}

		// `updateLeavingComingUI` runs here, before the texts below are reloaded, so it resets the
		// fields to the previous applied texts.
		newLeavingComing = hudValues.getLeavingComing();
		updateLeavingComingUI(newLeavingComing);

		switch (hudValues.getCruiseControl()) {
		case Constant.HUD_CONFIG_CRUISE_CONTROL_OFF:
			cbCruiseControl.setCheckedWithoutTrigger(false);
			break;
		case Constant.HUD_CONFIG_CRUISE_CONTROL_ON:
			cbCruiseControl.setCheckedWithoutTrigger(true);
			break;
		}

		switch (hudValues.getEta()) {
		case Constant.HUD_CONFIG_ETA_OFF:
			cbETA.setCheckedWithoutTrigger(false);
			break;
		case Constant.HUD_CONFIG_ETA_ON:
			cbETA.setCheckedWithoutTrigger(true);
			break;
		}

		newSpeedValue = hudValues.getSpeedLimit();
		setupSpeedType(newSpeedValue);

		switch (hudValues.getDemo()) {
		case Constant.HUD_CONFIG_DEMO_OFF:
			cbDemo.setCheckedWithoutTrigger(false);
			break;
		case Constant.HUD_CONFIG_DEMO_ON:
			cbDemo.setCheckedWithoutTrigger(true);
			break;
		}

		slideshow.setLastCheckedPosition(hudValues.getImage(), true);

		leavingHomeMsg = hudValues.getLeavingText();
		comingHomeMsg = hudValues.getComingText();
		edtLeavingHome.clearFocus();
		// A null or empty loaded text leaves the field as it is. `setTextKeepState` keeps the
		// cursor and selection state while replacing the text.
		if (leavingHomeMsg != null && leavingHomeMsg.length() > 0) {
			edtLeavingHome.setTextKeepState(leavingHomeMsg);

		}

		edtComingHome.clearFocus();
		if (comingHomeMsg != null && comingHomeMsg.length() > 0) {
			edtComingHome.setTextKeepState(comingHomeMsg);

		}
		
		// The applied texts were just replaced, so both buttons are recomputed against them.
		updateLeavingHomeApplyButton();
		updateComingHomeApplyButton();
		
		// The watchers are attached on the first refresh, before `setText` further down. Those
		// `setText` calls therefore run `afterTextChanged`, which copies the field into
		// `newSsid`/`newSecKey` and recomputes the apply button. Later refreshes keep them.
		if (!wifiWatchersSet) {
			setupWifiSettingsWatcher();
			wifiWatchersSet = true;
		}
		// The baseline and edited values are made equal, so `isWifiChanged` is false until the
		// user edits something.
		ssid = hudValues.getSsidName();
		secKey = hudValues.getSecKey();
		secKind = hudValues.getSecKind();

		newSsid = ssid;
		newSecKey = secKey;
		newSecKind = secKind;
		
		// Kind k selects position k - 2; for example, kind 3 selects position 1. The spinner
		// listener maps that back to the same kind.
		spnSecurity.setSelection(newSecKind - WIFI_SEC_KIND_WPA2_PSK - 1);
		
		// The field stays non-focusable until it is touched, so a refresh does not give it focus.
		// Returning false lets the touch still reach the EditText. `setOnTouchListener` replaces
		// the previous listener on each refresh.
		edtSSID.setFocusable(false);
		edtSSID.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edtSSID.setFocusableInTouchMode(true);
				return false;
			}
		});
		
		edtSSID.clearFocus();
		edtSSID.setText(newSsid);
		
		edtPassword.setFocusable(false);
		edtPassword.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edtPassword.setFocusableInTouchMode(true);
				return false;
			}
		});
		
		edtPassword.clearFocus();
		edtPassword.setText(newSecKey);

	}

	/**
	 * Changes only the colour; the button's enabled state is untouched.
	 */
	public void disableBtnApply() {
		btnApply.setBackgroundColor(
				compatUtils.getColor(R.color.black_cccccc));
	}

	/**
	 * A value outside 0 to 3 changes neither checkbox nor panel. Both fields are then always reset
	 * to the applied texts, discarding unsent edits, and those `setText` calls run the message
	 * watchers, which recompute the apply buttons.
	 */
	private void updateLeavingComingUI(int value) {
		switch (value) {
		case 0:
			cbLeavingHome.setCheckedWithoutTrigger(false);
			cbComingHome.setCheckedWithoutTrigger(false);
			viewLeavingHome.setVisibility(View.GONE);
			viewComingHome.setVisibility(View.GONE);
			break;
		case 1:
			cbLeavingHome.setCheckedWithoutTrigger(true);
			viewLeavingHome.setVisibility(View.VISIBLE);
			cbComingHome.setCheckedWithoutTrigger(false);
			viewComingHome.setVisibility(View.GONE);

			break;

		case 2:
			cbComingHome.setCheckedWithoutTrigger(true);
			viewComingHome.setVisibility(View.VISIBLE);
			cbLeavingHome.setCheckedWithoutTrigger(false);
			viewLeavingHome.setVisibility(View.GONE);
			break;
		case 3:
			cbLeavingHome.setCheckedWithoutTrigger(true);
			cbComingHome.setCheckedWithoutTrigger(true);
			viewLeavingHome.setVisibility(View.VISIBLE);
			viewComingHome.setVisibility(View.VISIBLE);
			break;

		}
		edtLeavingHome.setText(leavingHomeMsg);
		edtComingHome.setText(comingHomeMsg);
	}
	
	public void updateSignalStatus(boolean status) {
		if (status) {
			icSignal.setImageResource(R.drawable.icon_signal);
			tvHUD.setTextColor(compatUtils.getColor(R.color.black_000000));
		} else {
			icSignal.setImageResource(R.drawable.icon_signal_dis);
			tvHUD.setTextColor(compatUtils.getColor(R.color.black_cccccc));
		}
	}

	/**
	 * Converts slider steps to a degree value, for example value × DEGREE_STEP + DEGREE_MIN_VALUE,
	 * and narrows the result to a byte. It stores the degree in preferences as well as in the
	 * array and the model.
	 */
	@Override
	public void onDegreeChange(SeekBar seekbar, int value) {
		byte degree = (byte) ((value * Constant.DEGREE_STEP) + Constant.DEGREE_MIN_VALUE);
		valueArray[Constant.HUD_CONFIG_ARRAY_POS_DEGREE] = degree;
		hudValues.setDegree(degree);
		Preferences.getInstance().storeValue(Preferences.HUD_DEGREE, degree);
		settingsPresenter.configValue(valueArray);
	}

	@Override
	public void onManualProgressChanged(SeekBar seekbar, int value) {
		// A manual brightness of 0 is raised to 1, so the lowest value ever sent is 1.
		if (value == 0)
			value = 1;
		valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_MANUAL] = (byte) value;
		hudValues.setBrightnessManual(value);
		settingsPresenter.configValue(valueArray);
	}

	@Override
	public void onOffsetProgressChanged(SeekBar seekbar, int value) {
		valueArray[Constant.HUD_CONFIG_ARRAY_POS_BRIGHTNESS_OFFSET] = (byte) value;
		hudValues.setBrightnessOffset(value);
		settingsPresenter.configValue(valueArray);
	}

	@Override
	public void onSlideChange(final int position) {
		valueArray[Constant.HUD_CONFIG_ARRAY_POS_IMAGE] = (byte) position;
		hudValues.setImage(position);
		
		// These must stop before the transfer begins so no other messages interleave with the file
		// data. The success callback below resumes them, and so does a failed config or start.
		AppState.getInstance().setState((byte) 1);
		CountdownManager.getInstance().stopCountdown();
		WazeManager.getInstance().setWazePaused(true);
		TimerManager.getInstance().cancel();
		
		
		// The callbacks chain the transfer: configValue, then `updateFileStart` with the header
		// array, then `updateFileBinary`, then `updateFileEnd`. The three byte sources are
		// computed only after the config succeeds.
		settingsPresenter.configValue(valueArray,
				new SettingsPresenter.ConfigValueCallback() {

					@Override
					public void onSuccess() {
						final byte[] imageBackgroundArray = BackgroundHelper
								.getImageBackgroundArray(context, position);
						final byte[] binaryArray = BackgroundHelper
								.imageBackgroundToByteArray(context, position);
						final long imageSize = BackgroundHelper
								.getImageSizeFromAssets(context, position);
						filePresenter.updateFileStart(imageBackgroundArray,
								Constant.HUD_UPDATE_FILE_START_BACKGROUND_IMAGE, position,
								new UpdateFilePresenter.ConfigValueCallback() {

									@Override
									public void onSuccess() {
										dialogProgress
												.setNotice(getString(R.string.text_notice_download));
										dialogProgress.show();
										// If the binary is null or empty, no binary transfer is
										// started from here.
										if (binaryArray != null
												&& binaryArray.length > 0) {
											filePresenter.updateFileBinary(
													binaryArray, imageSize,
													new UpdateFilePresenter.UpdateFileCallback() {

														@Override
														public void onSuccess() {
															// The steps after a complete transfer: stop the
															// timer, close the progress dialog, end the file,
															// resume the paused manager, reschedule `Alive`,
															// report success, clear the app state, and confirm
															// the slideshow position.
															stopTimerTask();
															dialogProgress
																	.dismiss();
															filePresenter
																	.updateFileEnd();
															WazeManager.getInstance().setWazePaused(false);
															
															// Schedules a new `Alive` with `TIMER_RELOAD` as
															// both the delay and the period argument.
															TimerManager.getInstance()
															.schedule(new Alive(context),
																	Constant.TIMER_RELOAD, Constant.TIMER_RELOAD);
															DialogOK.show(
																	context,
																	context.getString(R
																			.string.text_notice_success));
															AppState.getInstance().setState((byte) 0);
															slideshow
																	.setLastCheckedPosition(
																			position,
																			true);
														}

														// A binary failure closes the dialog and broadcasts
														// `ACTION_CONNECT_FAILED` instead of calling
														// `transferFailed`.
														@Override
														public void onFailure() {
															dialogProgress
																	.dismiss();
															sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
														}

														@Override
														public void onProgressUpdate(
																float progress) {
															dialogProgress
																	.setProgress();
														}

														// The timer is restarted with `TIMEOUT_15S` when the
														// binary begins and again on every reset request.
														@Override
														public void onBegin() {
															startTimer(Constant.TIMEOUT_15S);
														}

														@Override
														public void onResetTimeOut() {
															startTimer(Constant.TIMEOUT_15S);
														}
													});
										}
									}

									@Override
									public void onFailure() {
										transferFailed();
									}

									@Override
									public void onResetTimeout() {
										startTimer(Constant.TIMEOUT_15S);
									}
								});

					}

					@Override
					public void onFailure() {
						transferFailed();
					}
				});
	}

	/**
	 * Each watcher copies the new text into the edited value and recomputes the Wi-Fi apply
	 * button.
	 */
	private void setupWifiSettingsWatcher() {
		edtSSID.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				newSsid = s.toString();
				updateWifiApplyButton();
			}
		});
		
		edtPassword.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				newSecKey = s.toString();
				updateWifiApplyButton();
			}
		});
		
		spnSecurity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Equivalent to position + 2, matching `configWifi` and the reset handler.
				newSecKind = position + WIFI_SEC_KIND_WPA2_PSK + 1;
				updateWifiApplyButton();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	/**
	 * `isWifiChanged` is evaluated twice, once for the enabled state and once for the colour.
	 */
	private void updateWifiApplyButton(){
		btnApply.setEnabled(isWifiChanged());
		if(isWifiChanged()){
			btnApply.setBackgroundColor(compatUtils
					.getColor(R.color.black_000000));
			compatUtils.setStyle(R.style.AudiButtonPrimaryStyle, btnApply);
		} else {
			btnApply.setBackgroundColor(compatUtils
					.getColor(R.color.black_cccccc));
		}
	}

	/**
	 * Each clause counts only a usable change. A changed SSID must be non-empty, and a changed
	 * password must have at least 8 characters; for example, a 7-character password does not count
	 * and an 8-character one does. A security-kind change counts on its own. Any one valid change
	 * enables the button, and `configWifi` then validates the rest.
	 */
	private boolean isWifiChanged(){
		return (!ssid.equals(newSsid) && newSsid.length() > 0) || 
				(!secKey.equals(newSecKey) && newSecKey.length() >= 8) ||
				secKind != newSecKind;
	}
	
	private void setupLeavingHomeWatcher(){
		edtLeavingHome.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// An empty field disables the button directly without refreshing
				// `newLeavingHomeMsg`.
				if(s.toString().length() > 0){
					updateLeavingHomeApplyButton();
				} else {
					btnApplyLeavingHome.setEnabled(false);
					btnApplyLeavingHome.setBackgroundColor(compatUtils
							.getColor(R.color.black_cccccc));
				}
			}
		});
	}
	
	private void updateLeavingHomeApplyButton(){
		newLeavingHomeMsg =  edtLeavingHome.getText().toString();
		// If `leavingHomeMsg` is null, `equals` returns false and the button is enabled.
		if(newLeavingHomeMsg.equals(leavingHomeMsg)){
			btnApplyLeavingHome.setEnabled(false);
			btnApplyLeavingHome.setBackgroundColor(compatUtils
					.getColor(R.color.black_cccccc));
		} else {
			btnApplyLeavingHome.setEnabled(true);
			compatUtils.setStyle(R.style.AudiButtonStyle, btnApplyLeavingHome);
			btnApplyLeavingHome.setBackgroundColor(compatUtils
					.getColor(R.color.black_000000));
		}
	}
	
	private void setupComingHomeWatcher(){
		edtComingHome.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Same as the leaving-home watcher: empty text disables the button without
				// capturing the text.
				if(s.toString().length() > 0){
					updateComingHomeApplyButton();
				} else {
					btnApplyComingHome.setEnabled(false);
					btnApplyComingHome.setBackgroundColor(compatUtils
							.getColor(R.color.black_cccccc));
				}
			}
		});
	}
	
	private void updateComingHomeApplyButton(){
		newComingHomeMsg =  edtComingHome.getText().toString();
		// Same comparison as for leaving home, including a null applied text counting as a
		// difference.
		if(newComingHomeMsg.equals(comingHomeMsg)){
			btnApplyComingHome.setEnabled(false);
			btnApplyComingHome.setBackgroundColor(compatUtils
					.getColor(R.color.black_cccccc));
		} else {
			btnApplyComingHome.setEnabled(true);
			compatUtils.setStyle(R.style.AudiButtonStyle, btnApplyComingHome);
			btnApplyComingHome.setBackgroundColor(compatUtils
					.getColor(R.color.black_000000));
		}
	}
}
