package com.alneto.motwonhomeyh.provider;

import android.support.v4.content.FileProvider;

/**
 * 文件管理类接口.
 */

public class BuglyFileProvider extends FileProvider {

}
