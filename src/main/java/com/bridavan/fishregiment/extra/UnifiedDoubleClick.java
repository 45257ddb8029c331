package com.bridavan.fishregiment.extra;

/**
 * The app's configuration for the double-click library, handed to
 * ViewDoubleHelper.init(app, 1000, UnifiedDoubleClick.class) in MyApplication: one interval for
 * every clickable view of every screen, with no views added or left out, so it declares nothing.
 */
public interface UnifiedDoubleClick {
}
