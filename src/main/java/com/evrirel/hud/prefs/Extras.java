/*
 * Key string for attaching an ACK message as an extra.
 */
package com.evrirel.hud.prefs;

public class Extras {
    public static final String ACK_MESSAGE = "ACK_MESSAGE";
}
