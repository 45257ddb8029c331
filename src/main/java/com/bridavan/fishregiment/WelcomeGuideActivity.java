/*
 * Builds the guide's pages from the scr_guide_pages string array, one centred text view per page,
 * and relabels the single button as the user swipes. The button reads the saved id from the User
 * singleton when tapped and finishes the guide whichever screen it opens.
 */
package com.bridavan.fishregiment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;

/**
 * First-launch guide: a few swipeable pages, then on to the app the way the splash goes for a
 * returning user (login without a saved user id, else the main screen).
 */
public class WelcomeGuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vp_guide;
    @BindView(R.id.tv_start)
    TextView tv_start;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public Api onApiCreate() {
        // Returns null because nothing on this screen makes a request.
        return null;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Read once here, and both the adapter and the page listener close over this array, so its
        // length fixes the page count and which index counts as last.
        final String[] pages = getResources().getStringArray(R.array.scr_guide_pages);
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // An identity test is enough because instantiateItem hands back the page view
                // itself as the key object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(WelcomeGuideActivity.this);
                page.setGravity(Gravity.CENTER);
                // 22 is in scaled pixels, the unit the one-argument setTextSize uses.
                page.setTextSize(22);
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Mirrors instantiateItem: each view the pager discards must leave the container,
                // or off-screen pages would pile up in it.
                container.removeView((View) object);
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, positions 0 and 1 show the skip label and position 2 the start
                // label; swiping back from 2 restores skip.
                tv_start.setText(position == pages.length - 1 ? R.string.scr_guide_start : R.string.scr_guide_skip);
            }
        });
    }

    @OnClick(R.id.tv_start)
    public void start() {
        String user_user_id = User.getInstance().getUser_user_id();
        // A stored id holding the literal text "null" counts the same as an empty one, as no
        // logged-in user.
        if (TextUtils.isEmpty(user_user_id) || user_user_id.equals("null")) {
            LoginActivity.start(this, 0);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Runs on both branches, so the guide leaves the back stack whichever screen opens next.
        finish();
    }
}
