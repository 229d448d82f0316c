package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Start-up settings block of the app config ("startup"). Nothing in the app reads its content
 * yet, so it declares no properties and fastjson skips the members of the JSON object.
 */
public class startup implements Serializable {
}
