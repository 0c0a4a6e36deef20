// Stand-in for the LeChange open SDK's LCOpenSDK_EventListener (com.lechange.opensdk): what a play window reports.
package com.lechange.opensdk.listener;

public class LCOpenSDK_EventListener {
    public void onStreamCallback(int index, byte[] data, int length) {
    }

    public void onResolutionChanged(int index, int width, int height) {
    }

    /** An error while starting play: code is the reason, type -1. */
    public void onPlayerResult(int index, String code, int type) {
    }

    public void onPlayBegan(int index) {
    }
}
