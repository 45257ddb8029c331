/*
 * Shared base for API helpers, holding a key-sorted TreeMap for parameters, a Gson instance and a
 * Request built with a token read at construction. The progress dialog is static, so every LibApi
 * instance and its RequestViewImp share one; setDefaultProgress replaces it for all, and onEnd or
 * disProgress dismisses and clears it, so it must be set again before each request that should
 * show it. After detach nulls the context, onStart lets requests proceed and no progress is shown.
 */
package com.welrarix.lib_base.net;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welrarix.lib_base.LibBaseActivity;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.SPUtil;
import com.welrarix.lib_base.views.BaseProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LibApi {
    public TreeMap<String, Object> map;

    public Gson gson;

    public Request request;

    public Context context;

    public boolean isRedirect = true;

    public boolean isRedirect() {
        return isRedirect;
    }

    public void setRedirect(boolean redirect) {
        isRedirect = redirect;
        // Forwarded to Request so both flags stay in step.
        request.setRedirect(redirect);
    }

    public LibApi(Context context) {
        this.context = context;
        gson = new Gson();
        map = new TreeMap<>();
        request = new Request(context, new RequestViewImp());
        // An empty string is used when no token is stored.
        String token = SPUtil.getString(context, "apptoken", "apptoken_key", "");
        request.setToken(token);
    }

    /**
     * 进度条
     */
    private static BaseProgress progress;

    /**
     * 默认进度条
     */
    public void setDefaultProgress(BaseProgress progress) {
        LibApi.progress = progress;
    }

    /**
     * 取消加载进度条
     */
    public void disProgress() {
        if(progress != null)
        {
            progress.dismiss();
            progress = null;
        }
    }

    public void detach()
    {
        context = null;
    }

    /**
     * 进度条
     */
    public BaseProgress getProgress()
    {
        return progress;
    }



    /**
     * 检查一下 集合
     */
    public <T> List<T> checkList(List<T> list)
    {
        if(list == null) return new ArrayList<>();
        return list;
    }

    private class RequestViewImp implements IRequestView {

        @Override
        public void onStartProgress() {
            if(progress != null && !progress.isShown())
            {
                // Shown only when the context is a LibBaseActivity whose isResume flag is set;
                // other contexts never show it.
                if(context instanceof LibBaseActivity && ((LibBaseActivity) context).isResume) progress.show();
            }
        }

        @Override
        public boolean onStart() {
            // With no context the network can't be checked, so the request is allowed to go ahead.
            if(context == null) return true;
            return CommonUtils.isNetworkConnected(context);
        }

        @Override
        public void onEnd() {
            if(context != null) LogUtils.i("Actiivty : onEnd ----> " + context.getClass().getSimpleName());
            if(progress != null)
            {
                progress.dismiss();
                progress = null;
            }
        }
    }

}
