/*
 * Plays a live camera stream, or shows a still picture, for the live event passed in the launching
 * Intent, and adds venue details, comments and sharing. onCreate reads the event in initdata,
 * sizes the video area, then takes the picture path (initLiewImg) or the video path (initVideo).
 * On the video path a token is fetched and posted to handler as message 0, which loads the channel
 * list and plays the channel at index channeid. initPlayerState then sets the state text and may
 * load the line list, whose entries switch channels through changetongdao. The scale button and
 * onConfigurationChanged together handle orientation and full screen.
 */
package com.obsalin.app.stadiumslease;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lechange.opensdk.api.bean.DeviceList;
import com.lechange.opensdk.listener.LCOpenSDK_EventListener;
import com.lechange.opensdk.media.LCOpenSDK_PlayWindow;
import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.TongDao;
import com.obsalin.app.net.TongDaoData;
import com.obsalin.app.net.cg.ChuangDIINFo;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.net.cg.NetCDData;
import com.obsalin.app.net.lcyun.LCNetUtils;
import com.obsalin.app.net.lcyun.LCToken;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;
import com.obsalin.app.stadiumslease.utils.ChannelInfo;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.stadiumslease.utils.LCBaseRequest;
import com.obsalin.app.stadiumslease.utils.TaskPoolHelper;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.stadiumslease.view.EditAlert;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;
import com.xxx.customview.progressview.ProgressEndListener;
import com.xxx.customview.progressview.RingProgressView;

import java.util.HashMap;
import java.util.List;

public class PlayerActivity extends BaseActivity {
    @BindView(R.id.palyer_title)
    TextView titlevew;//标题
    @BindView(R.id.palyer_state)
    TextView statetext;//状态文字
    @BindView(R.id.palyer_head)
    //头部View
            View head;
    @BindView(R.id.palyer_vidiolayout)
    //视频布局
            View videolayout;
    @BindView(R.id.palyer_footview)
    //底部View
            View footview;
    @BindView(R.id.palyer_progresslayout)
    //加载进度布局
            RelativeLayout progresslayout;
    @BindView(R.id.palyer_ringprogress)
    RingProgressView ringProgressView;
    @BindView(R.id.palyer_scalepingmu)
    ImageView scaleimg;
    @BindView(R.id.palyer_redutext)
    TextView redunum;
    @BindView(R.id.palyer_livetime)
    TextView livetime;
    @BindView(R.id.dingdanitem_img)
    ImageView imageView;
    @BindView(R.id.dingdanitem_name)
    TextView cgname;
    @BindView(R.id.dingdanitem_changdi)
    TextView livechanne;
    @BindView(R.id.palyer_liveimg)
    ImageView liveimg;
    @BindView(R.id.dingdanitem_address)
    TextView address;
    @BindView(R.id.dingdanitem_time)
    TextView cgtype;
    @BindView(R.id.palyer_shexiangtouname)
    TextView shexiangtou;//摄像头名称
    @BindView(R.id.palyer_xianlulayout)
    View xianlulayout;
    int screenheight;
    int screenwidth;
    RelativeLayout videoView;
    /**
     * Created only in initVideo, so it stays null on the picture path; onDestroy and changetongdao
     * test it before stopping a stream.
     */
    LCOpenSDK_PlayWindow lcOpenSDK_playWindow;
    /**
     * Filled when message 0 arrives and reused by every later playRtspReal call.
     */
    String lctoken;
    LiveInfo liveInfo;
    /**
     * Message 0 carries a token string, either from netToken or from LCNetUtils.getToken, which is
     * handed this handler; message 222 is posted by the scale button to switch orientation.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                lctoken = msg.obj.toString();
                new DeviceList();
                // The nested handler receives the channel list; what == 0 marks success, and
                // RetObject.resp is then a List of ChannelInfo.
                LCBaseRequest.newInstance().getChannelList(new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == 0) {
                            LCBaseRequest.RetObject retOb = (LCBaseRequest.RetObject) msg.obj;
                            channelInfos = (List<ChannelInfo>) retOb.resp;
                            // Rejects an index past the end, e.g. 3 channels with channeid 3; -1
                            // passes this test because it is below the size.
                            if (channelInfos.size() == 0 || channeid >= channelInfos.size()) {
                                ToastUtil.toastText("视屏错误");
                                return false;
                            }
                            // -1 means the Intent gave no channel index; it becomes -2 so that
                            // netxianLulist later auto-plays the first line.
                            if (channeid != -1) {
                                ChannelInfo channelInfo = channelInfos.get(channeid);
                                lcOpenSDK_playWindow.playRtspReal(lctoken, channelInfo.getDeviceCode(), channelInfo.getIndex(), 0);
                                startProgress();
                            } else {
                                channeid = -2;
                            }
                            // Runs after channelInfos is set, so the null checks in
                            // initPlayerState now pass and the line list can be loaded.
                            initPlayerState();
                            return false;
                        }
                        return false;
                    }
                }), lctoken);
            } else if (msg.what == 1) {

            } else if (msg.what == 222) {
                onChangeLandPort();
            } else {

            }

            return false;
        }
    });
    /**
     * Stays null until the channel list arrives; initPlayerState relies on that null to skip the
     * line list on the picture path.
     */
    List<ChannelInfo> channelInfos;
    /**
     * Height-to-width ratio of the video area (9:16); a 1080 px width gives (int) 607.5 = 607 px.
     */
    float widthheigth = 0.5625f;
    /**
     * Index into channelInfos: -1 when no index was given, -2 once the list has loaded without
     * one, so the first line is played automatically.
     */
    int channeid = -1;
    /**
     * Records the orientation chosen by the scale button: true after it asks for landscape.
     */
    boolean isLanPort = false;
    List<TongDao> tongDaos;
    /**
     * Parallel to tongDaos: entry i is the title of tongDaos.get(i), so the dialog position maps
     * straight back to a line.
     */
    String[] tongdaotitler;
    String id;//直播Id
    String imageurl;//直播列表的image
    String dec;
    String shareurl;
    String title;
    String cgid;

    /**
     * Hides the ring and its layout only in the ring's end callback, so the ring can finish its
     * end state first.
     */
    void cancalProgress() {
        ringProgressView.LoadEnd(new ProgressEndListener() {
            @Override
            public void progressEnd() {
                ringProgressView.setVisibility(View.GONE);
                progresslayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shown each time a stream starts; cancalProgress hides it again when playback begins or no
     * stream will start.
     */
    void startProgress() {
        progresslayout.setVisibility(View.VISIBLE);
        ringProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts in the non-fullscreen state, with a black status bar and the fullscreen and no-limits
     * flags cleared, matching quitFullScreen.
     */
    @Override
    protected int SetLayoutContentView() {
        setStatuColor("#ff000000");
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_player;
    }

    /**
     * Left empty, so the alert is shown only where super.startAlert is called directly, as before
     * posting a comment.
     */
    @Override
    public void startAlert() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Hidden until netxianLulist finds more than one line.
        xianlulayout.setVisibility(View.GONE);
        screenwidth = Contant.screenwidth;
        initdata();
        // initdata may already have called finish for a type "0" event without a URL; returning
        // here avoids touching a liveInfo that was never set up for playback.
        if (isFinishing()) return;
        videolayout.getLayoutParams().height = (int) (screenwidth * widthheigth);
        // Type "1" events that are not in progress (state other than "2") show a picture instead
        // of video.
        if (liveInfo.getType().equals("1") && !"2".equals(liveInfo.getState())) {
            initLiewImg();
            super.dissmAlert();
        } else {
            // API level 23 is Android 6.0; there the video path is skipped and the picture is
            // shown with the scale button hidden.
            if (Build.VERSION.SDK_INT == 23) {
                ToastUtil.toastText("暂不支持该手机版本观看直播");
                scaleimg.setVisibility(View.GONE);
                // No stream will start here, so the spinner is stopped at once.
                cancalProgress();
                initLiewImg();
                super.dissmAlert();
            } else {
                initVideo();
            }
        }
        initFragment();
        initCG();
    }

    void initCG() {


    }

    //网络获取视屏通道列表
    void netxianLulist() {
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("stadiumid", cgid).getRsswhere()).getMap(), "http://sys.venue-portal.example/api/table/asc/stadium_video_view", TongDaoData.class, new HttpCallback<TongDaoData>() {
            @Override
            public void onSuccess(TongDaoData data) {
                // Only more than one line makes the selector worth showing; with one or none,
                // tongDaos is still kept so auto-play can use it.
                if (data.getList().size() > 1) {
                    xianlulayout.setVisibility(View.VISIBLE);
                    tongDaos = data.getList();
                    tongdaotitler = new String[tongDaos.size()];
                    for (int i = 0; i < tongDaos.size(); i++) {
                        tongdaotitler[i] = tongDaos.get(i).getTitle();
                    }
                    xianlulayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(PlayerActivity.this).setTitle("选择线路").setItems(tongdaotitler, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The chosen line's URL is parsed as an int and used as the
                                    // channel index.
                                    changetongdao(Integer.parseInt(tongDaos.get(which).getUrl()));
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    });
                } else {
                    tongDaos = data.getList();
                }
                // Auto-plays only when no index came from the Intent: e.g. -1 became -2, and a
                // first line with URL "0" leads to changetongdao(0).
                if (tongDaos.size() > 0 && channeid == -2) {
                    changetongdao(Integer.parseInt(tongDaos.get(0).getUrl()));
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Choosing the channel already playing does nothing; otherwise the current stream is stopped
     * before channeid is updated and the new channel played.
     */
    void changetongdao(int channeid) {
        if (this.channeid == channeid) {
            return;
        }
        if (lcOpenSDK_playWindow != null) {
            lcOpenSDK_playWindow.stopRtspReal();
        }
        this.channeid = channeid;
        ChannelInfo channelInfo = channelInfos.get(this.channeid);
        lcOpenSDK_playWindow.playRtspReal(lctoken, channelInfo.getDeviceCode(), channelInfo.getIndex(), 0);
        startProgress();
    }

    void initPlayerState() {
        // Type "0" has no state text and goes straight to the line list, except on the API level
        // 23 picture path, where channelInfos was never loaded.
        if (liveInfo.getType().equals("0")) {
            statetext.setVisibility(View.GONE);
            if (channelInfos != null) {
                netxianLulist();
            }
            return;
        }
        // A null state becomes "", which matches no case and leaves the text and spinner
        // unchanged.
        switch (liveInfo.getState() == null ? "" : liveInfo.getState()) {
            case "1":
                statetext.setText("未开始");
                // No stream is expected before the event starts, so the spinner is stopped.
                cancalProgress();
                break;
            case "2":
                // channelInfos is null on the picture path, so lines are fetched only after the
                // channel list loaded.
                if (channelInfos != null) {
                    netxianLulist();
                }
                statetext.setText("进行中");
                break;
            case "3":
                statetext.setText("已结束");
                cancalProgress();
                break;
        }
    }

    /**
     * Picture path: shows the first entry of the comma-separated picture list, then sets the state
     * text.
     */
    void initLiewImg() {
        liveimg.setVisibility(View.VISIBLE);
        if (liveInfo.getPicture() != null) {
            String url = liveInfo.getPicture().split("\\,")[0];
            // The full URL is stored under the glide_tag_id key on the view before the loader
            // runs.
            liveimg.setTag(R.id.glide_tag_id, "http://sys.venue-portal.example/upfile/" + url);
            ImageLoderUtils.loder(liveimg, "http://sys.venue-portal.example/upfile/" + url, this);
        }
        // Called here with channelInfos still null, so no line list is fetched.
        initPlayerState();
    }

    /**
     * Reads the Serializable LiveInfo under key "data"; a missing URL is fatal only for type "0",
     * and other types keep channeid at -1.
     */
    void initdata() {
        liveInfo = (LiveInfo) getIntent().getExtras().getSerializable("data");
        if (liveInfo.getUrl() == null || liveInfo.getUrl().equals("")) {
            if (liveInfo.getType().equals("0")) {
                ToastUtil.toastText("摄像头播放地址错误");
                finish();
                return;
            }
        } else {
            // The URL field holds a channel index, not an address, and becomes the starting
            // channeid.
            channeid = Integer.parseInt(liveInfo.getUrl());
        }
        cgid = liveInfo.getStadiumid();
        id = liveInfo.getId();
        titlevew.setText("直播：" + liveInfo.getTitle());
        redunum.setText(liveInfo.getViewamount());
        shexiangtou.setText(liveInfo.getVideoname() == null ? "" : liveInfo.getVideoname());
        dec = liveInfo.getSummary() == null ? "" : liveInfo.getSummary();
        title = liveInfo.getTitle() == null ? "" : liveInfo.getTitle();
        if (liveInfo.getLiveico() == null) {
            imageurl = "";
        } else {
            imageurl = "http://sys.venue-portal.example/upfile/" + liveInfo.getLiveico();
        }
        if (liveInfo.getLivetiem() == null || liveInfo.getLivetiem().equals("")) {
            livetime.setText("");
        } else {
            livetime.setText(liveInfo.getLivetiem());
        }
        // shareurl stays "" when the event has no share URL, and the share dialog is still opened
        // with that empty value.
        if (liveInfo.getShareurl() == null) {
            shareurl = "";
        } else {
            // A null or "0" state blocks sharing.
            if (liveInfo.getState() == null || liveInfo.getState().equals("0")) {
                ToastUtil.toastText("暂无直播赛事，不能分享");
                shareurl = "";
            } else {
                shareurl = liveInfo.getShareurl();
            }
        }
        // Needs cgid, which is set a few lines above.
        netInfo();
    }

    /**
     * Sends two independent requests keyed by cgid: one for the venue header and one for its
     * fields.
     */
    void netInfo() {
        // The filter JSON is built by string concatenation around cgid.
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\"" + cgid + "\"}").getMap(), "http://sys.venue-portal.example/api/table/detail/stadium", ChuangGuaninfo.class, new HttpCallback<ChuangGuaninfo>() {
            @Override
            public void onSuccess(ChuangGuaninfo data) {
                Glide.with(PlayerActivity.this).load("http://sys.venue-portal.example/upfile/" + data.getIco()).into(imageView);
                cgname.setText(data.getTitle() == null ? "" : data.getTitle());
                address.setText(data.getAddr() == null ? "" : data.getAddr());
                cgtype.setText(Utils.array2String(data.getTypeid(), getResources().getStringArray(R.array.changguan_type)));
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastText("网络异常，请重试");
            }
        });
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("relationid", cgid).getRsswhere()).getMap(), "http://sys.venue-portal.example/api/table/asc/stadium_changdi", NetCDData.class, new HttpCallback<NetCDData>() {
            @Override
            public void onSuccess(NetCDData data) {
                // With no fields the label keeps its layout text; otherwise each name is followed
                // by a space, e.g. A and B give "场地：A B ".
                if (data.getList().size() != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ChuangDIINFo changdi : data.getList()) {
                        stringBuilder.append(changdi.getCdname() + " ");
                    }
                    livechanne.setText("场地：" + stringBuilder.toString());
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * Binds the play window to the palyer_vidio layout and attaches the listener before the token
     * request, so playback events are caught once the stream starts.
     */
    private void initVideo() {
        videoView = findViewById(R.id.palyer_vidio);
        lcOpenSDK_playWindow = new LCOpenSDK_PlayWindow();
        lcOpenSDK_playWindow.initPlayWindow(this, videoView, 0);
        lcOpenSDK_playWindow.setWindowListener(new WindowListener());
        netToken();
        videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.e("height_onlayout", "" + v.getHeight());
            }
        });
    }


    /**
     * Tries the backend token first; an empty token or a failed request falls back to LCtoken, and
     * any token found ends in message 0 on handler.
     */
    public void netToken() {
        HttpConnect.get(new HashMap(), Constant.NETLCTOKEN, LCToken.class, new HttpCallback<LCToken>() {
            @Override
            public void onSuccess(LCToken data) {
                if (data.getToken() == null || data.getToken().equals("")) {
                    LCtoken();
                } else {
                    handler.obtainMessage(0, data.getToken()).sendToTarget();
                }
            }

            @Override
            public void onError(String s) {
                LCtoken();

            }
        });
    }


    /**
     * Receives playback events from the play window set up in initVideo.
     */
    public class WindowListener extends LCOpenSDK_EventListener {
        boolean ispalye;

        @Override
        public void onStreamCallback(int i, byte[] bytes, int i1) {

        }

        @Override
        public void onResolutionChanged(int i, int i1, int i2) {
            Log.e("onResolutionChanged", "" + i);
            // Audio is started only once the stream reports a resolution.
            lcOpenSDK_playWindow.playAudio();

        }


        @Override
        public void onPlayerResult(int i, String s, int i1) {

            Log.e("onPlayerResult--", s + "");
        }

        @Override
        public void onPlayBegan(int i) {
            Log.e("onPlayBegan--", i + "");
            // Calls the base alert dismissal directly because this class's own dissmAlert override
            // is empty.
            PlayerActivity.super.dissmAlert();
            cancalProgress();
        }
    }

    //网络获取
    public void LCtoken() {
        // The token request runs on a new thread because Android forbids network calls on the main
        // thread; handler returns the result to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LCNetUtils.getToken("https://openapi.lechange.cn:443/openapi/accessToken", "", handler);
            }
        }).start();
    }

    /**
     * Uses replace, so calling it again after a comment is posted rebuilds the comment list for
     * event id.
     */
    public void initFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.palyer_pingjia, PingjiaFragment.newInstance(3, id)).commit();
    }

    @OnClick({R.id.palyer_back, R.id.palyer_pinglun, R.id.palyer_liveshare, R.id.palyer_scalepingmu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.palyer_back:
                finish();
                break;
            case R.id.palyer_pinglun:
                // Posting a comment needs a logged-in user; without one the login screen opens and
                // no dialog is shown.
                if (Constant.MyID == null || Constant.MyID.equals("")) {
                    ToastUtil.toastText("请您登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                EditAlert.showEditAlert(this, "评论", "说点什么吧", new EditAlert.EditCallBack() {
                    @Override
                    public void onEditSucces(String s) {
                        // The base alert stays up until dissmAlert2 runs in either result callback
                        // of sendpinglun.
                        PlayerActivity.super.startAlert();
                        sendpinglun(s);
                    }
                });
                break;
            case R.id.palyer_scalepingmu:
                // The image tag toggles between "1" (portrait) and "2" (landscape) and starts with
                // the value given by the layout.
                if (scaleimg.getTag().equals("1")) {
                    isLanPort = true;
                    scaleimg.setTag("2");
                    scaleimg.setImageResource(R.mipmap.scalepingmu2);
                } else {
                    isLanPort = false;
                    scaleimg.setTag("1");
                    scaleimg.setImageResource(R.mipmap.scalepingmu);
                }
                // Switches orientation through the handler, with a 2 ms delay, via message 222.
                handler.sendEmptyMessageDelayed(222, 2);
                break;
            case R.id.palyer_liveshare:
                AlertShareUtils.showShareAlert(new ShereFactory("", title, dec, imageurl, shareurl, this));
                break;
        }
    }

    /**
     * Posts the user id, event id, current time and text; on success the comment list is reloaded
     * even when no id came back.
     */
    void sendpinglun(String matter) {
        HttpConnect.get(new MapParam().putParam("myid", Constant.MyID).putParam("relationid", id).putParam("shijian", Utils.getLongDate()).putParam("matter", matter).getMap(), "http://sys.venue-portal.example/api/table/append/contest_comment", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData data) {
                dissmAlert2();
                if (data.getId() != null) {
                    ToastUtil.toastText("上传成功");
                }
                initFragment();
            }

            @Override
            public void onError(String s) {
                dissmAlert2();
                ToastUtil.toastText("上传失败！请重试");
            }
        });
    }

    /**
     * Rotation 0 or 180 counts as portrait and leaves full screen; 90 or 270 enters full screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int rota = getWindowManager().getDefaultDisplay().getRotation();
        if (rota == Surface.ROTATION_0 || rota == Surface.ROTATION_180) {
            quitFullScreen(this);
        } else {
            setFullScreen(this);
        }
    }

    public void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // In full screen the video height becomes screenwidth instead of the 9:16 height.
        videolayout.getLayoutParams().height = screenwidth;
    }

    public void quitFullScreen(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attributes);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        videolayout.getLayoutParams().height = (int) (screenwidth * widthheigth);

    }

    /**
     * Asks for the opposite of the current orientation; the resulting configuration change then
     * resizes the video area.
     */
    public void onChangeLandPort() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Log.e("height_onlayout", "" + videolayout.getHeight());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stream resources exist only when the play window was created, so the audio and stream stop
     * and the task pool clear run only on the video path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lcOpenSDK_playWindow != null) {
            lcOpenSDK_playWindow.stopAudio();
            lcOpenSDK_playWindow.stopRtspReal();
            TaskPoolHelper.clearTask();
        }
    }

    /**
     * Left empty so that generic dismiss calls do nothing; the code calls super.dissmAlert where
     * the alert must really close.
     */
    @Override
    public void dissmAlert() {

    }
}
