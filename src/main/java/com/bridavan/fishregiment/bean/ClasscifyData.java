package com.bridavan.fishregiment.bean;

/**
 * One option of the fishing-place filter: its id for the search and its name for the label.
 */
public class ClasscifyData {
    /**
     * id is what the search sends; name is only shown.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
