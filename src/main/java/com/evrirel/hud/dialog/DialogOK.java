/*
 * Static helper that shows one non-cancelable message dialog whose single button closes it. The
 * static field keeps at most one dialog. While that dialog exists, further show calls still
 * inflate a layout and set its text, but display nothing, so their message is not seen.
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

public class DialogOK {
    private static AlertDialog dialog;

    public static void show(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_ok, ((Activity) context).findViewById(R.id.dialog_ok));

        TextView tvNotice = view.findViewById(R.id.tvNotice);
        // The message goes into the freshly inflated view, which is only used when a new dialog is
        // built below.
        tvNotice.setText(message);

        Button btnPositive = view.findViewById(R.id.btnPositive);

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(null)
                    .setView(view)
                    .setCancelable(false)
                    .setPositiveButton(null, null)
                    .setNegativeButton(null, null);

            dialog = builder.create();

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Private, so the dialog's own button is the only way to close it and clear the field.
     */
    private static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
