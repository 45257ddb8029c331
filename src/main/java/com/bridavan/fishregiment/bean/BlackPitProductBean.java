/*
 * Flat Serializable record of one product: ids, name, type, content, sale and price, event date
 * and times, seat counts, and label data, all held as Strings. Each getter returns the stored
 * value and each setter replaces it, with no parsing, validation or defaults, so every field is
 * null until set.
 */
package com.bridavan.fishregiment.bean;

import java.io.Serializable;

public class BlackPitProductBean implements Serializable{
    private String product_id;
    private String store_id;
    private String name;
    /**
     * type and type_name are separate fields with separate setters, so setting one leaves the
     * other unchanged.
     */
    private String type;
    private String content;
    private String sale;
    /**
     * A String rather than a boolean, so callers compare its text themselves.
     */
    private String is_purchased;
    private String traffic;
    private String label_id;
    /**
     * price and sale stay as text, and no numeric, rounding or currency handling happens in this
     * class.
     */
    private String price;
    private String event_date;
    /**
     * The spelling event_statr_time is used by both its getter and setter, so the bean property
     * carries that exact name.
     */
    private String event_statr_time;
    private String event_end_time;
    /**
     * seats_num and seats_num_residue are set independently; nothing here relates the two values
     * or checks one against the other.
     */
    private String seats_num;
    private String seats_num_residue;
    private String type_name;
    private String label_name;

    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getEvent_statr_time() {
        return event_statr_time;
    }

    public void setEvent_statr_time(String event_statr_time) {
        this.event_statr_time = event_statr_time;
    }

    public String getEvent_end_time() {
        return event_end_time;
    }

    public void setEvent_end_time(String event_end_time) {
        this.event_end_time = event_end_time;
    }

    public String getSeats_num() {
        return seats_num;
    }

    public void setSeats_num(String seats_num) {
        this.seats_num = seats_num;
    }

    public String getSeats_num_residue() {
        return seats_num_residue;
    }

    public void setSeats_num_residue(String seats_num_residue) {
        this.seats_num_residue = seats_num_residue;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
