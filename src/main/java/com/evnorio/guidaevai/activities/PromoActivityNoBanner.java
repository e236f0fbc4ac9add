package com.evnorio.guidaevai.activities;

/**
 * Promotion web pages, without the ad banner.
 */
public class PromoActivityNoBanner extends SecondActivity {
}
