/*
 * Builds the home screen in three steps: onCreateView inflates and binds the views, initView wires
 * the listeners and the news adapter, and initData then sends separate requests for the banner,
 * notices, promo images, recommended activities, venues and the first news page. Each request
 * fills only its own section when it returns. Pull-to-refresh runs all of them again, and
 * load-more fetches the next news page. Tab clicks, refresh, load-more and netZixun all share
 * classifyid and curpage. netBanner starts the carousel runnable and onDestroyView stops it.
 * Scroll callbacks fade in the title bar, show or hide the pinned tab row, and pause news images
 * while the page moves.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ACTData;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.net.cg.CGData;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.net.home.NetData;
import com.obsalin.app.net.home.NetHome;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.BrowserActivity;
import com.obsalin.app.stadiumslease.activity.ChangguanMapActivity;
import com.obsalin.app.stadiumslease.activity.ChuangguanInfoActivity;
import com.obsalin.app.stadiumslease.activity.FeiLeiCGActivity;
import com.obsalin.app.stadiumslease.activity.GifListActivity;
import com.obsalin.app.stadiumslease.activity.PropertyrightActivity;
import com.obsalin.app.stadiumslease.activity.TuijianListActivity;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity2;
import com.obsalin.app.stadiumslease.activity.livedata.LiveDataListActivity;
import com.obsalin.app.stadiumslease.activity.web.H5WebinfoActivity;
import com.obsalin.app.stadiumslease.adapter.GalleryTransformer;
import com.obsalin.app.stadiumslease.adapter.HomeViewPageAdapter;
import com.obsalin.app.stadiumslease.adapter.TUiJianCGViewpageAdapter;
import com.obsalin.app.stadiumslease.adapter.ViewpageAdapter;
import com.obsalin.app.stadiumslease.adapter.mainlistadapter.HomezixunReclyAdapter;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.MYHorizontalScrollView;
import com.obsalin.app.stadiumslease.view.MYScrollView;
import com.obsalin.app.stadiumslease.view.TabTableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的Fragment：轮播图、快捷入口、公告、场馆宣传动图、推荐活动、推荐场馆、直播入口、资讯
 */
public class HomeFragment extends BaseFramgment {
    @BindView(R.id.home_titleview)
    View hometitleview;
    @BindView(R.id.hometitle_redback)
    View redBack;
    @BindView(R.id.hometitle_content)
    View hometitlecontent;
    @BindView(R.id.home_actviewpage)
    ViewPager homeactvieepage;
    @BindView(R.id.home_viewpagelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.home_cgviewpage)
    ViewPager homecgviewpage;
    @BindView(R.id.home_cgviewpagelayout)
    RelativeLayout cgrealtivelayout;
    @BindView(R.id.home_activitytuijian)
    ImageView activitytuijian;
    @BindView(R.id.home_actrenshu)
    TextView renshu;
    @BindView(R.id.home_acttitle)
    TextView acttitle;
    @BindView(R.id.home_scrollview)
    MYScrollView scrollView;
    @BindView(R.id.hometitle_messageico)
    ImageView messageico;
    @BindView(R.id.home_homeViewpage)
    ViewPager homeViewpage;
    @BindView(R.id.home_imggiflayout)
    View imggiglayout;
    @BindView(R.id.home_imgcggif1)
    ImageView imgcggif1;
    @BindView(R.id.home_imgcggif2)
    ImageView imgcggif2;
    @BindView(R.id.homeyuyue_gonggao)
    TextView gonggao;
    @BindView(R.id.homeyuyue_gaogaocontent1)
    View gonggao1;
    @BindView(R.id.homeyuyue_gaogaocontent2)
    View gonggao2;
    @BindView(R.id.home_zixunscollviewtop)
    MYHorizontalScrollView zixunscollviewtop;
    @BindView(R.id.home_zixuntaptop)
    TabTableView tabTableViewtop;
    @BindView(R.id.home_zixunscollviewcontent)
    MYHorizontalScrollView zixunscollviewcontent;
    @BindView(R.id.home_zixuntapcontent)
    TabTableView tabTableViewcontent;
    @BindView(R.id.home_ourzixunlist)
    RecyclerView ourzixunList;
    @BindView(R.id.home_ourzixunliner)
    LinearLayout ourzixunliner;
    @BindView(R.id.homefragment_smartrefreshlayout)
    SmartRefreshLayout homefragment_smartrefreshlayout;
    @BindView(R.id.homeyuyue_gaogaolable1)
    TextView gaogaolable1;
    @BindView(R.id.homeyuyue_gaogaotext1)
    TextView gaogaoText1;
    @BindView(R.id.homeyuyue_gaogaolable2)
    TextView gaogaolable2;
    @BindView(R.id.homeyuyue_gaogaotext2)
    TextView gaogaoText2;

    /**
     * Created in initView. The scroll-state listeners and netZixun's callback use it, so initView
     * must run before initData.
     */
    HomezixunReclyAdapter homezixunReclyAdapter;
    /**
     * Filled by netActivity. showAct reads it for each page and the "more" click copies it, and
     * both handle null before the first response.
     */
    List<ActivityInfo> activityInfos;
    /**
     * Filled by netGif. cgGifonClick maps the two image slots to indexes 0 and 1 of this list.
     */
    List<BananBean> gifdongtu;
    //资讯分类（标签序号+1）和页码
    int classifyid = 1;
    /**
     * Load-more raises it, refresh and tab clicks reset it to 1, and netZixun lowers it again when
     * a later page fails.
     */
    int curpage = 1;
    /**
     * Number of items requested per news page.
     */
    int pagesize = 10;
    //轮播图每3秒翻一页
    Runnable lunbo = new Runnable() {
        @Override
        public void run() {
            // There is no bound check here; ViewPager clamps an index past the adapter's count to
            // the last page. The runnable posts itself again, so the loop runs until
            // removeCallbacks is called.
            homeViewpage.setCurrentItem(homeViewpage.getCurrentItem() + 1);
            homeViewpage.postDelayed(this, 3000);
        }
    };

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before the layout-parameter edits below, which read bound fields.
        // The pinned tab row's params are cast to FrameLayout.LayoutParams, so its parent must be
        // a FrameLayout.
        ButterKnife.bind(this, view);
        //标题栏加高状态栏的高度，内容贴底；吸顶的资讯标签跟在标题栏下
        hometitleview.getLayoutParams().height = hometitleview.getLayoutParams().height + Constant.SCSTUTAS;
        ((FrameLayout.LayoutParams) zixunscollviewtop.getLayoutParams()).topMargin += Constant.SCSTUTAS;
        // The title background starts fully transparent, and the scroll listener raises its alpha
        // as the page scrolls.
        redBack.setAlpha(0);
        // initView must come first, because the news callback uses the adapter and refresh layout
        // that initView sets up.
        initView();
        initData();
        return view;
    }

    void initView() {
        // Refresh reloads every section, but only netZixun's callbacks end the refresh animation.
        // So the spinner stops when the news request returns, whatever the other requests are
        // doing.
        homefragment_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        homefragment_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up first so that netZixun requests the next page. For example
                // it goes from 2 to 3, and back to 2 if page 3 fails.
                curpage++;
                netZixun();
            }
        });
        //推荐活动：画廊效果，两侧露出的页面也能拖动
        homeactvieepage.setOffscreenPageLimit(3);
        // The offscreen limit above keeps three pages alive on each side, so the side pages stay
        // drawn. The 10 dp margin spaces the pages apart.
        homeactvieepage.setPageMargin(Utils.dip2px(getActivity(), 10));
        homeactvieepage.setPageTransformer(false, new GalleryTransformer(0.8f));
        // The title and count text views follow the selected page through showAct.
        homeactvieepage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showAct(position);
            }
        });
        // Every touch on the surrounding layout is passed straight to the pager's
        // dispatchTouchEvent, and the listener returns whether the pager consumed it.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return homeactvieepage.dispatchTouchEvent(motionEvent);
            }
        });
        homecgviewpage.setPageMargin(Utils.dip2px(getActivity(), 10));
        // The venue pager uses the same forwarding, but it has no transformer or offscreen limit.
        cgrealtivelayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return homecgviewpage.dispatchTouchEvent(motionEvent);
            }
        });
        // The container opens the full promo list; the two image views have their own handlers in
        // cgGifonClick.
        imggiglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GifListActivity.class));
            }
        });
        //资讯标签：上下两份保持同步，上面一份在滚过内容里的标签后吸顶显示
        classifyid = 1;
        String[] zixuntype = getResources().getStringArray(R.array.zixun_type);
        TabTableView.TabTableViewOnClick tabClick = new TabTableView.TabTableViewOnClick() {
            @Override
            public void onClick(View v) {
                // The index is the second comma-separated field of the tag. For example, the tag
                // "x,2" gives index 2 and classifyid 3.
                int index = Integer.parseInt(v.getTag().toString().split(",")[1]);
                // One listener serves both rows, so both always receive the same selection.
                tabTableViewtop.setSelectView(index);
                tabTableViewcontent.setSelectView(index);
                classifyid = index + 1;
                // Setting page 1 makes netZixun replace the list instead of appending to it.
                curpage = 1;
                netZixun();
            }
        };
        // Both rows are built from the same string array, so their tab indexes match.
        tabTableViewtop.addTabChileView(zixuntype, tabClick);
        tabTableViewcontent.addTabChileView(zixuntype, tabClick);
        zixunscollviewtop.setOnMyOnScrollChangedListener(new MYHorizontalScrollView.OnMyOnScrollChangedListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
                // Each row copies the other's horizontal offset, so both rows show the tabs at the
                // same position.
                zixunscollviewcontent.scrollTo(x, 0);
            }
        });
        zixunscollviewcontent.setOnMyOnScrollChangedListener(new MYHorizontalScrollView.OnMyOnScrollChangedListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
                zixunscollviewtop.scrollTo(x, 0);
            }
        });
        scrollView.setOnMyOnScrollChangedListener(new MYScrollView.OnMyOnScrollChangedListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
                //标题栏背景随滚动渐显，滚过轮播图时不透明
                int max = homeViewpage.getHeight() - hometitleview.getHeight();
                // max is the banner height minus the title height. For example, 600 − 200 = 400,
                // so y = 100 gives alpha 0.25 and any y ≥ 400 gives 1. When max ≤ 0 the bar is
                // fully opaque, which also avoids dividing by zero or a negative number.
                redBack.setAlpha(max <= 0 ? 1 : Math.min(1f, (float) y / max));
                // The pinned row appears once the scroll offset reaches the inline row's top minus
                // the title height, the point where the inline row reaches the bottom of the title
                // bar.
                zixunscollviewtop.setVisibility(y >= zixunscollviewcontent.getTop() - hometitleview.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        //滚动中不加载资讯图片，停下后再加载
        scrollView.setOnMyonScrollStutasListener(new MYScrollView.OnMyonScrollStutasListener() {
            @Override
            public void onScrollStart() {
                homezixunReclyAdapter.setIsloadimage(false);
            }

            @Override
            public void onScrollEnd() {
                homezixunReclyAdapter.setIsloadimage(true);
                // Rebinding the visible items gives the rows skipped during the scroll their
                // images, now that loading is turned back on.
                homezixunReclyAdapter.notifyDataSetChanged();
            }
        });
        // Creating the adapter after the scroll-state listener that uses it is fine, because that
        // listener only runs later, on scroll.
        homezixunReclyAdapter = new HomezixunReclyAdapter(getActivity());
        homezixunReclyAdapter.setOnItemClickListener(new HomezixunReclyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item comes from the clicked view's tag under R.id.glide_tag_data. A missing
                // tag gives null, which openZixun ignores.
                openZixun((ZiXUN) view.getTag(R.id.glide_tag_data));
            }
        });
        ourzixunList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        ourzixunList.setNestedScrollingEnabled(false);
        ourzixunList.setAdapter(homezixunReclyAdapter);
    }

    /**
     * 重新加载首页全部数据，资讯回到当前标签的第一页
     */
    @Override
    public void initData() {
        // The requests are independent: none waits for another, and each updates only its own
        // section.
        netBanner();
        netGonggao();
        netGif();
        netActivity();
        netChangguan();
        // Reset to page 1 before netZixun runs, so it captures page 1 and replaces the list.
        curpage = 1;
        netZixun();
    }

    void netBanner() {
        NetHome.viewpagedata(1, new HttpCallback<List<BananBean>>() {
            @Override
            public void onSuccess(List<BananBean> data) {
                // If the response arrives after the fragment has detached, it is dropped without
                // touching any views.
                if (getActivity() == null) {
                    return;
                }
                // An empty list keeps the previous adapter, and the carousel keeps running.
                if (data.size() == 0) {
                    return;
                }
                homeViewpage.setAdapter(new HomeViewPageAdapter(true, data, getActivity()));
                // Removing any earlier post first stops repeated refreshes from stacking several
                // carousel loops, each of which would advance the page.
                homeViewpage.removeCallbacks(lunbo);
                homeViewpage.postDelayed(lunbo, 3000);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //公告：场馆动态的最新两条
    void netGonggao() {
        NetHome.ZIXUN(new MapParam().putParam("rsswhere", new RssWhere().putParam("classifyid", "4").putParam("state", "1").getRsswhere())
                .putParam("pagesize", "2").putParam("curpage", "1").putParam("sortkey", "shijian desc"), new HttpCallback<List<ZiXUN>>() {
            @Override
            public void onSuccess(List<ZiXUN> data) {
                // Two slots are filled from up to two items. For example, with one result the
                // first slot shows it and the second is hidden by a null item.
                setGonggao(gonggao1, gaogaoText1, data.size() > 0 ? data.get(0) : null);
                setGonggao(gonggao2, gaogaoText2, data.size() > 1 ? data.get(1) : null);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    void setGonggao(View layout, TextView textView, ZiXUN zixun) {
        // A null item hides the row and clears its tag, so tapping it passes null to openZixun and
        // does nothing.
        layout.setVisibility(zixun == null ? View.GONE : View.VISIBLE);
        layout.setTag(R.id.glide_tag_data, zixun);
        textView.setText(zixun == null ? "" : zixun.getTitle());
    }

    //场馆宣传动图（广告分类7），首页显示前两张
    void netGif() {
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere()
                        .putParam("state", "{or~1~2~3}")
                        .putParam("classifyid", "7")
                        .getRsswhere())
                        .putParam("pagesize", "2")
                        .getMap(),
                "http://sys.stadiums.example/api/table/asc/advert", NetData.class, new HttpCallback<NetData>() {
                    @Override
                    public void onSuccess(NetData data) {
                        if (getActivity() == null) {
                            return;
                        }
                        gifdongtu = data.getList();
                        // The section is hidden when the list is null or empty. A null list stops
                        // here; an empty one continues and sets both slots to the placeholder.
                        imggiglayout.setVisibility(gifdongtu == null || gifdongtu.size() == 0 ? View.GONE : View.VISIBLE);
                        if (gifdongtu == null) {
                            return;
                        }
                        // With only one item, the second slot shows the local placeholder.
                        setdongtu(imgcggif1, gifdongtu.size() > 0 ? gifdongtu.get(0).getIco() : null);
                        setdongtu(imgcggif2, gifdongtu.size() > 1 ? gifdongtu.get(1).getIco() : null);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    void setdongtu(ImageView imageView, String ico) {
        if (ico == null) {
            // With no icon, the local placeholder is shown and nothing is loaded from the network.
            imageView.setImageResource(R.mipmap.imgload);
        } else if (ico.contains(".gif")) {
            // GIF files are loaded as animated, and SOURCE caches the original downloaded data on
            // disk. Other images show the placeholder while loading and on error.
            Glide.with(this).load("http://sys.stadiums.example/upfile/" + ico).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(this).load("http://sys.stadiums.example/upfile/" + ico).placeholder(R.mipmap.imgload).error(R.mipmap.imgload).into(imageView);
        }
    }

    void netActivity() {
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("state", "1").getRsswhere()).getMap(),
                "http://sys.stadiums.example/api/table/desc/activity_recommend_view", ACTData.class, new HttpCallback<ACTData>() {
                    @Override
                    public void onSuccess(ACTData data) {
                        if (getActivity() == null) {
                            return;
                        }
                        activityInfos = data.getList();
                        // showAct(0) is called directly because onPageSelected does not fire for
                        // the first page of a new adapter.
                        homeactvieepage.setAdapter(new ViewpageAdapter(getActivity(), activityInfos));
                        showAct(0);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    //推荐活动的标题和报名人数跟随当前页
    void showAct(int position) {
        // This guards against both a missing list and an out-of-range position (for example,
        // position 3 with two items) by blanking the title and showing 0.
        if (activityInfos == null || activityInfos.size() <= position) {
            acttitle.setText("");
            renshu.setText("0");
            return;
        }
        ActivityInfo activityInfo = activityInfos.get(position);
        acttitle.setText(activityInfo.getTitle());
        renshu.setText(activityInfo.getViewamount() == null ? "0" : activityInfo.getViewamount());
    }

    void netChangguan() {
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("state", "1").getRsswhere()).getMap(),
                "http://sys.stadiums.example/api/table/asc/stadium_recommend_view", CGData.class, new HttpCallback<CGData>() {
                    @Override
                    public void onSuccess(CGData data) {
                        if (getActivity() == null) {
                            return;
                        }
                        List<ChuangGuaninfo> list = data.getList();
                        // An empty list keeps the old venue adapter.
                        if (list.size() == 0) {
                            return;
                        }
                        homecgviewpage.setAdapter(new TUiJianCGViewpageAdapter(getActivity(), list));
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    void netZixun() {
        // The requested page is captured here. The callback checks this value, not curpage, which
        // may have changed by the time it returns, to choose setList for page 1 or addList for
        // later pages.
        final int page = curpage;
        NetHome.ZIXUN(classifyid, pagesize, page, new HttpCallback<List<ZiXUN>>() {
            @Override
            public void onSuccess(List<ZiXUN> data) {
                if (page == 1) {
                    homezixunReclyAdapter.setList(data);
                } else {
                    homezixunReclyAdapter.addList(data);
                }
                // Both finish calls run on success and on error, so neither the refresh nor the
                // load-more indicator stays stuck.
                homefragment_smartrefreshlayout.finishRefresh();
                homefragment_smartrefreshlayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText(msg);
                // Only later pages roll back. For example, a failed page 3 leaves curpage at 2, so
                // the next load-more asks for 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    curpage--;
                }
                homefragment_smartrefreshlayout.finishRefresh();
                homefragment_smartrefreshlayout.finishLoadMore();
            }
        });
    }

    void openZixun(ZiXUN itemdata) {
        if (itemdata == null) {
            return;
        }
        // With a null or empty url, a toast is shown and nothing opens.
        if (itemdata.getUrl() == null || itemdata.getUrl().equals("")) {
            ToastUtil.toastText("链接地址失效！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", itemdata.getTitle());
        bundle.putString("h5url", itemdata.getUrl());
        // A null icon becomes an empty string; the title and summary pass through unchanged.
        bundle.putString("imageurl", itemdata.getIco() == null ? "" : itemdata.getIco());
        bundle.putString("summary", itemdata.getSummary());
        startActivity(new Intent(getActivity(), WebInfoActivity.class).putExtras(bundle));
    }

    //"查看更多"
    @OnClick({R.id.home_chakanact, R.id.home_chakancg, R.id.home_chakanlive, R.id.home_chakanliveshishi, R.id.home_chakanlivesaishi})
    public void OnClickView(View view) {
        // type is 1 for venues, 2 for activities, and 3 and 4 for the two live-data buttons. The
        // plain live button falls to default and switches MainActivity to tab 3 instead.
        int type;
        switch (view.getId()) {
            case R.id.home_chakancg:
                type = 1;
                break;
            case R.id.home_chakanact:
                type = 2;
                break;
            case R.id.home_chakanliveshishi:
                type = 3;
                break;
            case R.id.home_chakanlivesaishi:
                type = 4;
                break;
            default:
                //直播：切到直播标签
                ((MainActivity) getActivity()).selectTab(3);
                return;
        }
        Intent intent = new Intent(getActivity(), TuijianListActivity.class).putExtra("type", type);
        if (type == 2 && activityInfos != null) {
            // The list is copied into an ArrayList so the extra goes through the Serializable
            // overload of putExtra. While the list is still null, the target receives only the
            // type.
            intent.putExtra("data", new ArrayList<>(activityInfos));
        }
        startActivity(intent);
    }

    //运动类型：场馆分类页，index 为 changguan_type 中的位置（0 全部）
    @OnClick({R.id.home_basketball, R.id.home_badminton, R.id.home_pingpongball, R.id.home_football, R.id.home_reservationstadiums})
    public void onClickView(View view) {
        // Stays 0 for the reservation button, which matches none of the cases below.
        int index = 0;
        switch (view.getId()) {
            case R.id.home_basketball:
                index = 1;
                break;
            case R.id.home_badminton:
                index = 2;
                break;
            case R.id.home_pingpongball:
                index = 3;
                break;
            case R.id.home_football:
                index = 4;
                break;
        }
        startActivity(new Intent(getActivity(), FeiLeiCGActivity.class).putExtra("index", index));
    }

    //搜索框
    @OnClick(R.id.hometitle_serchbox)
    public void onClickLayout() {
        startActivity(new Intent(getActivity(), BrowserActivity.class).putExtra("type", 1));
    }

    //消息、定位
    @OnClick({R.id.hometitle_messageico, R.id.hometitle_dinwei})
    public void onClickView3(View view) {
        // The message icon opens a fixed page in WebInfoActivity2 with an empty image and summary;
        // the location button opens the venue map.
        if (view.getId() == R.id.hometitle_messageico) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "消息");
            bundle.putString("h5url", "http://pages.venues.example/message/#notifylistpage");
            bundle.putString("imageurl", "");
            bundle.putString("summary", "");
            startActivity(new Intent(getActivity(), WebInfoActivity2.class).putExtras(bundle));
        } else {
            startActivity(new Intent(getActivity(), ChangguanMapActivity.class));
        }
    }

    //场馆宣传动图：有关联场馆的打开场馆，否则打开链接
    @OnClick({R.id.home_imgcggif1, R.id.home_imgcggif2})
    public void cgGifonClick(View view) {
        // Any id other than the first image maps to slot 1.
        int position = view.getId() == R.id.home_imgcggif1 ? 0 : 1;
        // If there is no data yet, or fewer items than slots, the tap is ignored.
        if (gifdongtu == null || gifdongtu.size() <= position) {
            return;
        }
        BananBean bananBean = gifdongtu.get(position);
        // A related venue id takes priority over a url; with neither set, the tap does nothing.
        if (bananBean.getRelationid() != null && !bananBean.getRelationid().equals("")) {
            startActivity(new Intent(getActivity(), ChuangguanInfoActivity.class).putExtra("id", bananBean.getRelationid()));
        } else if (bananBean.getUrl() != null && !bananBean.getUrl().equals("")) {
            Bundle bundle = new Bundle();
            // Null fields become empty strings before they go into the bundle.
            bundle.putString("title", bananBean.getTitle() == null ? "" : bananBean.getTitle());
            bundle.putString("h5url", bananBean.getUrl());
            bundle.putString("imageurl", bananBean.getIco() == null ? "" : bananBean.getIco());
            bundle.putString("summary", bananBean.getSummary() == null ? "" : bananBean.getSummary());
            startActivity(new Intent(getActivity(), WebInfoActivity2.class).putExtras(bundle));
        }
    }

    //公告
    @OnClick({R.id.homeyuyue_gaogaocontent1, R.id.homeyuyue_gaogaocontent2})
    public void onclickgonggao(View view) {
        // setGonggao set this tag; null means the slot is empty.
        openZixun((ZiXUN) view.getTag(R.id.glide_tag_data));
    }

    //快捷入口
    @OnClick({R.id.home_kaifangshuju, R.id.home_changdiyuyue, R.id.home_saishibaoming, R.id.home_propertyright, R.id.home_bolanhui})
    public void yudingview(View view) {
        // Venue booking and event registration switch MainActivity to tabs 1 and 2 instead of
        // starting an activity; the other entries start their own screens.
        switch (view.getId()) {
            case R.id.home_kaifangshuju:
                startActivity(new Intent(getActivity(), LiveDataListActivity.class));
                break;
            case R.id.home_changdiyuyue:
                ((MainActivity) getActivity()).selectTab(1);
                break;
            case R.id.home_saishibaoming:
                ((MainActivity) getActivity()).selectTab(2);
                break;
            case R.id.home_propertyright:
                startActivity(new Intent(getActivity(), PropertyrightActivity.class));
                break;
            case R.id.home_bolanhui:
                startActivity(new Intent(getActivity(), H5WebinfoActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The carousel is stopped before the view goes away; otherwise the self-posting runnable
        // would keep running against the destroyed pager.
        homeViewpage.removeCallbacks(lunbo);
        super.onDestroyView();
    }
}
