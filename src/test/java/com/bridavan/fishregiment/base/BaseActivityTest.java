package com.bridavan.fishregiment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen that records what it finds at each step of the base's onCreate. */
    public static class Screen extends BaseActivity {
        TextView message;
        final List<String> steps = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_exit_app_dialog;
        }

        @Override
        public Api onApiCreate() {
            steps.add("api, bound " + (message != null));
            return new Api(this);
        }

        @Override
        public void onBaseCreate(Bundle savedInstanceState) {
            steps.add("base, api " + (api != null));
        }

        @Override
        public View getTitleView() {
            return null;
        }
    }

    /** Written in ButterKnife's generated style (the project has no annotation processor). */
    public static class Screen_ViewBinding implements Unbinder {
        private Screen target;

        public Screen_ViewBinding(Screen target, View source) {
            this.target = target;
            target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
        }

        @Override
        public void unbind() {
            Screen target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            target.message = null;
        }
    }

    @Test
    public void createSetsLayoutBindsViewsThenMakesApiThenHandsOverAndDestroyUnbindsOnce() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals(Arrays.asList("api, bound true", "base, api true"), screen.steps);

        controller.pause().stop().destroy();
        assertNull(screen.message);
    }
}
