/*
 * Holds server endpoints as static strings. Most are relative paths that callers append to a base
 * address. A few are full URLs, either written out whole or built from URL when the class is
 * initialised. Every field except BaseUrl is public and non-final, so callers can reassign it at
 * runtime. A built field keeps the URL value it was made with.
 */
package com.alneto.motwonhomeyh.net;

public class UrlAddress {
    /**
     * Package-private and final, unlike the other fields, so only code in the net package sees it
     * and it cannot be reassigned.
     */
    static final String BaseUrl = "https://mirror.anji-plus.com/captcha-api/";

    //#################01###################  用户接口 ##################################
    //登陆
    public static String LOGIN = "/api/user/validCodeLogin";
    //一键登录
    public static String oneKeyLogin = "/api/user/onekeyLogin";
    public static String ADDRESS = "/api/user/address";
    public static String DEFAULTADDRESS = "/api/user/defaultAddress";
    public static String DELETEADDRESS = "/api/user/deleteAddress";
    public static String FAVORMECHANIC = "/api/user/favorMechanic";
    public static String FAVORMECHANICLIST = "/api/user/favorMechanicList";
    public static String FAVORMERCHANT = "/api/user/favorMerchant";
    public static String FAVORMERCHANTLIST = "/api/user/favorMerchantList";
    public static String HOMECONSUMER = "/api/common/homeConsumer";
    /**
     * Unlike most paths here, this one and GETDETAILS have no "/api" segment, so they resolve
     * directly under whatever base is prepended.
     */
    public static String LISTBYCITY = "/listByCity";
    public static String MECHANICLIST = "/api/user/mechanicList";
    public static String MECHANICLISTBYRADIUS = "/api/user/mechanicListByRadius";
    public static String MESSAGEITEMDEL = "/api/massageItem/del";
    //服务项目列表
    public static String MESSAGEITEMLIST = "/api/massageItem/list";
    /**
     * Holds the same string as ORDERORDER, and COMMENT likewise equals COMMENTGAIKUANG; they are
     * separate fields, so reassigning one leaves the other unchanged.
     */
    public static String ORDER = "/api/order/order";
    //订单列表
    public static String ORDERLIST = "/api/order/list";
    //预约订单
    public static String ORDERORDER = "/api/order/order";
    public static String PAYWXAPPPAY = "/api/pay/appPay";
    public static String PROMOTEDLIST = "/api/user/promotedList";
    public static String RESVTIME = "/api/user/resvTime";
    public static String SENDVALIDCODE = "/api/common/sendValidCode";

    //基础url
    public static String URL = System.getProperty("motwonhomeyh.url", "https://backend.example");
    public static String USERDETAIL = "/api/user/detail";
    public static String UPLOAD = URL + "/api/common/upload";
    public static String GETDICTLISTBYTYPE = "/api/common/getDictListByType";
    public static String USERINFO = "/api/user/userInfo";
    public static String ORDERDELETE = "/api/order/delete";
    public static String ORDERCANCEL = "/api/order/cancel";
    public static String ORDEREND = "/api/order/end";
    public static String CANCELFEE = "/api/order/cancelFee";
    public static String GETDETAILS = "/get";
    public static String BALANCEDISCOUNTLIST = "/api/pay/balanceDiscountList";
    public static String BALANCERECHARGE = "/api/pay/balanceRecharge";
    public static String PAYBALANCE = "/api/pay/balance";
    public static String PAYBILL = "/api/pay/bill";
    public static String FEEDBACK = "/api/common/feedback";
    public static String USERCOUPONLIST = "/api/userCoupon/list";
    public static String ORDERFARE = "/api/order/fare";
    /**
     * The page name goes into the query string as raw Chinese text and is not percent-encoded
     * here.
     */
    public static String SHANGHUXIEYI =UrlAddress.URL+"/f/page/client?name=预订须知";
    public static String CITYCODE = "/api/common/cityCode";
    public static String LATESTANNOUNCE = "/api/common/latestAnnounce";
    /**
     * Starts and ends with a slash, so whatever is appended after it needs no leading slash.
     */
    public static String NONGBUWEB = "/heshun-nongbu-web/";
    public static String VERSIONLATEST = "/api/common/version/latest";
    public static String USERLISTBYITEM = "/api/user/listByItem";
    public static String LISTBYMECHNIC = "/api/massageItem/listByMechanic";
    public static String CHANNEL = "/api/channel";
    //保存订单评论
    public static String COMMENT = "/api/order/comment";
    //根据订单编号获取订单对应评论
    public static String COMMENTLIST = "/api/order/comment/list";
    //根据订单编号获取订单对应评论概述
    public static String COMMENTGAIKUANG = "/api/order/comment";

    /**
     * Built like SHANGHUXIEYI, from URL at class initialisation, differing only in the name query
     * value.
     */
    public static String FUWUXIEYI =UrlAddress.URL+"/f/page/client?name=服务协议";
    public static String YINSIZHENGCE=UrlAddress.URL+"/f/page/client?name=隐私政策";
    /**
     * Captcha fetch and check are a pair: getAsync requests the challenge and checkAsync submits
     * the answer, both as relative paths.
     */
    public static String getAsync = "/api/common/captcha";
    /**
     * Unlike its neighbours, this is a complete absolute address, so it must be used as-is rather
     * than appended to a base.
     */
    public static String getWordCaptchaAsync = "https://mirror.anji-plus.com/captcha-api/captcha/get";
    public static String checkAsync = "/api/common/captcha/check";


    //########################分享 ##############
    //新客下载注册我要分享
    public static String SHAREHOME = "/api/share";
    //我的推广
    public static String SHAREMYTUIGUANG = "/api/share/mine";
    //排行榜
    public static String SHARERANK = "/api/share/rank";
    // 保存账户
    public static String ACCOUNTSAVE = "/api/account/save";
    // 账户列表  GET
    public static String ACCOUNTLIST = "/api/account/list";
    public static String PAYWITHDRAW = "/api/pay/withdraw";

    //提现申请(分享)
    public static String WISHDRAWSHARE="/api/pay/withdraw-share";
    public static String PAYSHARELOG = "/api/pay/shareLog";
    /**
     * A full address ending in "#/", so any route added after it goes into the fragment part.
     */
    public static String FLZXURL="http://partner.example/#/";

    //###############################################商城
    public static String MALLGOODSHOME = "/api/mall-goods/home";
    public static String MALLCARTSAVE = "/api/mall-cart/save";
    public static String MALLCART = "/api/mall-cart";
    //确认订单
    public static String MALLORDER = "/api/mall-order";
    // 根据对应参数获取订单列表接口
    public static String MALLORDERLIST = "/api/mall-order/list";
    //订单支付
    public static String MALLPAY = "/api/mall-pay/appPay";
    //删除订单
    public static String MALLORDERDELETE = "/api/mall-order/delete";

    //#################01################### 获取校验码 ##################################
    public static String IMGVALIDCODE = "/api/common/imgValidCode";
    /**
     * Pairs with IMGVALIDCODE: one fetches the image code, this one checks what the user typed.
     */
    public static String VALIDIMGVALIDCODE= "/api/common/validImgValidCode";



    //###############优惠券相关##############
    //有效的优惠券列表
    public static String VALIDLIST = "/api/coupon/valid-list";
    //领取优惠券
    public static String GETCOUPON = "/api/coupon/get";
    // 我的优惠劵
    public static String MINECOUPON = "/api/coupon/mine";
    //商户入驻
    public static String SHANGHURUZHU= "/f/page/client?name=商户入驻";
    //区域代理
    public static String QUYUDAILI= "/f/page/client?name=区域代理";



}
