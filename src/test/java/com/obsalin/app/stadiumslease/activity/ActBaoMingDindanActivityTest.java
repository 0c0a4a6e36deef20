/*
 * Signs up one user through the template-2 form and reads the resulting activity_order row back
 * with Backend.rows. Projects and a photo are picked in SelectXiangmuActivity, and a city and then
 * a county in two rounds of SelectCityActivity. The text fields are filled before submitting. The
 * SignUpForms helpers (open, click, fill, submit, answer) drive the screens. setUp logs in with
 * the same phone number the form then submits.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Template 2: one person's full form with projects and a work photo, city then county, confirmed without payment. */
@RunWith(RobolectricTestRunner.class)
public class ActBaoMingDindanActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        AppTests.login("13800000003");
    }

    /**
     * Each call takes the next picker the form started, clicks one row and hands the picker's
     * result back to the form. The first call picks the city and the second picks the county,
     * giving the 省/市/区 text checked after the two calls.
     */
    static void pickCity(ActBaoMingDindanActivity form, int row) {
        SelectCityActivity city = AppTests.next(form, SelectCityActivity.class);
        ListView list = city.findViewById(R.id.selectcity_list);
        // Rows load asynchronously; waiting for more than row entries makes sure the index to
        // click exists.
        waitUntil(() -> list.getAdapter().getCount() > row);
        list.getAdapter().getView(row, null, list).performClick();
        answer(form, city);
    }

    @Test
    public void signsUpWithProjectsPhotoAndCounty() throws Exception {
        ActBaoMingDindanActivity form = open("2", ActBaoMingDindanActivity.class);
        click(form, R.id.baomingxinxi_selectxmlayout);
        SelectXiangmuActivity projects = AppTests.next(form, SelectXiangmuActivity.class);
        // Children 2 and 3 of the flow layout are the ones saved as the projects 羽毛球,乒乓球.
        projects.flowLayout.getChildAt(2).performClick();
        projects.flowLayout.getChildAt(3).performClick();
        pickPhoto(projects, R.id.selectxiangmu_photo);
        click(projects, R.id.selectxiangmu_queding);
        answer(form, projects);
        assertEquals("已选2项", form.selectxiamgmutext.getText().toString());
        click(form, R.id.baomingxinxi_cityLayout);
        pickCity(form, 0);
        pickCity(form, 1);
        assertEquals("山西省/太原市/迎泽区", form.citytext.getText().toString());
        fill(form, R.id.baomingxinxi_name, "周芳", R.id.baomingxinxi_age, "26", R.id.baomingxinxi_shengao, "165",
                R.id.baomingxinxi_tizhong, "52", R.id.baomingxinxi_idcard, "140106199801024444", R.id.baomingxinxi_phonenum, "13800000003",
                R.id.baomingxinxi_youxiang, "zf@example.com", R.id.baomingxinxi_biaohao, "A123",
                R.id.baomingxinxi_jutiaddrsstext, "迎泽大街1号", R.id.baomingxinxi_zhiwu, "教练", R.id.baomingxinxi_bingli, "无");
        click(form, R.id.baomingxinxi_sexnv);
        // submit returns the message the form shows once it has submitted.
        assertEquals("报名信息成功提交！！", submit(form, R.id.activitydindan_tijiao));
        Map<String, Object> row = Backend.rows("activity_order", "{\"idcard\":\"140106199801024444\"}").get(0);
        assertEquals("羽毛球,乒乓球", row.get("project"));
        // The city and the county come from rows 0 and 1 of the two pickers and are stored as
        // separate ids.
        assertEquals("3901", row.get("cityid"));
        assertEquals("390102", row.get("countyid"));
        // The 女 button is stored as sex "0".
        assertEquals("0", row.get("sex"));
        assertEquals("165", row.get("height"));
        // The picture field holds the name the uploaded work photo was saved under, which begins
        // with "up".
        assertTrue(((String) row.get("picture")).startsWith("up"));
        // State "1" is stored, unlike the "0" of the template-1 order that goes on to a pay
        // screen.
        assertEquals("1", row.get("state"));
    }

    @Test
    public void canSubmitAgainAfterAMissingField() {
        ActBaoMingDindanActivity form = open("2", ActBaoMingDindanActivity.class);
        // Submitting the empty form fails on the first check, the projects field.
        click(form, R.id.activitydindan_tijiao);
        assertEquals("参加项目不能为空", ShadowToast.getTextOfLatestToast());
        // After a failed check the submit button must still be enabled, so the user can correct
        // the form and submit again.
        assertTrue(form.tijiao.isEnabled());
    }
}
