// Stand-in for the analytics SDK's UMConfigure, written for this app: the analytics service is
// not rebuilt. It records what it was given, in order, and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class UMConfigure {
    public static final List<String> calls = new ArrayList<>();

    public static void preInit(Context context, String appKey, String channel) {
        calls.add("preInit " + appKey + " " + channel);
    }

    /**
     * The pushSecret argument is ignored here, while the SDK's init takes it for push setup.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        calls.add("init " + appKey + " " + channel + " " + deviceType);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        calls.add("submitPolicyGrantResult " + granted);
    }
}
