// Stand-in for the LeChange open SDK's BaseResponse (com.lechange.opensdk): HTTP status and the service's return code and message.
package com.lechange.opensdk.api.client;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    private int code;
    private String desc, apiRetCode, apiRetMsg;

    public int getCode() { return code; }
    public String getDesc() { return desc; }
    public String getApiRetCode() { return apiRetCode; }
    public String getApiRetMsg() { return apiRetMsg; }

    /** Reads an answer {"rsscode":"0",...}; the rest is read by parseData only when rsscode is "0". */
    public void parse(int httpCode, String httpDesc, String body) throws JSONException {
        code = httpCode;
        desc = httpDesc;
        if (code != 200) return;
        JSONObject o = new JSONObject(body);
        apiRetCode = o.optString("rsscode");
        apiRetMsg = o.optString("msg");
        if ("0".equals(apiRetCode)) parseData(o);
    }

    protected void parseData(JSONObject o) throws JSONException {
    }
}
