package com.alneto.motwonhomeyh.businessmodel.mine;

import com.alneto.motwonhomeyh.businessmodel.home.WebViewActivity;

/**
 * Agreement and info pages: the web screen with a title bar, for the "title" and "url" extras.
 */
public class ServiceAgreementActivity extends WebViewActivity {
}
