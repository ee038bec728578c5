/*
 * Drives a file update to the HUD over SocketManager's socket in three stages, each a separate
 * AsyncTask. The stages are a start packet describing the update, the file data in 2048-byte
 * blocks each with its own CRC, and an end packet. Each stage writes its packet, blocks reading
 * the device's acknowledgement bytes, and treats any I/O exception as failure. AsyncTask's execute
 * runs tasks one at a time, so the stages' socket traffic does not interleave when they are
 * started in order. The first two stages report through callbacks: results on the main thread,
 * timeout resets on the worker thread.
 */
package com.evrirel.hud.mvp.presenter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.evrirel.hud.helper.ByteHelper;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.Constant;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

public class UpdateFilePresenter {

    /**
     * Shorthand with the major and minor version bytes set to 0.
     */
    public void updateFileStart(byte[] value, int update_fw_type, int length, ConfigValueCallback callback) {
        updateFileStart(value, update_fw_type, 0, 0, length, callback);
    }

    /**
     * Packet layout: header, start type, update_fw_type, value from index 3, then major, minor and
     * the low eight bits of length at 7, 8 and 9. Those three are written after the copy, so they
     * replace any value bytes that reach that far. The callback must not be null, since
     * onPostExecute calls it unchecked.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateFileStart(final byte[] value, final int update_fw_type, final int major, final int minor, final int length, final ConfigValueCallback callback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                byte[] bufferValue = new byte[Constant.HUD_UPDATE_FILE_START_ARRAY_LENGTH];
                bufferValue[0] = Constant.HUD_PACKET_HEADER;
                bufferValue[1] = Constant.HUD_UPDATE_FILE_START_PACKET_TYPE;
                bufferValue[2] = (byte) update_fw_type;
                System.arraycopy(value, 0, bufferValue, 3, value.length);
                bufferValue[7] = (byte) major;
                bufferValue[8] = (byte) minor;
                bufferValue[9] = (byte) length;
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(bufferValue);
                    // Other update types expect exactly two reply bytes and succeed only when the
                    // second is HUD_ACK_VALUE_0x07.
                    if (update_fw_type != Constant.HUD_UPDATE_FILE_START_HUD_MICOM_NOR) {
                        byte[] responseCluster = new byte[2];
                        new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(responseCluster, 0, 2);
                        return responseCluster[1] == Constant.HUD_ACK_VALUE_0x07;
                    } else {
                        // keep reading until the final ack, resetting the timeout on each keep-alive byte
                        InputStream in = SocketManager.getSocket().getInputStream();
                        // This first byte is read without being tested. Each later byte that is
                        // neither value is ignored, onResetTimeout runs on this worker thread, and
                        // the end of the stream returns false.
                        int b = in.read();
                        while (b != -1) {
                            b = in.read();
                            if (b == Constant.HUD_ACK_VALUE_0x20) {
                                callback.onResetTimeout();
                            } else if (b == Constant.HUD_ACK_VALUE_0x07) {
                                return true;
                            }
                        }
                        return false;
                    }
                } catch (Exception ex) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean)
                    callback.onSuccess();
                else
                    callback.onFailure();
            }
        }.execute();
    }

    /**
     * The block count comes from fileSize, while the copied bytes come from value. Each 2052-byte
     * packet is header, binary type, 2048 data bytes, then a CRC from crcPositive over those 2048
     * bytes, low byte first. A fileSize of 0 sends nothing and reports success.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateFileBinary(final byte[] value, final long fileSize, final UpdateFileCallback callBack) {
        new AsyncTask<Void, Integer, Boolean>() {
            /** The file's count of 2048-byte blocks, the last one rounded up. */
            private final long realsizeValue = (fileSize + 2047) / 2048;

            @Override
            protected void onPreExecute() {
                callBack.onBegin();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                for (int i = 0; i < realsizeValue; i++) {
                    byte[] imagePart = new byte[2 + 2 + 2048];
                    imagePart[0] = Constant.HUD_PACKET_HEADER;
                    imagePart[1] = Constant.HUD_UPDATE_FILE_BINARY_PACKET_TYPE;
                    byte[] imagePartCrc = new byte[2048];
                    for (int j = 0; j < imagePartCrc.length; j++) {
                        imagePartCrc[j] = 0;
                    }
                    // Example: with 5000 bytes, block 2 starts at 4096 and partEnd 6143 is clamped
                    // to 4999, so 904 bytes are copied and the rest of the block stays zero.
                    int partStart = i * 2048;
                    int partEnd = (i * 2048) + (2048 - 1);
                    partEnd = partEnd >= value.length - 1 ? value.length - 1 : partEnd;
                    for (int index = 2, j = partStart; j <= partEnd; j++, index++) {
                        imagePart[index] = value[j];
                        imagePartCrc[index - 2] = value[j];
                    }
                    short crc16 = (short) ByteHelper.crcPositive(imagePartCrc);
                    byte[] crcBuffer = new byte[]{(byte) (crc16 & 0xFF), (byte) ((crc16 >> 8) & 0xFF)};
                    imagePart[imagePart.length - 2] = crcBuffer[0];
                    imagePart[imagePart.length - 1] = crcBuffer[1];
                    try {
                        new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(imagePart);
                        byte[] response = new byte[2];
                        new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(response, 0, 2);
                        for (byte b : response) {
                            // Any reply other than HUD_ACK_VALUE_0x7B followed by
                            // HUD_ACK_VALUE_0x07 aborts the whole transfer with failure. A
                            // matching reply calls onResetTimeOut on the worker thread.
                            if (!(response[0] == Constant.HUD_ACK_VALUE_0x7B && response[1] == Constant.HUD_ACK_VALUE_0x07)) {
                                return false;
                            } else if (response[1] == Constant.HUD_ACK_VALUE_0x07) {
                                callBack.onResetTimeOut();
                            }
                        }
                        // Sent only after the block is acknowledged, carrying the zero-based block
                        // index.
                        publishProgress(i);
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }

            // Long division truncates before the float conversion. With 3 blocks the values are 0,
            // 333 and 666, because the last block's index is sent, not the block count.
            @Override
            protected void onProgressUpdate(Integer... values) {
                // per mille of the blocks
                callBack.onProgressUpdate(values[0] * 1000 / realsizeValue);
            }

            // onBegin, progress updates and these results all arrive on the main thread, unlike
            // onResetTimeOut.
            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (aBoolean) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailure();
                }
            }
        }.execute();
    }

    /**
     * Sends the two-byte end packet and counts as success only if the second reply byte is
     * HUD_ACK_VALUE_0x07; no callback receives the result.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateFileEnd() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                byte[] bufferValue = {Constant.HUD_PACKET_HEADER, Constant.HUD_UPDATE_FILE_END_PACKET_TYPE};
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(bufferValue);
                    byte[] response = new byte[2];
                    new DataInputStream(SocketManager.getSocket().getInputStream()).readFully(response, 0, 2);
                    for (byte b : response) {
                        if (response[1] != Constant.HUD_ACK_VALUE_0x07) {
                            return false;
                        } else if (response[1] == Constant.HUD_ACK_VALUE_0x07) {
                            return true;
                        }
                    }
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        }.execute();
    }

    /**
     * onSuccess and onFailure arrive on the main thread. onResetTimeout arrives on the worker
     * thread and only for HUD_UPDATE_FILE_START_HUD_MICOM_NOR updates.
     */
    public interface ConfigValueCallback {
        void onSuccess();

        void onFailure();

        void onResetTimeout();
    }

    /**
     * Progress values are whole per-mille steps starting at 0, passed as float.
     */
    public interface UpdateFileCallback {
        void onBegin();

        void onSuccess();

        void onFailure();

        void onProgressUpdate(float value);

        void onResetTimeOut();
    }
}
