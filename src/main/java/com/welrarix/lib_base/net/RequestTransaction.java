/*
 * Holds one process-wide list of in-flight request URLs, handed to every Request through the
 * single instance, so the indicator spans all requests.
 */
package com.welrarix.lib_base.net;

import java.util.ArrayList;
import java.util.List;

public class RequestTransaction {
    private static RequestTransaction requestTransaction = new RequestTransaction();
    private static List<String> urls = new ArrayList<>();

    private RequestTransaction() {
    }


    public static RequestTransaction getInstance(){
        return requestTransaction;
    }

    public List<String> getUrls(){
        return urls;
    }
}
