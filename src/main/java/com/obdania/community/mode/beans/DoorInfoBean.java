/*
 * Serializable record of a door: an int doorType and id, a doorNumer string, and entry and exit
 * times held as strings, all through plain accessors with no checks.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class DoorInfoBean implements Serializable{
    public int getDoorType() {
        return doorType;
    }

    public void setDoorType(int doorType) {
        this.doorType = doorType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoorNumer() {
        return doorNumer;
    }

    public void setDoorNumer(String doorNumer) {
        this.doorNumer = doorNumer;
    }

    public String getDoorEntryIntoTime() {
        return doorEntryIntoTime;
    }

    public void setDoorEntryIntoTime(String doorEntryIntoTime) {
        this.doorEntryIntoTime = doorEntryIntoTime;
    }

    public String getDoorOutOfTime() {
        return doorOutOfTime;
    }

    public void setDoorOutOfTime(String doorOutOfTime) {
        this.doorOutOfTime = doorOutOfTime;
    }

    /**
     * The fields sit after their accessors; the ints read 0 and the strings null when not set.
     */
    private int doorType;
    private int id;
    private String doorNumer;
    private String doorEntryIntoTime;
    private String doorOutOfTime;
}
