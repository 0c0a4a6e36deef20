/*
 * Static request helpers that each build a parameter map, call HttpConnect.get with a response
 * class, and unwrap the list before handing it to the caller's callback. Filters go into an
 * RssWhere, whose braced string becomes the single rsswhere parameter beside any paging fields.
 * Every failure reaches the caller as the same fixed message, whether the request reports an error
 * or the reply carries no list. The original error text is dropped.
 */
package com.obsalin.app.net.home;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;

import java.util.List;

public class NetHome {
    /**
     * 滚动图片接口
     */
    public static void viewpagedata(int classifyid, final HttpCallback<List<BananBean>> callback) {
        String httpurl = "http://api.example/api/table/asc/advert";
        MapParam mapParam = new MapParam();
        RssWhere rss1 = new RssWhere();
        // The filter pairs state=1 with the given classifyid, which is turned to text by
        // concatenation, e.g. 3 becomes "3".
        rss1.putParam("state", "1");
        rss1.putParam("classifyid", "" + classifyid);
        mapParam.putParam("rsswhere", rss1.getRsswhere());
        HttpConnect.get(mapParam.getMap(), httpurl, NetData.class, new HttpCallback<NetData>() {
            @Override
            public void onSuccess(NetData netData) {
                List<BananBean> respList = netData.getList();
                // An empty list still counts as success; only a missing list is reported as an
                // error.
                if (respList != null) {
                    callback.onSuccess(respList);
                } else {
                    callback.onError("访问服务器错误");
                }

            }

            @Override
            public void onError(String msg) {
                callback.onError("访问服务器错误");
            }
        });
    }

    /**
     * 根据分类id获取文章列表
     *
     * @param webhome    文章列表
     */
    public static void ZIXUN(int classifyid, int pagesize, int curpage, final HttpCallback<List<ZiXUN>> webhome) {
        String articlezurl = "http://api.example/api/table/list/article";
        MapParam mapParam = new MapParam();
        RssWhere rss1 = new RssWhere();
        rss1.putParam("classifyid", "" + classifyid);
        rss1.putParam("state", "1");
        mapParam.putParam("rsswhere", rss1.getRsswhere());
        // Paging values sit beside rsswhere rather than inside it, so they are not part of the
        // braced filter string.
        mapParam.putParam("pagesize", "" + pagesize);
        mapParam.putParam("curpage", "" + curpage);
        HttpConnect.get(mapParam.getMap(), articlezurl, ZIXUNData.class, new HttpCallback<ZIXUNData>() {
            @Override
            public void onSuccess(ZIXUNData articleData) {
                List<ZiXUN> respList = articleData.getList();
                if (respList != null) {
                    webhome.onSuccess(respList);
                } else {
                    webhome.onError("访问服务器错误");
                }
            }

            @Override
            public void onError(String msg) {

                webhome.onError("访问服务器错误");
            }
        });
    }

    /**
     * 网络请求
     */
    public static void ZIXUN(MapParam mapParam, final HttpCallback<List<ZiXUN>> webhome) {
        // The caller supplies the whole parameter map, filters and paging included; only the URL
        // and the unwrapping are fixed here.
        String articlezurl = "http://api.example/api/table/list/article";
        HttpConnect.get(mapParam.getMap(), articlezurl, ZIXUNData.class, new HttpCallback<ZIXUNData>() {
            @Override
            public void onSuccess(ZIXUNData articleData) {
                List<ZiXUN> respList = articleData.getList();
                if (respList != null) {
                    webhome.onSuccess(respList);
                } else {
                    webhome.onError("访问服务器错误");
                }
            }

            @Override
            public void onError(String msg) {

                webhome.onError("访问服务器错误");
            }
        });
    }
}
