/*
 * Builds every server endpoint string from one base address taken from the system property
 * dtrelax.server, with a built-in default when the property is unset. Each endpoint is HOMEURL
 * followed by index.php and an r query parameter, whose route writes its slash as %2F, the
 * percent-encoded form.
 */
package com.belvalix.wolf.dtrelax.url;

public class MyApi {
    /**
     * HOMEURL is not final, but the constants below copy its value once when the class
     * initialises, so reassigning it later changes none of them. For example, a base X gives
     * X/api/web/ here and X/api/web/index.php?r=site%2Fsign for REGISTERURL.
     */
    public static  String HOMEURL = System.getProperty("dtrelax.server", "https://app.quiz-service.example") + "/api/web/";
    /**
     * IMAGEURL is the bare base without /api/web/. It reads the same property separately, so both
     * values follow one setting.
     */
    public static String IMAGEURL = System.getProperty("dtrelax.server", "https://app.quiz-service.example");
    //注册接口
    public static final String REGISTERURL = HOMEURL+"index.php?r=site%2Fsign";
    //登录接口
    public static final String LOGINRURL = HOMEURL+"index.php?r=site%2Flogin";
    //首页分类
    public static final String HOMEFL = HOMEURL+"index.php?r=timu%2Fview";
    //错题集
    public static final String ERRORS = HOMEURL+"index.php?r=timu%2Fljtimu";
    //我的
    public static final String MINE = HOMEURL+"index.php?r=user%2Findex";
    //修改用户信息
    public static final String UPDATAUSERMSG = HOMEURL+"index.php?r=user%2Fcuname";
    //密码重置
    public static final String UPDATAPWD = HOMEURL+"index.php?r=site%2Freset";
    //获取题目
    public static final String TMITEM = HOMEURL+"index.php?r=timu%2Findex";
    //支付前下单
    public static final String DDPAY = HOMEURL+"index.php?r=pay%2Fpaybefore";
    //支付订单
    public static final String SCPAY = HOMEURL+"index.php?r=pay%2Fpayorder";
    //累计错题
    public static final String LJCT = HOMEURL+"index.php?r=timu%2Fljct";
    //清空累计错题
    public static final String QKLJCT = HOMEURL+"index.php?r=timu%2Fljctqc";
    //广告图
    public static final String GG = HOMEURL+"index.php?r=img-roll%2Findex";
    //第三方登录查询
    public static final String YZLOGIN = HOMEURL+"index.php?r=site%2Fsearch-thirdlogin";

}
