package com.bridavan.fishregiment.bean;

/**
 * The newest app version. code is compared with versionCode; is_must "1" forces the update.
 */
public class VersionBean {
    /**
     * An int, so it compares numerically with versionCode: 10 is above 9, which a text comparison
     * would get wrong.
     */
    private int code;
    private String version_name;
    private String download_url;
    /**
     * Text, and only "1" forces the update.
     */
    private String is_must;
    private String description;

    public int getCode() {
        return code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getIs_must() {
        return is_must;
    }

    public String getDescription() {
        return description;
    }
}
