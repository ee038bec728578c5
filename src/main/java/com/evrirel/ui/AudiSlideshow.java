/*
 * Compound view that shows a title, a ViewPager of images and two arrow buttons, and asks for
 * confirmation before it reports a picked image. setUpResources must be called before the arrows,
 * setEnabled or a checking setLastCheckedPosition are used, because they rely on imageList and
 * slideShowAdapter. Arrow clicks move position by one and go through setLastCheckedPosition, whose
 * page listener keeps position and the arrow images in step. Item clicks, handled by the listener
 * setEnabled installs, open a dialog that either reports the position to OnSlideListener or
 * restores the last checked mark.
 */
package com.evrirel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrirel.ui.adapter.SlideShowAdapter;

public class AudiSlideshow extends LinearLayout implements View.OnClickListener {
	private TextView tvTitle;
	private ImageButton btnArrowLeft, btnArrowRight;
	private ViewPager viewPager;

	private String title;
	private Drawable buttonArrowLeft, buttonArrowRight;

	private SlideShowAdapter slideShowAdapter;

	private int[] imageList;
	/**
	 * position is the page on screen. lastPosition is the page last marked as checked: it is -1
	 * until setLastCheckedPosition runs with isChecking true, and the cancel button restores it.
	 */
	private int position = 0, lastPosition = -1;

	private Context context;
	private OnSlideListener onSlideListener;
	/**
	 * True while the confirm dialog is open, so a second item click does not open another dialog.
	 */
	private boolean isShowing;

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

	public AudiSlideshow(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.audi_slideshow, this, true);
		tvTitle = findViewById(R.id.tvTitle);
		btnArrowLeft = findViewById(R.id.btnArrowLeft);
		btnArrowRight = findViewById(R.id.btnArrowRight);
		viewPager = findViewById(R.id.viewPager);

		initAction();

		// In the layout editor the XML attributes are skipped, so the layout's own title and
		// arrows stay.
		if (attrs != null && !isInEditMode()) {

			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.AudiSlideshow);
			try {
				title = typedArray.getString(R.styleable.AudiSlideshow_slideshow_title);
				buttonArrowLeft = typedArray.getDrawable(R.styleable.AudiSlideshow_button_arrow_left);
				buttonArrowRight = typedArray.getDrawable(R.styleable.AudiSlideshow_button_arrow_right);
				setTitle(title);
				setButtonArrowLeft(buttonArrowLeft);
				setButtonArrowRight(buttonArrowRight);
			} finally {
				typedArray.recycle();
			}
		}
	}

	public void setUpResources(int[] imageList, String[] titleList) {
		this.imageList = imageList;
		slideShowAdapter = new SlideShowAdapter(context, imageList, titleList);
		viewPager.setAdapter(slideShowAdapter);
	}

	private void initAction() {
		btnArrowLeft.setOnClickListener(this);
		btnArrowRight.setOnClickListener(this);
	}

	public void setTitle(String title) {
		this.title = title;
		if (title != null)
			tvTitle.setText(title);
	}

	public void setButtonArrowLeft(Drawable buttonArrowLeft) {
		this.buttonArrowLeft = buttonArrowLeft;
		if (buttonArrowLeft != null)
			btnArrowLeft.setImageDrawable(buttonArrowLeft);
	}

	public void setButtonArrowRight(Drawable buttonArrowRight) {
		this.buttonArrowRight = buttonArrowRight;
		if (buttonArrowRight != null)
			btnArrowRight.setImageDrawable(buttonArrowRight);
	}

	public void setLastCheckedPosition(int value, boolean isChecking) {
		this.position = value;
		viewPager.setCurrentItem(this.position);

		// Page changes keep position in step and refresh the arrow images for the new page. The
		// listener of an earlier call is replaced, not kept beside this one.
		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				AudiSlideshow.this.position = position;
				checkPosition(AudiSlideshow.this.position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Only a checking call records value as lastPosition and moves the adapter's checked mark;
		// arrow navigation passes false and leaves both unchanged.
		if (isChecking) {
			lastPosition = value;
			slideShowAdapter.setLastCheckedPosition(value);

			if (slideShowAdapter != null)
				slideShowAdapter.notifyDataSetChanged();
		}
	}

	private void checkPosition(int position) {
		// The first page shows the disabled left arrow, and the last page the disabled right
		// arrow; the other arrow is enabled. A single image disables both.
		if (position == 0) {
			setButtonArrowLeft(getResources().getDrawable(R.drawable.btn_arrow_l_dis));
			setButtonArrowRight(getResources().getDrawable(imageList.length > 1 ? R.drawable.btn_arrow_right : R.drawable.btn_arrow_r_dis));
		} else if (position == imageList.length - 1) {
			setButtonArrowRight(getResources().getDrawable(R.drawable.btn_arrow_r_dis));
			setButtonArrowLeft(getResources().getDrawable(R.drawable.btn_arrow_left));
		} else {
			setButtonArrowRight(getResources().getDrawable(R.drawable.btn_arrow_right));
			setButtonArrowLeft(getResources().getDrawable(R.drawable.btn_arrow_left));
		}
	}

	private void goPrevious() {
		// The arrows are first set for the current page, so they still match when position is
		// already at an edge and does not move.
		checkPosition(position);
		if (position > 0)
			position -= 1;
		setLastCheckedPosition(position, false);
	}

	private void goNext() {
		checkPosition(position);
		// Clamped to the last index: with 3 images, position 2 stays 2, while 1 becomes 2.
		if (position < imageList.length - 1)
			position += 1;
		setLastCheckedPosition(position, false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnArrowLeft) {
			goPrevious();
		} else if (id == R.id.btnArrowRight) {
			goNext();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		btnArrowLeft.setEnabled(enabled);
		btnArrowRight.setEnabled(enabled);

		// The adapter receives the enabled flag, and each call installs a fresh item click
		// listener in place of the last one.
		slideShowAdapter.setEnableOnClick(enabled);
		slideShowAdapter.setOnItemClickListener(new SlideShowAdapter.OnItemClickListener() {
			@Override
			public void onItemClicked(final int position) {

				View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_change_bg,
						findViewById(R.id.dialog_confirm_change_bg));

				Button btnConfirm = view.findViewById(R.id.btnConfirm);
				Button btnCancel = view.findViewById(R.id.btnCancel);

				if (!isShowing) {
					isShowing = true;
					// With setCancelable(false), only the two buttons in the layout can close the
					// dialog, and both of them clear isShowing; the builder's own buttons are set
					// to null.
					final AlertDialog dialog = new AlertDialog.Builder(context)
							.setTitle(null)
							.setView(view)
							.setCancelable(false)
							.setNegativeButton(null, null)
							.setPositiveButton(null, null)
							.create();

					btnConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// The confirmed position goes to the listener only; lastPosition is
							// not changed here.
							if (onSlideListener != null)
								onSlideListener.onSlideChange(position);
							isShowing = false;
						}
					});

					btnCancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							isShowing = false;

							// Puts the adapter's checked mark back on lastPosition and redraws the
							// pages.
							slideShowAdapter.setLastCheckedPosition(lastPosition);
							if (slideShowAdapter != null)
								slideShowAdapter.notifyDataSetChanged();
						}
					});
					dialog.show();
				}
			}
		});
	}

	public interface OnSlideListener {
		void onSlideChange(int position);
	}
}
