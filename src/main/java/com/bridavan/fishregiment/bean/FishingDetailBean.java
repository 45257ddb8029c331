/*
 * Holds the parsed detail of one fishing venue as a plain data holder: an amount string, a banner
 * with images and an optional video, the venue's store record, a video list and a product list.
 * Nothing is computed, and each getter returns the value last stored in its field. Unset reference
 * fields stay null. BannerData, VideoUrl and StoreData are inner classes tied to an enclosing
 * FishingDetailBean instance. ProductData is a static nested Serializable class that can be
 * created and passed around by itself. Most field names use snake_case, matching the key names
 * listed in the comment above StoreData.
 */
package com.bridavan.fishregiment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FishingDetailBean {

    /**
     * The amount is kept as raw text, not a number, so callers must parse it and handle null or
     * non-numeric text themselves.
     */
    private String insured_money;
    private BannerData banner_data;
    private StoreData store_data;
    /**
     * Null until set. Unlike StoreData's image lists it has no empty-list default, so callers
     * should null-check it before iterating.
     */
    private List<VideoBean> video_data;
    /**
     * This is the only camelCase field in the class. Any mapping that matches field names to keys
     * would look for productData here, not a snake_case key.
     */
    private List<ProductData> productData;

    public String getInsured_money() {
        return insured_money;
    }

    public void setInsured_money(String insured_money) {
        this.insured_money = insured_money;
    }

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

    public List<ProductData> getProductData() {
        return productData;
    }

    public void setProductData(List<ProductData> productData) {
        this.productData = productData;
    }

    /**
     * Inner (non-static) class: an instance needs an enclosing FishingDetailBean, for example
     * outer.new BannerData(), so it cannot be constructed on its own.
     */
    public class BannerData {
        /**
         * Holds a nested VideoUrl object with a cover and an address, not a single URL string. It
         * is null until set.
         */
        private VideoUrl video_url;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        /**
         * Image strings for the banner, kept in list order. The list has no default, so it is null
         * until set, unlike the image lists in StoreData.
         */
        private List<String> img;

        public VideoUrl getVideo_url() {
            return video_url;
        }

        public void setVideo_url(VideoUrl video_url) {
            this.video_url = video_url;
        }
    }

    /*
       video_img	string	视频封面
    video_url	string	视频地址
*/
    public class VideoUrl {

        /**
         * VideoUrl is also an inner class, so creating one needs an enclosing FishingDetailBean.
         * Both of its fields are plain strings that stay null until set.
         */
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
     * Static nested and Serializable, so unlike the other nested types it needs no outer instance
     * and can be serialized by itself. Every field is a String, so price, counts and the purchase
     * flag must be parsed by callers.
     */
    public static class ProductData implements Serializable{
        private String type_name;
        /**
         * The price is text, so parse it before doing arithmetic, and expect null if it was never
         * set.
         */
        private String price;
        private String name;
        private String label_id;
        /**
         * Kept as a string, so parse it before any numeric comparison or sum.
         */
        private String reception_number;
        private String event_time;
        private String label_name;

        public String getIs_purchased() {
            return is_purchased;
        }

        public void setIs_purchased(String is_purchased) {
            this.is_purchased = is_purchased;
        }

        /**
         * The purchase state is a string rather than a boolean, so callers compare text values.
         */
        private String is_purchased;//是否已购

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        private String product_id;//商品id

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

    //    store_id	string	钓场ID
//    store_name	string	钓场名称
//    comment_number	string	评论数量
//    label_id	string	标签ID
//    lat	string	坐标
//    lng	string	坐标
//    traffic	string	交通方式
//    is_collert	string	是否收藏
//    ranking	string	排名
//    label_name	string	标签名称
//    goods_number	int	商品数量
//    store_phone	string	联系方式
//    address	string	钓场地址
//    distance	string	距离
//    environment_pic	string	环境图片
//    instructions	string	说明信息（放养讯息）
//    content	string	内容介绍（钓场简介）
    public class StoreData {

        /**
         * StoreData is an inner class needing an enclosing FishingDetailBean. Its list getters and
         * setters hand out and store the list reference itself, so a caller that mutates the
         * returned list changes this bean's state.
         */
        public List<String> getContent_imager() {
            return content_imager;
        }

        public void setContent_imager(List<String> content_imager) {
            this.content_imager = content_imager;
        }

        /**
         * Starts as an empty ArrayList, so getContent_imager returns an empty list rather than
         * null unless setContent_imager was given null.
         */
        private List<String> content_imager = new ArrayList<>();
        private String store_id;
        private String store_name;
        private String comment_number;
        private String label_id;
        /**
         * Both coordinates are stored as strings and need converting before any numeric use such
         * as distance maths.
         */
        private String lat;
        private String lng;
        private String traffic;
        /**
         * The flag is kept as a string rather than a boolean.
         */
        private String is_collert;
        private String ranking;
        private String label_name;
        /**
         * The only int field in StoreData. It defaults to 0 when never set, so a missing value
         * reads the same as a real zero.
         */
        private int goods_number;
        private String store_phone;
        private String address;
        private String distance;
        private String environment_pic;
        private String instructions;
        private String content;
        /**
         * Same empty-list default as content_imager, so iterating it needs no null check unless
         * null is set explicitly.
         */
        private List<String> instructions_imager = new ArrayList<>();
        private String html_url;

        public List<String> getInstructions_imager() {
            return instructions_imager;
        }

        public void setInstructions_imager(List<String> instructions_imager) {
            this.instructions_imager = instructions_imager;
        }

        public String getHtml_url() {
            return html_url;
        }

        public void setHtml_url(String html_url) {
            this.html_url = html_url;
        }

        /**
         * This accessor pair is named goods_num but wraps the field goods_number. Tools working
         * from bean properties see goods_num, while tools reading fields see goods_number.
         */
        public int getGoods_num() {
            return goods_number;
        }

        public void setGoods_num(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getIs_collert() {
            return is_collert;
        }

        public void setIs_collert(String is_collert) {
            this.is_collert = is_collert;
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
}
