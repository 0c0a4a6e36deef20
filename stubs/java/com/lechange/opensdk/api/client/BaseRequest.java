// Stand-in for the LeChange open SDK's BaseRequest (com.lechange.opensdk): a request to the camera account service.
package com.lechange.opensdk.api.client;

public abstract class BaseRequest {
    /** The request's parameters as JSON. */
    public abstract String getBody();

    public abstract String getUrl();

    public abstract BaseResponse createResponse();
}
