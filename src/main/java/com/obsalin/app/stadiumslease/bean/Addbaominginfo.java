/*
 * Serializable participant record that sign-up screens pass in intent extras. Name, age and sex
 * are fixed when the record is created, and the remaining details are filled in through setters.
 */
package com.obsalin.app.stadiumslease.bean;

import java.io.Serializable;

/**
 * 报名人员信息（本地）
 */
public class Addbaominginfo implements Serializable {
    /** 在列表中的位置 */
    public int index;
    private String name;
    private int age;
    /** 1 男 0 女 */
    private int sex;
    /**
     * idcard, workunit, birthday and picture stay null until set; Baoming5Activity copies all of
     * them except workunit into each order entry.
     */
    private String idcard;
    private String workunit;
    private String birthday;
    private String picture;

    public Addbaominginfo(String name, int age, int sex) {
        this.name = name;
        this.age = age;
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
