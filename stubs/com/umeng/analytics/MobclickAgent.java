// Stand-in for the analytics SDK's MobclickAgent, written for this app: it records the page
// collection mode it was given and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public static PageMode pageMode;

    /**
     * Only AUTO exists here, while the SDK's PageMode also has manual modes.
     */
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
