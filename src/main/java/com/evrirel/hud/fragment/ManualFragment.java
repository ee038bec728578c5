/*
 * Shows the manual for the current language as a scrolling page of images in a WebView. An
 * AsyncTask reads the manual's array of drawable IDs and decodes each image, resizing it to the
 * screen width. It encodes every image as a base64 PNG data URI inside one HTML document, which
 * FileUtil writes to a file; the WebView then loads that file. The task is cancelled in onPause
 * and restarted in onResume when the visible progress bar shows the load never finished.
 * startLoadData cancels any earlier task first, so only the newest task is referenced.
 */
package com.evrirel.hud.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseFragment;
import com.evrirel.hud.instance.MultilangManager;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.utils.FileUtil;
import com.evrirel.hud.utils.ResizeBitmap;
import com.evrirel.hud.utils.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ManualFragment extends BaseFragment implements View.OnClickListener {
    private ProgressBar pbLoading;
    private ImageButton btnBack;
    private WebView pdfView;
    /**
     * Set by the background task before any bitmap is resized; getBitmapFromID relies on that
     * order.
     */
    private int screenWidth;
    /**
     * Starts as "Manual_"; the task appends "Manual.html", giving "Manual_Manual.html" on the
     * first load.
     */
    private StringBuilder builderFileName;

    private LoadDataAsyncTask loadDataAsyncTask;

    @Override
    protected int setView() {
        return R.layout.fragment_manual;
    }

    @Override
    protected void initView() {
        btnBack = rootView.findViewById(R.id.btnBack);
        pdfView = rootView.findViewById(R.id.pdfView);
        pbLoading = rootView.findViewById(R.id.pbLoading);

        // Tints the spinner with the primary color.
        pbLoading.getIndeterminateDrawable().setColorFilter(compatUtils.getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void initValue() {
        builderFileName = new StringBuilder("Manual_");
        pdfView.getSettings().setBuiltInZoomControls(true);
        // Overview mode with a wide viewport fits the page's width to the screen, and built-in
        // zoom lets the user enlarge the images.
        pdfView.getSettings().setLoadWithOverviewMode(true);
        pdfView.getSettings().setUseWideViewPort(true);
        // Clicks stay off until onPostExecute has loaded the file.
        pdfView.setClickable(false);
        startLoadData();
    }

    @Override
    protected void initAction() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interrupt when paused means onPostExecute does not run; onResume
        // starts the load again.
        stopLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load that a pause cancelled leaves the progress bar showing.
        if (loadDataAsyncTask == null && pbLoading.getVisibility() == View.VISIBLE) {
            startLoadData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /*
        Convert drawable to bitmap
     */
    private Bitmap getBitmapFromID(int resID) {
        Resources resources = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resID);
        // Depends on screenWidth having been set at the start of doInBackground.
        bitmap = ResizeBitmap.resize(bitmap, screenWidth);
        return bitmap;
    }

    // To execute LoadDataAsyncTask
    private void startLoadData() {
        stopLoadData();
        loadDataAsyncTask = new LoadDataAsyncTask();
        loadDataAsyncTask.execute();
    }

    // Cancel Task
    private void stopLoadData() {
        if (loadDataAsyncTask != null) {
            // cancel(true) also interrupts the worker thread, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute.
            if (!loadDataAsyncTask.isCancelled())
                loadDataAsyncTask.cancel(true);
            loadDataAsyncTask = null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadDataAsyncTask extends AsyncTask<Void, Bitmap, File> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected File doInBackground(Void... voids) {
            // Read on the background thread, before any image is decoded.
            screenWidth = (int) ScreenUtil.getScreenWidth(((Activity) context).getWindowManager());

            FileUtil fileUtil = new FileUtil(context, Constant.MANUAL_FOLDER,
                    builderFileName.append("Manual").append(".html").toString().trim());

            StringBuilder sb = new StringBuilder();

            TypedArray array = null;

            try {
                array = context.getResources().obtainTypedArray(MultilangManager.getInstance().getManual());
                sb.append("<html><body>");
                // Each image becomes a paragraph holding an img tag with a data URI, with a
                // horizontal rule between images but not after the last; three images give two
                // rules.
                for (int index = 0; index < array.length(); index++) {
                    int id = array.getResourceId(index, 0);

                    sb.append("<p>");
                    sb.append("<img src='");

                    Bitmap bitmap = getBitmapFromID(id);
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    // PNG is lossless, so compress ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    String imageData = "data:image/png;base64," + Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
                    sb.append(imageData);
                    sb.append("'/>");
                    sb.append("</p>");
                    if (index < array.length() - 1)
                        sb.append("<hr size=8 color=black align=center>");
                }
                sb.append("</body></html>");
                fileUtil.write(sb.toString());
            } finally {
                // Recycled in finally, so the TypedArray is released even when decoding or writing
                // throws.
                if (array != null) {
                    array.recycle();
                }
            }

            return fileUtil.get();
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Clicks are re-enabled and the bar is hidden; onResume reads the hidden bar as a
            // finished load.
            pdfView.loadUrl("file:///" + file.getAbsolutePath());
            pdfView.setClickable(true);
            pbLoading.setVisibility(View.GONE);
        }
    }
}
