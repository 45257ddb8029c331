// Stand-in for JCore (cn.jiguang.sdk:jcore, not served by any registry): the service apps extend
// to host the push connection; here there is no connection, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    public JCommonService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
