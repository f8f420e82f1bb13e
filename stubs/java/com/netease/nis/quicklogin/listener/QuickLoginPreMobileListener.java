// Stand-in for NetEase QuickLogin's com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginPreMobileListener {

    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
