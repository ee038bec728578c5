/*
 * Shows one non-cancelable confirmation dialog with a custom layout. Its Continue button calls the
 * caller's listener, and its negative button dismisses it. The dialog lives in a static field, so
 * while it is held, show calls from any instance do nothing; dismiss clears the field so that the
 * next show builds a new dialog.
 */
package com.evrirel.hud.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evrirel.hud.R;

public class DialogConfirmFirmware {
    private Context context;
    /**
     * Static, so one dialog is shared by every instance of this class.
     */
    private static AlertDialog dialog;

    public interface OnConfirmListener {
        void onContinue();
    }

    public DialogConfirmFirmware(Context context) {
        this.context = context;
    }

    public void show(OnConfirmListener onConfirmListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated on every call, even when show then returns without using it
        // because a dialog is already held.
        View view = inflater.inflate(R.layout.dialog_confirm_firmware, ((Activity) context).findViewById(R.id.dialogConfirmFW));
        Button btnContinue = view.findViewById(R.id.btnContinue);
        Button btnNegative = view.findViewById(R.id.btnNegative);

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(null)
                    .setView(view)
                    .setCancelable(false)
                    .setPositiveButton(null, null)
                    .setNegativeButton(null, null);

            dialog = builder.create();

            // Continue
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Continue does not dismiss; the listener has to call dismiss if the dialog
                    // should close.
                    onConfirmListener.onContinue();
                }
            });

            // Negative
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // The field is only cleared when the dialog is showing at the time of the call.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

}
