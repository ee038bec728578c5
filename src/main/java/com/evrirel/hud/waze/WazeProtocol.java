package com.evrirel.hud.waze;

/**
 * Packet type codes 80 to 86 share one namespace: mode 80, turn-by-turn 81, ETA 82, distance 83,
 * GPS 84, left lane 85, ETA distance 86. HEADER 123 fits in a signed byte, whose maximum is 127.
 * TBT_PACKET_TYPE is an int, while the other packet types are bytes. Each ARRAY_LENGTH is its
 * PACKET_LENGTH plus 3. For example, ETA is 7 + 3 = 10, and GPS and left lane are 1 + 3 = 4.
 * Turn-by-turn codes 0 to 19 fall within TBT_NAV_INSTR_COUNT of 20. That range includes
 * TBT_EXIT_LEFT 0x10 (16) and TBT_EXIT_RIGHT 0x11 (17), which sit between approaching destination
 * (15) and waypoint delay (18). TBT_ROUNDABOUT_EXIT_U (30) and the roundabout exit keys lie above
 * that range. Each exit key is 0x20 plus the exit number. For example, exit 10 is 0x2A, which is
 * 42, and exit 15 is 0x2F, which is 47. Values must stay unique within their group, since the HUD
 * tells packets and instructions apart only by these numbers.
 */
public class WazeProtocol {
	/**
	 * Header for each packet sent to Host App
	 */
	public static final byte HEADER = 123;
	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final int TBT_PACKET_TYPE = 81;
	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final byte ETA_PACKET_TYPE = 82;

	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final byte ETA_DISTANCE_PACKET_TYPE = 86;
	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final byte DISTANCE_PACKET_TYPE = 83;
	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final byte GPS_PACKET_TYPE = 84;
	/**
	 * This is the packet value that will be send from Waze to HUD Host
	 */
	public static final byte LEFT_LANE_PACKET_TYPE = 85;

	/**
	 * Packet value for no navigation instruction
	 */
	public static final int TBT_PACKET_NAV_INSTR_NONE = 0;
	/**
	 * Navigation instruction count
	 */
	public static final int TBT_NAV_INSTR_COUNT = 20;

	/**
	 * length of sent packet for image value
	 */
	public static final int TBT_PACKET_ARRAY_LENGTH = 4;
	/**
	 * used when keeping left
	 */
	public static final int TBT_PACKET_KEEP_LEFT = 3;
	/**
	 * Used when keeping right
	 */
	public static final int TBT_PACKET_KEEP_RIGHT = 4;
	/**
	 * Used when turning left
	 */
	public static final int TBT_PACKET_TURN_LEFT = 1;
	/**
	 * Used when turning right
	 */
	public static final int TBT_PACKET_TURN_RIGHT = 2;
	/**
	 * Used when user going straight in the road
	 */
	public static final int TBT_PACKET_CONTINUE_STRAIGHT = 5;

	/**
	 * Used when approaching destination
	 */
	public static final int TBT_APPROACHING_DESTINATION = 15;

	/**
	 * Used when in a roundabout that exits to left
	 */
	public static final int TBT_ROUNDABOUT_LEFT = 8;
	/**
	 * Used when in a roundabout that exits to right
	 */
	public static final int TBT_ROUNDABOUT_RIGHT = 11;
	/**
	 * Used when in a roundabout that exits straight forward
	 */
	public static final int TBT_ROUNDABOUT_STRAIGHT = 10;
	/**
	 * Used when in a roundabout that exits u-turn
	 */
	public static final int TBT_ROUNDABOUT_U = 13;

	/**
	 * Used when entering a roundabout
	 */
	public static final int TBT_ROUNDABOUT_ENTER = 6;

	/**
	 * Used when exiting a roundabout
	 */
	public static final int TBT_ROUNDABOUT_EXIT = 7;
	/**
	 * Used when exiting a roundabout to left
	 */
	public static final int TBT_ROUNDABOUT_EXIT_LEFT = 9;
	/**
	 * Used when exiting a roundabout to right
	 */
	public static final int TBT_ROUNDABOUT_EXIT_RIGHT = 12;
	/**
	 * Used when exiting a roundabout in U
	 */
	public static final int TBT_ROUNDABOUT_EXIT_U = 30;

	/**
	 * Used for a waypoint delay
	 */
	public static final int TBT_WAYPOINT_DELAY = 18;
	/**
	 * Used when approaching u-turn
	 */
	public static final int TBT_U_TURN = 19;

	/**
	 * Used when exiting to left
	 */
	public static final int TBT_EXIT_LEFT = 0x10;

	/**
	 * Used when exiting to right
	 */
	public static final int TBT_EXIT_RIGHT = 0x11;

	/**
	 * Length of Packet for ETA
	 */
	public static final byte ETA_PACKET_ARRAY_LENGTH = 10;
	/**
	 * length of Packet for ETA DISTANCE
	 */
	public static final byte ETA_DISTANCE_PACKET_ARRAY_LENGTH = 7;
	/**
	 * Length of Packet for Distance
	 */
	public static final byte DISTANCE_PACKET_ARRAY_LENGTH = 7;
	/**
	 * Length of Packet for GPS
	 */
	public static final byte GPS_PACKET_ARRAY_LENGTH = 4;
	/**
	 * Length of Packet for direction side
	 */
	public static final byte LEFT_LANE_ARRAY_LENGTH = 4;

	/**
	 * Used when waze mode is off
	 */
	public static final byte WAZE_MODE_OFF = 0;
	/**
	 * Used when waze mode is on
	 */
	public static final byte WAZE_MODE_ON = 1;
	/**
	 * Protocol packet type for switching waze mode on and off
	 */
	public static final byte WAZE_MODE_PACKET_TYPE = 80;
	/**
	 * Length of Packet for waze mode
	 */
	public static final byte WAZE_MODE_ARRAY_LENGTH = 4;

	/**
	 * Length of packet for ETA
	 */
	public static final byte ETA_PACKET_LENGTH = 7;

	/**
	 * Lenght of packet for left lane
	 */
	public static final byte LEFT_LANE_PACKET_LENGTH = 1;

	/**
	 * Lenght of packet for GPS
	 */
	public static final byte GPS_PACKET_LENGTH = 1;

	/**
	 * Value for data is valid
	 */
	public static final byte GPS_PACKET_DATA_VALID = 1;

	/**
	 * value for data is not valid
	 */
	public static final byte GPS_PACKET_DATA_NO_VALID = 0;

	/**
	 * Key value
	 * Roundabout exit 0
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_0 = 0x20;
	/**
	 * Key value
	 * Roundabout exit 1
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_1 = 0x21;
	/**
	 * Key value
	 * Roundabout exit 2
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_2 = 0x22;
	/**
	 * Key value
	 * Roundabout exit 3
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_3 = 0x23;
	/**
	 * Key value
	 * Roundabout exit 4
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_4 = 0x24;
	/**
	 * Key value
	 * Roundabout exit 5
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_5 = 0x25;
	/**
	 * Key value
	 * Roundabout exit 6
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_6 = 0x26;
	/**
	 * Key value
	 * Roundabout exit 7
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_7 = 0x27;
	/**
	 * Key value
	 * Roundabout exit 8
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_8 = 0x28;
	/**
	 * Key value
	 * Roundabout exit 9
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_9 = 0x29;
	/**
	 * Key value
	 * Roundabout exit 10
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_10 = 0x2A;
	/**
	 * Key value
	 * Roundabout exit 11
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_11 = 0x2B;
	/**
	 * Key value
	 * Roundabout exit 12
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_12 = 0x2C;
	/**
	 * Key value
	 * Roundabout exit 13
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_13 = 0x2D;
	/**
	 * Key value
	 * Roundabout exit 14
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_14 = 0x2E;
	/**
	 * Key value
	 * Roundabout exit 15
	 */
	public static final int TBT_ROUNDABUT_ENTER_EXIT_15 = 0x2F;
}
