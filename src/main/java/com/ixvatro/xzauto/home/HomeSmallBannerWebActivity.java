package com.ixvatro.xzauto.home;

/**
 * The small banner's web page.
 */
public class HomeSmallBannerWebActivity extends HomeBusinessDetailWebActivity {
}
