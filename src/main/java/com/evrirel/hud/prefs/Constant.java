package com.evrirel.hud.prefs;

/**
 * Packet field values and limits shared by all HUD traffic. The device gets these numbers as they
 * are.
 */
public class Constant {
    /**
     * TAG is used for logging
     */
    public static final String TAG = "HUD";
    /**
     * Socket connection; the system properties hud.host and hud.port point it elsewhere
     */
    public static final String SOCKET_HOST = System.getProperty("hud.host", "192.168.10.1");
    public static final int SOCKET_PORT = Integer.getInteger("hud.port", 50008);

    /* Content of each packet */
    public static final int HUD_PACKET_HEADER = 123;
    /**
     * Packet type values only need to differ from each other within one header.
     * HUD_TEXT_PACKET_TYPE 48 is 0x30, and the alive type 0x10 is 16.
     */
    public static final int HUD_CERTIFICATION_CLASS_ID = 2;

    public static final int HUD_TEXT_PACKET_TYPE = 48;
    public static final int HUD_CERTIFICATION_PACKET_TYPE = 1;
    public static final int HUD_ALIVE_PACKET_TYPE = 0x10;
    public static final int HUD_UPDATE_FILE_START_PACKET_TYPE = 6;
    public static final int HUD_UPDATE_FILE_BINARY_PACKET_TYPE = 8;
    public static final int HUD_UPDATE_FILE_END_PACKET_TYPE = 9;
    public static final int HUD_WIFI_PACKET_TYPE = 0x12;
    public static final int HUD_COMMAND_PACKET_TYPE = 0x05;

    /* Packet length value */
    public static final int HUD_CONFIG_ARRAY_LENGTH = 0x10;

    public static final byte HUD_TEXT_REQUEST = 0x31;
    /**
     * Reuses the byte value 0x31, so this length is 49. Changing HUD_TEXT_REQUEST also changes
     * this length.
     */
    public static final int HUD_TEXT_REQUEST_LENGTH = HUD_TEXT_REQUEST;
    public static final int HUD_TEXT_MAX_LENGTH = 45;
    public static final int HUD_COMMAND_ARRAY_LENGTH = 3;

    /* Content of Degree of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_DEGREE = 2;
    /**
     * Angles go from 45 to 95 in steps of 5, which gives 11 positions.
     */
    public static final byte DEGREE_STEP = 5;
    public static final int DEGREE_MIN_VALUE = 45;
    /**
     * DEFAULT_HUD_DEGREE_FACTORY is 0x5F, which is 95, so the factory angle is the maximum.
     */
    public static final int DEGREE_MAX_VALUE = 95;
    public static final float CHECKBOX_ENABLE = 1f;
    public static final float CHECKBOX_DISABLE = 0.3f;
    /* Content of Brightness Auto of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_BRIGHTNESS_AUTO = 3;
    public static final int HUD_CONFIG_BRIGHTNESS_MANUAL = 0;
    public static final int HUD_CONFIG_BRIGHTNESS_AUTO = 1;
    /* Content of Brightness Manual of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_BRIGHTNESS_MANUAL = 4;
    public static final int HUD_CONFIG_ARRAY_POS_BRIGHTNESS_OFFSET = 5;

    /* Content of Unit Kind of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_UNIT_KIND = 6;
    public static final int HUD_CONFIG_UNIT_AUTO = 0;
    public static final int HUD_CONFIG_UNIT_KMH = 1;
    public static final int HUD_CONFIG_UNIT_MILEH = 2;

    /* Content of Navigation of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_NAVIGATION = 7;
    public static final int HUD_CONFIG_NAVIGATION_OFF = 0;
    public static final int HUD_CONFIG_NAVIGATION_ON = 1;

    public static final int HUD_CONFIG_ARRAY_POS_LEAVING_COMING = 8;
    /* Content of Cruise Control of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_CRUISE_CONTROL = 9;
    public static final int HUD_CONFIG_CRUISE_CONTROL_OFF = 0;
    public static final int HUD_CONFIG_CRUISE_CONTROL_ON = 1;
    /* Content of ETA of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_ETA = 10;
    public static final int HUD_CONFIG_ETA_OFF = 0;
    public static final int HUD_CONFIG_ETA_ON = 1;
    /* Content of Speed Limit of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_SPEED_LIMIT = 11;
    public static final int HUD_CONFIG_SPEED_LIMIT_OFF = 0;
    /**
     * US is 2 and EU is 1. DEFAULT_HUD_SPEED_LIMIT (1) therefore selects the EU setting.
     */
    public static final int HUD_CONFIG_SPEED_LIMIT_ON_US = 2;
    public static final int HUD_CONFIG_SPEED_LIMIT_ON_EU = 1;
    /* Content of Demo of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_DEMO = 12;
    public static final int HUD_CONFIG_DEMO_OFF = 0;
    public static final int HUD_CONFIG_DEMO_ON = 1;
    /* Content of Image of HUD */
    public static final int HUD_CONFIG_ARRAY_POS_IMAGE = 13;
    /* Content of SSID length of HUD */
    public static final int HUD_WIFI_SSID_LENGTH = 32;
    /* Content of Password length of HUD */
    public static final int HUD_WIFI_PASSWORD_LENGTH = 64;
    public static final int HUD_WIFI_CRC_LENGTH = 97;

    /* Content of command of HUD */
    public static final int HUD_COMMAND_RESET_TO_FACTORY = 0x05;

    /* Kinds of update files */
    public static final int HUD_UPDATE_FILE_START_ARRAY_LENGTH = 0x0A;
    // 0: MICOM firmware
    public static final int HUD_UPDATE_FILE_START_HUD_MICOM_FW = 0;
    // 1: WiFi firmware
    public static final int HUD_UPDATE_FILE_START_HUD_WIFI_FW = 1;
    // 3: MICOM NOR
    public static final int HUD_UPDATE_FILE_START_HUD_MICOM_NOR = 3;
    // 4: background image
    public static final int HUD_UPDATE_FILE_START_BACKGROUND_IMAGE = 4;

    /* Two types of TEXT packet */
    public static final byte TEXT_TYPE_LEAVING_HOME = 0;
    public static final byte TEXT_TYPE_COMING_HOME = 1;

    /* Default Degree Value */
    public static final int DEFAULT_HUD_DEGREE_FACTORY = 0x5F;

    /* Default Brightness Auto Value */
    public static final int DEFAULT_HUD_BRIGHTNESS_AUTO = 0x01;

    /* Default Brightness Manual Value */
    public static final int DEFAULT_HUD_BRIGHTNESS_MANUAL = 0x0A;

    /* Default Brightness Offset Value */
    public static final int DEFAULT_HUD_BRIGHTNESS_OFFSET = 0x0A;

    /* Default Navigation Value */
    // 1: On (default), 0: OFF
    public static final int DEFAULT_HUD_NAVIGATION = 0x01;
    public static final int DEFAULT_LEAVING_COMING_OFF = 0x00;

    /* Default Unit Kind */
    // 0: auto (default)
    public static final int DEFAULT_HUD_UNIT_KIND = 0x00;

    /* Default Cruise Control Value */
    // 1: On (default)
    public static final int DEFAULT_HUD_CRUISE_CONTROL = 0x01;

    /* Default ETA Value */
    // 1: On (default)
    public static final int DEFAULT_HUD_ETA = 0x01;

    /* Default Speed Limit Value */
    public static final int DEFAULT_HUD_SPEED_LIMIT = 0x01;

    /* Default Demo Value */
    public static final int DEFAULT_HUD_DEMO = 0x00;

    /* Default Security Kind */
    public static final int DEFAULT_HUD_SEC_KIND = 0x02;

    /* Default Image Value */
    public static final int DEFAULT_HUD_IMAGE = 0x00;

    /* Default SSID and Password */
    public static final String DEFAULT_SSID = "AUDI HUD";
    public static final String DEFAULT_PASSWORD = "1234567890";

    /* Default path of directory where store the PDF files */
    public static final String PDF_FOLDER_NAME = "/PDF";
    /* Default path of directory where store the MANUAL files */
    public static final String MANUAL_FOLDER = "/Manual/";

    /**
     * Given in milliseconds: 15000 ms is 15 s.
     */
    public static final int TIMEOUT_15S = 15000;

    /**
     * Sets the size of an ACK message. ACKIndex offsets run up to 122 and must stay below this.
     */
    public static final int ACK_MESSAGE_LENGTH = 128;

    public static final long TIMER_RELOAD = 4000;

    public static final long INTRO_TIME_DELAY = 3000;
    /**
     * These are not final, so reads see whatever value was last assigned.
     */
    public static byte HUD_ACK_VALUE_0x07 = 0x07;
    public static byte HUD_ACK_VALUE_0x7B = 0x7B;
    public static byte HUD_ACK_VALUE_0x20 = 0x20;
}
