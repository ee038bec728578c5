/*
 * Sends a three-byte text request over the shared socket and hands the reply, read into a 48-byte
 * buffer, to a callback on the main thread.
 */
package com.evrirel.hud.mvp.presenter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.Constant;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LeavingComingPresenter {

    @SuppressLint("StaticFieldLeak")
    public void requestText(byte type, OnRequestTextCallback callback) {
        new AsyncTask<Void,Void,byte[]>(){

            @Override
            protected byte[] doInBackground(Void... params) {
                DataOutputStream dos;
                // The request bytes are the marker, the text-request code and the caller's type.
                byte[] buffer = {Constant.HUD_ACK_VALUE_0x7B, Constant.HUD_TEXT_REQUEST, type};
                if (SocketManager.getSocket() != null) {
                    try {
                        dos = new DataOutputStream(SocketManager.getSocket().getOutputStream());
                        dos.write(buffer);

                        DataInputStream dis = new DataInputStream(SocketManager.getSocket().getInputStream());
                        byte[] rbuffer = new byte[48];
                        // A single read may fill fewer than 48 bytes, yet the whole array is
                        // returned with zeros after the data, and count is not passed on, so the
                        // callback cannot tell the reply's length.
                        int count = dis.read(rbuffer, 0, rbuffer.length);
                        if (count != -1){
                            return rbuffer;
                        }
                    } catch (IOException ignored) {
                    }
                }
                // A missing socket, end of stream or an IOException all end here, and in those
                // cases the callback is not called at all.
                return null;
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                if (bytes != null && callback != null){
                    callback.onReceivedText(bytes);
                }
            }
        }.execute();
    }

    /**
     * Called on the main thread, and only with a non-null buffer.
     */
    public interface OnRequestTextCallback{
        void onReceivedText(byte[] result);
    }

}
