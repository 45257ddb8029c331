/*
 * Lets an implementer answer, as a boolean, whether lazy loading applies.
 */
package com.welrarix.lib_base.funinterfaces;

public interface FragmentLazyLoadListener {
    boolean isUseLazyLoad();
}
