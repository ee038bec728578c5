/*
 * Receives navigation messages through an Android Messenger and turns each one into a call on
 * WazeCommandManager, which sends a HUD packet, or, for connection status, into a call on the
 * WazeImpl callback. getInstance returns one shared instance. init must run before getWazeMessage,
 * because init stores the context and callback and builds the Handler and Messenger that
 * getWazeMessage returns. The Handler decodes msg.what into a message kind, reads that kind's
 * string from the Bundle, parses it and forwards it.
 */
package com.evrirel.hud.waze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.helper.DateHelper;
import com.sollevel.sdk.WazeSDKManager;

/**
 * Class that will use for handling all messages coming from Waze
 */
public class WazeManager {
	private static final String TAG = WazeManager.class.getSimpleName();

	/**
	 * Needed by DateHelper.convertDate to format the ETA; null until init runs.
	 */
	private Context context;

	private static WazeManager wazeManager;

	/**
	 * Receives connection status changes; may be null, which the handler checks before each call.
	 */
	private WazeImpl wazeImpl;

	private boolean isWazePaused;

	private Messenger wazeMessage;

	/**
	 * Get instance of {@link WazeManager}
	 * 
	 * @return the shared instance, call init before using it
	 */
	public static WazeManager getInstance() {
		// Created on the first call; later calls return the same object, and init is not run here.
		if (wazeManager == null) {
			wazeManager = new WazeManager();
		}
		return wazeManager;
	}

	private WazeManager() {

	}

	/**
	 * Call this function before using this instance.
	 * 
	 * @param context
	 * @param impl
	 */
	public void init(Context context, WazeImpl impl) {
		this.context = context;
		this.wazeImpl = impl;
		WazeMessageHandler wazeMessageHandler = new WazeMessageHandler();
		// The no-argument Handler binds to the Looper of the thread calling init, so that thread
		// needs a Looper and handleMessage runs on it. Each init call replaces both the Handler
		// and the Messenger.
		wazeMessage = new Messenger(wazeMessageHandler);
	}

	public Messenger getWazeMessage() {
		return wazeMessage;
	}

	/**
	 * Check if waze is running in background.
	 * @return
	 */
	private boolean isWazePaused() {
		return isWazePaused;
	}

	/**
	 * Method used for determining if waze is running in background.
	 * @param isWazePaused
	 */
	public void setWazePaused(boolean isWazePaused) {
		// While it is true, ETA, distance, lane and turn packets are not sent, but connection
		// status is still passed on.
		this.isWazePaused = isWazePaused;

	}

	@SuppressLint("HandlerLeak")
	private class WazeMessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what is used as an ordinal into Waze_Message.values(), so senders must follow
			// the enum's order; a value outside it throws ArrayIndexOutOfBoundsException.
			WazeSDKManager.Waze_Message waze_Message = WazeSDKManager.Waze_Message.values()[msg.what];

			switch (waze_Message) {
				case Waze_Message_ROUTE:
					Log.e(TAG, "ROUTE " + msg.getData().getString("GeoJson") );
					break;
				case Waze_Message_UNUSED:
					Log.e(TAG, "UNUSED");
					break;
				case Waze_Message_ETA:
					// Numeric fields arrive as Strings. A missing key yields null and skips the
					// send, and text that is not an integer makes Integer.valueOf throw
					// NumberFormatException.
					String strEtaMinutes = msg.getData().getString("ETA_MINUTES");

					Log.e(TAG, "ETA: " +strEtaMinutes);
					if (strEtaMinutes != null) {

						Log.d(TAG, "Send ETA value...");

						if (!isWazePaused()) {

							// The reported minutes are added to DateHelper.caculateMin() and the
							// sum is formatted by convertDate; for example, ETA_MINUTES "15"
							// passes caculateMin() + 15.
							WazeCommandManager.getInstance().setETAPacket(DateHelper.convertDate(context,
								DateHelper.caculateMin() +
								Integer.valueOf(strEtaMinutes)));
						}
					}
					break;
				case Waze_Message_DISTANCE:
					String strMeters = msg.getData().getString("DISTANCE_METERS");
					String strDisplay = msg.getData().getString("DISTANCE_DISPLAY");
					Log.e(TAG, "Distance MSG: " + strMeters);
					Log.e(TAG, "Distance MSG DISPLAY: " + strDisplay);
					if (strMeters != null) {
						if (!isWazePaused())
							WazeCommandManager.getInstance().setDISTANCEPacket(Integer.valueOf(strMeters));
					}

					break;
				case Waze_Message_ETA_DISTANCE:
					String strEtaDistanceMeters = msg.getData().getString("ETA_DISTANCE");
					Log.e(TAG, "ETA_DISTANCE: " +strEtaDistanceMeters);
					if (strEtaDistanceMeters != null) {
						if (!isWazePaused())
							WazeCommandManager.getInstance().setETADISTANCEPacket(Integer.valueOf(strEtaDistanceMeters));
					}
					break;
				case Waze_Message_INSTRUCTION_EXIT:
					String strInstructionExit = msg.getData().getString("INSTRUCTION_EXIT");
					if (strInstructionExit != null) {
						int instructionExit = Integer.valueOf(strInstructionExit);
						Log.e(TAG, "INSTRUCTION EXIT MSG: " +strInstructionExit);
						// The exit number goes through TBTValue.getRoundAbout and is sent as a
						// turn-by-turn packet.
						int roundabout = TBTValue.getRoundAbout(instructionExit);
						Log.d(TAG, "Instruction Exit value: " + roundabout);
						if (!isWazePaused())
							WazeCommandManager.getInstance().setTBTPacket(roundabout);
					}
					break;
				case Waze_Message_CONNECTION_STATUS:
					String status = msg.getData().getString("STATUS");
					if (status != null) {
						// Boolean.valueOf is true only for "true" in any letter case; any other
						// text counts as disconnected.
						boolean isConnected = Boolean.valueOf(status);
						Log.e(TAG, "CONNECTION_STATUS_isConnected: " + isConnected);
						if (wazeImpl != null) {
							wazeImpl.onConnectionStatus(isConnected);
						}
					}
					break;
				case Waze_Message_DIRECTION_SIDE:
					String strleftLane = msg.getData().getString("LEFT_LANE");
					if (strleftLane != null) {
						boolean leftLane = Boolean.valueOf(strleftLane);
						Log.e(TAG, "Left lane: " + leftLane);
						// The flag is inverted for the HUD: a left lane of true becomes 0 and
						// false becomes 1.
						byte left = (byte) ((leftLane) ? 0 : 1);
						if (!isWazePaused())
							WazeCommandManager.getInstance().sendLeftLane(left);
					}
					break;
				case Waze_Message_INSTRUCTION:
					String strInstruction = msg.getData().getString("INSTRUCTION");
					Log.e(TAG, "Instruction: " +strInstruction);
					if (strInstruction != null) {

						int value = TBTValue.getInstructionVal(Integer.valueOf(strInstruction));
						// Instruction value 6 is not sent to the HUD
						if (value != WazeProtocol.TBT_ROUNDABOUT_ENTER) {
							if (!isWazePaused())
								WazeCommandManager.getInstance().setTBTPacket(value);
						}
					}

					break;
				// ROUTE and UNUSED above are only logged, and kinds with no case are ignored.
				default:

			}

		}
	}
}
