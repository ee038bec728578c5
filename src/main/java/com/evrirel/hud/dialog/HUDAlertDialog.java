/*
 * Shows one non-cancelable alert with a message and up to two buttons, whose labels and visibility
 * come from the arguments, and reports clicks to an optional callback. The dialog and the activity
 * context are static fields, so one alert exists at a time: show does nothing while a dialog is
 * held, and dismiss always clears the field. A stored preference gates display. Pressing the
 * negative button turns that preference off, which stops all later show calls from building a
 * dialog.
 */
package com.evrirel.hud.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.prefs.Preferences;

public class HUDAlertDialog {
    /**
     * Holds the activity most recently passed to show; dismiss casts it to Activity to check
     * whether it is destroyed.
     */
    private static Context context;
    private static AlertDialog dialog;

    public interface OnAlertDialogShowing {
        void onPositiveExecute();

        void onNegativeExecute();
    }

    public static void show(Context activityContext, String message, String positiveButton, String negativeButton, final OnAlertDialogShowing onAlertDialogShowing) {
        context = activityContext;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_alert, null);

        TextView tvMessage = view.findViewById(R.id.tvMessage);
        Button btnPositive = view.findViewById(R.id.btnPositive);
        Button btnNegative = view.findViewById(R.id.btnNegative);

        // With a null message, the layout's own text stays.
        if (message != null) {
            tvMessage.setText(message);
        }

        if (dialog == null) {
            // Defaults to true, so alerts appear until the negative button has been pressed once.
            if (Preferences.getInstance().getBooleanValue(Preferences.SHOW_DIALOG_CONNECTION_ERROR, true)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view)
                        .setCancelable(false)
                        .setPositiveButton(null, null)
                        .setNegativeButton(null, null);

                dialog = builder.create();

                if (positiveButton != null) {
                    btnPositive.setVisibility(View.VISIBLE);
                    btnPositive.setText(positiveButton);
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing first clears the static field, so the callback can call
                            // show again and get a new dialog.
                            dismiss();
                            if (onAlertDialogShowing != null)
                                onAlertDialogShowing.onPositiveExecute();
                        }
                    });
                } else {
                    btnPositive.setVisibility(View.GONE);
                }

                if (negativeButton != null) {
                    btnNegative.setVisibility(View.VISIBLE);
                    btnNegative.setText(negativeButton);
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                            if (onAlertDialogShowing != null)
                                onAlertDialogShowing.onNegativeExecute();
                            // Stored after the callback runs, so a show call made inside
                            // onNegativeExecute still sees the old value.
                            Preferences.getInstance().storeValue(Preferences.SHOW_DIALOG_CONNECTION_ERROR, false);
                        }
                    });
                } else {
                    btnNegative.setVisibility(View.GONE);
                }

                // A finishing activity shows nothing, and keeps no dialog that would skip later
                // show calls.
                if (((Activity) context).isFinishing()) {
                    dialog = null;
                    return;
                }

                dialog.show();
            }
        }
    }

    public static void dismiss() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // Dismissing a dialog on a destroyed activity is skipped; the finally block
                    // still drops the reference.
                    if (!((Activity) context).isDestroyed())
                        dialog.dismiss();
                }
            }
        } catch (Exception ignore) {
        } finally {
            // Runs on every path, including a swallowed exception, so the next show always builds
            // a new dialog.
            dialog = null;
        }
    }
}
