/*
 * Groups three lists of ClasscifyData under species, distance and method. The accessors only store
 * and return the list references, which stay null until set and are never copied.
 */
package com.bridavan.fishregiment.bean;

import java.util.List;

public class ClasscifyBean {
    private List<ClasscifyData> species;

    public List<ClasscifyData> getSpecies() {
        return species;
    }

    public void setSpecies(List<ClasscifyData> species) {
        this.species = species;
    }

    public List<ClasscifyData> getDistance() {
        return distance;
    }

    public void setDistance(List<ClasscifyData> distance) {
        this.distance = distance;
    }

    public List<ClasscifyData> getMethod() {
        return method;
    }

    public void setMethod(List<ClasscifyData> method) {
        this.method = method;
    }

    private List<ClasscifyData> distance;
    private List<ClasscifyData> method;

}
