/*
 * Supplies slideshow pages to a PagerAdapter, each with an image, a name and a radio button. Each
 * page's view is its own key, and getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged rebuilds all pages. setEnableOnClick and setLastCheckedPosition rely on
 * this to refresh clickability and the checked radio. Selecting a radio records that page as
 * checked and then notifies the item listener, while tapping the image only notifies. Both are
 * ignored while clicks are disabled or when the page is already the checked one.
 */
package com.evrirel.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrirel.ui.AudiRadio;
import com.evrirel.ui.OnAudiCheckedChangeListener;
import com.evrirel.ui.R;

public class SlideShowAdapter extends PagerAdapter {

    /**
     * Stripped from names before display, so "sky.bmp" shows as "sky".
     */
    private static final String BG_EXTENSION = ".bmp";

    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * The page count follows imageList; nameList must be at least as long, or instantiateItem
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] imageList;
    private String[] nameList;

    /**
     * A value of -1 means no page is checked.
     */
    private int lastCheckedPosition = -1;
    /**
     * Starts false, so pages ignore taps until setEnableOnClick(true) is called.
     */
    private boolean enableOnClick;

    public SlideShowAdapter(Context context, int[] imageList, String[] nameList) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
        this.nameList = nameList;
    }

    @Override
    public int getCount() {
        return imageList.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager drop and recreate every page on notifyDataSetChanged, so new state
        // reaches pages already on screen.
        return POSITION_NONE;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = inflater.inflate(R.layout.slideshow_item, container, false);

        ImageView ivImage = itemView.findViewById(R.id.imageView);
        TextView tvName = itemView.findViewById(R.id.tvBackgroundName);

        AudiRadio radioButton = itemView.findViewById(R.id.radioButton);

        ivImage.setImageResource(imageList[position]);
        tvName.setText(nameList[position].replaceAll(BG_EXTENSION, ""));

        // Clickability is fixed when the page is built; the handler re-checks the flag at click
        // time.
        ivImage.setClickable(isEnableOnClick());
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not record the position, so the radio stays as it is until the caller sets
                // it.
                if (isEnableOnClick() && lastCheckedPosition != position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(position);
                    }
                }
            }
        });

        radioButton.setEnabled(isEnableOnClick());
        // Only the recorded page is shown as checked.
        radioButton.setCheckedWithoutTrigger(lastCheckedPosition == position);
        radioButton.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {
            @Override
            public void onAudiCheckedChange(boolean isChecked) {
                // Recording the position rebuilds all pages before the listener is told.
                if (isEnableOnClick() && lastCheckedPosition != position) {
                    setLastCheckedPosition(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(position);
                    }
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The slideshow_item root must be a LinearLayout, or this cast throws.
        container.removeView((LinearLayout) object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean isEnableOnClick() {
        return enableOnClick;
    }

    public void setEnableOnClick(boolean enableState) {
        this.enableOnClick = enableState;
        // Rebuilds all pages so image clickability and radio enabling follow the new state.
        notifyDataSetChanged();
    }

    /**
     * Also called by a radio selection; passing -1 leaves every radio unchecked.
     */
    public void setLastCheckedPosition(int lastCheckedPosition) {
        this.lastCheckedPosition = lastCheckedPosition;
        notifyDataSetChanged();
    }

    /**
     * Receives the position of the page picked by an image tap or a radio selection.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
