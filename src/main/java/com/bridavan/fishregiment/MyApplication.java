/*
 * Sets up process-wide libraries when the app starts and restores the saved user into the User
 * singleton. The static block registers the SmartRefreshLayout default footer when the class
 * loads, which is before onCreate runs. onCreate then fills the static app and context fields and
 * sets up push, logging, OkGo, image loading, the saved user, WeChat and the double-click helper.
 * getInstans and getContext return null until onCreate has run.
 */
package com.bridavan.fishregiment;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.liys.doubleclicklibrary.helper.ViewDoubleHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.UnifiedDoubleClick;
import com.bridavan.fishregiment.managers.AppStatusManager;
import com.bridavan.fishregiment.utils.DeviceIdFactory;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.SaveObjectUtils;

public class MyApplication extends Application {
    /**
     * Set in onCreate from getApplicationContext(), so it refers to this same object as context.
     */
    private static MyApplication app;
    private static Context context;

    public static MyApplication getInstans() {
        return app;
    }

    static {
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // SmartRefreshLayout calls this to get its default footer, which is built as a classic
            // footer with its icon size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned early in onCreate because the WeChat setup further down reads
        // MyApplication.context directly.
        context = this;
        AppStatusManager.init(this);
        // getApplicationContext() returns this Application object, so the cast to MyApplication
        // holds.
        app = (MyApplication) getApplicationContext();
        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        LogUtils.getLogConfig()
                .configAllowLog(true)//是否输出日志
                .configShowBorders(true);//是否排版显示

        initOkgo();

        ImageLoadUtils.INSTANCE.init(this);

        // Loads the User stored under "user_info" in the "user_info_key" store, or null if none
        // was saved.
        SaveObjectUtils saveObjectUtils = new SaveObjectUtils(this, "user_info_key");
        User userBean = saveObjectUtils.getObject("user_info", User.class);
        // The device id is written to the User singleton in both branches below.
        String uuid = DeviceIdFactory.getInstance(this).getDeviceUuid();
        if (userBean != null) {
            User.getInstance().setEquipmentno(uuid);
            User.getInstance().setCity(userBean.getCity());
            User.getInstance().setNickname(userBean.getNickname());
            User.getInstance().setHeadimgurl(userBean.getHeadimgurl());
            User.getInstance().setUser_user_id(userBean.getUser_user_id());
            User.getInstance().setProvince(userBean.getProvince());
            User.getInstance().setCityCode(userBean.getCityCode());
            User.getInstance().setDistrict(userBean.getDistrict());
        } else {
            User.getInstance().setEquipmentno(uuid);
            User.getInstance().setUser_user_id("");
        }

        //用于创建微信实例
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.context, null);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        ViewDoubleHelper.init(this, 1000, UnifiedDoubleClick.class);

        initAlarManager();
    }

    private void initAlarManager() {
    }

    private void initPicker() {

    }

    private void initOkgo() {
        OkGo.init(this);           //必须调用初始化
        // If any setter in the chain throws, the stack trace is printed and onCreate carries on.
        try {
            OkGo.getInstance().setConnectTimeout(60000L)      //全局的连接超时时间
                    .setReadTimeOut(60000L)            //全局的读取超时时间
                    .setWriteTimeOut(60000L)           //全局的写入超时时间
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)      //全局的缓存模式
                    .setCacheTime(-1)  //全局的缓存时间
                    .setRetryCount(1)    //全局的超时重连次数
                    .setCookieStore(new PersistentCookieStore());                 //使用sp保持cookie，如果cookie不过期，则一直有效
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
