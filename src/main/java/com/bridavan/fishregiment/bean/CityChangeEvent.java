/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.bridavan.fishregiment.bean;

public class CityChangeEvent {
}
