/*
 * Editable entry that pairs a name with a count string and an int position.
 */
package com.obsalin.app.net.act;

/**
 * 举办活动名称及次数
 */
public class ActBao6info {
    private String actname;
    /**
     * Stays "1" when the one-argument constructor is used.
     */
    private String num = "1";
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public ActBao6info(String actname) {
        this.actname = actname;
    }

    public ActBao6info(String actname, String num) {
        this.actname = actname;
        this.num = num;
    }

    public String getActname() {
        return actname;
    }

    public void setActname(String actname) {
        this.actname = actname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
