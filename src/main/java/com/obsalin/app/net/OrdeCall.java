/*
 * Order-creation response with the new order id and total price; setTotalprice lets a caller
 * replace the price locally.
 */
package com.obsalin.app.net;

public class OrdeCall extends BaseMeassage {
    private String orderid;
    private String totalprice;

    public String getOrderid() {
        return orderid;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
}
