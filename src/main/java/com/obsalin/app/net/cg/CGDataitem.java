/*
 * Entry with conmein and dateline text; the getter is spelled getDatteline while Gson reads the
 * key dateline.
 */
package com.obsalin.app.net.cg;

public class CGDataitem {
    private String conmein;
    private String dateline;

    public String getConmein() {
        return conmein;
    }

    public String getDatteline() {
        return dateline;
    }
}
