/*
 * Carries a count string and a list of RewardData entries, each holding strings for its id,
 * video_url, cover_img_url, fish_type, weight, content and add_time. Accessors only store and
 * return references: the list is neither created nor copied, so getBigfish_reward returns null
 * until setBigfish_reward is called.
 */
package com.bridavan.fishregiment.bean;

import java.io.Serializable;
import java.util.List;

public class BigFishListBean implements Serializable{
    /**
     * Kept as a String and set separately from the list; nothing here keeps it equal to the size
     * of bigfish_reward.
     */
    private String count;
    private List<RewardData> bigfish_reward;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<RewardData> getBigfish_reward() {
        return bigfish_reward;
    }

    public void setBigfish_reward(List<RewardData> bigfish_reward) {
        this.bigfish_reward = bigfish_reward;
    }

    /**
     * As an inner class, a RewardData can only be built through a BigFishListBean (outer.new
     * RewardData()). Serializing one also writes that enclosing object.
     */
    public class RewardData implements Serializable{
        private String bigfish_reward_id;

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        private String video_url;

        public String getBigfish_reward_id() {
            return bigfish_reward_id;
        }

        public void setBigfish_reward_id(String bigfish_reward_id) {
            this.bigfish_reward_id = bigfish_reward_id;
        }

        public String getFish_type() {
            return fish_type;
        }

        public void setFish_type(String fish_type) {
            this.fish_type = fish_type;
        }

        /**
         * weight stays a String, so callers parse it before any numeric use.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        private String fish_type;
        private String weight;
        private String cover_img_url;
        private String content;
        private String add_time;
    }
}
