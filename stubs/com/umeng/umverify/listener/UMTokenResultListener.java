// Stand-in for Umeng one-tap verify (not served): a token request's result, as UMTokenRet JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
