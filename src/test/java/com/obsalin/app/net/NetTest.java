/*
 * Runs the app's request helpers NetHome, HttpConnect and HttpConnectPost against the in-process
 * Backend, and checks their parsed answers against the rows Backend itself holds. Each test starts
 * from AppTests.reset(), fires its requests with a Result callback and then blocks in
 * Result.await(). await() idles the main looper until either callback has run. The SMS test has to
 * chain its steps in order: the image-code answer gives an imgtoken, verify trades that for an
 * smstoken, and login needs the smstoken plus the codes Backend recorded.
 */
package com.obsalin.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obsalin.app.net.cg.CGData;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.net.home.NetHome;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.net.login.LoginData;
import com.obsalin.app.net.pinglun.PinglunInfo;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.view.AlertUtils;
import com.obsalin.backend.Backend;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own net classes against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * AppTests.get aims at the same host, so both paths reach the same Backend.
     */
    private static final String HOST = "http://sys.venue.example";

    /** A callback that keeps what the request answered. */
    static class Result<T> implements HttpCallback<T> {
        T value;
        String error;
        /**
         * Both callbacks set done, so await() also returns after an error, and value then stays
         * null.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }

        /**
         * The test fails through AppTests.waitUntil if neither callback runs in time. The returned
         * value is null after onError.
         */
        T await() {
            AppTests.waitUntil(() -> done);
            return value;
        }
    }

    @Before
    public void setUp() {
        AppTests.reset();
    }

    @Test
    public void newsOfAClassifyComeInPages() throws Exception {
        Result<List<ZiXUN>> page1 = new Result<>();
        Result<List<ZiXUN>> page2 = new Result<>();
        // Both requests are in flight before either is awaited. They differ only in the last
        // argument.
        NetHome.ZIXUN(1, 2, 1, page1);
        NetHome.ZIXUN(1, 2, 2, page2);
        Set<String> titles = new HashSet<>();
        // Collects the titles of every article row with classifyid 1, read straight from Backend;
        // both pages must be a subset of these.
        for (Map<String, Object> row : Backend.rows("article", "{\"classifyid\":\"1\"}")) {
            titles.add(String.valueOf(row.get("title")));
        }
        Set<String> seen = new HashSet<>();
        for (ZiXUN z : page1.await()) {
            seen.add(z.getTitle());
        }
        for (ZiXUN z : page2.await()) {
            seen.add(z.getTitle());
        }
        assertEquals(2, page1.value.size());
        assertEquals(2, page2.value.size());
        // Four distinct titles from 2 + 2 rows means no title appears on both pages.
        assertEquals(4, seen.size());
        assertTrue(titles.containsAll(seen));
    }

    @Test
    public void bannersComeFromTheAskedClassify() {
        Result<List<BananBean>> promos = new Result<>();
        // The test compares exact sets, so a banner from any other classify, or a missing one,
        // fails it.
        NetHome.viewpagedata(7, promos);
        Set<String> titles = new HashSet<>();
        for (BananBean b : promos.await()) {
            titles.add(b.getTitle());
        }
        assertEquals(Set.of("体育中心宣传片", "大同全民健身中心"), titles);
    }

    @Test
    public void stadiumsAreFilteredSortedAndCounted() throws Exception {
        // The loop at the end checks that each returned typeid contains "0", and the same filter
        // JSON goes to Backend.rows for the count.
        RssWhere where = new RssWhere();
        where.putParam("typeid", "{likeall~0}");
        where.putParam("state", "1");
        MapParam param = new MapParam().putParam("rsswhere", where.getRsswhere())
                .putParam("sortkey", "price desc").putParam("pagesize", "2").putParam("curpage", "1");
        Result<CGData> result = new Result<>();
        HttpConnect.get(param.getMap(), HOST + "/api/table/list/stadium", CGData.class, result);
        List<ChuangGuaninfo> list = result.await().getList();

        int matching = Backend.rows("stadium", "{\"typeid\":\"{likeall~0}\",\"state\":\"1\"}").size();
        // More than 2 matches, so pagesize 2 really cuts the list and rowcount can differ from the
        // page length.
        assertTrue(matching > 2);
        // rowcount is the total number of matches, sent as a string, not the size of this page.
        assertEquals(String.valueOf(matching), result.value.getRowcount());
        assertEquals(2, list.size());
        // Prices are held as strings, so they are parsed before the descending order is checked.
        assertTrue(Double.parseDouble(list.get(0).getPrice()) >= Double.parseDouble(list.get(1).getPrice()));
        for (ChuangGuaninfo c : list) {
            assertTrue(c.getTypeid().contains("0"));
        }
    }

    @Test
    public void anAppendedRowComesBackInItsDetail() throws Exception {
        // The append needs the myid of a logged-in user.
        String myid = AppTests.login("13800000002");
        Result<AddEditData> added = new Result<>();
        HttpConnect.get(new MapParam().putParam("myid", myid).putParam("relationid", "1")
                        .putParam("matter", "场地很干净").getMap(),
                HOST + "/api/table/append/stadium_comment", AddEditData.class, added);
        // The append answers with the new row's id, and the detail request below filters on that
        // id.
        String id = added.await().getId();
        assertNotNull(id);

        Result<PinglunInfo> detail = new Result<>();
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\"" + id + "\"}").getMap(),
                HOST + "/api/table/detail/stadium_comment", PinglunInfo.class, detail);
        assertEquals("场地很干净", detail.await().getMatter());
    }

    @Test
    public void smsLoginGivesAMyidAndAWrongCodeIsRefused() {
        Result<AlertUtils.SMS> img = new Result<>();
        // The image-code request takes an empty parameter map.
        HttpConnect.get(new MapParam().getMap(), HOST + "/api/sms/imgcode", AlertUtils.SMS.class, img);
        String imgtoken = img.await().imgtoken;
        // The code itself comes from Backend, the way a user would read it off the image.
        String imgcode = Backend.lastImgCode();

        Result<AlertUtils.SMS> wrongImage = new Result<>();
        HttpConnect.get(new MapParam().putParam("telphone", "13900000009").putParam("imgcode", "nope")
                .putParam("imgtoken", imgtoken).getMap(), HOST + "/api/sms/verify", AlertUtils.SMS.class, wrongImage);
        // A wrong image code still comes back through onSuccess, with rsscode 215 in the body;
        // await() must return a non-null value for this call to work.
        assertEquals("215", wrongImage.await().getRsscode());

        Result<AlertUtils.SMS> sms = new Result<>();
        HttpConnect.get(new MapParam().putParam("telphone", "13900000009").putParam("imgcode", imgcode)
                .putParam("imgtoken", imgtoken).getMap(), HOST + "/api/sms/verify", AlertUtils.SMS.class, sms);
        String smstoken = sms.await().smstoken;

        Result<LoginData> wrong = new Result<>();
        // A wrong SMS code. Login goes through HttpConnectPost, not HttpConnect.
        HttpConnectPost.get(new MapParam().putParam("telphone", "13900000009").putParam("smscode", "000000x")
                .putParam("smstoken", smstoken).putParam("imgcode", imgcode).getMap(),
                HOST + "/api/user/sms/login", LoginData.class, wrong);
        // await() returns null here. The asserts below show the refusal arrived through onError.
        wrong.await();
        assertNull(wrong.value);
        assertNotNull(wrong.error);

        Result<LoginData> login = new Result<>();
        // The right code from Backend, with the same smstoken and imgcode; the answer must carry
        // both myid and usertoken.
        HttpConnectPost.get(new MapParam().putParam("telphone", "13900000009")
                        .putParam("smscode", Backend.lastSmsCode("13900000009")).putParam("smstoken", smstoken)
                        .putParam("imgcode", imgcode).getMap(),
                HOST + "/api/user/sms/login", LoginData.class, login);
        assertNotNull(login.await().getMyid());
        assertNotNull(login.value.getUsertoken());
    }
}
