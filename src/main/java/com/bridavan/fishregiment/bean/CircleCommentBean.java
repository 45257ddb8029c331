/*
 * Bundles an int count with two lists. Each Commentdata entry holds a comment's id, content,
 * user_user_id, nickname, headimgurl, create_at and circle_iid strings plus a boolean isEnd. Each
 * GoodsUser entry pairs a user_user_id with a headimgurl. The class is not Serializable, and both
 * nested types are inner classes, so they can only be created through a CircleCommentBean
 * instance. Accessors store and return the list references without copying them.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

public class CircleCommentBean {

    /**
     * An int that reads 0 until set. It is set independently of the two lists, so it need not
     * match either list's size.
     */
    private int count;
    private List<Commentdata> comment;
    private List<GoodsUser> good_user;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Commentdata> getComment() {
        return comment;
    }

    public void setComment(List<Commentdata> comment) {
        this.comment = comment;
    }

    public List<GoodsUser> getGood_user() {
        return good_user;
    }

    public void setGood_user(List<GoodsUser> good_user) {
        this.good_user = good_user;
    }

    public class Commentdata{
        private String circle_comment_id;
        private String content;
        private String user_user_id;
        private String nickname;
        private String headimgurl;
        private String create_at;
        private String circle_iid;
        /**
         * Reads false until set. Its accessors follow the boolean pattern isEnd()/setEnd(), so the
         * bean property is end, not isEnd.
         */
        private boolean isEnd;

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public String getCircle_comment_id() {
            return circle_comment_id;
        }

        public void setCircle_comment_id(String circle_comment_id) {
            this.circle_comment_id = circle_comment_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_user_id() {
            return user_user_id;
        }

        public void setUser_user_id(String user_user_id) {
            this.user_user_id = user_user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        /**
         * The spelling circle_iid is kept in both accessors, so the property carries that exact
         * name.
         */
        public String getCircle_iid() {
            return circle_iid;
        }

        public void setCircle_iid(String circle_iid) {
            this.circle_iid = circle_iid;
        }
    }

    /**
     * An inner class like Commentdata that holds only the two strings below.
     */
    public class GoodsUser{
        private String user_user_id;
        private String headimgurl;

        public String getUser_user_id() {
            return user_user_id;
        }

        public void setUser_user_id(String user_user_id) {
            this.user_user_id = user_user_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
