/*
 * A FileProvider subclass that adds no members, so it behaves exactly as FileProvider.
 */
package com.bridavan.fishregiment.provides;

import androidx.core.content.FileProvider;

public class MyProvide extends FileProvider {
}
