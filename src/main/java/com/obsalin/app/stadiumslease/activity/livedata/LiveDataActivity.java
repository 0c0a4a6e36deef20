/*
 * Shows live statistics for one stadium whose id arrives as an intent extra: today's visitor count
 * split into digit views, service totals, opening info, a seven-day bar chart, a daily line chart
 * for the current month and a monthly line chart over the past year. onCreate binds views, shows
 * the alert, styles fonts and calls initData, which fills the date and time and starts four HTTP
 * requests in netData. The detail response fills the text views directly. Each statistics response
 * is turned into int and label arrays on a worker thread, which then posts message 1, 2 or 3 to
 * handler; the handler resizes the matching chart and draws it with those fields.
 */
package com.obsalin.app.stadiumslease.activity.livedata;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.cg.CGDataData;
import com.obsalin.app.net.cg.CGDataitem;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.StringUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveDataActivity extends BaseActivity {
    @BindView(R.id.todayrenshuview_ge)
    TextView todayrenshuge;
    @BindView(R.id.todayrenshuview_shi)
    TextView todayrenshushi;
    @BindView(R.id.todayrenshuview_bai)
    TextView todayrenshubai;
    @BindView(R.id.todayrenshuview_qian)
    TextView todayrenshuqian;
    @BindView(R.id.todayrenshuview_wan)
    TextView todayrenshuwan;
    @BindView(R.id.todayrenshuview_riqi)
    TextView riqi;
    @BindView(R.id.todayrenshuview_time)
    TextView time;

    @BindView(R.id.livedatafuwuview_gonyisaishicishu)
    TextView gongyisaishicishu;

    @BindView(R.id.livedatafuwuview_gongyihuodongbaomingrenci)
    TextView gongyihuodongbaomingrenci;
    @BindView(R.id.livedatafuwuview_jvbantiyujiangzuocishu)
    TextView jvbantiyujiangzuocishu;
    @BindView(R.id.livedatafuwuview_guomingtizhiceshirenshu)
    TextView guomingtizhiceshirenshu;
    @BindView(R.id.livedatafuwuview_tiyujinengpeixunrenci)
    TextView tiyujinengpeixunrenci;
    @BindView(R.id.livedatafuwuview_changguanbaohanmaxrenshu)
    TextView changguanbaomingmaxrenshu;
    @BindView(R.id.livedata_historydayMax)
    TextView historydayMax;
    @BindView(R.id.livedata_monthdayMax)
    TextView monthdaymax;
    @BindView(R.id.livedata_monthlinechart)
    LineChart monthlineChart;
    @BindView(R.id.livedata_pingjunrenshu)
    TextView pingjunrenshu;
    @BindView(R.id.livedata_yearrenshu)
    TextView yearleijirenshu;
    @BindView(R.id.livedata_barchart)
    BarChart barChart;

    @BindView(R.id.livedata_kaifangbiaozhun)
    TextView kaifangbiaozhun;
    @BindView(R.id.livedata_kaifangshijian)
    TextView kaifangshijian;

    @BindView(R.id.livedata_head)
    View head;

    @BindView(R.id.livedata_back)
    View back;

    @BindView(R.id.livedata_linechart)
    LineChart lineChart;

    private LimitLine limitLine;

    String id;

    @BindView(R.id.livedata_todaytitle)
    TextView todaytitle;
    @BindView(R.id.livedata_fuwutitle)
    TextView fuwutitle;

    /**
     * Enters full-screen mode and picks the dark status-bar text setting before handing the layout
     * id back to the base class.
     */
    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_live_data;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grows the header by the status-bar height and pushes its content down by the same
        // amount, so the header reaches under the status bar while its children stay visible below
        // it.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stadium id is used as the key of all four requests in netData.
        id = getIntent().getExtras().getString("id");
        // The alert shown here is dismissed by the detail callbacks and by every handler message.
        startAlert();
        initTextTypeface();
        initData();
    }

    /**
     * Labels show the moment the screen opened and are not refreshed afterwards.
     */
    void initData() {
        riqi.setText(Utils.getCurDate("yyyy年MM月dd日") + "星期" + TimeUtils.getWeek());
        time.setText(Utils.getCurDate("HH:mm"));
        netData();
    }

    private void initTextTypeface() {
        // Two asset fonts are loaded: the first styles the digit and count views, the second
        // styles the titles and the average and yearly totals.
        AssetManager mgr = getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "font/din-bold_.otf");
        todayrenshuge.setTypeface(tf);
        todayrenshushi.setTypeface(tf);
        todayrenshubai.setTypeface(tf);
        todayrenshuqian.setTypeface(tf);
        todayrenshuwan.setTypeface(tf);
        gongyisaishicishu.setTypeface(tf);
        tiyujinengpeixunrenci.setTypeface(tf);
        jvbantiyujiangzuocishu.setTypeface(tf);
        guomingtizhiceshirenshu.setTypeface(tf);
        gongyihuodongbaomingrenci.setTypeface(tf);
        changguanbaomingmaxrenshu.setTypeface(tf);
        Typeface typeface = Typeface.createFromAsset(mgr, "font/PingFangBold.ttf");
        todaytitle.setTypeface(typeface);
        fuwutitle.setTypeface(typeface);
        pingjunrenshu.setTypeface(typeface);
        yearleijirenshu.setTypeface(typeface);
        // The two titles are drawn in a software layer and get a white shadow of radius 12 with
        // zero offset, which makes an even glow around the text.
        todaytitle.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        fuwutitle.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        todaytitle.setShadowLayer(12, 0, 0, Color.WHITE);
        fuwutitle.setShadowLayer(12, 0, 0, Color.WHITE);

    }

    /**
     * Bar values for seven days; day7String has one extra slot because index 0 holds an empty
     * label for x value 0 and the bars start at x = 1.
     */
    int[] day7data;
    String[] day7String;

    /**
     * Monthly values over the past year; slot 0 of each array is a zero placeholder, so real data
     * starts at index 1.
     */
    int[] monthdata;
    String[] monthString;

    /**
     * Daily values for the current month, laid out like monthdata with a placeholder at index 0.
     */
    int[] monthdaydata;
    String[] monthdayString;

    /**
     * The four requests are sent one after another without waiting, so their callbacks can arrive
     * in any order; each chart only reads the arrays its own callback filled.
     */
    void netData() {
        Map<String, String> params = new HashMap<String, String>();

        RssWhere rssWhere = new RssWhere();
        rssWhere.putParam("id", id);
        params.put("rsswhere", rssWhere.getRsswhere());

        // The detail URL is passed through SignUtils.md5sing with the rsswhere parameter before
        // the request is sent.
        String url = SignUtils.md5sing("http://sys.stadium.example/api/table/detail/stadium", params);
        HttpConnect.get(url, ChuangGuaninfo.class, new HttpCallback<ChuangGuaninfo>() {
            @Override
            public void onSuccess(ChuangGuaninfo data) {
                initData(data);
                dissmAlert();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText(error);
                dissmAlert();
            }
        });

        // Requests daily statistics between the two epoch-second bounds from datatotimestamp,
        // sorted by dateline ascending, for the bar chart.
        String[] dataToTimeStamp = datatotimestamp();
        HttpConnect.get(new MapParam().putParam("rsswhere",
                new RssWhere().putParam("relationid", id).putParam("dateline", "{between~" + dataToTimeStamp[0] + "~" + dataToTimeStamp[1] + "}").getRsswhere())
                .putParam("sortkey", "dateline asc").getMap(),
                "http://sys.stadium.example/api/table/query/stadium_stat_day", CGDataData.class, new HttpCallback<CGDataData>() {
                    @Override
                    public void onSuccess(final CGDataData messagejson) {
                        // An empty list leaves day7data null, so no message is posted and the bar
                        // chart is never drawn.
                        if (messagejson.getList().size() == 0)
                            return;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<CGDataitem> list = messagejson.getList();
                                day7data = new int[7];
                                day7String = new String[8];
                                day7String[0] = "";
                                // Only the first seven records are used; record i goes to bar slot
                                // i and to label slot i + 1.
                                for (int i = 0; i < list.size(); i++) {
                                    if (i <= 6) {
                                        day7data[i] = Integer.parseInt(list.get(i).getConmein());
                                        day7String[i + 1] = TimeUtils.getMonthDay(list.get(i).getDatteline());
                                    }
                                }
                                // With fewer than seven records, the remaining bars are zero and
                                // their labels count forward one day at a time from the last
                                // record's dateline. For example, with 5 records, slot 5 uses last
                                // + 86400 seconds and slot 6 uses last + 172800.
                                if (list.size() < 7) {
                                    for (int i = list.size(); i < 7; i++) {
                                        day7data[i] = 0;
                                        day7String[i + 1] = TimeUtils.getMonthDay(String.valueOf(Long.valueOf(list.get(list.size() - 1).getDatteline()) + (i - list.size() + 1) * 3600 * 24));
                                    }
                                }
                                // Message 1 makes the handler draw the bar chart from day7data and
                                // day7String.
                                handler.sendEmptyMessage(1);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
        // Requests daily statistics with dateline at or after the first second of the current
        // month from getMoth, for the month line chart.
        HttpConnect.get(new MapParam().putParam("rsswhere",
                new RssWhere().putParam("relationid", id).putParam("dateline", "{gteq~" + getMoth() + "}").getRsswhere())
                .putParam("sortkey", "dateline asc").getMap(),
                "http://sys.stadium.example/api/table/query/stadium_stat_day", CGDataData.class, new HttpCallback<CGDataData>() {
                    @Override
                    public void onSuccess(final CGDataData messagejson) {
                        if (messagejson.getList().size() == 0)
                            return;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Arrays are one longer than the list, so n records fill indexes 1
                                // through n and index 0 stays a zero placeholder with an empty
                                // label.
                                monthdaydata = new int[messagejson.getList().size() + 1];
                                monthdayString = new String[messagejson.getList().size() + 1];
                                monthdaydata[0] = 0;
                                monthdayString[0] = "";
                                List<CGDataitem> list = messagejson.getList();
                                for (int i = 0; i < list.size(); i++) {
                                    monthdaydata[i + 1] = Integer.parseInt(list.get(i).getConmein());
                                    monthdayString[i + 1] = TimeUtils.getMonthDay(list.get(i).getDatteline());
                                }
                                handler.sendEmptyMessage(2);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
        // Requests monthly statistics between the two values from datatoYeartimestamp, which cover
        // the same month one year apart, for the yearly line chart.
        String[] dataToTimeStamp_year = datatoYeartimestamp();
        HttpConnect.get(new MapParam().putParam("rsswhere",
                new RssWhere().putParam("relationid", id).putParam("dateline", "{between~" + dataToTimeStamp_year[0] + "~" + dataToTimeStamp_year[1] + "}").getRsswhere())
                .putParam("sortkey", "dateline asc").getMap(),
                "http://sys.stadium.example/api/table/list/stadium_stat_month", CGDataData.class, new HttpCallback<CGDataData>() {
                    @Override
                    public void onSuccess(final CGDataData messagejson) {
                        if (messagejson.getList().size() == 0)
                            return;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                monthdata = new int[messagejson.getList().size() + 1];
                                monthString = new String[messagejson.getList().size() + 1];
                                monthdata[0] = 0;
                                monthString[0] = "";
                                List<CGDataitem> list = messagejson.getList();
                                for (int i = 0; i < list.size(); i++) {
                                    monthdata[i + 1] = Integer.parseInt(list.get(i).getConmein());
                                    // Unlike the daily charts, the month label is the dateline
                                    // value as returned, with no reformatting.
                                    monthString[i + 1] = list.get(i).getDatteline() + "";
                                }
                                handler.sendEmptyMessage(3);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Returns the epoch seconds of the first day of the current month at midnight. The TimeUtils
     * result must be a year-month prefix, because date2TimeStamp can only parse it after "-01
     * 00:00:00" is appended.
     */
    private String getMoth() {
        String s = TimeUtils.formatYearMonthfuhAO(String.valueOf(System.currentTimeMillis() / 1000));
        return date2TimeStamp(s + "-01 00:00:00");
    }


    /**
     * Builds a range of seven whole days that ends before today: it starts at 00:00:00 seven days
     * back and ends at 23:59:59 yesterday. If today is day D, the range runs from D-7 to D-1.
     */
    private String[] datatotimestamp() {
        String start = TimeUtils.formatYearMonthDay(String.valueOf((System.currentTimeMillis() / 1000 - 7 * 24 * 3600))) + " 00:00:00";
        String end = TimeUtils.formatYearMonthDay(String.valueOf((System.currentTimeMillis() / 1000 - 1 * 24 * 3600))) + " 23:59:59";
        String[] timestamps = new String[2];
        timestamps[0] = date2TimeStamp(start);
        timestamps[1] = date2TimeStamp(end);
        return timestamps;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns whole seconds
     * since the epoch as a string. On a parse error it prints the stack trace and returns an empty
     * string.
     */
    public String date2TimeStamp(String date_str) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns two strings made of a year followed by the current month string from TimeUtils: the
     * first uses last year and the second this year. If the year is Y and the month string is s,
     * the result is "(Y-1)s" and "Ys".
     */
    private String[] datatoYeartimestamp() {
        int year = Integer.valueOf(TimeUtils.formatYear(System.currentTimeMillis()));
        String s = TimeUtils.getMonth(System.currentTimeMillis());
        String[] timestamps = new String[2];
        timestamps[0] = String.valueOf(year - 1) + s;
        timestamps[1] = String.valueOf(year) + s;
        return timestamps;
    }

    /**
     * The handler is created on the thread that constructs the activity, so these chart updates
     * run there and not on the worker threads that post the messages.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dissmAlert();
            if (msg.what == 1) {
                dayinitbrachart(barChart);
            } else if (msg.what == 2) {
                // The placeholder counts toward the length. With more than 10 points, the chart
                // gets 40dp per point and can grow wider than the screen; for example, 21 points
                // give 840dp.
                if (monthdaydata.length > 10) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) monthlineChart.getLayoutParams();
                    layoutParams.width = monthdaydata.length * Utils.dip2px(LiveDataActivity.this, 40);
                    monthlineChart.setLayoutParams(layoutParams);
                } else {
                    // With 10 points or fewer, the chart is stretched to the screen width minus
                    // 40dp when 40dp per point would be narrower. For example, 8 points at 320dp
                    // are widened if the screen minus 40dp is larger.
                    if (monthdaydata.length * Utils.dip2px(LiveDataActivity.this, 40) < Contant.screenwidth - Utils.dip2px(LiveDataActivity.this, 40)) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) monthlineChart.getLayoutParams();
                        layoutParams.width = Contant.screenwidth - Utils.dip2px(LiveDataActivity.this, 40);
                        monthlineChart.setLayoutParams(layoutParams);
                    }
                }
                monthinitchart(monthlineChart);
            } else if (msg.what == 3) {
                // With more than 8 points including the placeholder, the yearly chart is set to
                // the screen width minus 40dp; otherwise it keeps its layout width.
                if (monthdata.length > 8) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
                    layoutParams.width = Contant.screenwidth - Utils.dip2px(LiveDataActivity.this, 40);
                    lineChart.setLayoutParams(layoutParams);
                }
                initChart(lineChart);
            }
            // Returning false lets the Handler fall through to its own handleMessage after this
            // callback.
            return false;
        }
    });

    /**
     * Fills the text views from the detail response. Most fields are set only when non-null, so a
     * missing value leaves the view's layout text in place.
     */
    void initData(ChuangGuaninfo data) {
        if (data.getTodayfitness() != null) {
            String s = data.getTodayfitness();
            // The string length chooses the rightmost digit views, so the last character always
            // lands in the ones view. For "347", the length is 3, and the views bai, shi and ge
            // receive '3', '4' and '7'.
            if (s.toCharArray().length == 5) {
                todaynums = new TextView[]{todayrenshuwan, todayrenshuqian, todayrenshubai, todayrenshushi, todayrenshuge};
            } else if (data.getTodayfitness().toCharArray().length == 4) {
                todaynums = new TextView[]{todayrenshuqian, todayrenshubai, todayrenshushi, todayrenshuge};
            } else if (data.getTodayfitness().toCharArray().length == 3) {
                todaynums = new TextView[]{todayrenshubai, todayrenshushi, todayrenshuge};
            } else if (data.getTodayfitness().toCharArray().length == 2) {
                todaynums = new TextView[]{todayrenshushi, todayrenshuge};
            } else if (data.getTodayfitness().toCharArray().length == 1) {
                todaynums = new TextView[]{todayrenshuge};
            }
            // Characters are written left to right into the views chosen above, in the same order.
            for (int i = 0; i < data.getTodayfitness().toCharArray().length; i++) {
                setTodayRenShu(i, String.valueOf(data.getTodayfitness().toCharArray()[i]));
            }
        }
        if (data.getSportsactivitiesamount() != null)
            gongyisaishicishu.setText(data.getSportsactivitiesamount());
        if (data.getSportsactivitiesapplyamount() != null)
            gongyihuodongbaomingrenci.setText(data.getSportsactivitiesapplyamount());
        if (data.getSportslecture() != null)
            jvbantiyujiangzuocishu.setText(data.getSportslecture());
        // A null, empty or "0" value is shown as the asterisk mask rather than as a number; the
        // skill-training count below follows the same rule.
        if (data.getPhysiquetest() != null && !data.getPhysiquetest().equals("") && !data.getPhysiquetest().equals("0"))
            guomingtizhiceshirenshu.setText(data.getPhysiquetest());
        else {
            guomingtizhiceshirenshu.setText("******");
        }
        if (data.getSkilltraining() != null && !data.getSkilltraining().equals("") && !data.getSkilltraining().equals("0"))
            tiyujinengpeixunrenci.setText(data.getSkilltraining());
        else {
            tiyujinengpeixunrenci.setText("******");
        }
        if (data.getGalleryful() != null)
            changguanbaomingmaxrenshu.setText(data.getGalleryful());
        if (data.getThismonthaverage() != null) {
            pingjunrenshu.setText(data.getThismonthaverage());
        }
        if (data.getYearfitness() != null) {
            yearleijirenshu.setText(data.getYearfitness());
        }
        if (data.getThismonthmax() != null) {
            // Both maxima are wrapped in fixed text with the unit suffix, while the average and
            // yearly totals are shown as the bare value.
            monthdaymax.setText("本月最高人次：" + data.getThismonthmax() + "人");
        }
        if (data.getDaymax() != null) {
            historydayMax.setText("历史最高人次：" + data.getDaymax() + "人");
        }
        if (data.getOpeninghours() != null) {
            // The opening hours and opening standard come as HTML text and are rendered into their
            // views through StringUtils.htmltext2String.
            StringUtils.htmltext2String(kaifangshijian, data.getOpeninghours());
        }
        if (data.getOpenstandard()!= null) {
            StringUtils.htmltext2String(kaifangbiaozhun, data.getOpenstandard());
        }
    }

    TextView[] todaynums;

    /**
     * pos indexes into the array that initData picked for the current digit count, so that array
     * must be assigned before this is called.
     */
    void setTodayRenShu(int pos, String shu) {
        todaynums[pos].setText(shu);
    }

    /**
     * Sets up the seven-day bar chart as a fixed display, with touch and drag off and no right
     * axis. It then passes day7data to showBarChart.
     */
    private void dayinitbrachart(final BarChart mChart) {
        mChart.setDrawBorders(false);
        mChart.setDragEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setTouchEnabled(false);

        mChart.getDescription().setEnabled(false);

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisRight().setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(Color.parseColor("#ff02b6ec"));
        xAxis.setAxisLineColor(Color.parseColor("#ff0ebeff"));
        // Seven labels match the seven bars placed at x 1 to 7 by showBarChart.
        xAxis.setLabelCount(7);
        xAxis.setSpaceMin(10);
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisLineWidth(2);
        axisLeft.setTextColor(Color.parseColor("#ff02b6ec"));
        axisLeft.setAxisLineColor(Color.parseColor("#ff0ebeff"));
        axisLeft.setLabelCount(5);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#ff02b6ec"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // This later call replaces the x-axis minimum spacing of 10 set above, so 20 is the value
        // in effect.
        xAxis.setSpaceMin(20);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("MM.dd");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position to its day label; the modulo keeps any value inside the
                // array, and x 0 gets the empty label at index 0.
                return day7String[(int) value % day7String.length];
            }
        });
        mChart.setBackgroundColor(Color.TRANSPARENT);
        mChart.setDrawBorders(false);
        mChart.setDrawGridBackground(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        showBarChart(mChart, day7data, "", 0);
    }

    /**
     * Sets up the current-month daily chart with no y-axes and no touch, then draws monthdaydata
     * as a straight-segment line.
     */
    private void monthinitchart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.animateY(2500);
        chart.animateX(1500);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#ff02b6ec"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false); // 隐藏网格
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting the axis at 1 hides the zero placeholder that showLineChart puts at x 0.
        xAxis.setAxisMinimum(1);
        // Granularity 1 together with one label per point gives each integer x its own day label.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(Color.parseColor("#ff02b6ec"));
        xAxis.setAxisLineColor(Color.parseColor("#ff0ebeff"));
        xAxis.setLabelCount(monthdaydata.length);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("MM.dd");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return monthdayString[(int) value % monthdayString.length];
            }
        });
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        // Data must be set before setChartFillDrawable, because that method does nothing while the
        // chart has no data.
        showLineChart(chart, monthdaydata, "本月每天健身人次", Color.CYAN, LineDataSet.Mode.LINEAR);
        ColorDrawable colorDrawable = new ColorDrawable();
        // The fill uses a fully transparent color, so only the line, circles and values appear
        // even though filling is on.
        colorDrawable.setColor(Color.parseColor("#00000000"));
        setChartFillDrawable(chart, colorDrawable, true, Color.CYAN);
    }


    /**
     * Sets up the yearly chart: left axis from 0 with five labels, no right axis, twelve month
     * labels from monthString, and a cubic line because a null mode is passed.
     */
    private void initChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.animateY(2500);
        chart.animateX(1500);
        XAxis x = chart.getXAxis();
        YAxis y = chart.getAxisLeft();

        YAxis yr = chart.getAxisRight();

        x.setDrawGridLines(false); // 隐藏网格

        x.setDrawGridLines(false);
        x.setDrawGridLines(false);
        x.setDrawGridLines(false);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);

        // As in the daily chart, an axis minimum of 1 keeps the placeholder point at x 0 off the
        // visible range.
        x.setAxisMinimum(1);
        x.setGranularity(1f);

        x.setAxisLineWidth(1);
        x.setTextColor(Color.parseColor("#ff02b6ec"));
        x.setAxisLineColor(Color.parseColor("#ff0ebeff"));
        x.setLabelCount(12);

        y.setAxisMinimum(0);
        y.setAxisLineWidth(2);
        yr.setAxisMinimum(0);
        y.setTextColor(Color.parseColor("#ff02b6ec"));
        y.setAxisLineColor(Color.parseColor("#ff0ebeff"));
        y.setLabelCount(5);
        x.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("MM");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return monthString[(int) value % monthString.length];
            }
        });
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#ff02b6ec"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        showLineChart(chart, monthdata, "本年度每月健身人次", Color.CYAN, null);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        yr.setDrawGridLines(false);
        y.setDrawGridLines(false);
        y.enableGridDashedLine(10f, 10f, 0f);

        yr.setEnabled(false);
        // Fills the area under the line with the fade_blue drawable and turns on circles and value
        // labels; this runs after showLineChart has set the data.
        setChartFillDrawable(chart, getResources().getDrawable(R.drawable.fade_blue), true, Color.CYAN);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Styles only the first data set of the chart, then invalidates the chart so it redraws. It
     * does nothing when the chart has no data.
     */
    public void setChartFillDrawable(LineChart chart, Drawable drawable, boolean isTitle, int color) {
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setDrawFilled(true);
            // set color of filled area
            set1.setFillDrawable(drawable);
            initCircleColor(set1, isTitle, color);

            chart.invalidate();
        }
    }

    /**
     * isTitle turns value labels and circles on or off together; when it is false, the method
     * returns before any circle or value styling is applied.
     */
    void initCircleColor(LineDataSet set1, boolean isTitle, int color) {
        set1.setDrawValues(isTitle);
        set1.setDrawCircles(isTitle);
        if (!isTitle)
            return;
        set1.setCircleColor(color);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(true);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(Color.parseColor("#ff0ced8f"));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are cut to integers and get the person suffix, so 12.0 is drawn as "12人".
                return (int) value + "人";
            }
        });
    }

    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1f);

        lineDataSet.setCircleColor(color);
        //设置曲线填充
        lineDataSet.setDrawFilled(true);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        // A null mode falls back to cubic Bezier curves; monthinitchart passes LINEAR explicitly.
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * 折线图
     */
    public void showLineChart(LineChart chart, int[] dataList, String name, int color, LineDataSet.Mode mode) {
        // Each value becomes an entry whose x is its array index, so the placeholder at index 0
        // sits at x 0. The drawable resource id is stored as the entry's data object.
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < dataList.length; ++i) {
            // turn your data into Entry objects
            int value = dataList[i];
            Entry entry = new Entry(i, value, Integer.valueOf(R.drawable.zhexiandian));
            entries.add(entry);
        }

        // A new LineData replaces whatever the chart held before, so calling this again redraws
        // rather than adds a line.
        LineDataSet dataSet = new LineDataSet(entries, name); // add entries to dataset
        initLineDataSet(dataSet, color, mode);

        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
    }


    /**
     * 柱状图市数据更新
     */
    public void showBarChart(BarChart chart, int[] data, String desc, int color) {

        // Bars are placed at x = i + 1, leaving x 0 for the empty first label. Bar index 6, the
        // newest of the seven days, gets the highlight color in its entry drawable.
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for (int i = 0; i < data.length; ++i) {
            // turn your data into Entry objects
            int t = i + 1;
            int value = data[i];
            ColorDrawable drawable = new ColorDrawable();
            if (i == 6)
                drawable.setColor(Color.parseColor("#fffc704c"));
            else
                drawable.setColor(Color.parseColor("#ff28e0ff"));
            BarEntry barEntry = new BarEntry(t, value, drawable);
            entries.add(barEntry);
        }

        // When the chart already has a data set, its values are replaced and the chart is
        // notified, which keeps the existing colors and width.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            initBarset(set);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet set = new BarDataSet(entries, "昨天");
            set.setValueTextColor(Color.parseColor("#ff0ced8f"));
            set.setValueTextSize(12f);
            set.setDrawValues(true);
            initBarset(set);
            // Six regular colors followed by one highlight color match the seven bars, so the
            // seventh bar stands out. Entry drawables are not drawn because icons are turned off
            // below.
            List<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#ff28e0ff"));
            colors.add(Color.parseColor("#fffc704c"));
            set.setColors(colors);

            set.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);
            BarData barData = new BarData(dataSets);

            barData.setValueTextSize(12f);

            // A width of 0.5 means each bar takes half of one x unit, which leaves a gap between
            // neighboring bars.
            barData.setBarWidth(0.5f);
            chart.setData(barData);
        }
    }

    /**
     * Shows bar values as whole numbers followed by the person suffix, the same way line-chart
     * values are shown.
     */
    void initBarset(BarDataSet set) {
        set.setValueFormatter(new IValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("MM.dd");

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "人";
            }
        });
    }


}
