package com.evnorio.guidaevai.activities;

/**
 * Base of the screens opened from the home for one fragment. Fragments check for it to know they
 * run in a screen of their own, e.g. a quiz sheet then asks before back leaves it.
 */
public abstract class SecondActivity extends BaseActivity {
}
