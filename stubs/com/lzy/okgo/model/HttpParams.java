// Stand-in for OkGo 2.x (com.lzy.net:okgo): form values and files of one request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /** Replaces the files under key. */
    public void put(String key, File file) {
        fileParamsMap.put(key, new ArrayList<>(List.of(file)));
    }

    /** Adds the files to those already under key. */
    public void putFiles(String key, List<File> files) {
        fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).addAll(files);
    }

    @Override
    public String toString() {
        return urlParamsMap + (fileParamsMap.isEmpty() ? "" : " files" + fileParamsMap);
    }
}
