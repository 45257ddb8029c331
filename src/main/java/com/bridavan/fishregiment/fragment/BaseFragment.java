package com.bridavan.fishregiment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;
import com.welrarix.lib_base.LibBaseFragment;
import com.welrarix.lib_base.funinterfaces.FragmentLazyLoadListener;

/**
 * Base of every page. Its view is the layout getLayoutId() with its views bound; then the Api is
 * created (onApiCreate, may be null), the title view moved below the status bar, and created(view)
 * called. context is the host activity.
 *
 * Lazy loading: when the host activity is a FragmentLazyLoadListener that uses it, lazyLoad() runs
 * once per view, the first time the page is visible (not hidden, and the current pager page);
 * otherwise it runs once per view right after created().
 */
public abstract class BaseFragment extends LibBaseFragment {

    protected Context context;
    protected Api api;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract Api onApiCreate();

    public abstract void created(View view);

    public abstract View getTitleView();

    public abstract void loadDatas();

    /** The lazy-load hook: see the class comment for when it runs. */
    public void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // the views stay bound once the view is gone: a reply that lands after a restart cleared
        // the task finds them (detached) rather than null
        ButterKnife.bind(this, view);
        // The api exists before the title is padded and created() runs, so created() can use it.
        api = onApiCreate();
        BaseActivity.padForStatusBar(getTitleView());
        created(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /**
     * Every callback that can change visibility comes through here. Whichever one finds the page
     * visible runs lazyLoad(), and lazyLoaded stops any repeat.
     */
    private void tryLazyLoad() {
        // setUserVisibleHint can arrive before onCreateView. Until the view exists there is
        // nothing to load into.
        if (lazyLoaded || getView() == null) return;
        boolean lazy = getActivity() instanceof FragmentLazyLoadListener
                && ((FragmentLazyLoadListener) getActivity()).isUseLazyLoad();
        // Without lazy loading, the first call that has a view runs it, which is onViewCreated.
        if (lazy && (!isResumed() || isHidden() || !getUserVisibleHint())) return;
        lazyLoaded = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view recreated later, for example coming back from the back stack, then loads once
        // more.
        lazyLoaded = false;
    }
}
