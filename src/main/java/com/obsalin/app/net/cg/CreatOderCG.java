/*
 * Submits a venue booking order. creatOerdCG sends the current user's id, the fixed module id "11"
 * and a caller-built JSON array of order lines through HttpConnect.get, and the reply reaches the
 * callback as an OrdeCall. CGOder describes one order line, and its toString output is one element
 * of that array.
 */
package com.obsalin.app.net.cg;

import com.google.gson.Gson;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.OrdeCall;

/**
 * 生成场地预订订单
 */
public class CreatOderCG {

    /**
     * @param details 订单明细 json 数组 "[{...},{...}]"
     */
    public static void creatOerdCG(String details, HttpCallback<OrdeCall> callback) {
        HttpConnect.get(new MapParam().putParam("myid", Constant.MyID)
                .putParam("moduleid", "11")
                .putParam("details", details).getMap(), "https://sys.venue.example/api/order/create/stadium_changdi_order", OrdeCall.class, callback);
    }

    /**
     * 一个场地的预订明细
     */
    public static class CGOder {
        /**
         * Field names become the JSON keys, so renaming one changes what the request sends.
         */
        String relationid, amount, price, realname, telphone, startdt, enddt;

        public CGOder(String changdiid, String amount, String price, String realname, String phone, String startdt, String enddt) {
            this.relationid = changdiid;
            this.amount = amount;
            this.price = price;
            this.realname = realname;
            this.telphone = phone;
            this.startdt = startdt;
            this.enddt = enddt;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
