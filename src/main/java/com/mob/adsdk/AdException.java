package com.mob.adsdk;

/** A failed ad request: the mediation's error code and message. */
public class AdException extends Exception {
    private final int code;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
