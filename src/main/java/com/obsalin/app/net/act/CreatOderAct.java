/*
 * Builds activity sign-up order requests. ACTOder holds one sign-up entry and converts itself to
 * JSON with Gson. A JSON array of such entries is passed to creatOerdact as details, and
 * creatOerdact sends it with the user id through HttpConnect.get. HttpConnect.get signs the
 * parameters and delivers an OrdeCall or an error message on the main thread.
 */
package com.obsalin.app.net.act;

import com.google.gson.Gson;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.OrdeCall;

/**
 * 生成活动报名订单
 */
public class CreatOderAct {

    /**
     * @param details 订单明细 json 数组 "[{...},{...}]"
     */
    public static void creatOerdact(String details, HttpCallback<OrdeCall> callback) {
        // Constant.MyID is read at call time, so the id current when the order is placed is the
        // one sent; moduleid is always the literal text 12.
        HttpConnect.get(new MapParam().putParam("myid", Constant.MyID)
                .putParam("moduleid", "12")
                .putParam("details", details).getMap(), "https://sys.venue.example/api/order/create/activity_order", OrdeCall.class, callback);
    }

    /**
     * 一条报名明细，字段名即接口字段名，为 null 的字段不提交
     */
    public static class ACTOder {
        /**
         * These public field names are the JSON keys Gson writes, so renaming one changes the
         * request format; every field starts null.
         */
        public String relationid, amount, project, realname, age, sex, height, weight, idcard, phonenum, email,
                certificatenum, addr, workunit, medicalrecord, provinceid, cityid, countyid, picture, birthday,
                teamname, teamleader, sexgroup, agegroup, changdiname, lng, lat, activityname, activitynumber,
                doorinformationphoto, siteappearancephoto, internalsitephoto;

        /**
         * No-argument form for callers that set the public fields directly.
         */
        public ACTOder() {
        }

        /**
         * Argument order differs between constructors. Here workunit comes before phonenum, so new
         * ACTOder(r, a, ag, s, n, id, w, p) sets workunit to w and phonenum to p.
         */
        public ACTOder(String relationid, String amount, String age, String sex, String realname, String idcard,
                       String workunit, String phonenum) {
            this(relationid, amount, age, sex, realname, idcard, phonenum);
            this.workunit = workunit;
        }

        /**
         * Sets birthday, teamname and teamleader on top of the seven shared fields, with birthday
         * placed before phonenum in the argument list.
         */
        public ACTOder(String relationid, String amount, String age, String sex, String realname, String idcard,
                       String birthday, String phonenum, String teamname, String teamleader) {
            this(relationid, amount, age, sex, realname, idcard, phonenum);
            this.birthday = birthday;
            this.teamname = teamname;
            this.teamleader = teamleader;
        }

        /**
         * Delegates to the ten-argument form and then sets picture, sexgroup and agegroup; picture
         * sits between birthday and phonenum.
         */
        public ACTOder(String relationid, String amount, String age, String sex, String realname, String idcard,
                       String birthday, String picture, String phonenum, String sexgroup, String agegroup,
                       String teamname, String teamleader) {
            this(relationid, amount, age, sex, realname, idcard, birthday, phonenum, teamname, teamleader);
            this.picture = picture;
            this.sexgroup = sexgroup;
            this.agegroup = agegroup;
        }

        /**
         * Private base that every public constructor with arguments reaches; it sets the seven
         * fields all variants share.
         */
        private ACTOder(String relationid, String amount, String age, String sex, String realname, String idcard,
                        String phonenum) {
            this.relationid = relationid;
            this.amount = amount;
            this.age = age;
            this.sex = sex;
            this.realname = realname;
            this.idcard = idcard;
            this.phonenum = phonenum;
        }

        @Override
        public String toString() {
            // Creates a new Gson on each call. An entry built with the eight-argument constructor
            // produces only its eight assigned keys.
            return new Gson().toJson(this);
        }

        /**
         * toString1, toString2, toString4 and toString6 all return the same JSON as toString.
         */
        public String toString1() {
            return toString();
        }

        public String toString2() {
            return toString();
        }

        public String toString4() {
            return toString();
        }

        public String toString6() {
            return toString();
        }
    }
}
