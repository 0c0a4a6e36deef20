/*
 * Plays a venue's live camera stream, or shows a still picture, for the LiveInfo passed in the
 * intent, and lets the user pick another camera line, share the broadcast and post comments.
 * onCreate reads the LiveInfo and starts the stadium and field requests. For video it then fetches
 * an EZOpenSDK access token, loads the device list on a worker thread and posts message 2222,
 * whose handler resolves the device and calls initPlayerState. initPlayerState requests the
 * stadium's camera lines, and their callback starts the player through changetongdao. The steps
 * share state through the fields channeid, tongDaos, deviceInfo and player, and the one Handler
 * also receives the player's own messages and the orientation toggle.
 */
package com.obsalin.app.stadiumslease.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.obsalin.app.net.lcyun.LCToken;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.stadiumslease.view.EditAlert;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.xxx.customview.progressview.ProgressEndListener;
import com.xxx.customview.progressview.RingProgressView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback with empty methods; the player gets the surface through the
 * holder passed to setSurfaceHold.
 */
public class Paly2Activity extends BaseActivity implements SurfaceHolder.Callback{

    @BindView(R.id.dingdanitem_address)
    TextView address;
    @BindView(R.id.dingdanitem_name)
    TextView cgname;
    @BindView(R.id.dingdanitem_time)
    TextView cgtype;
    @BindView(R.id.dingdanitem_img)
    ImageView imageView;
    /**
     * Link handed to the share dialog; left empty when the live info has none or its state blocks
     * sharing.
     */
    String shareurl;
    /**
     * Stadium id from the live info; keys the stadium detail, field and camera-line requests.
     */
    String cgid;
    /**
     * Live record id; used as the relation id when posting comments and when building the comment
     * fragment.
     */
    String id;
    @BindView(R.id.dingdanitem_changdi)
    TextView livechanne;
    @BindView(R.id.paly2_ringprogress)
    RingProgressView ringProgressView;
    @BindView(R.id.paly2_redutext)
    TextView redunum;
    @BindView(R.id.paly2_title)
    TextView titlevew;
    @BindView(R.id.paly2_livetime)
    TextView livetime;
    @BindView(R.id.paly2_vidio)
    SurfaceView surfaceView;
    @BindView(R.id.paly2_xianlulayout)
    View xianlulayout;
    @BindView(R.id.paly2_progresslayout)
    RelativeLayout progresslayout;
    @BindView(R.id.paly2_liveimg)
    ImageView liveimg;
    @BindView(R.id.paly2_scalepingmu)
    ImageView scaleimg;

    @BindView(R.id.paly2_state)
    TextView statetext;
    @BindView(R.id.paly2_vidiolayout)
    RelativeLayout vidiolayout;
    @BindView(R.id.paly2_back)
    View back;

    /**
     * Current player; null until a channel starts, and replaced whenever changetongdao switches to
     * another channel.
     */
    EZPlayer player;
    /**
     * Camera index into the device's camera list. -1 means the intent gave no url, and -2 means
     * the first line's url should be used; e.g. url "1" makes it 1, the second camera.
     */
    int channeid=-1;
    /**
     * Camera lines of the stadium, filled by netxianLulist; the first line's deviceId picks the
     * device.
     */
    List<TongDao> tongDaos;
    /**
     * Line titles in the same order as tongDaos, so a dialog index maps straight back to a line.
     */
    String[] tongdaotitler;
    /**
     * Created on the main thread, so messages posted from the device thread and from the player
     * are handled on the UI thread. It handles 2222 after the device list loads, 222 for the
     * orientation toggle, and codes sent by the player.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 2222: device list loaded
            if (msg.what == 2222) {
                // Picks the device whose serial matches the first line's deviceId; with several
                // matches the last one wins.
                if (tongDaos!=null&&tongDaos.size()!=0){
                    for (EZDeviceInfo info:mDeviceInfoList){
                        if (tongDaos.get(0).getDeviceId().equals(info.getDeviceSerial())){
                            deviceInfo=info;
                        }
                    }
                }
                // Player creation here needs both a channel and the line list; initPlayerState
                // below requests the lines, and their callback starts playback through
                // changetongdao when no player exists yet.
                if (channeid != -1) {
                    if (tongDaos!=null&&tongDaos.size()!=0){
                        if (deviceInfo != null) {
                            player = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), deviceInfo.getCameraInfoList().get(channeid).getCameraNo());
                            player.setHandler(mhandler);
                            player.setSurfaceHold(surfaceView.getHolder());
                            player.startRealPlay();
                            player.openSound();
                            startProgress();
                        } else {
                            // Without a matching device nothing plays and initPlayerState is
                            // skipped.
                            return false;
                        }
                    }
                } else {
                    // No channel came from the intent, so -2 tells netxianLulist's callback to
                    // play the first line's url.
                    channeid = -2;
                }
                initPlayerState();
            } else if (msg.what == 222) {
                // Posted by the screen-scale button in onClick.
                onChangeLandPort();
            } else {
                switch (msg.what) {
                    case 103: {
                        ErrorInfo info = (ErrorInfo) msg.obj;
                        int code = info.errorCode;
                        String codes = info.moduleCode;
                        String message = info.description;
                        // A failed play stops the ring and closes the alert shown in onResume.
                        cancalProgress();
                        Paly2Activity.super.dissmAlert();
                        break;
                    }
                    // 102 hides the loading ring when play begins.
                    case 102:
                        System.err.print("海康准备播放");
                        cancalProgress();
                        break;
                    // Closes the alert shown in onResume; any exception from the cast or split is
                    // printed and ignored.
                    case 134:
                        try {
                            String[] contest = ((String) msg.obj).split(":");
                            Paly2Activity.super.dissmAlert();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
            return false;
        }
    });
    /**
     * Live record from the intent; read throughout for type, state, url and display text.
     */
    LiveInfo liveInfo;
    /**
     * Copied from Contant.screenwidth in onCreate and used for every video-area height.
     */
    float screenwidth;
    /**
     * Video aspect ratio 16:9; the portrait height is the width divided by it.
     */
    float widthheigth = 16f / 9f;

    // 设备列表
    private List<EZDeviceInfo> mDeviceInfoList;
    /**
     * Device chosen by serial; once set, changetongdao keeps it for every later line.
     */
    private  EZDeviceInfo deviceInfo;

    /**
     * Paints the status bar black and clears the fullscreen and no-limits flags, so the page
     * starts in normal portrait layout before the layout id is returned.
     */
    @Override
    protected int SetLayoutContentView() {
        setStatuColor("#ff000000");
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_paly2;
    }

    // The alert is only dismissed explicitly through super.dissmAlert()
    @Override
    public void dissmAlert() {

    }

    /**
     * Binds views, sizes the video area to 16:9, reads the intent, then chooses between the still
     * picture and the video path; the comment fragment is added either way.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        xianlulayout.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        screenwidth = Contant.screenwidth;
        ViewGroup.LayoutParams params = vidiolayout.getLayoutParams();
        // E.g. a 1080-pixel screen width gives 1080 / 1.777… = 607.5, stored as 607.
        params.height = (int) (screenwidth / widthheigth);
        vidiolayout.setLayoutParams(params);
        initdata();
        // initdata finishes the activity when a camera live has no url, so setup stops here before
        // reading liveInfo further.
        if (isFinishing()) return;
        // A type "1" live that is not in state "2" has no stream, so a picture is shown and the
        // loading alert closed at once; every other case goes to the video path.
        if (liveInfo.getType().equals("1") && !"2".equals(liveInfo.getState())) {
            initLiewImg();
            super.dissmAlert();
        } else {
            initVideo();
        }
        initFragment();
    }

    /**
     * Shows the loading ring; paired with cancalProgress, which hides it only after the ring's end
     * animation reports back.
     */
    void startProgress() {
        progresslayout.setVisibility(View.VISIBLE);
        ringProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the ring and its layout inside the ring's end callback rather than at once.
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
     * Sets the state label and decides whether camera lines are loaded. Type "0" always loads
     * them; other types load them only in state "2", while states "1" and "3" stop the ring since
     * nothing will play, and any other state leaves the label unchanged. The line selector is
     * hidden first, and netxianLulist shows it again only for more than one line.
     */
    void initPlayerState() {
        xianlulayout.setVisibility(View.GONE);
        if (liveInfo.getType().equals("0")) {
            statetext.setVisibility(View.GONE);
            netxianLulist();
        } else {
            switch (liveInfo.getState()==null ? "" : liveInfo.getState()) {
                case "1":
                    statetext.setText("未开始");
                    cancalProgress();
                    break;
                case "2":
                    statetext.setText("进行中");
                    netxianLulist();
                    break;
                case "3":
                    statetext.setText("已结束");
                    cancalProgress();
                    break;
            }
        }
    }

    /**
     * Video starts with the token request; the device list and player follow from its callback.
     */
    void initVideo() {
        netToken();
    }

    void initLiewImg() {
        liveimg.setVisibility(View.VISIBLE);
        if (liveInfo.getPicture() != null) {
            // The picture field may hold several comma-separated names; only the first is shown,
            // e.g. "a.jpg,b.jpg" gives "a.jpg".
            String[] ss = liveInfo.getPicture().split("\\,");
            String img = ss[0];
            liveimg.setTag(R.id.glide_tag_id, "http://sys.venue.example/upfile/" + img);
            ImageLoderUtils.loder(liveimg, "http://sys.venue.example/upfile/" + img, this);
        }
        // Still sets the state label so the viewer sees whether the live has not begun or has
        // ended.
        initPlayerState();
    }

    /**
     * Share image link; empty when the live has no icon.
     */
    String imageurl;
    void initdata() {
        // Requires the intent extras to carry a LiveInfo under "data".
        liveInfo = (LiveInfo) getIntent().getExtras().getSerializable("data");
        // A non-empty url is parsed as the camera index. A camera live (type "0") without one
        // cannot play, so the page is closed and the rest of setup is skipped; other types keep
        // channeid at -1.
        if (liveInfo.getUrl() != null&&!liveInfo.getUrl().equals("")) {
            channeid = Integer.parseInt(liveInfo.getUrl());
        }else if (liveInfo.getType().equals("0")){
            ToastUtil.toastText("摄像头播放地址错误");
            finish();
            return;
        }
        cgid = liveInfo.getStadiumid();
        id = liveInfo.getId();
        titlevew.setText("直播：" + liveInfo.getTitle());
        redunum.setText(liveInfo.getViewamount());
        // Title and summary feed the share dialog; nulls become empty strings.
        dec = liveInfo.getSummary()==null ? "" : liveInfo.getSummary();
        title = liveInfo.getTitle()==null ? "" : liveInfo.getTitle();
        if (liveInfo.getLiveico()==null){
            imageurl = "";
        }else {
            imageurl = ("http://sys.venue.example/upfile/" + liveInfo.getLiveico());
        }

        if (liveInfo.getLivetiem() != null&&!liveInfo.getLivetiem().equals("")) {
            livetime.setText(liveInfo.getLivetiem());
        } else {
            livetime.setText("");
        }

        // Without a share url the dialog gets an empty link.
        if (liveInfo.getShareurl()==null){
            shareurl = "";
        }else{
            // A null state or state "0" blocks sharing.
            if (liveInfo.getState()==null||liveInfo.getState().equals("0")){
                ToastUtil.toastText("暂无直播赛事，不能分享");
                shareurl = "";
            }else{
                shareurl = liveInfo.getShareurl();
            }
        }

        // Starts the stadium detail and field-name requests once cgid is known.
        netInfo();
    }

    /**
     * Replaces any previous comment fragment, so calling it again after posting reloads the list.
     */
    public void initFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.paly2_pingjia, PingjiaFragment.newInstance(3, id)).commit();
    }
    /**
     * Loads the stadium's camera lines. More than one line enables the line picker; one line or
     * none is stored without it. On error nothing happens, so no line-based playback starts.
     */
    void netxianLulist(){
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("stadiumid", cgid).getRsswhere()).getMap(),
                "http://sys.venue.example/api/table/asc/stadium_video_view",
                TongDaoData.class,
                new HttpCallback<TongDaoData>() {
                    @Override
                    public void onSuccess(TongDaoData tongDaoData) {
                        // Titles are copied in list order so the dialog index matches tongDaos.
                        if (tongDaoData.getList().size() > 1) {
                            xianlulayout.setVisibility(View.VISIBLE);
                            tongDaos = tongDaoData.getList();
                            tongdaotitler = new String[tongDaos.size()];
                            for (int i = 0; i < tongDaos.size(); i++) {
                                tongdaotitler[i] = tongDaos.get(i).getTitle();
                            }
                            xianlulayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AlertDialog.Builder(Paly2Activity.this).setTitle("选择线路").setItems(tongdaotitler, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Each line's url is parsed as its camera index on the
                                            // shared device.
                                            changetongdao(Integer.parseInt(tongDaos.get(which).getUrl()));
                                            dialog.dismiss();
                                        }
                                    }).show();
                                }
                            });
                        } else {
                            tongDaos=tongDaoData.getList();
                        }
                        // Starts the url's channel, or in the -2 case the first line, once the lines are known.
                        if (tongDaos.size()>0&&player==null){
                            changetongdao(channeid==-2 ? Integer.parseInt(tongDaos.get(0).getUrl()) : channeid);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
    /**
     * Switches playback to the given camera index. It checks that the camera exists and ignores a
     * request for the channel already playing; otherwise it stops and releases the old player
     * before creating a new one on the same surface.
     */
    void changetongdao(int channelNo) {
        // The device is looked up by the first line's deviceId only while none is set yet. Once
        // deviceInfo is set, later lines reuse that device.
        if (deviceInfo==null&&tongDaos!=null&&tongDaos.size()!=0){
                for (EZDeviceInfo info:mDeviceInfoList){
                    if (tongDaos.get(0).getDeviceId().equals(info.getDeviceSerial())){
                        deviceInfo=info;
                    }
            }
        }
        // A line whose device is not among the account's devices, or lacks the channel, cannot play.
        if (getCameraInfoFromDevice(deviceInfo, channelNo) == null) {
            ToastUtil.toastText("摄像头离线中！");
            return;
        }
        // Re-selecting the playing line leaves the stream as it is.
        if (channeid == channelNo && player != null) {
            return;
        }
        if (player != null) {
            // The old player is stopped and released first, so the new one gets the surface alone.
            player.stopPlayback();
            player.release();
            cancalProgress();
            player = null;
        }
        channeid = channelNo;
        player = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), deviceInfo.getCameraInfoList().get(channeid).getCameraNo());
        // Player events come back to mhandler, whose player cases stop the ring.
        player.setHandler(mhandler);
        player.setSurfaceHold(surfaceView.getHolder());
        player.startRealPlay();
        player.openSound();
        startProgress();
    }

    /**
     * No work is done on surface events; the holder is given to the player directly.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Calls getDeviceList(0, 16) on a worker thread and posts 2222 to the main-thread handler. A
     * BaseException is only printed, so no 2222 is sent and playback does not start.
     */
    void initDevice() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    mDeviceInfoList = EZOpenSDK.getInstance().getDeviceList(0, 16);
                    mhandler.sendEmptyMessage(2222);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Sends two independent requests keyed by cgid: the stadium details fill the icon, name,
     * address and type text, and the field list fills the field line. Either can finish first;
     * only the detail request reports failure.
     */
    void netInfo() {
        HttpConnect.get(
                new MapParam().putParam("rsswhere", "{\"id\":\"" + cgid + "\"}").getMap(),
                "http://sys.venue.example/api/table/detail/stadium",
                ChuangGuaninfo.class,
                new HttpCallback<ChuangGuaninfo>() {
                    @Override
                    public void onSuccess(ChuangGuaninfo chuangGuaninfo) {
                        Glide.with(Paly2Activity.this).load("http://sys.venue.example/upfile/" + chuangGuaninfo.getIco()).into(imageView);
                        cgname.setText(chuangGuaninfo.getTitle()==null ? "" : chuangGuaninfo.getTitle());
                        address.setText(chuangGuaninfo.getAddr()==null ? "" : chuangGuaninfo.getAddr());
                        // The type id is turned into text through the changguan_type string array
                        // by Utils.array2String.
                        cgtype.setText(Utils.array2String(chuangGuaninfo.getTypeid(), getResources().getStringArray(R.array.changguan_type)));
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastText("网络异常，请重试");
                    }
                }
        );
        HttpConnect.get(
                new MapParam().putParam("rsswhere", new RssWhere().putParam("relationid", cgid).getRsswhere()).getMap(),
                "http://sys.venue.example/api/table/asc/stadium_changdi",
                NetCDData.class,
                new HttpCallback<NetCDData>() {
                    @Override
                    public void onSuccess(NetCDData netCDData) {
                        // Names are joined with a trailing space each, e.g. fields A and B give "A
                        // B " after the label; an empty list leaves the text unchanged.
                        if (netCDData.getList().size() != 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            Iterator iterator = netCDData.getList().iterator();
                            while (iterator.hasNext()) {
                                stringBuilder.append(((ChuangDIINFo) iterator.next()).getCdname() + " ");
                            }
                            livechanne.setText("场地：" + stringBuilder.toString());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }
        );
    }

    /**
     * Asks the backend for an access token with no parameters. The token is set on EZOpenSDK
     * before initDevice runs, so the device list request comes after it. An empty token or a
     * request error shows the offline toast and ends the video path.
     */
    public void netToken() {
        HashMap<String, String> params = new HashMap<>();
        HttpConnect.get(params, Constant.NETHIKANGTOKEN, LCToken.class, new HttpCallback<LCToken>() {
            @Override
            public void onSuccess(LCToken token) {
                if (token.getToken() != null && !token.getToken().equals("")) {
                    EZOpenSDK.getInstance().setAccessToken(token.getToken());
                    initDevice();
                } else {
                    ToastUtil.toastText("摄像头离线中！");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText("摄像头离线中！");
            }
        });
    }

    /**
     * Stops the live stream while the page is hidden, but only once a player exists and the device
     * list has loaded; the player itself is kept for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && mDeviceInfoList != null) {
            player.stopRealPlay();
        }
    }

    /**
     * Restarts the same player and shows the alert and ring again; the alert stays until a player
     * message reaches super.dissmAlert, because this class's own dissmAlert does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && mDeviceInfoList != null) {
            startAlert();
            player.startRealPlay();
            startProgress();
        }
    }

    /**
     * Returns the camera at channelNo, or null when the device is null, reports no cameras, has no
     * camera list, or the list is too short; e.g. with two cameras index 1 returns the second and
     * index 2 returns null.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int channelNo) {
        if (deviceInfo == null) {
            return null;
        }
        if (deviceInfo.getCameraNum() <= 0 || deviceInfo.getCameraInfoList() == null) {
            return null;
        }

        if (deviceInfo.getCameraInfoList().size() > channelNo) {
            return deviceInfo.getCameraInfoList().get(channelNo);
        }

        return null;

    }

    /**
     * Handles the scale, share and comment buttons.
     */
    @OnClick({R.id.paly2_scalepingmu, R.id.paly2_liveshare, R.id.paly2_pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paly2_scalepingmu:
                // The tag records the current icon: "1" switches to the second icon and tag "2",
                // and "2" switches back.
                if (scaleimg.getTag().equals("1")) {
                    isLanPort = true;
                    scaleimg.setTag("2");
                    scaleimg.setImageResource(R.mipmap.scalepingmu2);
                } else {
                    isLanPort = false;
                    scaleimg.setTag("1");
                    scaleimg.setImageResource(R.mipmap.scalepingmu);
                }
                // The orientation change goes through the handler with a 2 ms delay;
                // onChangeLandPort then flips it based on the current rotation.
                mhandler.sendEmptyMessageDelayed(222, 2);
                break;
            case R.id.paly2_liveshare:
                AlertShareUtils.showShareAlert(new ShereFactory(
                        "", title, dec, imageurl, shareurl, Paly2Activity.this
                ));
                break;
            case R.id.paly2_pinglun:
                    // Commenting needs a logged-in user; without MyID the login screen opens and
                    // no dialog is shown.
                    if (Constant.MyID==null||Constant.MyID.equals("")){
                        ToastUtil.toastText("请您登录");
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    EditAlert.showEditAlert(this, "评论", "说点什么吧", new EditAlert.EditCallBack() {
                        @Override
                        public void onEditSucces(String s) {
                            sendpinglun(s);
                        }
                    });
                break;
        }
    }
    /**
     * Posts the comment with the user id, the live id as relation, the current time and the text.
     * The alert is closed through dissmAlert2 on both outcomes. Success reloads the comment
     * fragment even when the reply has no id, and only a non-null id shows the success toast.
     */
    void sendpinglun(String dec){

        startAlert();
        HttpConnect.get(
                new MapParam().putParam("myid",Constant.MyID).putParam("relationid",id).putParam("shijian", Utils.getLongDate()).putParam("matter",dec).getMap(),
                "http://sys.venue.example/api/table/append/contest_comment",
                AddEditData.class,
                new HttpCallback<AddEditData>() {
                    @Override
                    public void onSuccess(AddEditData data) {
                        dissmAlert2();
                        if (data.getId()!=null){
                            ToastUtil.toastText("上传成功");
                        }
                        initFragment();
                    }
                    @Override
                    public void onError(String msg) {
                        dissmAlert2();
                        ToastUtil.toastText("上传失败！请重试");
                    }
                });

    }

    /**
     * Share title and summary, set in initdata.
     */
    String title;
    String dec;

    boolean isLanPort = false;

    /**
     * Follows the display rotation: 90 or 270 degrees goes fullscreen, 0 or 180 leaves it, and
     * each case also resizes the video area.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int angle = getWindowManager().getDefaultDisplay().getRotation();
        switch (angle) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                setFullScreen(this);
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                quitFullScreen(this);
                break;
        }
    }

    /**
     * Sets the fullscreen flag and makes the video area as tall as the stored screen width.
     */
    public void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vidiolayout.getLayoutParams().height = (int) (screenwidth);
    }

    /**
     * Clears the fullscreen and no-limits flags as SetLayoutContentView does, and restores the
     * 16:9 portrait height.
     */
    public void quitFullScreen(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        vidiolayout.getLayoutParams().height = (int) (screenwidth / widthheigth);
    }

    /**
     * Requests the orientation opposite to the current rotation: landscape rotations ask for
     * portrait, and portrait rotations ask for landscape.
     */
    public void onChangeLandPort() {
        int angle = getWindowManager().getDefaultDisplay().getRotation();
        switch (angle) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
        Log.e("height_onlayout", "" + vidiolayout.getHeight());
    }
}
