/*
 * Builds full-screen, dimmed popup windows anchored below a given view, each holding four-column
 * grids of SelectStringItem entries drawn by ShaixuanGridAdapter. ShowQuyuTime shows one grid,
 * reports a tap straight away and closes. showShaixuan shows one or two grids whose taps only move
 * a highlight until the confirm button reports both chosen indices. The chosen indices live in
 * fields of this object, so they carry over to later popups from the same instance, and the lists
 * passed in are changed in place as their select flags move.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalin.app.net.SelectStringItem;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.ShaixuanGridAdapter;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.List;

public class PopWindowUtils {
    /**
     * Index of the highlighted item in the ShowQuyuTime list; it starts at 0, so item 0 is
     * expected to be the one flagged selected at first.
     */
    public int selectpostion = 0;
    public PopupWindow ShowQuyuTime(final Activity activity, final List<SelectStringItem> list, View view, final PopSelectListen popSelectListen){
        final MyPopWindow popupWindow = new MyPopWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        GridView typeListView = new GridView(activity);
        LinearLayout mPopWindowRoot = new LinearLayout(activity);

        typeListView.setBackgroundDrawable(new ColorDrawable(Color.parseColor( "#ffffffff")));
        ViewGroup.LayoutParams layoutParams =    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The root fills the popup while the grid is only as tall as its rows, leaving the rest of
        // the root empty below it.
        ViewGroup.LayoutParams layoutParams1 =    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT );

        mPopWindowRoot.setLayoutParams(layoutParams);

        typeListView.setLayoutParams(layoutParams1);

        mPopWindowRoot.addView(typeListView);




        // The bottom padding is larger than the other sides, leaving extra room under the last
        // row.
        typeListView.setPadding(Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,25f));
        typeListView.setNumColumns(4);
        // Vertical spacing is a third of the width left after four 78dp cells and two 10dp side
        // paddings, with integer division; e.g. if Utils.getWidth gives 1080 and dip2px gives 234
        // for 78 and 30 for 10, the spacing is (1080 - 996) / 3 = 28.
        typeListView.setVerticalSpacing((Utils.getWidth(activity)-(Utils.dip2px(activity,78f)*4+Utils.dip2px(activity,10f)+Utils.dip2px(activity,10f)))/3);

        final ShaixuanGridAdapter adapter = new ShaixuanGridAdapter();
        typeListView.setAdapter(adapter);

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener hears first, with the tapped view's R.id.view_tag_data tag and the
                // grid index minus one, so tapping index 3 reports "2"; the popup closes before
                // the highlight moves.
                popSelectListen.SelectPop(view.getTag(R.id.view_tag_data).toString(),String.valueOf(i-1));
                popupWindow.dismiss();
                // Tapping the already highlighted item leaves the flags alone; otherwise the new
                // item is flagged before the old one is cleared, and the adapter redraws.
                if(selectpostion==i){
                    return;
                }
                list.get(i).setSelect(true);
                list.get(selectpostion).setSelect(false);
                selectpostion=i;
                adapter.notifyDataSetChanged();

            }
        });
        adapter.setList(list);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A clickable root consumes taps on the empty area below the grid.
        mPopWindowRoot.setClickable(true);
        // The half-transparent black background dims the screen behind the popup; being focusable
        // lets the back key reach the popup, and outside touches can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        popupWindow.setContentView(mPopWindowRoot);

        popupWindow.showAsDropDown(view);
        return popupWindow;
    }

    /**
     * Callback for ShowQuyuTime; only the two-argument form is called in this class.
     */
    public interface PopSelectListen{
        void SelectPop(String data,String position);
        void SelectPop(String type);
    }

    /**
     * Shows the popup with a single grid: the null second title hides the second grid and its
     * title.
     */
    public PopupWindow Showshaixuan(final Activity activity,String tilter,final List<SelectStringItem> list, View view, final PopShaixuanSelectListen popSelectListen){
        return showShaixuan(activity,tilter,list,null,null,view,popSelectListen);
    }
    /**
     * Highlighted indices of the first and second grids in showShaixuan, starting at 3 and 0; they
     * keep their values after the popup closes, so the next popup from this instance reports them
     * again unless other items are tapped.
     */
    int titlerpostion=3;
    int titlerpostion2=0;
    /**
     * Receives both highlighted indices as decimal strings when the confirm button is pressed.
     */
    public interface PopShaixuanSelectListen{
        void SelectPop(String position1,String position2);

    }

    public PopupWindow showShaixuan(final Activity activity,String title,final List<SelectStringItem> cannellist,String title2,final List<SelectStringItem> timelist, View view, final PopShaixuanSelectListen popShaixuanSelectListen){
        final MyPopWindow popupWindow = new MyPopWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated layout must hold the confirm and cancel buttons, both titles and both grids
        // looked up below.
        View contentView=LayoutInflater.from(activity).inflate(R.layout.shaixuanalertpop,null);
        contentView.findViewById(R.id.shaixuanalertpop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports the current indices (with the starting values, "3" and "0") and
                // then closes; cancel closes without calling the listener, but taps already made
                // stay in the fields and in the lists.
                popShaixuanSelectListen.SelectPop(titlerpostion+"",titlerpostion2+"");
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.shaixuanalertpop_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ((TextView)contentView.findViewById(R.id.shaixuanalertpop_titler)).setText(title);
        GridView typeListView =contentView.findViewById(R.id.shaixuanalertpop_grid);
        typeListView.setPadding(Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,10f));
        typeListView.setNumColumns(4);
        typeListView.setVerticalSpacing((Utils.getWidth(activity)-(Utils.dip2px(activity,78f)*4+Utils.dip2px(activity,10f)+Utils.dip2px(activity,10f)))/3);
        final ShaixuanGridAdapter cannelAdapter = new ShaixuanGridAdapter();
        typeListView.setAdapter(cannelAdapter);
        cannelAdapter.setList(cannellist);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Flags are moved by index: the item at titlerpostion is taken to be the one
                // currently flagged, and -1 means none is, so nothing is cleared. The tapped
                // item's title is kept in selecttiler1.
                if(titlerpostion==i){
                    return;
                }
                selecttiler1=cannellist.get(i).getTiter();
                cannellist.get(i).setSelect(true);
                if (titlerpostion!=-1) {
                    cannellist.get(titlerpostion).setSelect(false);
                }

                titlerpostion=i;
                cannelAdapter.notifyDataSetChanged();
            }
        });

        // Without a second title, the second grid and its title are hidden and timelist is never
        // read.
        if(title2==null){
            contentView.findViewById(R.id.shaixuanalertpop_grid2).setVisibility(View.GONE);
            contentView.findViewById(R.id.shaixuanalertpop_titler2).setVisibility(View.GONE);


        }else {
            ((TextView)contentView.findViewById(R.id.shaixuanalertpop_titler2)).setText(title2);
            GridView typeListView2 =contentView.findViewById(R.id.shaixuanalertpop_grid2);
            typeListView2.setPadding(Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,10f),Utils.dip2px(activity,10f));
            typeListView2.setNumColumns(4);
            typeListView2.setVerticalSpacing((Utils.getWidth(activity)-(Utils.dip2px(activity,78f)*4+Utils.dip2px(activity,10f)+Utils.dip2px(activity,10f)))/3);
            final ShaixuanGridAdapter timeAdapter = new ShaixuanGridAdapter();
            typeListView2.setAdapter(timeAdapter);
            timeAdapter.setList(timelist);
            typeListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Same steps as the first grid, using titlerpostion2, timelist and
                    // selecttiler2.
                    if(titlerpostion2==i){
                        return;
                    }
                    selecttiler2=timelist.get(i).getTiter();
                    timelist.get(i).setSelect(true);
                    if (titlerpostion2!=-1) {
                        timelist.get(titlerpostion2).setSelect(false);
                    }

                    titlerpostion2=i;
                    timeAdapter.notifyDataSetChanged();
                }
            });
        }




        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        popupWindow.setContentView(contentView);

        popupWindow.showAsDropDown(view);
        return popupWindow;
    }
         String selecttiler1;
   String selecttiler2;
}
