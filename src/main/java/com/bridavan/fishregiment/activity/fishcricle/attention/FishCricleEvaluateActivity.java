/*
 * Shows one circle post (author, time, text, location, images or video), a grid of user avatars
 * taken from the comment response, and a paged comment list, and lets the viewer add a comment or,
 * when opened with isMine, delete the post. onBaseCreate reads the post id from the CODE extra,
 * wires pull-to-refresh and load-more, builds the adapters, then starts the detail request and the
 * first comment-page request. The adapters are backed by imgDataList, goodsUserList and
 * evaluateList, which the request callbacks append to. page and isRefresh are shared state between
 * loadMore, refresh, the comment callbacks and the post-comment reload. Deleting the post or
 * adding a comment posts a RefreshMineCricleEvent on EventBus.
 */
package com.bridavan.fishregiment.activity.fishcricle.attention;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.base.ViewHolder;
import com.bridavan.fishregiment.bean.CircleCommentBean;
import com.bridavan.fishregiment.bean.CircleEvaluateBean;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.view.DeletCriclePopWindow;
import com.bridavan.fishregiment.view.DialogInputPL;
import com.bridavan.fishregiment.view.GsyLayout;
import com.bridavan.fishregiment.view.ScaleImageView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FishCricleEvaluateActivity extends BaseActivity {

    @BindView(R.id.gridview_headimg)
    GridView gridview_headimg;
    @BindView(R.id.iv_headimg)
    ImageView iv_headimg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_pic)
    ScaleImageView iv_pic;
    @BindView(R.id.gsyLayout)
    GsyLayout gsyLayout;
    @BindView(R.id.recycle_comment)
    RecyclerView recycle_comment;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_headview)
    View ll_headview;
    @BindView(R.id.recycle_evaluate)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;


    private CommonAdapter gridAdapter;
    /**
     * Set only when the detail has exactly one image; it is the single image opened from iv_pic.
     */
    private String imgUrl;
    /**
     * True while page 1 is being loaded; only then are avatar users appended, and only when false
     * is page rolled back on error.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent to circle_mess; starts at 1 and goes up by one per load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total comment count reported by the server, compared with evaluateList.size() to decide
     * whether more pages exist.
     */
    private int totalCount;
    /**
     * Backing list of gridAdapter; holds the images only when the post has more than one.
     */
    List<CircleEvaluateBean.ImgData> imgDataList = new ArrayList<>();
    List<CircleCommentBean.GoodsUser> goodsUserList = new ArrayList<>();
    private CommonAdapter headAdapter;
    private CommonRecycleAdapter commentAdapter;
    /**
     * Backing list of commentAdapter; pages are appended in order, and each reset clears it before
     * page 1 is requested again.
     */
    private List<CircleCommentBean.Commentdata> evaluateList = new ArrayList<>();
    private String circle_id;
    private boolean isMine = false;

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
        tv_nav_title.setText("详情");
        mBaseStatus.setVisibility(View.VISIBLE);
        // Post id used by every request on this screen; it is null if the extra is absent.
        circle_id = getIntent().getStringExtra("CODE");

        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Must run before the requests start, because their callbacks notify adapters created
        // here.
        initView();
        initDetailData();
        initCommentData();
    }


    private void initView() {

        // Only the owner's view shows the right-hand title button, which opens the delete popup.
        isMine = getIntent().getBooleanExtra("isMine", false);
        if (isMine) {
            tv_nav_right.setText("删除");
            tv_nav_right.setVisibility(View.VISIBLE);
        } else {
            tv_nav_right.setVisibility(View.GONE);
        }

        gridAdapter = new CommonAdapter<CircleEvaluateBean.ImgData>(this, R.layout.item_cricle_evaluate_img, imgDataList) {
            @Override
            public void convert(ViewHolder holder, CircleEvaluateBean.ImgData item, int position) {
                holder.setImageByUrl(R.id.iv_img, item.getFile());

            }
        };
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the full URL list on each tap so PhotosActivity gets every image and
                // opens at the tapped position.
                List<String> imgList = new ArrayList<>();
                for (CircleEvaluateBean.ImgData data : imgDataList) {
                    imgList.add(data.getFile());
                }
                Intent intent = new Intent(FishCricleEvaluateActivity.this, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) imgList);
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });
        headAdapter = new CommonAdapter<CircleCommentBean.GoodsUser>(this, R.layout.item_cricle_head_img, goodsUserList) {
            @Override
            public void convert(ViewHolder holder, CircleCommentBean.GoodsUser item, int position) {
                holder.setCircleImageByUrl(R.id.iv_img, item.getHeadimgurl());

            }
        };
        gridview_headimg.setAdapter(headAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_comment.setLayoutManager(layoutManager);
        recycle_comment.addItemDecoration(new VerticalitemDecoration(0, this));
        // Nested scrolling is turned off so the RecyclerView does not take part in nested scroll
        // dispatch within its parent.
        recycle_comment.setNestedScrollingEnabled(false);
        commentAdapter = new CommonRecycleAdapter<CircleCommentBean.Commentdata>(this, R.layout.item_cricle_evaluate, evaluateList) {
            @Override
            public void convert(RecycleViewHolder holder, CircleCommentBean.Commentdata item, int position) {
                holder.setCircleImageByUrl(R.id.iv_headimg, item.getHeadimgurl());
                holder.setText(R.id.tv_name, item.getNickname());
                holder.setText(R.id.tv_time, item.getCreate_at());
                // Comment text is decoded with the counterpart of stringToUtf8, which showDialog
                // applies before sending.
                String content = StringToUtf8Utils.utf8ToString(item.getContent());
                holder.setText(R.id.tv_content, content);

                // Hides the divider under the last comment only; isEnd is recomputed on each page
                // load.
                if (item.isEnd()) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }
            }
        };
        recycle_comment.setAdapter(commentAdapter);
    }

    /**
     * Single handler for the four clickable views; the branch is chosen by view id.
     */
    @OnClick({R.id.tv_nav_right, R.id.tv_content, R.id.iv_nav_back, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nav_right:
                DeletCriclePopWindow deletCriclePopWindow = new DeletCriclePopWindow(this);
                deletCriclePopWindow.showAtLocation(tv_nav_right,
                        Gravity.CENTER, 0, 0);
                deletCriclePopWindow.setClickListener(new DeletCriclePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick() {
                        // The deletion goes through a new Api instance rather than the activity's
                        // api field.
                        Api cricleFishApi = new Api(FishCricleEvaluateActivity.this);
                        cricleFishApi.circle_del(circle_id, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data, String url) {
                                // The screen closes first, then the event tells listeners to
                                // reload their circle lists without the deleted post.
                                finish();
                                EventBus.getDefault().post(new RefreshMineCricleEvent());
                            }
                        });
                    }
                });
                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_content:
                showDialog();
                break;
            case R.id.iv_pic:
                List<String> imgList = new ArrayList<>();
                // If no single-image detail has been loaded, imgUrl is still null and the list
                // passed on holds one null entry.
                imgList.add(imgUrl);
                Intent intent = new Intent(FishCricleEvaluateActivity.this, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) imgList);
                intent.putExtra("CURRENTPOSITION", 0);
                startActivity(intent);
                break;
        }
    }

    public void showDialog() {
        //dialog
        DialogInputPL dialogInputPL = new DialogInputPL(this);
        dialogInputPL.setDialogInputListener(new DialogInputPL.DialogInputListener() {
            @Override
            public void onInputFinish(String msgText, String email) {
                // The text is encoded before sending so that it matches the utf8ToString decoding
                // used when showing comments.
                String isOkStr = StringToUtf8Utils.stringToUtf8(msgText);
                api.circle_comment(circle_id, isOkStr, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data, String url) {
                        // After a successful post, the comment list restarts from page 1;
                        // isRefresh is set so the avatar grid is filled again too. The images and
                        // post detail are left as they are.
                        page = 1;
                        isRefresh = true;
                        goodsUserList.clear();
                        evaluateList.clear();
                        initCommentData();
                        EventBus.getDefault().post(new RefreshMineCricleEvent());
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });
        dialogInputPL.show();
    }

    /**
     * Moves to the next page and appends; on failure onRequestError undoes the increment. Example:
     * page 2 to 3, request fails, page goes back to 2 so the next pull asks for 3 again.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        isRefresh = false;
        initCommentData();
    }

    /**
     * Clears all three lists and notifies their adapters before reloading, so old rows vanish at
     * once instead of being doubled when both requests append.
     */
    private void refresh(RefreshLayout refreshLayout) {

        page = 1;
        isRefresh = true;
        imgDataList.clear();
        evaluateList.clear();
        goodsUserList.clear();
        gridAdapter.notifyDataSetChanged();
        commentAdapter.notifyDataSetChanged();
        headAdapter.notifyDataSetChanged();
        initDetailData();
        initCommentData();
    }

    /**
     * 获取详情
     */
    private void initDetailData() {
        api.circle_detail(circle_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String url) {
                // Hides the loading status view that onBaseCreate made visible.
                mBaseStatus.setVisibility(View.GONE);
                CircleEvaluateBean bean = GsonUtil.GsonToBean(url, CircleEvaluateBean.class);
                ImageLoadUtils.INSTANCE.loadCircleImageView(FishCricleEvaluateActivity.this, iv_headimg, bean.getHeadimgurl());
                tv_name.setText(bean.getNickname());
                tv_time.setText(bean.getCreate_at());
                String utf8 = StringToUtf8Utils.utf8ToString(bean.getContent());
                tv_comment.setText(utf8);
                if (!TextUtils.isEmpty(bean.getAddress())) {
                    tv_site.setVisibility(View.VISIBLE);
                    tv_site.setText(bean.getAddress());
                } else {
                    tv_site.setVisibility(View.GONE);
                }
                // With one image it uses the scaled single view; with several it fills the grid;
                // with none, neither is shown.
                if (bean.getImg() != null) {
                    List<CircleEvaluateBean.ImgData> img = bean.getImg();
                    if (img.size() == 1) {
                        iv_pic.setVisibility(View.VISIBLE);
                        gsyLayout.setVisibility(View.GONE);
                        imgUrl = img.get(0).getFile();
                        ImageLoadUtils.INSTANCE.loadImageView(FishCricleEvaluateActivity.this, iv_pic, img.get(0).getFile());
                    } else if (img.size() > 1) {
                        gridView.setVisibility(View.VISIBLE);
                        gsyLayout.setVisibility(View.GONE);
                        imgDataList.addAll(img);
                        gridAdapter.notifyDataSetChanged();
                    }

                }
                //视频处理
                if (!TextUtils.isEmpty(bean.getVideo())) {
                    gsyLayout.setVisibility(View.VISIBLE);
                    gsyLayout.play(bean.getVideo(), bean.getCover_img(), null);
                }
                // Both refresh and load-more states are ended here as well as in the comment
                // callback, because either request may finish last.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void initCommentData() {
        api.circle_mess(page + "", circle_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String url) {
                CircleCommentBean bean = GsonUtil.GsonToBean(url, CircleCommentBean.class);

                // Example: totalCount 25; after pages 1 and 2 there are 20 comments, so load-more
                // stays on; page 3 brings 25 and load-more is turned off.
                totalCount = bean.getCount();
                List<CircleCommentBean.GoodsUser> user = bean.getGood_user();
                // The user list arrives on every page, but only page 1 adds it; later pages would
                // repeat the same users.
                if (isRefresh) {
                    goodsUserList.addAll(user);
                    headAdapter.notifyDataSetChanged();
                }
                List<CircleCommentBean.Commentdata> comment = bean.getComment();
                evaluateList.addAll(comment);
                // The previous last item is no longer last once a new page is added, so every flag
                // is reset before marking the new tail.
                for (CircleCommentBean.Commentdata commentdata : evaluateList) {
                    commentdata.setEnd(false);
                }
                if (evaluateList.size() > 0)
                    evaluateList.get(evaluateList.size() - 1).setEnd(true);
                commentAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (evaluateList.size() < totalCount) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRequestError(int code, String error) {
                super.onRequestError(code, error);
                // Only a failed load-more rolls page back; page 1 is left unchanged.
                if (!isRefresh) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cricle_evaluate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

}
