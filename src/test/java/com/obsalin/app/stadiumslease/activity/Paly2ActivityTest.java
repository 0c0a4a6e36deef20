package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.PlayerActivityTest;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: an Ezviz live plays in Paly2Activity. */
@RunWith(RobolectricTestRunner.class)
public class Paly2ActivityTest {
    @Before
    public void setUp() {
        AppTests.reset();
    }

    @Test
    public void anEzvizLiveStartsThePlayerOnItsLinesDeviceAndCamera() throws Exception {
        Paly2Activity paly = AppTests.next(PlayerActivityTest.clickLive("滨河羽毛球馆实况"), Paly2Activity.class);
        AppTests.waitUntil(() -> paly.player != null && paly.tongdaotitler != null && paly.cgname.getText().length() > 0);
        Field device = Paly2Activity.class.getDeclaredField("deviceInfo");
        device.setAccessible(true);
        assertEquals("EZD12345678", ((EZDeviceInfo) device.get(paly)).getDeviceSerial());
        assertEquals(0, paly.channeid);
        assertEquals("进行中", paly.statetext.getText().toString());
        assertArrayEquals(new String[]{"羽毛球馆东侧", "羽毛球馆西侧"}, paly.tongdaotitler);
    }

    @Test
    public void anOfflineCameraWithAShareUrlStillLoadsItsVenue() {
        Intent offline = new Intent().putExtra("data", new Gson().fromJson("{id:'3',stadiumid:'2',title:'东侧',type:'0',state:'0',url:'0',"
                + "merchant:'1',shareurl:'http://pages.venues.example/live/cam3'}", LiveInfo.class));
        Paly2Activity paly = Robolectric.buildActivity(Paly2Activity.class, offline).setup().get();
        AppTests.waitUntil(() -> paly.cgname.getText().length() > 0);
        assertEquals("", paly.shareurl);
    }
}
