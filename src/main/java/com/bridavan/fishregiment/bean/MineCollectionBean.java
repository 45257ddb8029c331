/*
 * Holds a list of collected stores plus counters that come alongside it. The collect list carries
 * one record per store, and totalpage gives the page count. Two collection counts and a display
 * flag complete the data. Accessors only read and write fields. CollectionData is an inner class,
 * so each record needs an enclosing MineCollectionBean.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

public class MineCollectionBean {

    private List<CollectionData> collect;
    /**
     * An int, so it reads 0 when never set, which a paging caller would treat as no pages at all.
     */
    private int totalpage;
    /**
     * Unlike totalpage, both collection counts are strings, so they need parsing before
     * arithmetic.
     */
    private String fishing_collect_count;
    private String black_collect_count;
    /**
     * An int flag rather than a boolean, defaulting to 0 when never set.
     */
    private int is_show_news;

    public int getIs_show_news() {
        return is_show_news;
    }

    public void setIs_show_news(int is_show_news) {
        this.is_show_news = is_show_news;
    }

    public List<CollectionData> getCollect() {
        return collect;
    }

    public void setCollect(List<CollectionData> collect) {
        this.collect = collect;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public String getFishing_collect_count() {
        return fishing_collect_count;
    }

    public void setFishing_collect_count(String fishing_collect_count) {
        this.fishing_collect_count = fishing_collect_count;
    }

    public String getBlack_collect_count() {
        return black_collect_count;
    }

    public void setBlack_collect_count(String black_collect_count) {
        this.black_collect_count = black_collect_count;
    }

    /**
     * Inner class, created with outer.new CollectionData(). store_status, is_del and new_count are
     * ints and read 0 when absent, while the text fields stay null.
     */
    public class CollectionData {
        private String id;
        private String store_id;
        private String logo;
        private String store_name;
        private String address;
        private int new_count;
        private String label_name;
        private int store_status;//店铺状态
        private int is_del;

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getStore_status() {
            return store_status;
        }

        public void setStore_status(int store_status) {
            this.store_status = store_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getNew_count() {
            return new_count;
        }

        public void setNew_count(int new_count) {
            this.new_count = new_count;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

}
