/*
 * Central list of backend endpoint URLs, each a public static String formed by appending a
 * relative path to HOST. The banner comments group them into login and SMS, fishing places and
 * their orders, the black-pit stores (in two separate blocks), the circle social feed, and the
 * user's own account, wallet, coupons and orders. Each endpoint is computed once, during class
 * initialization, so they all share one host. Uppercase and lowercase names are declared the same
 * way and behave identically.
 */
package com.bridavan.fishregiment.net;

/**
 * The paths carry no leading slash, so the host must end with one, and both ONLINE_HOST and
 * TEST_HOST do. TEST_HOST already contains a path, so endpoints built on it nest beneath it: with
 * the test host, LOGIN ends in fishplace/index/index/user/user/mobile-login. Some names resolve to
 * the same URL. ORDER_COUPON and order_coupon both end in fishplace/order/coupon, and
 * BLACK_ADD_ORDER and add_order both end in blackplace/blackplace/add-order. Editing one of these
 * paths leaves its twin as it was.
 */
public class Urls {
    //测试环境
    public static final String TEST_HOST = "http://test.shop.example/fishplace/index/index/";
    //线上环境
    public static final String ONLINE_HOST = "https://api.shop.example/";
    /**
     * HOST is not final, so the endpoint strings are not compile-time constants. They read HOST
     * only once, during class initialization, in declaration order. Assigning HOST later leaves
     * every endpoint on the old host, so the environment is chosen before the class is first used:
     * by the system property fishregiment.host (the backend stand-in sets it), else ONLINE_HOST.
     */
    public static String HOST = System.getProperty("fishregiment.host", ONLINE_HOST);
    //登录
    public static final String LOGIN =  HOST+ "user/user/mobile-login";
    //微信登录
    public static final String WXLOGIN = HOST+ "user/user/wx-login";
    //发送短信
    public static final String SEND_SMS = HOST+ "common/sms/send-sms";

/*************************************钓鱼地****************************************/
    //首页
    public static final String HOME =  HOST+ "fishplace/index/index";

    /**
     * This path differs from HOME only in its middle segment (fishplace/fishplace/index against
     * fishplace/index/index). Because these strings are not constant expressions, other classes
     * are not compiled with them inlined. Reading any of them from another class loads Urls and
     * runs its initialization at that point.
     */
    public static final String FISHPLACELIST =  HOST+ "fishplace/fishplace/index";
    //店铺收藏
    public static final String FISHPLACECOLLECT =  HOST+ "fishplace/fishplace/collect";
    //筛选数据
    public static final String FISHPSCREEN =  HOST+ "fishplace/index/screening";
    //热点详情
    public static final String HOT_DETAILS =  HOST+ "fishplace/index/hot-details";
    //店铺详情
    public static final String PLACE_DETAILD =  HOST+ "fishplace/fishplace/place-details";
    //商品点评列表
    public static final String PRODUCT_COMMONT =  HOST+ "fishplace/fishplace/product-commont";
    //店铺评价列表
    public static final String BLACK_EVALLIST =  HOST+ "blackplace/blackplace/black-evallist";
    // 浏览人数
    public static final String PLACE_PLAY_NUMBER =  HOST+ "fishplace/index/play-number";
    // 视频浏览量
    public static final String FISHPLACE_PLAY_VIDEO =  HOST+ "fishplace/fishplace/play-video";
    //小视频
    public static final String VIDEO_LIST =  HOST+ "fishplace/fishplace/video";
    //小视频点赞
    public static final String VIDEO_PRAISE =  HOST+ "fishplace/fishplace/praise";
    //F商品详情
    public static final String SPECIFICATION =  HOST+ "fishplace/fishplace/specification";
    //选择时间段的数据返回（渔获类型、商品分类、料理方式）
    public static final String SCREEN_DATA =  HOST+ "fishplace/fishplace/screen-data";
    //用户可开渔获
    public static final String USER_IDENTITYINFO =  HOST+ "fishplace/order/user-identityinfo";
    //选择商品规格
    public static final String SELECT_SPECIFICATION =  HOST+ "fishplace/fishplace/select-specification";
    //选择场地
    public static final String STORE_SPECIFICATION =  HOST+ "fishplace/fishplace/store-specification";
    //微信支付或支付宝支付
    public static final String ORDER_PAY =  HOST+ "fishplace/order/pay";
    //余额支付
    public static final String BALANCE_PAY =  HOST+ "fishplace/order/balance-pay";
    //优惠卷
    public static final String ORDER_COUPON =  HOST+ "fishplace/order/coupon";



/*************************************黑坑****************************************/
    //领取优惠券
    public static final String GET_COUPON = HOST+ "blackplace/blackplace/get-coupon";
    // 黑坑顶部轮播
    public static final String BLACK_BANNER =  HOST+ "blackplace/blackplace/black-banner";
    // 黑坑店铺数据
    public static final String BLACK_STORE =  HOST+ "blackplace/blackplace/black-store";
    // 黑坑搜索输入
    public static final String BLACK_SEARCH =  HOST+ "blackplace/blackplace/black-search";
    // 黑坑查询各类数据
    public static final String GET_SCREEN =  HOST+ "blackplace/blackplace/get-screen";
    // 黑坑天气
    public static final String GET_WEATHER =  HOST+ "blackplace/blackplace/getweather";
    // 黑坑详情
    public static final String BLACK_DETAILS =  HOST+ "blackplace/blackplace/black-details";
    // 渔获分类
    public static final String BLACK_PRODUCT =  HOST+ "blackplace/blackplace/black-product";
    // 渔获PK赛
    public static final String BLACK_PK =  HOST+ "blackplace/blackplace/black-storepk";
    // 商品视频
    public static final String BLACK_VIDEO =  HOST+ "blackplace/blackplace/black-video";
    // 播放视频
    public static final String PLAY_BLACKVIDEO =  HOST+ "blackplace/blackplace/play-blackvideo";
    // 说说点赞
    public static final String BLACK_PRAISE =  HOST+ "blackplace/blackplace/black-praise";

    //黑坑分享
    public static final String BLACK_SHARE =  HOST+ "blackplace/blackplace/black-share";

/*************************************圈子****************************************/
    //顶部关注圈子数据
    public static final String CIRCLE_ATTENTION_LIST =  HOST+ "circle/circle-attention/attention-circle";
    //热门话题
    public static final String HOT_TOPIC =  HOST+ "circle/circle-hot-topic/hot-topic";
    //关注与取消关注
    public static final String USER_ATTENTION =  HOST+ "user/user-attention/attention";
    //点赞收藏
    public static final String CIRCLE_GOOD =  HOST+ "circle/circle-good/good";
    //分享
    public static final String CIRCLE_SHARE =  HOST+ "circle/circle-good/share";
    //圈子数据
    public static final String CIRCLE_LIST =  HOST+ "circle/circle/list";
    //话题详情参加话题数据内容
    public static final String TOPIC_DETAIL =  HOST+ "circle/circle-hot-topic/topic-detail";
    //话题点赞收藏
    public static final String TOPIC_GOOD =  HOST+ "circle/circle-hot-topic-good/good";

/*************************************黑坑****************************************/

    //说说商品列表
    public static final String BLACK_PRODUCT_EVERYDAY =  HOST+ "blackplace/blackplace/black-product-everyday";
    // 黑坑订单
    public static final String BLACK_ADD_ORDER =  HOST+ "blackplace/blackplace/add-order";
    // 黑坑次卡支付
    public static final String PAY_ORDER =  HOST+ "fishplace/order/pay-order";

    // 黑坑订单详情
    public static final String order_confirm =HOST+ "blackplace/blackplace/order-confirm" ;

    // 提交订单信息
    public static final String add_order =HOST+ "blackplace/blackplace/add-order" ;

    // 黑坑余额支付
    public static final String blackplace_pay=HOST+ "blackplace/blackplace/pay" ;
    // 黑坑PK榜
    public static final String black_pk_list=HOST+ "circle/black-hole/pklist" ;
    // 圈子详情
    public static final String circle_detail=HOST+ "circle/circle/circle-detail" ;
    //个人信息
    public static final String circle_mess=HOST+ "circle/circle/circle-mess" ;
    //话题浏览量
    public static final String topic_looks=HOST+ "circle/circle-hot-topic/topic-looks";
    //圈子评论
    public static final String circle_comment=HOST+ "circle/circle/circle-comment" ;
    //上传说说封面
    public static final String up_fileimg=HOST+ "circle/circle/up-fileimg" ;
    //上传图片
    public static final String up_files=HOST+ "circle/circle/img-circle" ;

    //上传头像
    public static final String upload_image=HOST+ "user/user/upload-image" ;

    //上传视频
    public static final String up_filevide=HOST+ "circle/circle/up-filevideo" ;
    //删除图片或视频
    public static final String file_del=HOST+ "circle/circle/file-del" ;
    //删除封面
    public static final String cover_del=HOST+ "circle/circle/cover-del" ;
    //发布圈子
    public static final String publish_circle=HOST+ "circle/circle/publish-circle" ;
/*************************************发现****************************************/

    //我的首页信息
    public static final String GET_MY = HOST+ "user/user/get-my";
    //优惠卷列表
    public static final String MY_COUPON = HOST+ "user/user/get-my-coupon";
    //优惠券使用记录
    public static final String COUPON_USE_RECORD = HOST+ "user/user/get-my-coupon-use-record";
    //收藏列表
    public static final String MY_COLLECTION = HOST+ "user/user/get-my-collect";
    //我的信息
    public static final String MY_INFO = HOST+ "user/user/get-my-info";
    //钱包首页
    public static final String MY_WALLET = HOST+ "user/user/get-my-wallet";
    //保存银行卡信息
    public static final String save_bank = HOST+ "user/user/save-bank";
    //我的收益记录
    public static final String reward_record = HOST+ "user/user/get-my-reward-record";
    //我的提现记录
    public static final String withdrawal_record = HOST+ "user/user/get-my-withdrawal-record";
    //设置支付密码
    public static final String set_pay_password = HOST+ "user/user/set-pay-password";
    //提现
    public static final String user_withdrawal = HOST+ "user/user/user-withdrawal";
    //修改支付密码
    public static final String update_pay_password = HOST+"user/user/update-pay-password" ;
    //重置支付密码
    public static final String reset_pay_password = HOST+"user/user/reset-pay-password" ;
    // 大鱼记录
    public static final String big_fish_list = HOST+"user/user/my-big-fish-reward-list" ;
    //获取大物订单详细
    public static final String big_fish_reward_detail = HOST+"user/user/get-big-fish-reward-detail" ;
    //退出登录
    public static final String user_logout = HOST+"user/user/logout" ;
    //获取分享apk二维码
    public static final String get_apk_qrcode = HOST+"user/user/get-apk-qrcode" ;
    //个人主页
    public static final String user_home_page = HOST+"user/user/get-home-page" ;
    //关注者
    public static final String user_attention_follow = HOST+"user/user-attention/att-man" ;
    //我的渔获订单
    public static final String fishing_order = HOST+"user/user/get-my-fishing-order" ;
    //关闭/删除 订单
    public static final String close_order = HOST+"user/user/close-order" ;
    //获取核销二维码
    public static final String write_off_qrcode = HOST+"user/user/get-write-off-qrcode" ;
    //完成订单
    public static final String over_order = HOST+"user/user/make-over-order" ;
    //获取PK二维码
    public static final String pk_qrcode = HOST+"user/user/get-pk-qrcode" ;
    //订单详情
    public static final String order_detail = HOST+"user/user/get-order-detail" ;
    //获取大鱼类型
    public static final String get_fish_type = HOST+"user/user/get-fish-type" ;
    //上传大鱼悬赏
    public static final String upload_fish_reward = HOST+"user/user/add-big-fish-reward" ;
    //订单评价
    public static final String order_evaluate = HOST+"user/user/order-evaluate" ;
    //更新个人信息
    public static final String update_my_info = HOST+"user/user/update-my-info" ;
    //我的PK信息
    public static final String black_place_pk = HOST+"user/user/get-my-black-place-pk" ;
    //视频更新通知
    public static final String video_remind = HOST+"system/video-remind" ;
    //优惠券列表
    public static final String order_coupon = HOST+"fishplace/order/coupon" ;
    //绑定手机号
    public static final String update_bind_mobile = HOST+"user/user/update-bind-mobile" ;
    //圈子删除
    public static final String circle_del = HOST+"circle/circle/circle-del" ;
    //获取银行卡信息
    public static final String get_bank_detail = HOST+"user/user/get-bank-detail" ;
    //获取银行名称
    public static final String get_bank_name = HOST+"user/user/get-bank-name" ;
    //检测店铺权限
    public static final String judge_store = HOST+"system/judge-store" ;
    //首页上传评论
    public static final String set_comments = HOST+"system/set-comments" ;
    //红包接口
    public static final String popup_activity = HOST+"fishplace/index/popup-activity" ;
    //点击红包数量接口
    public static final String activity_number = HOST+"fishplace/index/activity-number" ;
    //版本更新
    public static final String get_version = HOST+"user/user/get-version" ;
    //获取隐私协议用户协议
    public static final String get_agreement = HOST+"user/user/get-agreement" ;
}
