// Stand-in for the Ezviz open SDK's ErrorInfo (com.videogo): why a play failed, sent as the object of the player's fail message.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;
}
