package com.evrirel.hud.waze;

/**
 * Maps the navigation app's instruction and roundabout-exit numbers to the HUD's turn codes.
 */
public class TBTValue {

    /**
     * The turn codes in value order, one for each of the TBT_NAV_INSTR_COUNT instructions. Code
     * 14 is free, so the u-turn roundabout exit takes its place.
     */
    private static final int[] INSTRUCTIONS = {
            WazeProtocol.TBT_PACKET_NAV_INSTR_NONE,
            WazeProtocol.TBT_PACKET_TURN_LEFT,
            WazeProtocol.TBT_PACKET_TURN_RIGHT,
            WazeProtocol.TBT_PACKET_KEEP_LEFT,
            WazeProtocol.TBT_PACKET_KEEP_RIGHT,
            WazeProtocol.TBT_PACKET_CONTINUE_STRAIGHT,
            WazeProtocol.TBT_ROUNDABOUT_ENTER,
            WazeProtocol.TBT_ROUNDABOUT_EXIT,
            WazeProtocol.TBT_ROUNDABOUT_LEFT,
            WazeProtocol.TBT_ROUNDABOUT_EXIT_LEFT,
            WazeProtocol.TBT_ROUNDABOUT_STRAIGHT,
            WazeProtocol.TBT_ROUNDABOUT_RIGHT,
            WazeProtocol.TBT_ROUNDABOUT_EXIT_RIGHT,
            WazeProtocol.TBT_ROUNDABOUT_U,
            WazeProtocol.TBT_ROUNDABOUT_EXIT_U,
            WazeProtocol.TBT_APPROACHING_DESTINATION,
            WazeProtocol.TBT_EXIT_LEFT,
            WazeProtocol.TBT_EXIT_RIGHT,
            WazeProtocol.TBT_WAYPOINT_DELAY,
            WazeProtocol.TBT_U_TURN};

    private static final int ROUNDABOUT_EXIT_COUNT = 16;

    /**
     * @param instruction the navigation app's instruction number
     * @return its turn code, or TBT_PACKET_NAV_INSTR_NONE when out of range
     */
    public static int getInstructionVal(int instruction) {
        if (instruction < 0 || instruction >= WazeProtocol.TBT_NAV_INSTR_COUNT) {
            return WazeProtocol.TBT_PACKET_NAV_INSTR_NONE;
        }
        return INSTRUCTIONS[instruction];
    }

    /**
     * @param exit roundabout exit number, 0 to 15
     * @return its roundabout key, for example exit 2 gives 0x22, or TBT_PACKET_NAV_INSTR_NONE
     * when out of range
     */
    public static int getRoundAbout(int exit) {
        if (exit < 0 || exit >= ROUNDABOUT_EXIT_COUNT) {
            return WazeProtocol.TBT_PACKET_NAV_INSTR_NONE;
        }
        return WazeProtocol.TBT_ROUNDABUT_ENTER_EXIT_0 + exit;
    }
}
