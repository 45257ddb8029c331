/*
 * Hosts the app's bottom-tab screen, where a RadioGroup chooses which fragment is visible inside
 * the content FrameLayout. On creation it opens a permission screen asking for coarse and fine
 * location, checks for an app update and wires the tab listener. The home tab is first placed when
 * the location request's result comes back, whether or not it was granted. Each show method opens
 * one transaction, hides every fragment recorded in the fragments list, then either creates, adds
 * and records its own fragment or shows the existing instance, and commits. The fish-circle and me
 * tabs need a non-empty user id; without one the login screen opens and home is shown.
 */
package com.bridavan.fishregiment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.welrarix.lib_base.PermissionActivity;
import com.welrarix.lib_base.funinterfaces.FragmentLazyLoadListener;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.activity.blackpit.BlackPitsFragment;
import com.bridavan.fishregiment.activity.fishcricle.FishingCircleFragment;
import com.bridavan.fishregiment.activity.home.HomesFragment;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.activity.mine.MineFragment;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshTabClickBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.UpdateManagers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements Observer, FragmentLazyLoadListener {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_balckpit)
    RadioButton rb_balckpit;
    @BindView(R.id.rb_fishcircle)
    RadioButton rb_fishcircle;
    @BindView(R.id.rb_me)
    RadioButton rb_me;
    @BindView(R.id.rb_fishfriend)
    RadioButton rb_fishfriend;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Holds the time of the last back press that showed the exit toast; it starts at 0, so the
     * first press always gets the toast.
     */
    private long mExitTime; // 点击返回键标记

    /**
     * Each tab fragment is created on first display and then reused; null means it has not yet
     * been added to the container.
     */
    private BaseFragment homeFragment;
    private BaseFragment meFragment;
    private BaseFragment blackPitFragment;
    private BaseFragment fishCircleFragment;
    private BaseFragment fishFriendFragment;
    /**
     * Request code for the permission screen, matched in onActivityResult to recognise its result.
     */
    private final int LOCATION = 120;
    private FragmentManager fragmentManager;
    /**
     * Records every fragment added by a show method or by initHome, so that hindAll can hide
     * whatever is currently visible without knowing which tab was active.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Must be set before any show method runs, because each of them begins a transaction on
        // it.
        fragmentManager = getSupportFragmentManager();
        // The permission screen receives the requested permissions as a String array under the
        // "PERMISSIONS" extra and reports back under the LOCATION request code.
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("PERMISSIONS", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        startActivityForResult(intent, LOCATION);
        UpdateManagers.getInstance().checkUpdate(this,false);
        initEvent();

    }

    private void initEvent() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // TextUtils.isEmpty treats both null and "" as a missing user id; the selection
                // then reverts to home through showHome, which rechecks rb_home itself.
                if ((checkedId == R.id.rb_fishcircle || checkedId == R.id.rb_me) && TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    showHome();
                    return;
                }

                switch (checkedId) {
                    case R.id.rb_balckpit:
                        // Posts a RefreshTabClickBean to the default EventBus, false for the
                        // black-pit tab and true for home, before switching fragments.
                        EventBus.getDefault().post(new RefreshTabClickBean(false));
                        showBlackPit();
                        break;

                    case R.id.rb_fishcircle:
                        showFishCircle();
                        break;

                    case R.id.rb_fishfriend:
                        showFishFriend();
                        break;

                    case R.id.rb_home:
                        EventBus.getDefault().post(new RefreshTabClickBean(true));
                        showHome();
                        break;

                    case R.id.rb_me:
                        showMine();
                        break;

                    // An unknown id falls back to the home tab.
                    default:
                        showHome();
                }
            }
        });
    }

    /**
     * Sets the buttons by hand because this is also called from the login redirect and after a
     * failed permission result, when the group is not already on home.
     */
    private void showHome() {
        rb_home.setChecked(true);
        rb_fishcircle.setChecked(false);
        rb_balckpit.setChecked(false);
        rb_me.setChecked(false);
        rb_fishfriend.setChecked(false);
        // Hiding and then adding or showing in one transaction means that after commit only the
        // chosen fragment is visible.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hindAll(fragmentTransaction);
        if (homeFragment == null) {
            homeFragment = new HomesFragment();
            fragmentTransaction.add(R.id.content, homeFragment);
            fragments.add(homeFragment);
        } else {
            fragmentTransaction.show(homeFragment);
        }

        fragmentTransaction.commit();
    }

    private void showMine() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hindAll(fragmentTransaction);
        if (meFragment == null) {
            meFragment = new MineFragment();
            fragmentTransaction.add(R.id.content, meFragment);
            fragments.add(meFragment);
        } else {
            fragmentTransaction.show(meFragment);
        }

        fragmentTransaction.commit();
    }

    private void showFishCircle() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hindAll(fragmentTransaction);
        if (fishCircleFragment == null) {
            fishCircleFragment = new FishingCircleFragment();
            fragmentTransaction.add(R.id.content, fishCircleFragment);
            fragments.add(fishCircleFragment);
            // The fish-circle fragment gets onResume called directly each time it is shown,
            // matching the onPause call in hindAll.
            fishCircleFragment.onResume();
        } else {
            fragmentTransaction.show(fishCircleFragment);
            fishCircleFragment.onResume();
        }

        fragmentTransaction.commit();
    }

    private void showBlackPit() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hindAll(fragmentTransaction);
        if (blackPitFragment == null) {
            blackPitFragment = new BlackPitsFragment();
            fragmentTransaction.add(R.id.content, blackPitFragment);
            fragments.add(blackPitFragment);
        } else {
            fragmentTransaction.show(blackPitFragment);
        }

        fragmentTransaction.commit();
    }

    private void showFishFriend() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hindAll(fragmentTransaction);
        if (fishFriendFragment == null) {
            fishFriendFragment = new BlackPitsFragment();
            fragmentTransaction.add(R.id.content, fishFriendFragment);
            fragments.add(fishFriendFragment);
        } else {
            fragmentTransaction.show(fishFriendFragment);
        }

        fragmentTransaction.commit();
    }


    /**
     * Called after location permission is granted. It uses replace rather than add, which clears
     * the container first. Because it sets homeFragment, later showHome calls show this instance
     * instead of creating another.
     */
    private void initHome() {
        homeFragment = new HomesFragment();
        fragments.add(homeFragment);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, homeFragment);
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有的fragment
     */
    private void hindAll(FragmentTransaction fragmentTransaction) {
        // Also hides the fragment about to be shown; the caller's later show() in the same
        // transaction undoes that for the target.
        for (int i = 0; i < fragments.size(); i++) {
            fragmentTransaction.hide(fragments.get(i));
        }
        // Runs on every tab switch once the fish-circle fragment exists, even if it was already
        // hidden.
        if (fishCircleFragment != null) {
            fishCircleFragment.onPause();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The app exits on a second press within 2000 ms. For example, presses at t=0 and t=1500
        // take the exit path, while presses at t=0 and t=2500 show the toast again and restart the
        // window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort(this, "再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If permission is granted, it records whether location is enabled, as isLocationEnabled
        // reports, and then places home with initHome.
        if (requestCode == LOCATION && resultCode == RESULT_OK) {
            if (isLocationEnabled()) {
                User.getInstance().setHasLocation(true);
            } else {
                ToastUtil.showShort(this, "请打开位置信息");
                User.getInstance().setHasLocation(false);
            }
            initHome();
        } else if (requestCode != 10103 || resultCode != RESULT_CANCELED) {
            ToastUtil.showShort(this, "无法获取定位权限");
            User.getInstance().setHasLocation(false);
            showHome();
        }

    }

    @Override
    public boolean isUseLazyLoad() {
        return true;
    }
}
