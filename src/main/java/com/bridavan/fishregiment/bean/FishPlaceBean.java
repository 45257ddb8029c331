/*
 * Holds one page of place rows. Each row mixes server fields with screen-only state: open,
 * imgWidth and imgHeight are not in the reply, so they start as false and 0 until the screen sets
 * them. is_collect and traffic also have setters, so the screen can change those server values
 * locally.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of fishing places or black pits; count is the total number of items.
 */
public class FishPlaceBean {
    /**
     * An int total, unlike the text counts of several other page replies, so it can be compared
     * directly with the number of rows loaded.
     */
    private int count;
    private List<PlaceData> data;

    public int getCount() {
        return count;
    }

    public List<PlaceData> getData() {
        return data;
    }

    /**
     * One place row. is_collect is "1" when collected; label_name is a comma list; price "" or "0"
     * means no price. open, imgWidth and imgHeight are list state of the screen, not in the reply.
     */
    public static class PlaceData {
        private String store_id;
        private String store_name;
        private String logo;
        private String distance;
        private String is_collect;
        /**
         * Splitting on "," gives the labels, for example "a,b" gives two.
         */
        private String label_name;
        private String ranking;
        /**
         * Both "" and "0" mean no price, so a check must test both, not only emptiness.
         */
        private String price;
        private String traffic;
        private String order_num;
        private String html_url;
        /**
         * Defaults to false, so every row starts closed after parsing.
         */
        private boolean open;
        /**
         * Both sizes are 0 until set, so an aspect ratio computed from them must guard against
         * dividing by 0; for example 300 by 200 gives 1.5.
         */
        private int imgWidth;
        private int imgHeight;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDistance() {
            return distance;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getRanking() {
            return ranking;
        }

        public String getPrice() {
            return price;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getHtml_url() {
            return html_url;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }
    }
}
