/*
 * Runs a search screen with a text box, a clear icon, a search/cancel label and a content area
 * that shows either a HistoryFragment or a ListFragment of results. The integer extra "type" is
 * read once in onCreate and then chooses the hint suffix, the endpoint and the state filter for
 * every search. A search sent from the keyboard or the label records the term in the history,
 * builds a signed query URL and replaces the content with results. Emptying the box switches the
 * label to cancel mode and brings the history back. A tap on a history entry comes back through
 * onClickHistory and searches without recording the term again.
 */
package com.obsalin.app.stadiumslease.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.data.BrowserHistoryManager;
import com.obsalin.app.stadiumslease.fragment.HistoryFragment;
import com.obsalin.app.stadiumslease.fragment.ListFragment;

/**
 * Implements the fragment's listener so that a HistoryFragment placed in browser_content can
 * report tapped entries through onClickHistory.
 */
public class BrowserActivity extends BaseActivity implements HistoryFragment.OnFragmentInteractionListener {

    @BindView(R.id.browser_head)
    View head;
    @BindView(R.id.browser_edit)
    EditText editText;
    @BindView(R.id.browser_serch)
    TextView serch;
    @BindView(R.id.browser_serchclear)
    ImageView serchclear;
    BrowserHistoryManager browserHistoryManager;
    /**
     * 1, 2 or 3 each pick a hint suffix, endpoint and filter. getInt returns 0 when the key is
     * missing, and 0 or any other value leaves the hint unchanged and makes netserch return
     * without doing anything.
     */
    int type;
    /**
     * Holds the most recently built signed URL. It is overwritten on each successful netserch.
     */
    String url;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_browser;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        browserHistoryManager = BrowserHistoryManager.newInstance();
        // fullScreen lets the layout draw under the status bar, so the header grows by the status
        // bar height and is padded by the same amount to keep its content below it.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle or this line throws.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            editText.setHint(editText.getHint() + "场馆");
        } else if (type == 2) {
            editText.setHint(editText.getHint() + "活动");
        } else if (type == 3) {
            editText.setHint(editText.getHint() + "直播");
        }
        initFragment();
        initSerchBox();
    }

    private void initSerchBox() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search IME action is consumed. A blank trimmed query is still consumed,
                // so the keyboard action does nothing instead of falling through to the default
                // handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String str = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        findout(str);
                    }
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label text itself stores the screen mode. An empty or whitespace-only box
                // switches to cancel mode and replaces the content with a fresh history fragment
                // each time this fires.
                if (editText.getText() == null || editText.getText().toString().trim().equals("")) {
                    serch.setText("取消");
                    backserch();
                } else {
                    // The clear icon is shown as soon as text appears. Only its own click handler
                    // hides it again.
                    if (serchclear.getVisibility() == View.GONE) {
                        serchclear.setVisibility(View.VISIBLE);
                    }
                    if (serch.getText() != null&&serch.getText().equals("取消")){
                        serch.setText("搜索");
                    }
                }
            }
        });
        serchclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                // Setting the text to empty fires afterTextChanged, which sets the cancel label
                // and swaps the history back in.
                editText.setText("");
            }
        });

        serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In cancel mode the label closes the screen. Otherwise the label was switched
                // only when the trimmed text was non-empty, so this search always has a term.
                if (serch.getText().equals("取消")) {
                    finish();
                } else {
                    findout(editText.getText().toString().trim());
                }
            }
        });

    }

    private void initFragment() {
        // After a rotation the system restores the history or the results itself
        if (getSavedinstanceState() == null)
            getSupportFragmentManager().beginTransaction().add(R.id.browser_content, HistoryFragment.newInstance(type)).commit();
    }

    /**
     * Uses replace, so any results list currently shown is thrown away in favour of a new history
     * fragment for the same type.
     */
    void backserch() {
        getSupportFragmentManager().beginTransaction().replace(R.id.browser_content, HistoryFragment.newInstance(type)).commit();
    }

    private void findout(String serchstr) {
        // The term is stored before the request is built, so even a type that netserch ignores
        // still adds a history entry.
        browserHistoryManager.addHistoryBrowser(type, serchstr);
        netserch(serchstr);
    }

    @Override
    public void onClickHistory(String clicktxt) {
        // setText fires afterTextChanged, which flips the label to search mode before netserch
        // replaces the history with results.
        editText.setText(clicktxt);
        netserch(clicktxt);
    }

    private void netserch(String serchstr) {
        MapParam mapParam = new MapParam();
        // For example, type 2 with "yoga" gives title "{likeall~yoga}" and state "{or~1~2~3}". The
        // combined rsswhere is the only parameter signed into the URL by SignUtils.md5sing.
        RssWhere rssWhere = new RssWhere().putParam("title", "{likeall~" + serchstr + "}");
        if (type == 1) {
            rssWhere.putParam("state", "1");
            mapParam.putParam("rsswhere", rssWhere.getRsswhere());
            url = "http://sys.venue-api.example/api/table/asc/stadium";
            url = SignUtils.md5sing(url, mapParam.getMap());
        } else if (type == 2) {
            rssWhere.putParam("state", "{or~1~2~3}");
            mapParam.putParam("rsswhere", rssWhere.getRsswhere());
            url = "http://sys.venue-api.example/api/table/desc/activity";
            url = SignUtils.md5sing(url, mapParam.getMap());
        } else if (type == 3) {
            rssWhere.putParam("state", "{or~1~2~3}");
            mapParam.putParam("rsswhere", rssWhere.getRsswhere());
            url = "http://sys.venue-api.example/api/local/getcontest/contest";
            url = SignUtils.md5sing(url, mapParam.getMap());
        } else {
            // An unknown type leaves the current fragment in place and url unchanged.
            return;
        }

        // The ListFragment gets the type and the signed URL and does its own loading. replace
        // drops whatever history or results were shown before.
        getSupportFragmentManager().beginTransaction().replace(R.id.browser_content,ListFragment.newstance(type,url)).commit();

    }
}
