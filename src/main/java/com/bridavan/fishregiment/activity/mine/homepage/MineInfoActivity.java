/*
 * Loads the profile with MY_INFO into the form, lets the user change the avatar and sex through
 * pickers, and saves all fields with update_my_info. A new avatar is uploaded as soon as it is
 * picked, but its URL reaches the profile only when save runs. The screen registers on EventBus in
 * onBaseCreate and unregisters in onDestroy, and a RefreshMineInfoEvent reloads the form. A
 * successful save updates and persists the User singleton, posts two refresh events and closes the
 * screen.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcy.medialib.utils.MediaSelector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.net.BaseBack;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.mine.homepage.changephone.ChangePhoneActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.bean.RefreshMineInfoEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.net.Urls;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.ImgUtils;
import com.bridavan.fishregiment.utils.SaveObjectUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits my profile (MY_INFO): avatar (picked, uploaded to upload_image), nickname, sex (1 男,
 * 2 女), birthday, real name and ID card, saved with update_my_info; the phone row opens the
 * change-phone flow, after which (RefreshMineInfoEvent) the profile reloads.
 */
public class MineInfoActivity extends BaseActivity {

    /**
     * The index matches the sex code: 0 is the unset label and 1 and 2 are the two choices, so sex
     * can index this array directly.
     */
    private static final String[] SEXES = {"未设置", "男", "女"};

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_birthday)
    EditText et_birthday;
    @BindView(R.id.et_realname)
    EditText et_realname;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Starts empty and is replaced by the loaded or uploaded URL; a save made before the load
     * finishes sends the empty string.
     */
    private String headimgurl = "";
    /**
     * Kept within 0..2 by loadInfo's clamp and by the sex dialog, so SEXES[sex] stays in bounds.
     */
    private int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Pairs with the guarded unregister in onDestroy; without this registration onPhoneChanged
        // would never be called.
        EventBus.getDefault().register(this);
        tv_nav_title.setText("个人资料");
        tv_nav_right.setText("保存");
        tv_nav_right.setVisibility(View.VISIBLE);
        loadInfo();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void loadInfo() {
        api.MY_INFO(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                JsonObject info = JsonParser.parseString(data).getAsJsonObject();
                headimgurl = BlackPitRankActivity.text(info, "headimgurl");
                ImageLoadUtils.INSTANCE.loadCircleImageView(MineInfoActivity.this, iv_head, headimgurl);
                et_nickname.setText(BlackPitRankActivity.text(info, "nickname"));
                // The server value is clamped to 0..2 before indexing SEXES: 5 becomes 2, -1
                // becomes 0, and 1 stays 1.
                sex = Math.max(0, Math.min(2, CommonUtils.parseInt(BlackPitRankActivity.text(info, "sex"))));
                tv_sex.setText(SEXES[sex]);
                et_birthday.setText(BlackPitRankActivity.text(info, "birthday"));
                et_realname.setText(BlackPitRankActivity.text(info, "realname"));
                et_idcard.setText(BlackPitRankActivity.text(info, "idcard"));
                tv_phone.setText(BlackPitRankActivity.text(info, "mobile"));
                // The loaded mobile number is also written to the User singleton, so the
                // singleton's phone matches what the server returned.
                User.getInstance().setPhone(BlackPitRankActivity.text(info, "mobile"));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneChanged(RefreshMineInfoEvent event) {
        // Reloading replaces every field, including any unsaved edits, with the server's values.
        loadInfo();
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_right, R.id.iv_head, R.id.tv_sex, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_head:
                // Selection is limited to one item, so the listener needs only list.get(0); an
                // empty list, when nothing was picked, is ignored.
                MediaSelector.get().showCamera(true).setSelectMode(0).setMaxCount(1).setMediaType(1)
                        .setDefaultList(new ArrayList<>())
                        .setListener(list -> {
                            if (!list.isEmpty()) uploadHead(list.get(0));
                        })
                        .jump(this);
                break;
            case R.id.tv_sex:
                // Only the two set values are offered: which 0 maps to sex 1 and which 1 maps to
                // sex 2, so the unset label cannot be chosen again.
                new AlertDialog.Builder(this).setItems(new String[]{SEXES[1], SEXES[2]}, (dialog, which) -> {
                    sex = which + 1;
                    tv_sex.setText(SEXES[sex]);
                }).show();
                break;
            case R.id.tv_phone:
                ChangePhoneActivity.start(this);
                break;
            case R.id.tv_nav_right:
                save();
                break;
        }
    }

    private void uploadHead(String path) {
        // The picked image is compressed by ImgUtils before upload. On any code other than "10000"
        // the previous avatar URL is kept.
        api.upLoadPic(Urls.upload_image, ImgUtils.CompressImg(this, new File(path)), new IBaseRequestImp<BaseBack>() {
            @Override
            public void onRequestSuccess(String body, BaseBack back) {
                if (!"10000".equals(back.getCode())) {
                    ToastUtil.showShort(MineInfoActivity.this, back.getMsg());
                    return;
                }
                headimgurl = BlackPitRankActivity.text(JsonParser.parseString(back.getData()).getAsJsonObject(), "url");
                ImageLoadUtils.INSTANCE.loadCircleImageView(MineInfoActivity.this, iv_head, headimgurl);
            }
        });
    }

    private void save() {
        String nickname = et_nickname.getText().toString().trim();
        // Only the nickname is required; the other text fields are trimmed and may be sent empty.
        if (nickname.isEmpty()) {
            ToastUtil.showShort(this, "请输入昵称");
            return;
        }
        api.update_my_info(headimgurl, nickname, sex, et_birthday.getText().toString().trim(),
                et_realname.getText().toString().trim(), et_idcard.getText().toString().trim(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        ToastUtil.showShort(MineInfoActivity.this, message);
                        // The User singleton gets the new nickname and avatar and is stored
                        // through SaveObjectUtils under "user_info". Refresh events are then
                        // posted and the screen closes.
                        User user = User.getInstance();
                        user.setNickname(nickname);
                        user.setHeadimgurl(headimgurl);
                        new SaveObjectUtils(MineInfoActivity.this, "user_info_key").setObject("user_info", user);
                        EventBus.getDefault().post(new RefreshMineCricleEvent());
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                });
    }
}
