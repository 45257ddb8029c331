package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * The home page: top banners and hot fishing areas. The nested types are also parsed on their
 * own (weather, popup and black-pit banners).
 */
public class HomeBean {
    /**
     * Not initialised, so this stays null unless the parsed data carries the key. Check it before
     * iterating.
     */
    private List<Banner> banner;
    private List<Hot_place> hot_place;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<Hot_place> getHot_place() {
        return hot_place;
    }

    /**
     * One banner or popup activity. jump_type "1" opens the image, anything else the url page.
     */
    public static class Banner {
        private String banner_id;
        private String banner_img;
        private String jump_type;
        private String url;
        private String name;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_img() {
            return banner_img;
        }

        /**
         * This is text, not a number, so compare it with "1" as a string.
         */
        public String getJump_type() {
            return jump_type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A hot fishing area tile.
     */
    public static class Hot_place {
        private String hot_id;
        private String logo;
        private String title;

        public String getHot_id() {
            return hot_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The city weather. pressure is "value unit", split on the space.
     */
    public static class Weather {
        private String temperature;
        /**
         * Split on the single space: for example, "1013 hPa" gives "1013" and "hPa".
         */
        private String pressure;

        public String getTemperature() {
            return temperature;
        }

        public String getPressure() {
            return pressure;
        }
    }
}
