/*
 * Subclasses FileProvider unchanged, so it can be registered as its own provider.
 */
package com.alneto.motwonhomeyh.provider;

import android.support.v4.content.FileProvider;

public class RcFileProvider extends FileProvider {
}
