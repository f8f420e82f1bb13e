package com.alneto.motwonhomeyh.provider;

import android.support.v4.content.FileProvider;

/**
 * <p>Use : 拍照的contentprovider
 */

public class PhotoProvider extends FileProvider {

}
