/*
 * City entry whose id and name Gson reads from keys of the same names.
 */
package com.obsalin.app.net;

import java.io.Serializable;

public class Cityitem implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
