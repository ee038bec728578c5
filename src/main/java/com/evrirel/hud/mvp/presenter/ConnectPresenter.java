/*
 * Joins a preset Wi-Fi network and then opens a socket to a fixed host, reporting each outcome to
 * the view and to the hosting activity. Work starts from setWifiReceiver on a network change, from
 * backgroundConnect, or from startInit, and runs as a chain of AsyncTasks: CheckConnection waits
 * for scan results, defineConnect picks the next step, ConnectToHUDNetWork joins the network, and
 * ConnectToHUDSocket opens the socket. The tasks share resultList, isWifiConnected, NET_ID and
 * their own fields, and checkRunning reads those fields. Failure paths loop back into
 * backgroundConnect, which starts a fresh scan.
 */
package com.evrirel.hud.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.base.BaseConnectActivity;
import com.evrirel.hud.connect.Alive;
import com.evrirel.hud.connect.ConnectionPacket;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.instance.TimerManager;
import com.evrirel.hud.mvp.view.ConnectView;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;

import java.util.ArrayList;
import java.util.List;

public class ConnectPresenter {
    private static final String TAG = "ConnectPresenter";

    /**
     * CONTEXT
     */
    private Context context;
    /**
     * VIEW
     */
    private ConnectView view;
    /**
     * WIFI MANAGER
     */
    private WifiManager wifiManager;
    /**
     * WIFI DATA
     */
    private List<ScanResult> resultList;
    /**
     * SETUP WIFI
     */
    private WifiConfiguration wifiConfig;
    /**
     * ASYNCTASK
     */
    private ConnectToHUDNetWork connectToHUDNetWork;
    private ConnectToHUDSocket connectToHUDSocket;
    private CheckConnection checkConnection;
    private StartInit startInit;

    /**
     * VAR
     */
    private boolean isWifiConnected;

    private int NET_ID;

    /**
     * WIFI VALUES
     */
    private String WIFI_SSID, WIFI_PASSWORD;

    /**
     * The view object is also used as the Context and is later cast to MainActivity and
     * BaseConnectActivity, so it must be an instance of all three or a ClassCastException follows.
     */
    public ConnectPresenter(ConnectView view) {
        context = (Context) view;
        this.view = view;
        initValues();
    }

    private void initValues() {
        wifiConfig = new WifiConfiguration();
        resultList = new ArrayList<>();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        getWifiValues();
    }

    /**
     * Reads the stored SSID and password; when no SSID is stored, both fall back to the default
     * SSID and a fixed password, and any stored password is dropped. It is public so the values
     * can be reloaded after the preferences change.
     */
    public void getWifiValues() {
        WIFI_SSID = Preferences.getInstance().getStringValue(Preferences.WIFI_PREFERENCES_SSID);
        WIFI_PASSWORD = Preferences.getInstance().getStringValue(Preferences.WIFI_PREFERENCES_PASSWORD);
        if (WIFI_SSID == null) {
            WIFI_SSID = Constant.DEFAULT_SSID;
            WIFI_PASSWORD = "YOUR_WIFI_PASSWORD";
        }
    }

    /**
     * Status 1 only reacts to losing the network, setting the dialog flag and calling
     * onAppStateIdle when state is 0. Any other status either starts StartInit once connected or
     * reports failure once disconnected. isWifiConnected, set here, is the flag that the
     * ConnectToHUDNetWork polling loop waits on.
     */
    public void setWifiReceiver(NetworkInfo networkInfo) {
        if (AppState.getInstance().getStatus() == 1) {
            if (networkInfo == null || !networkInfo.isConnected()) {
                Log.d(TAG, "STATUS ON - WIFI OFF");
                ((MainActivity) context).needShowDialogConnect = true;
                if (AppState.getInstance().getState() == 0) {
                    view.onAppStateIdle();
                }
            }
        } else {
            if (networkInfo != null && networkInfo.isConnected()) {
                Log.d(TAG, "STATUS ON - WIFI ON");
                CountdownManager.getInstance().stopCountdown();
                isWifiConnected = true;
                startInit();
            } else {
                Log.d(TAG, "STATUS OFF - WIFI OFF");
                isWifiConnected = false;
                // Tasks are cancelled only when the dialog flag was still false and no
                // network-join task is referenced, so a running join is left to wait for the next
                // connected broadcast.
                if( !((MainActivity) context).needShowDialogConnect && null == connectToHUDNetWork ){
                    stopAllAsyncTask();
                }
                ((MainActivity) context).needShowDialogConnect = true;
                ((BaseConnectActivity) context).actionConnectFailed();
            }
        }
    }


    /**
     * Replaces resultList with the latest scan results; CheckConnection polls the size of this
     * list, so this call is what ends its wait.
     */
    public void setWifiScanReceiver() {
        resultList = wifiManager.getScanResults();
    }

    /**
     * The list is cleared first so that CheckConnection only sees results delivered after this
     * scan. Any exception from the scan is swallowed and the chain simply waits.
     */
    private void startScan() {
        try {
            resultList.clear();
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null){
                wifiManager.startScan();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * True while any of the three task fields is non-null; these fields are nulled only by the
     * stop methods, not when a task finishes on its own.
     */
    private boolean checkRunning() {
        return checkConnection != null || connectToHUDNetWork != null || connectToHUDSocket != null;
    }

    /**
     * backgroundConnect sets the dialog flag, shows the status as disconnected, scans and then
     * starts CheckConnection. CheckConnection timeouts, socket failures and several defineConnect
     * branches call it again, which forms the retry loop.
     */
    public void backgroundConnect() {
        Log.e(TAG, "Background connect...");
        ((MainActivity) context).needShowDialogConnect = true;
        view.onUpdateAppStatus(false);
        startScan();
        connectToHUDDevice();
    }


    /**
     * With Wi-Fi disabled nothing is started, so the chain stops until another entry point runs.
     */
    private void connectToHUDDevice() {
        if (wifiManager.isWifiEnabled()) {
            startCheckConnect();
        }
    }

    private void saveWifiInfo(String ssid, String password) {
        Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_SSID, ssid);
        Preferences.getInstance().storeValue(Preferences.WIFI_PREFERENCES_PASSWORD, password);
    }

    private void connect() {
        defineConnect(WIFI_SSID, WIFI_PASSWORD);
    }

    /**
     * Decides the next step from the scan results and the current network. If the target is in the
     * scan and already joined, the socket is opened. If the target is in the scan while another
     * network is joined, a rescan follows. If the target is in the scan and no network is joined,
     * the target is joined first. If the target is missing from the scan, the socket is opened
     * anyway. An empty scan list or a null ssid leads to a rescan. Example: target "HUD" is
     * scanned while "Home" is joined, so backgroundConnect runs again.
     */
    private void defineConnect(String ssid, String password) {
        boolean isExists = false;

        Log.d(TAG, "Define connect\n" + "SSID: " + ssid);

        if (ssid != null) {
            // getSSID reports the name in double quotes, so the quotes are stripped before
            // comparing; "0x", "" and UNKNOWN_SSID are treated below as no network joined.
            String currentSsid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
            if (resultList.size() > 0) {
                for (ScanResult result : resultList) {
                    String findSSID = result.SSID.replaceAll("\"", "");
                    if (ssid.equals(findSSID)) {
                        isExists = true;
                        break;
                    }
                }
                if (isExists) {
                    // CONNECT SOCKET
                    //already connect
                    if (currentSsid.equals(ssid)) {
                        startConnectHUDSocket();
                        //other wifi connect
                    } else if (!currentSsid.equals(ssid) && !currentSsid.equals("0x") && !currentSsid.equals("")
                            && !currentSsid.equals(WifiManager.UNKNOWN_SSID)) {
                        backgroundConnect();
                        // NO WIFI CONNECTED
                    } else {
                        //Add new wifi configuration!
                        int last = 0;
                        // NET_ID is reset, and last marks whether a saved configuration already
                        // matches the target.
                        NET_ID = 0;
                        List<WifiConfiguration> confList = wifiManager.getConfiguredNetworks();
                        if (confList != null) {
                            for (WifiConfiguration wifi : confList) {
                                // Saved configurations keep the SSID in quotes, so the comparison
                                // adds them to the target.
                                if (wifi.SSID != null && wifi.SSID.equals("\"" + ssid + "\"")) {
                                    last = 1;
                                    NET_ID = wifi.networkId;
                                    break;
                                }
                            }
                            if (last == 0) {
                                // The quotes mark the SSID and the pre-shared key as plain text.
                                // The same wifiConfig object is reused and overwritten on every
                                // call.
                                wifiConfig.SSID = "\"" + ssid + "\"";
                                wifiConfig.preSharedKey = "\"" + password + "\"";
                                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                                // Add the Wifi Network to the list of configured Wi-Fi Networks
                                NET_ID = wifiManager.addNetwork(wifiConfig);
                                // Clearing the flag makes the join task wait for a fresh connected
                                // broadcast rather than a stale one.
                                isWifiConnected = false;
                            }
                            // When getConfiguredNetworks returns null, no join task starts and
                            // nothing is reported.
                            startConnectHUDNetwork();
                        }
                    }
                } else {
                    // CONNECT FORCE
                    startConnectHUDSocket();
                }
            } else { // NO SCAN RESULTS
                backgroundConnect();
                // backgroundConnect has just set the flag to true, so the failure is reported
                // here.
                if (((MainActivity) context).needShowDialogConnect) {
                    ((BaseConnectActivity) context).actionConnectFailed();
                }
            }
        } else { // SSID = NULL
            backgroundConnect();
        }
    }

    /**
     * Each start method first stops the previous instance of its kind, so at most one task of each
     * kind is referenced at a time.
     */
    public void startInit() {
        stopInit();
        startInit = new StartInit();
        startInit.execute();
    }

    private void stopInit() {
        if (startInit != null) {
            if (!startInit.isCancelled()) {
                // cancel(true) interrupts the sleeping thread, and AsyncTask then calls
                // onCancelled instead of onPostExecute, so a stopped task never reports a result.
                startInit.cancel(true);
            }
            startInit = null;
        }
    }

    private void startCheckConnect() {
        stopCheckConnect();
        checkConnection = new CheckConnection();
        checkConnection.execute();
    }

    private void stopCheckConnect() {
        if (checkConnection != null) {
            if (!checkConnection.isCancelled()) {
                checkConnection.cancel(true);
            }
            checkConnection = null;
        }
    }

    private void startConnectHUDNetwork() {
        stopConnectHUDNetwork();
        connectToHUDNetWork = new ConnectToHUDNetWork(NET_ID);
        connectToHUDNetWork.execute();
    }

    private void stopConnectHUDNetwork() {
        if (connectToHUDNetWork != null) {
            if (!connectToHUDNetWork.isCancelled()) {
                connectToHUDNetWork.cancel(true);
            }
            connectToHUDNetWork = null;
        }
    }

    private void startConnectHUDSocket() {
        stopConnectHUDSocket();
        connectToHUDSocket = new ConnectToHUDSocket();
        connectToHUDSocket.execute();
    }

    private void stopConnectHUDSocket() {
        if (connectToHUDSocket != null) {
            if (!connectToHUDSocket.isCancelled()) {
                connectToHUDSocket.cancel(true);
            }
            connectToHUDSocket = null;
        }
    }

    private void stopAllAsyncTask() {
        stopCheckConnect();
        stopConnectHUDNetwork();
        stopConnectHUDSocket();
    }

    /**
     * ASYNC TASK
     **/
    @SuppressLint("StaticFieldLeak")
    private class ConnectToHUDNetWork extends AsyncTask<Void, Void, Boolean> {

        /**
         * netId is the configured network to join, and count holds the seconds waited so far.
         */
        private int netId, count;

        private ConnectToHUDNetWork(int netId) {
            this.netId = netId;
            this.count = 0;
        }

        /**
         * Forces a switch by disconnecting, enabling only netId and reconnecting, then polls
         * isWifiConnected once a second. The result is true only if the device ends up on netId.
         * Example: if a connected broadcast arrives after 5 s but for a different network, the id
         * check returns false.
         */
        @Override
        protected Boolean doInBackground(final Void... params) {
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();

            while (!isWifiConnected) {
                try {
                    Thread.sleep(1000);
                    count++;
                    // After 20 one-second sleeps, about 20 s, the join is treated as failed.
                    if (count == 20) return false;
                } catch (Exception ignore) {
                }
            }
            return isWifiConnected && (wifiManager.getConnectionInfo().getNetworkId() == netId);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // A failed join, or a join that lands on a network whose SSID differs from WIFI_SSID,
            // is shown as onHUDBusy. Only a matching join saves the SSID and password, which also
            // stores the default values when they were in use, and then moves on to the socket.
            super.onPostExecute(aBoolean);
            if (!aBoolean) {
                view.onHUDBusy();
            } else {
                if (!wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "")
                        .equals(WIFI_SSID)) {
                    view.onHUDBusy();
                } else {
                    saveWifiInfo(WIFI_SSID, WIFI_PASSWORD);
                    startConnectHUDSocket();
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class CheckConnection extends AsyncTask<Void, Void, Boolean> {

        /**
         * count lives in each instance, so every new CheckConnection gets a fresh budget of 10
         * polls.
         */
        private int count = 0;

        @Override
        protected Boolean doInBackground(final Void... params) {
            // The list is checked only after each one-second sleep, so even ready results take
            // about 1 s, and none after 10 polls returns false.
            while (count < 10) {
                count++;
                try {
                    Thread.sleep(1000);
                    if ((resultList.size() > 0)) return true;
                } catch (Exception ignore) {
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.d(TAG, "Check connection: " + result);
            // Results lead into defineConnect through connect(); a timeout starts another scan
            // round.
            if (result) {
                connect();
            } else {
                backgroundConnect();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ConnectToHUDSocket extends AsyncTask<Void, Void, Boolean> {

        private ConnectionPacket packet;
        private boolean isSuccess;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The packet is created on the main thread before the background work starts.
            packet = new ConnectionPacket(context);
        }

        @Override
        protected Boolean doInBackground(final Void... params) {
            // isSuccess is read as soon as connect returns, so only a callback made before that
            // return counts; any later callback leaves it false. The certification packet is sent
            // from the background thread, and only on success.
            SocketManager.getInstance().connect(Constant.SOCKET_HOST, Constant.SOCKET_PORT, new SocketManager.SocketCallback() {
                @Override
                public void onSocketConnectStatus(boolean result) {
                    isSuccess = result;
                }
            });
            // SUCCESS -> CERTIFICATION
            if (isSuccess) {
                packet.certificationPacket();
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            Log.d(TAG, "ConnectToHUDSocket: " + isSuccess);

            // On success a keep-alive Alive task is scheduled with TIMER_RELOAD as both delay and
            // period, and the activity gets the packet's message. On failure the app state is
            // reset to 0, the failure is reported, and a new scan round begins.
            if (isSuccess) {
                TimerManager.getInstance().schedule(new Alive(context), Constant.TIMER_RELOAD, Constant.TIMER_RELOAD);
                ((BaseConnectActivity) context).actionConnectSuccess(packet.getMessage());
            } else {
                AppState.getInstance().setState((byte) 0);
                ((BaseConnectActivity) context).actionConnectFailed();
                backgroundConnect();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class StartInit extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "Start init");
            // Runs on the main thread before doInBackground; since stopping nulls the task fields,
            // checkRunning below only sees tasks started after this point.
            stopAllAsyncTask();
            ((MainActivity) context).needShowDialogConnect = true;
        }

        @Override
        protected Boolean doInBackground(final Void... voids) {
            // Polls once a second while any task is referenced and returns true after 15 s if one
            // still is; false means nothing is running.
            int count = 0;
            while (checkRunning()) {
                try {
                    Thread.sleep(1000);
                    count++;
                    if (count == 15) {
                        return true;
                    }
                    if (!checkRunning()) {
                        break;
                    }
                } catch (InterruptedException ignored) {
                }
            }
            return checkRunning();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // false means the way is clear. With initAgain set, the flag is consumed and the
            // socket is opened when Wi-Fi is on, with nothing reported if Wi-Fi is off. Without
            // it, the socket is opened only when some network is joined, and the failure is
            // reported otherwise. true and any exception also report failure.
            if (!aBoolean) {
                try {
                    ((MainActivity) context).needShowDialogConnect = true;

                    if (((MainActivity) context).initAgain) {
                        ((MainActivity) context).initAgain = false;
                        if (wifiManager.isWifiEnabled()) {
                            Log.d(TAG, "Start connect HUD socket. Init again = true");
                            startConnectHUDSocket();
                        }
                    } else {
                        if (wifiManager.isWifiEnabled()) {
                            String ssid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
                            // A socket is attempted only when some network is joined; an empty,
                            // "0x" or unknown SSID counts as none.
                            if (!ssid.equals("") && !ssid.equals("0x") && !ssid.equals(WifiManager.UNKNOWN_SSID)) {
                                Log.d(TAG, "Start connect HUD socket. Init again = false");
                                startConnectHUDSocket();
                            } else {
                                ((BaseConnectActivity) context).actionConnectFailed();
                            }

                        } else {
                            ((BaseConnectActivity) context).actionConnectFailed();
                        }
                    }
                } catch (Exception e) {
                    ((BaseConnectActivity) context).actionConnectFailed();
                }
            } else {
                ((BaseConnectActivity) context).actionConnectFailed();
            }
        }
    }

}
