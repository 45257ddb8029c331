/*
 * Empty marker type with no fields or methods, so instances differ only by type.
 */
package com.bridavan.fishregiment.bean;

public class RefreshEvent {
}
