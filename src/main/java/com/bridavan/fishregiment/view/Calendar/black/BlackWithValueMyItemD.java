package com.bridavan.fishregiment.view.Calendar.black;

/**
 * The priced calendar's grid lines, drawn as in the plain calendar.
 */
public class BlackWithValueMyItemD extends BlackMyItemD {
}
