/*
 * Weibo request listener for comments posted from ClassDetialActivity; success is ignored and
 * errors are only printed.
 */
package com.galverel.activity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

class ClassShareCallback implements RequestListener {

    final ClassDetialActivity activity;

    ClassShareCallback(ClassDetialActivity cda) {

        activity = cda;
    }

    @Override
    public void onComplete(String response) {

    }

    @Override
    public void onError(WeiboException e) {

        e.printStackTrace();
    }

}
