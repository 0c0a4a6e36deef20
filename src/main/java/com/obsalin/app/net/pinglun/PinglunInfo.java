/*
 * Holds one comment: the author's id, avatar and names, the text, picture, praise count and time,
 * plus the author and text of the comment it answers. Two transient fields hold only local state:
 * the replies grouped under this comment, and whether all of them are shown. Being transient, both
 * are left out of serialization.
 */
package com.obsalin.app.net.pinglun;

import java.util.ArrayList;
import java.util.List;

public class PinglunInfo {
    private String id;
    private String myid;
    private String avatar;
    private String nickname;
    private String realname;
    private String matter;
    private String picture;
    private String praiseamount;
    private String shijian;
    private String replymyid;
    private String replyrealname;
    private String replynickname;
    private String replymatter;
    /** 本地归并的回复 */
    private transient List<PinglunReply> pinglunReplies = new ArrayList<>();
    /** 是否展开全部回复 */
    private transient boolean show;

    public String getId() {
        return id;
    }

    public String getMyid() {
        return myid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getMatter() {
        return matter;
    }

    public String getPicture() {
        return picture;
    }

    public String getPraiseamount() {
        return praiseamount;
    }

    public String getShijian() {
        return shijian;
    }

    public String getReplymyid() {
        return replymyid;
    }

    public String getReplyrealname() {
        return replyrealname;
    }

    public String getReplynickname() {
        return replynickname;
    }

    public String getReplymatter() {
        return replymatter;
    }

    /**
     * Returns the live list, not a copy, so adding replies to it changes this comment directly. It
     * starts empty, so callers need no null check unless a setter call stored null.
     */
    public List<PinglunReply> getPinglunReplies() {
        return pinglunReplies;
    }

    /**
     * Replaces the list reference; after a null is passed, the getter returns null.
     */
    public void setPinglunReplies(List<PinglunReply> pinglunReplies) {
        this.pinglunReplies = pinglunReplies;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Only changes the flag; whatever reads isShow decides how many replies are displayed.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
}
