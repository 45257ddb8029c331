/*
 * Supplies the String category label for an item via getSuspensionText.
 */
package com.welrarix.lib_base.funinterfaces;

public interface Suspension {
    /**
     * 取出分类的
     * @return
     */
    String getSuspensionText();
}
