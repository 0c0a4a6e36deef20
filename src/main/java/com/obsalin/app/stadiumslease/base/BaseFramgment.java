/*
 * Fragment base that forwards dialog show and dismiss calls to its host BaseActivity and requires
 * subclasses to provide initData.
 */
package com.obsalin.app.stadiumslease.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract  class BaseFramgment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    protected BaseActivity getMainActivity(){
        // Returns null while the fragment is detached, which both callers check. It throws
        // ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }
    protected void dissmAlert(){
        if (getMainActivity()!=null){
            getMainActivity().dissmAlert();
        }
    }
    protected void startAlert(){
        if (getMainActivity()!=null){
            getMainActivity().startAlert();
        }
    }
    public abstract void initData();
}
