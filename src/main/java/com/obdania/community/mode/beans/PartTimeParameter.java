package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Parameters of the part-time job list request (PartTimeDetailsMode.getParttimeList). No caller
 * reads or sets a member of it, so it has none.
 */
public class PartTimeParameter implements Serializable {
}
