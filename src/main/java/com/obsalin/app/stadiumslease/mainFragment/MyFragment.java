/*
 * Shows the account screen: a header with avatar and name, plus entries that open order lists,
 * profile, settings and other pages. On each resume with a non-empty Constant.MyID it fetches the
 * user record, stores it in the shared static Contant.userInfo and redraws through initData;
 * without an id it redraws at once from whatever Contant.userInfo holds. initData and the click
 * handlers all read that shared static, so the header and the login checks follow whatever other
 * screens write there. Views are bound in onCreateView, so initData must not run before it.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.login.UserInfo;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.DinDanJILvActivity;
import com.obsalin.app.stadiumslease.activity.GerenxinxiActivity;
import com.obsalin.app.stadiumslease.activity.GuanyuwomenActivity;
import com.obsalin.app.stadiumslease.activity.LiveguanzhuActivity;
import com.obsalin.app.stadiumslease.activity.MYPinlunActivity;
import com.obsalin.app.stadiumslease.activity.SettingActivity;
import com.obsalin.app.stadiumslease.activity.YiJianFanKuiActivity;
import com.obsalin.app.stadiumslease.activity.web.AgreementActivity;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户的Fragment
 * 使用的工厂方法来创建Fragment的实例.
 */
public class MyFragment extends BaseFramgment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the factory arguments; they stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    //头像
    @BindView(R.id.myfragment_headimage)
    CircleImageView circleImageView;
    //去登录按钮
    @BindView(R.id.myfragment_denglu)
    TextView qudenglu;

    /**
     * Header container whose height and top padding onCreateView enlarge by Constant.SCSTUTAS.
     */
    @BindView(R.id.myfragment_head)
    View haedView;

    /**
     * Receiver for onButtonPressed; cleared in onDetach so the fragment keeps no reference to it
     * after detaching.
     */
    private OnFragmentInteractionListener mListener;

    public MyFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the argument bundle, which the system keeps when it re-creates the
     * fragment, so onCreate can restore them.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Redraws the header from Contant.userInfo. The name falls back from nickname to account, and
     * the avatar is fetched only when its file name differs from the one stored in the image
     * view's tag.
     */
    @Override
    public void initData() {
        if (Contant.userInfo!=null){
            // An empty nickname counts as missing, so the account is shown instead; when both are
            // empty the text keeps whatever it showed before.
            if (Contant.userInfo.getNickname()!=null&&!Contant.userInfo.getNickname().equals("")){
                // Comparing with the current text skips a redundant setText when the same user is
                // redrawn on every resume.
                if (!Contant.userInfo.getNickname().equals(qudenglu.getText().toString())){
                    qudenglu.setText(Contant.userInfo.getNickname());
                }

            }else if (Contant.userInfo.getAccount()!=null&&!Contant.userInfo.getAccount().equals("")){
                if (!Contant.userInfo.getAccount().equals(qudenglu.getText().toString())){
                    qudenglu.setText(Contant.userInfo.getAccount());
                }
            }
            // Disabling the name view stops its click from opening the login screen while a user
            // is loaded.
            qudenglu.setEnabled(false);
            // The tag holds the last avatar file name drawn. For example, with tag "a.jpg" and
            // avatar "a.jpg" no load starts, while avatar "b.jpg" starts a new one; clearing the
            // tag on logout forces a reload after the next login.
            if (Contant.userInfo.getAvatar()!=null
                    &&!Contant.userInfo.getAvatar().equals("")
                    &&(circleImageView.getTag()==null
                    ||!circleImageView.getTag().equals(Contant.userInfo.getAvatar()))
                    ){
                // Loading into a target instead of the view means the tag is written only once the
                // image has arrived, taking the avatar name current at that moment.
                SimpleTarget simpleTarget=new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        circleImageView.setImageDrawable((Drawable) resource);
                        circleImageView.setTag(Contant.userInfo.getAvatar());
                    }
                };
                // The placeholder shows the default head image while the request runs.
                Glide.with(this).load("http://sys.stadiums.example/upfile/"+Contant.userInfo.getAvatar())
                        .placeholder(R.mipmap.head).into(simpleTarget);
            }
        }else {
            // Logged-out state: re-enables the login prompt, restores the default image and resets
            // the tag.
            qudenglu.setEnabled(true);
            qudenglu.setText("立即登录");
            circleImageView.setImageResource(R.mipmap.head);
            circleImageView.setTag("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // Height grows and top padding grows by the same amount, so the content keeps its original
        // height below the added band. For example, height 200 with SCSTUTAS 60 gives height 260,
        // padding 60 and 200 left for content. This relies on the layout giving the header a fixed
        // pixel height.
        haedView.getLayoutParams().height=haedView.getLayoutParams().height+Constant.SCSTUTAS;
        haedView.setPadding(0,Constant.SCSTUTAS,0,0);
        return view;
    }
    /**
     * Order entries open DinDanJILvActivity only when Constant.MyID is set. The four buttons map
     * to (type, dindantype) pairs (0,1), (0,2), (2,1) and (3,1), passed in the intent extras.
     */
    @OnClick({R.id.myfragment_changguandingdan,R.id.myfragment_huodongdindan,
            R.id.myfragment_jingxingzhong,R.id.myfragment_daipingjia})
    public void onClick(View view){
        if (Constant.MyID!=null&&!Constant.MyID.equals("")){
            Intent intent=new Intent(getActivity(), DinDanJILvActivity.class);
            Bundle bundle=new Bundle();
            switch (view.getId()){
                case R.id.myfragment_changguandingdan:
                    bundle.putInt("type",0);
                    bundle.putInt("dindantype",1);
                    break;
                case R.id.myfragment_huodongdindan:
                    bundle.putInt("type",0);
                    bundle.putInt("dindantype",2);
                    break;
                case R.id.myfragment_jingxingzhong:
                    bundle.putInt("type",2);
                    bundle.putInt("dindantype",1);
                    break;
                case R.id.myfragment_daipingjia:
                    bundle.putInt("type",3);
                    bundle.putInt("dindantype",1);
                    break;
            }
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }else {
            ToastUtil.toastText("请您先登录!!");
        }
    }
    /**
     * These five entries check Contant.userInfo instead of Constant.MyID, so they stay blocked
     * until a user record has been loaded, not merely until an id exists.
     */
    @OnClick({R.id.myfragment_yijianfankui,R.id.myfragment_liveguanzhu,
            R.id.myfragment_pingjia,R.id.myfragment_gerengxinxi
    ,R.id.myfragment_setting})
    public void onLyoutClick(View view){
        if (Contant.userInfo==null){
            ToastUtil.toastText("请您先登录");
            return;
        }
        switch (view.getId()){
            case R.id.myfragment_yijianfankui:
                startActivity(new Intent(getActivity(), YiJianFanKuiActivity.class));
                break;
            case R.id.myfragment_liveguanzhu:
                startActivity(new Intent(getActivity(), LiveguanzhuActivity.class));
                break;
            case R.id.myfragment_pingjia:
                startActivity(new Intent(getActivity(), MYPinlunActivity.class));
                break;
            case R.id.myfragment_gerengxinxi:
                startActivity(new Intent(getActivity(), GerenxinxiActivity.class));
                break;
            case R.id.myfragment_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
    /**
     * These open without any login check. The login entry fires only while initData has left
     * qudenglu enabled.
     */
    @OnClick({R.id.myfragment_guanyuwomen,R.id.myfragment_denglu,R.id.myfragment_privacypolicy})
    public void onLayoutClick2(View view){
        switch (view.getId()){
            case R.id.myfragment_guanyuwomen:
                startActivity(new Intent(getActivity(), GuanyuwomenActivity.class));
                break;
            case R.id.myfragment_denglu:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.myfragment_privacypolicy:
                // The agreement screen receives its title and a page from the app's assets under
                // the keys "title" and "url".
                Bundle bundle=new Bundle();
                bundle.putString("title","隐私协议");
                bundle.putString("url","file:///android_asset/privacypolicy.html");
                startActivity(new Intent(getActivity(), AgreementActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * Forwards the uri to mListener, and does nothing when no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener after detach avoids calling into a host that is no longer
        // attached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Refreshes the user record on every return to this screen when an id exists. The response
     * arrives asynchronously, so the header is redrawn from the callback and not here.
     */
    @Override
    public void onResume() {
        if (Constant.MyID!=null&&!Constant.MyID.equals("")){
            startAlert();
            Map map=new HashMap<>();
            // The filter is sent as a JSON string; for example, MyID "42" gives {"myid":"42"}.
            map.put("rsswhere","{\"myid\":\""+Constant.MyID+"\"}");
            HttpConnect.get(map,"http://sys.stadiums.example/api/table/detail/user_info", UserInfo.class, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo model) {
                    // Both callbacks close the alert opened before the request, so it goes away on
                    // success and on failure alike.
                    dissmAlert();
                    // A null rsscode or "0" counts as success. Any other code keeps the previous
                    // Contant.userInfo and only shows the re-login message. Once the view is gone
                    // (screen left or closed) nothing is drawn; the next onResume draws it.
                    if (model.getRsscode()==null||model.getRsscode().equals("0")){
                        Contant.userInfo=model;
                        if (getView()!=null)
                            initData();
                    }else {
                        ToastUtil.toastText("登录信息超时，请您重新登录");

                    }
                }

                @Override
                public void onError(String error) {
                    dissmAlert();
                    // A failed request leaves Contant.userInfo unchanged and the header as last
                    // drawn.
                    ToastUtil.toastText("登录信息超时，请您重新登录");
                }
            });
        }else {
            // With no id there is nothing to fetch, so the header is drawn from the current
            // Contant.userInfo straight away.
            initData();
        }

        // super.onResume runs after the request has started or the header has been drawn.
        super.onResume();
    }
}
