/*
 * Holds the WeChat app id used by both WeChat registration paths.
 */
package com.belvalix.wolf.dtrelax;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";  //微信APP_ID
}
