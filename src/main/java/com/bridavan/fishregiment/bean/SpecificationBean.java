package com.bridavan.fishregiment.bean;

/**
 * A fishing place's product on one day; reception_number "0" means the day is full.
 */
public class SpecificationBean {
    private String specification_id;
    private String event_date;
    private String price;
    /**
     * Text, and "0" as a string marks a full day. The price is text too.
     */
    private String reception_number;

    public String getSpecification_id() {
        return specification_id;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getPrice() {
        return price;
    }

    public String getReception_number() {
        return reception_number;
    }
}
