/*
 * Holds one carousel game as four plain properties read and written only through getter and setter
 * pairs, which store what they are given with no checks, so null strings pass through as null.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A game shown in the home page carousel. faceFile is the server image name.
 */
public class GamePickBean implements Serializable {
    private int gameId;
    private String title;
    private String description;
    private String faceFile;

    /**
     * An int, so it reads 0 until setGameId is called.
     */
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFaceFile() {
        return faceFile;
    }

    public void setFaceFile(String faceFile) {
        this.faceFile = faceFile;
    }
}
