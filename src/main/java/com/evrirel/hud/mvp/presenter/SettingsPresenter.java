/*
 * Sends HUD settings commands over the shared socket from SocketManager, each in its own AsyncTask
 * so socket I/O stays off the main thread. Every packet starts with HUD_PACKET_HEADER and a type
 * byte. The value and Wi-Fi packets end with a CRC16 stored low byte first. Most commands then
 * wait for a five-byte reply whose contents are ignored. Results come back on the main thread in
 * onPostExecute, where a successful Wi-Fi or factory-reset command sets AppState to 3 and
 * broadcasts ACTION_CONNECT_FAILED through the stored context.
 */
package com.evrirel.hud.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evrirel.hud.helper.ByteHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;

public class SettingsPresenter {

    /**
     * Used only to send broadcasts after a successful Wi-Fi or reset command.
     */
    private Context context;

    public SettingsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Same as the two-argument form with no callback, so the outcome is not reported to anyone.
     */
    public void configValue(byte[] value) {
        configValue(value, null);
    }

    /**
     * The value array needs at least 14 bytes: only bytes 2 to 13 are sent, and the CRC covers
     * just those 12 bytes. The 16-byte packet is header, type 3, the 12 payload bytes, then the
     * CRC low and high byte. Success means the write and a read of exactly five reply bytes both
     * finished without an exception; the reply bytes themselves are not checked. The callback may
     * be null and, when given, runs on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public void configValue(final byte[] value, final ConfigValueCallback configValueCallback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                short crc = (short) ByteHelper.crc16(new byte[]{value[2], value[3], value[4], value[5], value[6], value[7], value[8], value[9], value[10], value[11], value[12], value[13]});
                // Low byte first; masking with 0xFF drops the sign bits that shifting a negative
                // short brings in.
                byte[] crcBuffer = new byte[]{(byte) (crc & 0xFF), (byte) ((crc >> 8) & 0xFF)};
                byte[] buffer = new byte[]{Constant.HUD_PACKET_HEADER, 3, value[2], value[3], value[4], value[5], value[6],
                        value[7], value[8], value[9], value[10], value[11], value[12], value[13], crcBuffer[0], crcBuffer[1]};
                try {

                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(new byte[5], 0, 5);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (configValueCallback != null) {
                    if (aBoolean) {
                        configValueCallback.onSuccess();
                    } else {
                        configValueCallback.onFailure();
                    }
                }
            }
        }.execute();
    }

    /**
     * The packet is written without reading a reply, and no callback reports the result.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateText(int activeCase, String text) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                byte[] textBytes = null;
                try {
                    // Cp437 is the IBM PC code page, one byte per character. If the JVM lacks it,
                    // textBytes stays null and the payload below stays all zeros, since new byte
                    // arrays start at zero.
                    textBytes = text.getBytes("Cp437");
                } catch (UnsupportedEncodingException e) {
                }
                byte[] buffer = new byte[4 + Constant.HUD_TEXT_MAX_LENGTH];
                buffer[0] = Constant.HUD_PACKET_HEADER;
                buffer[1] = Constant.HUD_TEXT_PACKET_TYPE;
                buffer[2] = (byte) activeCase;
                // This is the character count of text cast to one byte, not the encoded byte count
                // or the padded length.
                buffer[3] = (byte) text.length();
                // Copies at most HUD_TEXT_MAX_LENGTH encoded bytes and pads the rest with zeros,
                // so longer text is cut off.
                for (int ii = 4, j = 0; ii < buffer.length; ii++) {
                    if (textBytes != null) {
                        if (j < textBytes.length) {
                            buffer[ii] = textBytes[j++];
                        } else {
                            buffer[ii] = 0x00;
                        }
                    }
                }
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        }.execute();
    }

    /**
     * Builds a fixed 101-byte packet: header, type, SSID in bytes 2 to 33 (32 bytes), security in
     * byte 34, password in bytes 35 to 98 (64 bytes), then the CRC low and high byte in 99 and
     * 100. Strings use the platform default charset and are cut off or zero-padded to fit.
     */
    @SuppressLint("StaticFieldLeak")
    public void configWifi(String ssid, String password, int security) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                byte[] bufferSSID = ssid.getBytes();
                byte[] bufferPassword = password.getBytes();
                byte[] bufferCRC = new byte[Constant.HUD_WIFI_CRC_LENGTH];
                // The CRC is taken over a separate buffer, not over the packet itself. That buffer
                // is filled with the SSID, the security byte at HUD_WIFI_SSID_LENGTH and the
                // password from index 33.
                for (int i = 0, j = 0; i < bufferCRC.length; i++) {
                    if (j < bufferSSID.length) {
                        bufferCRC[i] = bufferSSID[j++];
                    } else {
                        bufferCRC[i] = 0x00;
                    }
                }
                bufferCRC[Constant.HUD_WIFI_SSID_LENGTH] = (byte) security;
                for (int i = 33, j = 0; i < bufferCRC.length; i++) {
                    if (j < bufferPassword.length) {
                        bufferCRC[i] = bufferPassword[j++];
                    } else {
                        bufferCRC[i] = 0x00;
                    }
                }
                short crc = (short) ByteHelper.crc16(bufferCRC);
                byte[] crcBuffer = new byte[]{(byte) (crc & 0xFF), (byte) ((crc >> 8) & 0xFF)};
                byte[] buffer = new byte[98 + 3];
                buffer[0] = Constant.HUD_PACKET_HEADER;
                buffer[1] = Constant.HUD_WIFI_PACKET_TYPE;
                for (int i = 2, j = 0; i <= 33; i++) {
                    if (j < bufferSSID.length) {
                        buffer[i] = bufferSSID[j++];
                    } else {
                        buffer[i] = 0x00;
                    }
                }
                buffer[34] = (byte) security;
                for (int i = 35, j = 0; i <= 33 + 65; i++) {
                    if (j < bufferPassword.length) {
                        buffer[i] = bufferPassword[j++];
                    } else {
                        buffer[i] = 0x00;
                    }
                }
                buffer[99] = crcBuffer[0];
                buffer[100] = crcBuffer[1];
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(new byte[5], 0, 5);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // The new credentials are saved to Preferences, and state 3 is set with the
                // ACTION_CONNECT_FAILED broadcast, only after a complete reply. On failure nothing
                // is stored and nothing is broadcast.
                if (aBoolean) {
                    clearAndStoreNewWifi(ssid, password, security);
                    // change state and send broadcast
                    AppState.getInstance().setState((byte) 3);
                    sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
                }
            }
        }.execute();
    }

    /**
     * Sends the three-byte reset command and waits for a five-byte reply. Success sets state 3 and
     * broadcasts; failure changes nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public void resetFactory() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                byte[] bufferValue = {Constant.HUD_PACKET_HEADER, Constant.HUD_COMMAND_PACKET_TYPE, Constant.HUD_COMMAND_RESET_TO_FACTORY};
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(bufferValue);
                    new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(new byte[5], 0, 5);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    // change state and send broadcast
                    AppState.getInstance().setState((byte) 3);
                    sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
                }
            }
        }.execute();
    }

    /**
     * Implicit broadcast carrying only the action, sent through the constructor's context.
     */
    private void sendBroadcast(String action) {
        Intent i = new Intent(action);
        context.sendBroadcast(i);
    }

    /**
     * Overwrites the three stored Wi-Fi keys with the values the device has just acknowledged.
     */
    private void clearAndStoreNewWifi(String ssid, String password, int security) {
        Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_SSID, ssid);
        Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_PASSWORD, password);
        Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_SECURITY, security);
    }

    /**
     * Both methods are called on the main thread from onPostExecute, one of them per configValue
     * call that has a callback.
     */
    public interface ConfigValueCallback {
        void onSuccess();

        void onFailure();
    }
}
