package com.evrirel.hud.instance;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketManager {

    private static final int TIME_OUT = 3000;

    private static SocketManager instance;
    /**
     * Static socket; getInstance recreates it when destroy has set it to null.
     */
    private static Socket socket;

    /**
     * Method to get instance of class
     *
     * @return instance of class
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        if (socket == null) {
            socket = new Socket();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private SocketManager() {

    }

    public interface SocketCallback {
        /**
         * Method to get status when connect socket
         *
         * @param isConnected status
         */
        void onSocketConnectStatus(boolean isConnected);
    }

    /**
     * Method to connect socket
     *
     * @param host ip address
     * @param port port
     */
    public void connect(String host, int port, SocketCallback callback) {
        // If destroy ran without a later getInstance, socket is null and no callback is made.
        if (socket != null) {
            // A closed Socket cannot be connected again, so a fresh one replaces it.
            if (socket.isClosed()) {
                socket = new Socket();
            }
            try {
                // Blocks about 2 s plus up to the 3000 ms connect timeout, so call this off the
                // main thread.
                Thread.sleep(2000);
                if (socket != null) {
                    socket.connect(new InetSocketAddress(host, port), TIME_OUT);
                }
            } catch (IOException | InterruptedException e) {
                // failure is reported through the callback below
            }
            if (callback != null) {
                // Failures and interruptions are swallowed above and reported here as false.
                callback.onSocketConnectStatus(socket != null && socket.isConnected());
            }
        }
    }

    /**
     * Method to get connected  status
     *
     * @return true if connected, otherwise false
     */
    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /**
     * Method to close socket
     */
    private void close() {
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void destroy() {
        close();
        instance = null;
        socket = null;
    }

    public static Socket getSocket() {
        return socket;
    }
}
