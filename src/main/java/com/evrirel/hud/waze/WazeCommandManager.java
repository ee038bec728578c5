/*
 * Sends small binary packets over the socket held by SocketManager, each through its own AsyncTask
 * so the socket work runs off the calling thread. Every packet is HEADER, a type byte, a size byte
 * and a payload. One getInstance singleton keeps the latest task of each kind. For five of the
 * seven kinds, a new call cancels the previous task before queueing; distance and ETA-distance
 * calls always add another. Only the Waze mode task reads a reply and reports to a listener, and
 * only GPS resends on failure, counting in sendGPSCount.
 */
package com.evrirel.hud.waze;

import android.os.AsyncTask;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.instance.SocketManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class WazeCommandManager {

    private static final String TAG = "WazeCommandManager";
    private static WazeCommandManager instance;
    /**
     * Resends of the last failed GPS packet, at most three; a packet that goes out resets it.
     */
    private int sendGPSCount = 0;
    /**
     * Latest task of each kind, kept so the next call of that kind can cancel it; the distance and
     * ETA-distance fields are only overwritten.
     */
    private SetWazeModeAsync setWazeModeAsync;
    private SetTBTPacketAsync setTBTPacketAsync;
    private SetETAPacketAsync setETAPacketAsync;
    private SendLeftLaneAsync sendLeftLaneAsync;
    private SendGPSAsync sendGPSAsync;
    private SetDISTANCEPacketAsync setDISTANCEPacketAsync;
    private SetETADISTANCEPacketAsync setETADISTANCEPacketAsync;

    private WazeCommandManager() {

    }

    public static WazeCommandManager getInstance() {
        if (instance == null)
            instance = new WazeCommandManager();
        return instance;
    }

    /**
     * execute queues the task on AsyncTask's shared serial executor, so packets of all kinds go
     * out one at a time in call order. An older task cancelled before it starts never writes, and
     * a cancelled task skips onPostExecute, so its listener gets no result. AsyncTask requires
     * these calls to come from the main thread.
     */
    public void setWazeMode(int waze_mode, OnSetWazeModeListener onSetWazeModeListener) {
        if (setWazeModeAsync != null) {
            if (!setWazeModeAsync.isCancelled())
                setWazeModeAsync.cancel(true);
            setWazeModeAsync = null;
        }

        setWazeModeAsync = new SetWazeModeAsync(onSetWazeModeListener);
        setWazeModeAsync.execute(waze_mode);
    }

    /**
     * Only the low byte of tbt is sent; 260 goes out as 0x04.
     */
    public void setTBTPacket(int tbt) {

        if (setTBTPacketAsync != null) {
            if (!setTBTPacketAsync.isCancelled())
                setTBTPacketAsync.cancel(true);
            setTBTPacketAsync = null;
        }

        setTBTPacketAsync = new SetTBTPacketAsync();
        setTBTPacketAsync.execute(tbt);
    }

    /**
     * The string's bytes become the payload; see SetETAPacketAsync for how they are fitted.
     */
    public void setETAPacket(String eta) {

        if (setETAPacketAsync != null) {
            if (!setETAPacketAsync.isCancelled())
                setETAPacketAsync.cancel(true);
            setETAPacketAsync = null;
        }

        setETAPacketAsync = new SetETAPacketAsync();
        setETAPacketAsync.execute(eta);
    }

    /**
     * No cancel here, so rapid calls queue one packet each.
     */
    public void setDISTANCEPacket(int distance) {
        setDISTANCEPacketAsync = new SetDISTANCEPacketAsync();
        setDISTANCEPacketAsync.execute(distance);
    }

    public void setETADISTANCEPacket(int eta) {
        setETADISTANCEPacketAsync = new SetETADISTANCEPacketAsync();
        setETADISTANCEPacketAsync.execute(eta);
    }

    /**
     * The old task is cancelled even when no new one is queued. SendGPSAsync also calls this to
     * resend.
     */
    public void sendGPS(byte state) {

        if (sendGPSAsync != null) {
            if (!sendGPSAsync.isCancelled())
                sendGPSAsync.cancel(true);
            sendGPSAsync = null;
        }
        // A GPS packet is queued only while a socket exists and reports connected.
        if (SocketManager.getSocket() != null && SocketManager.getSocket().isConnected()) {
            sendGPSAsync = new SendGPSAsync();
            sendGPSAsync.execute(state);
        }
    }

    /**
     * Sends one lane byte and replaces any task of this kind that has not finished.
     */
    public void sendLeftLane(byte left) {

        if (sendLeftLaneAsync != null) {
            if (!sendLeftLaneAsync.isCancelled())
                sendLeftLaneAsync.cancel(true);
            sendLeftLaneAsync = null;
        }

        sendLeftLaneAsync = new SendLeftLaneAsync();
        sendLeftLaneAsync.execute(left);
    }

    /**
     * Little-endian, lowest byte first: 1000 (0x3E8) becomes E8 03 00 00, and -1 becomes FF FF FF
     * FF.
     */
    private byte[] intToByteArray32bit(int iSource) {
        byte[] bLocalArr = new byte[4];
        bLocalArr[3] = (byte) (iSource >> 24);
        bLocalArr[2] = (byte) (iSource >> 16);
        bLocalArr[1] = (byte) (iSource >> 8);
        bLocalArr[0] = (byte) (iSource);
        return bLocalArr;
    }

    public interface OnSetWazeModeListener {
        void onPostExecute(boolean isSuccess);
    }

    /**
     * Sends the mode packet, then waits for a reply and hands true or false to the listener on the
     * main thread.
     */
    private class SetWazeModeAsync extends AsyncTask<Integer, Void, Boolean> {

        private OnSetWazeModeListener onSetWazeModeListener;

        private SetWazeModeAsync(OnSetWazeModeListener onSetWazeModeListener) {
            this.onSetWazeModeListener = onSetWazeModeListener;
        }

        @Override
        protected Boolean doInBackground(Integer... integers) {
            byte[] buffer = new byte[WazeProtocol.WAZE_MODE_ARRAY_LENGTH];
            buffer[0] = WazeProtocol.HEADER; //Start Delimiter
            buffer[1] = WazeProtocol.WAZE_MODE_PACKET_TYPE; //Packet ID
            buffer[2] = 0x01;               //Size
            // Only the low byte of the mode value is sent.
            buffer[3] = integers[0].byteValue(); //Payload

            if (SocketManager.getSocket() != null) {
                try {
                    // Each task wraps the socket's stream anew. DataOutputStream adds no
                    // buffering, so the bytes go straight to that stream.
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    for (int i = 0; i < buffer.length; i++) {
                        Log.d(TAG, "SetWazeMode " + i + " | " + String.format("%02X", buffer[i]));
                    }

                    DataInputStream inFromClient = new DataInputStream(SocketManager.getSocket().getInputStream());
                    byte[] recievedMessage = new byte[2];
                    // Blocks until the other side sends something or the stream ends. The count
                    // read is not checked, so a one-byte reply or the end of the stream still
                    // leads to true.
                    inFromClient.read(recievedMessage, 0, recievedMessage.length);
                    for (int i = 0; i < recievedMessage.length; i++) {
                        Log.d(TAG, "WazeMode-Message received " + i + " | " + String.format("%02X", recievedMessage[i]));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A null listener is allowed; the result is then dropped.
            if (onSetWazeModeListener != null)
                onSetWazeModeListener.onPostExecute(aBoolean);
        }
    }

    /**
     * The Boolean result is computed, but no onPostExecute here reads it; the ETA, distance,
     * ETA-distance and lane tasks behave the same way.
     */
    private class SetTBTPacketAsync extends AsyncTask<Integer, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Integer... integers) {
            byte[] buffer = new byte[WazeProtocol.TBT_PACKET_ARRAY_LENGTH];
            buffer[0] = WazeProtocol.HEADER; //Start Delimiter
            buffer[1] = WazeProtocol.TBT_PACKET_TYPE; //Packet ID
            buffer[2] = 0x01;              //Size
            buffer[3] = integers[0].byteValue(); //Payload

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    for (int i = 0; i < buffer.length; i++) {
                        Log.d(TAG, "TBT_PACKET " + i + " | " + String.format("%02X", buffer[i]));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }
    }

    private class SetETAPacketAsync extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            byte[] buffer = new byte[WazeProtocol.ETA_PACKET_ARRAY_LENGTH];
            buffer[0] = WazeProtocol.HEADER; //Start Delimiter
            buffer[1] = WazeProtocol.ETA_PACKET_TYPE; //Packet ID
            buffer[2] = WazeProtocol.ETA_PACKET_LENGTH; //Size
            // Payload START
            int iPos_ASCII_ETA = 0;
            byte[] bArrETA = strings[0].getBytes();
            // Copies the string's bytes from index 3 to the buffer's end. For "12:30" the five
            // characters come first and every later byte is 0x00; bytes that do not fit are
            // dropped, and a non-ASCII character may take more than one byte.
            for (int i = 3; i < buffer.length; i++) {
                // max 7 ASCII characters allowed, fill rest with 0x00 if there's space. . .
                if (iPos_ASCII_ETA < bArrETA.length) {
                    buffer[i] = bArrETA[iPos_ASCII_ETA];
                    iPos_ASCII_ETA++;
                } else {
                    buffer[i] = 0x00;
                }
            }
            // Payload END

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    for (int i = 0; i < buffer.length; i++) {
                        Log.d(TAG, "ETA_PACKET " + i + " | " + String.format("%02X", buffer[i]));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }
    }

    private class SetDISTANCEPacketAsync extends AsyncTask<Integer, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Integer... integers) {
            byte[] buffer = new byte[WazeProtocol.DISTANCE_PACKET_ARRAY_LENGTH];
            // The four little-endian bytes fill indexes 3 to 6; 1000 gives size 0x04, then E8 03
            // 00 00.
            byte[] distPayload = intToByteArray32bit(integers[0]);
            buffer[0] = WazeProtocol.HEADER; // Start Delimiter
            buffer[1] = WazeProtocol.DISTANCE_PACKET_TYPE; // Packet ID
            buffer[2] = 0x04;                           // Size
            for (int i = 0; i < distPayload.length; i++) {
                buffer[i + 3] = distPayload[i];
            }

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    for (int i = 0; i < buffer.length; i++) {
                        Log.d(TAG, "DISTANCE_PACKET " + i + " | " + String.format("%02X", buffer[i]));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }
    }

    /**
     * Same layout as the distance packet, with its own type byte.
     */
    private class SetETADISTANCEPacketAsync extends AsyncTask<Integer, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Integer... integers) {
            byte[] buffer = new byte[WazeProtocol.ETA_DISTANCE_PACKET_ARRAY_LENGTH];
            byte[] distPayload = intToByteArray32bit(integers[0]);
            buffer[0] = WazeProtocol.HEADER; // Start Delimiter
            buffer[1] = WazeProtocol.ETA_DISTANCE_PACKET_TYPE; // Packet ID
            buffer[2] = 0x04;                           // Size
            for (int i = 0; i < distPayload.length; i++) {
                buffer[i + 3] = distPayload[i];
            }

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    for (int i = 0; i < buffer.length; i++) {
                        Log.d(TAG, "ETA_DISTANCE_PACKET " + i + " | " + String.format("%02X", buffer[i]));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }
    }

    private class SendGPSAsync extends AsyncTask<Byte, Void, Boolean> {

        /**
         * Saved so onPostExecute can resend the same byte.
         */
        private byte loc;

        @Override
        protected Boolean doInBackground(Byte... bytes) {
            loc = bytes[0];
            byte[] buffer = new byte[WazeProtocol.GPS_PACKET_ARRAY_LENGTH];
            buffer[0] = WazeProtocol.HEADER; // Start Delimiter
            buffer[1] = WazeProtocol.GPS_PACKET_TYPE; // Packet ID
            buffer[2] = WazeProtocol.GPS_PACKET_LENGTH; // Size
            buffer[3] = bytes[0];

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }

        /**
         * A task cancelled by a newer sendGPS call skips this method and so never resends.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A failure resends once through sendGPS, whose own result decides the next resend,
            // until the counter reaches 3.
            if (!aBoolean) {
                // After the first failure the count becomes 1, and the fourth failure in a row
                // finds 3 and stops, so there are at most four tries. If sendGPS finds no
                // connected socket, nothing is queued and the count stays raised.
                if (sendGPSCount < 3) {
                    Log.d(TAG, "Fail to send GPS Packet");
                    sendGPSCount++;
                    sendGPS(loc);
                }
            } else {
                // Any success clears the count, so the next failure gets three resends again.
                sendGPSCount = 0;
                Log.d(TAG, "Send GPS success");
            }
        }
    }

    private class SendLeftLaneAsync extends AsyncTask<Byte, Void, Boolean> {

        private byte left;

        @Override
        protected Boolean doInBackground(Byte... bytes) {
            left = bytes[0];
            byte[] buffer = new byte[WazeProtocol.LEFT_LANE_ARRAY_LENGTH];
            buffer[0] = WazeProtocol.HEADER; // Start Delimiter
            buffer[1] = WazeProtocol.LEFT_LANE_PACKET_TYPE; // Packet ID
            buffer[2] = WazeProtocol.LEFT_LANE_PACKET_LENGTH; // Size
            buffer[3] = left;

            if (SocketManager.getSocket() != null) {
                try {
                    new DataOutputStream(SocketManager.getSocket().getOutputStream()).write(buffer);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else
                return false;
        }

    }

}
