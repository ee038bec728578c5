package com.evrirel.hud.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrirel.hud.R;

/**
 * Non-cancelable progress dialog with a notice and the count of blocks sent so far.
 */
public class DialogProgress {

    /**
     * One dialog for each screen. show does nothing while it is showing.
     */
    public static class Build {
        private static final int KB_PER_BLOCK = 2;

        private AlertDialog dialog;
        private TextView tvNotice, tvProgress;
        private int blocks;

        public Build(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
            tvNotice = view.findViewById(R.id.tvNotice);
            tvProgress = view.findViewById(R.id.tvProgress);
            dialog = new AlertDialog.Builder(context)
                    .setTitle(null)
                    .setView(view)
                    .setCancelable(false)
                    .create();
        }

        public void setNotice(String notice) {
            tvNotice.setText(notice);
        }

        /**
         * Counts one more block sent.
         */
        public void setProgress() {
            blocks++;
            tvProgress.setText(blocks * KB_PER_BLOCK + " KB");
        }

        public void show() {
            if (!dialog.isShowing()) {
                blocks = 0;
                tvProgress.setText(null);
                dialog.show();
            }
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
