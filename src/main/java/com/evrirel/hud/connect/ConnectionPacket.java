/*
 * Builds a five-byte certification packet and sends it over the shared socket, then reads a
 * fixed-length acknowledgement into a buffer that getMessage returns. The packet carries the
 * current hour, parsed from a formatted time string, and the stored degree setting. On an
 * exception inside the send-and-read block, it sets the app status to 0 and tells the hosting
 * activity that connecting failed. That activity must be both a BaseConnectActivity and a
 * MainActivity.
 */
package com.evrirel.hud.connect;

import android.content.Context;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.base.BaseConnectActivity;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.utils.DatetimeHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ConnectionPacket {
    private static final String TAG = "ConnectionPacket";

    /**
     * Returns null until certificationPacket has run while connected and reached the read. After
     * that it holds the last acknowledgement read.
     */
    public byte[] getMessage() {
        return message;
    }

    private byte[] message;
    private Context context;

    public ConnectionPacket(Context context) {
        this.context = context;
    }

    /**
     * Create certification packet.
     * Input values:
     * - Current hour
     * - Degree setting
     */
    public void certificationPacket() {
        // The first two characters become the hour, so a prefix of "09" yields 9. A non-numeric
        // prefix throws NumberFormatException here, outside the try, so it escapes this method
        // without the failure handling below.
        byte hour = Byte.parseByte(DatetimeHelper.getCurrentTime(DatetimeHelper.TIME_FORMAT).substring(0, 2));
        // The int preference is narrowed to a byte that keeps only its low 8 bits; for example,
        // 300 would be sent as 44.
        byte degree = (byte) Preferences.getInstance().getIntValue(Preferences.HUD_DEGREE, Constant.DEFAULT_HUD_DEGREE_FACTORY);

        try {
            // When not connected, nothing is sent and message keeps its previous value.
            if (SocketManager.getInstance().isConnected()) {
                DataOutputStream dos = new DataOutputStream(SocketManager.getSocket().getOutputStream());
                byte[] buffer = new byte[5];

                buffer[0] = Constant.HUD_PACKET_HEADER; // ASCII — “{”
                buffer[1] = Constant.HUD_CERTIFICATION_PACKET_TYPE;
                buffer[2] = Constant.HUD_CERTIFICATION_CLASS_ID;
                buffer[3] = hour; // Hour setting
                buffer[4] = degree; // Degree value

                dos.write(buffer);

                DataInputStream dis = new DataInputStream(SocketManager.getSocket().getInputStream());
                message = new byte[Constant.ACK_MESSAGE_LENGTH];
                dis.read(message, 0, message.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppState.getInstance().setStatus((byte) 0);

            ((BaseConnectActivity) context).actionConnectFailed();
            ((MainActivity) context).connectPresenter.getWifiValues();
        }
    }
}
