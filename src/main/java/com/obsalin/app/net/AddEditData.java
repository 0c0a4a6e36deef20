/*
 * Response envelope that adds an id and a result string to the base rsscode and msg.
 */
package com.obsalin.app.net;

/**
 * Gson fills id and result from JSON keys with the same names, and leaves them null when a key is
 * absent.
 */
public class AddEditData extends BaseMeassage {
    private String id;
    private String result;

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }
}
