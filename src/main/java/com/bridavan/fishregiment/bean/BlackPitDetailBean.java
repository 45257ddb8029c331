/*
 * Models a nested detail record. data groups banner content (an image list plus one VideoUrl), one
 * StoreData and a list of VideoBean entries, while pk pairs a goods string with a list of RankBean
 * entries. The outer class is not Serializable. Every nested class except ProductData is an inner
 * class, so it can only be created through a BlackPitDetailBean instance and keeps a reference to
 * it. Accessors store and return references without copying or checking, so unset fields read as
 * null, except content_imager, which starts as an empty list. ProductData is static, and no field
 * in this class holds one.
 */
package com.bridavan.fishregiment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlackPitDetailBean {

    private DataData data;
    /**
     * Typed RankData despite its name; getPk and setPk are its only accessors.
     */
    private RankData pk;

    public DataData getData() {
        return data;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    public RankData getPk() {
        return pk;
    }

    public void setPk(RankData pk) {
        this.pk = pk;
    }

    public class PkList{

    }

    public class RankData{
        private String goods;
        private List<RankBean> pklist;

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public List<RankBean> getPklist() {
            return pklist;
        }

        public void setPklist(List<RankBean> pklist) {
            this.pklist = pklist;
        }
    }

    /**
     * Each of its three parts can be null on its own, so a chain such as getData().getStore_data()
     * needs a null check at both levels.
     */
    public class DataData{
        private BannerData banner_data;
        private StoreData store_data;
        private List<VideoBean> video_data;

        public BannerData getBanner_data() {
            return banner_data;
        }

        public void setBanner_data(BannerData banner_data) {
            this.banner_data = banner_data;
        }

        public StoreData getStore_data() {
            return store_data;
        }

        public void setStore_data(StoreData store_data) {
            this.store_data = store_data;
        }

        public List<VideoBean> getVideo_data() {
            return video_data;
        }

        public void setVideo_data(List<VideoBean> video_data) {
            this.video_data = video_data;
        }
    }

    /**
     * img holds strings in list order. video_url is not a string but a VideoUrl object that pairs
     * the two strings video_img and video_url.
     */
    public class BannerData{
        private List<String> img;
        private VideoUrl video_url;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public VideoUrl getVideo_url() {
            return video_url;
        }

        public void setVideo_url(VideoUrl video_url) {
            this.video_url = video_url;
        }
    }

    public class VideoUrl{
        private String video_img;
        private String video_url;

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * Almost every field is a String, including numeric-looking ones such as distance, lng, lat,
     * ranking and comment_number. Only goods_number is an int, and it reads 0 until set; nothing
     * here parses or validates any value.
     */
    public class StoreData{
        private String store_id;
        private String store_name;
        private String comment_number;
        private String address;
        private String store_phone;
        private String content;
        /**
         * Starts as an empty ArrayList, so getContent_imager returns a non-null list on a fresh
         * StoreData. setContent_imager replaces the list outright and accepts null as well.
         */
        private List<String> content_imager = new ArrayList<>();
        private String instructions;
        private String label_name;
        private String environment_pic;
        private String distance;
        private String is_collect;
        private String ranking;
        private String traffic;
        /**
         * lng and lat are stored as text, so convert them before any distance or map calculation.
         */
        private String lng;
        private String lat;
        private String label_id;
        private int goods_number;
        private String order_number;
        private String evacount;
        private String html_url;

        public List<String> getContent_imager() {
            return content_imager;
        }

        public void setContent_imager(List<String> content_imager) {
            this.content_imager = content_imager;
        }

        public String getHtml_url() {
            return html_url;
        }

        public void setHtml_url(String html_url) {
            this.html_url = html_url;
        }

        /**
         * The accessor names differ from the field: getGoods_num and setGoods_num read and write
         * goods_number, so JavaBeans-style property lookup sees this property as goods_num.
         */
        public int getGoods_num() {
            return goods_number;
        }

        public void setGoods_num(int goods_number) {
            this.goods_number = goods_number;
        }

        /**
         * As with goods_number, these accessors expose order_number under the property name
         * order_num.
         */
        public String getOrder_num() {
            return order_number;
        }

        public void setOrder_num(String order_number) {
            this.order_number = order_number;
        }

        public String getEvacount() {
            return evacount;
        }

        public void setEvacount(String evacount) {
            this.evacount = evacount;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        /**
         * getIs_collert and setIs_collert access the field is_collect, so the bean property is
         * named is_collert.
         */
        public String getIs_collert() {
            return is_collect;
        }

        public void setIs_collert(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getComment_number() {
            return comment_number;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEnvironment_pic() {
            return environment_pic;
        }

        public void setEnvironment_pic(String environment_pic) {
            this.environment_pic = environment_pic;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * This is Serializable. As a static nested class it carries no reference to the enclosing
     * BlackPitDetailBean, which is not Serializable.
     */
    public static class ProductData implements Serializable {
        /**
         * All nine fields are Strings, price included. is_purchased holds whatever text is set,
         * with no conversion to boolean.
         */
        private String product_id;
        private String price;
        private String event_time;
        private String name;
        private String label_id;
        private String type_name;
        private String label_name;
        private String reception_number;
        private String is_purchased;

        public String getIs_purchased() {
            return is_purchased;
        }

        public void setIs_purchased(String is_purchased) {
            this.is_purchased = is_purchased;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getReception_number() {
            return reception_number;
        }

        public void setReception_number(String reception_number) {
            this.reception_number = reception_number;
        }

        public String getEvent_time() {
            return event_time;
        }

        public void setEvent_time(String event_time) {
            this.event_time = event_time;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

}
