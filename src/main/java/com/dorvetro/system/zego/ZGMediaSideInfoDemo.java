/*
 * Single shared object whose unSetMediaSideInfoCallback has an empty body, so calling it has no
 * effect at any point.
 */
package com.dorvetro.system.zego;

/**
 * 类描述：媒体次要信息。本应用不收发媒体次要信息，退出教室时无回调可清
 */
public class ZGMediaSideInfoDemo {

    private static ZGMediaSideInfoDemo sInstance;

    public static ZGMediaSideInfoDemo sharedInstance() {
        if (sInstance == null) {
            sInstance = new ZGMediaSideInfoDemo();
        }
        return sInstance;
    }

    public void unSetMediaSideInfoCallback() {
    }
}
