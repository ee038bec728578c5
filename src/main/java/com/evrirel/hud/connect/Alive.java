/*
 * A timer task that sends a two-byte keep-alive packet over the shared socket and reads a two-byte
 * reply. When the reply check trips or any step throws, it cancels itself, sets the app status to
 * 0 and hands recovery to the hosting activity. The context must be an Activity that is also a
 * BaseConnectActivity and a MainActivity, because the failure path casts it to all three. If the
 * stored mode flag is set, a countdown starts on the UI thread; when it finishes, it sends a
 * disconnect and restarts MainActivity with its task cleared.
 */
package com.evrirel.hud.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.base.BaseConnectActivity;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.TimerTask;

public class Alive extends TimerTask {
    private static final String TAG = "Alive";

    /**
     * The hosting activity, used only on the failure path for the casts and for starting the new
     * activity.
     */
    private Context context;

    public Alive(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Log.d(TAG, "Alive running...");
            // The shared socket's stream is wrapped again on every run, so no stream object is
            // kept between runs. Any exception from here on lands in closeAlive.
            DataOutputStream dos = new DataOutputStream(SocketManager.getSocket().getOutputStream());
            byte[] outBuff = new byte[2];
            outBuff[0] = Constant.HUD_PACKET_HEADER; // {
            outBuff[1] = Constant.HUD_ALIVE_PACKET_TYPE; // DLE
            dos.write(outBuff);

            DataInputStream dis = new DataInputStream(SocketManager.getSocket().getInputStream());
            byte[] inBuff = new byte[2];
            // The read blocks the timer's thread until the device answers or the socket fails.
            dis.read(inBuff, 0, inBuff.length);


            for (byte inByte : inBuff) {
                Log.e(TAG, String.format("0x%20x", inByte));
                if (inBuff[0] != Constant.HUD_PACKET_HEADER && inBuff[1] != Constant.HUD_ALIVE_PACKET_TYPE) {
                    closeAlive();
                    break;
                }
            }
        } catch (Exception e) {
            closeAlive();
        }
    }

    private void closeAlive() {
        Log.e(TAG, "Not receive ACK message. Close Alive.");
        // cancel() stops later runs of this task on its Timer. The rest of closeAlive still runs
        // in the current call.
        cancel();
        // Status 0 is what MainMenuFragment.onResume treats as not connected, since it only checks
        // for 1.
        AppState.getInstance().setStatus((byte) 0);

        ((BaseConnectActivity) context).actionConnectFailed();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Preferences.getInstance().getBooleanValue(Preferences.IS_IN_WAZE_MODE, false))
                    CountdownManager.getInstance().startCountdown(new CountdownManager.OnCountdownCallback() {
                        @Override
                        public void onFinish() {

                            Log.e(TAG, "Disconnect & return to Main");

                            // The disconnect is posted 200 ms later, while the activity switch
                            // below happens at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SpeedifyManager.getInstance().sendDisconnect();
                                }
                            }, 200);

                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ActivityCompat.finishAffinity((Activity) context);
                            ((BaseConnectActivity) context).onConnectionStatus(false);
                        }
                    });
            }
        });
        ((MainActivity) context).connectPresenter.getWifiValues();
        ((MainActivity) context).connectPresenter.startInit();
    }
}
