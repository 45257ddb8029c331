package com.bridavan.fishregiment.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fishing-place filter chosen on the filter screen: message is the search_data JSON, labels
 * the chosen options' names.
 */
public class MessageEvent {
    private final String message;
    private final ArrayList<String> labels;

    public MessageEvent(String message, List<String> labels) {
        this.message = message;
        // Copies the list, so later changes by the poster don't reach receivers. Null labels throw
        // here.
        this.labels = new ArrayList<>(labels);
    }

    public String getMessage() {
        return message;
    }

    public List<String> getLabels() {
        return labels;
    }
}
