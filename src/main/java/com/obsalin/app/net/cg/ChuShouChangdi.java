/*
 * Holds a single id string that Gson reads from the key id.
 */
package com.obsalin.app.net.cg;

public class ChuShouChangdi {
    private String id;

    public String getId() {
        return id;
    }
}
