package com.evnorio.guidaevai.activities;

/**
 * Chat screens with the ad banner: messages, contacts and quiz messages.
 */
public class DetailChatActivity extends SecondActivity {
    @Override
    protected boolean hasBanner() {
        return true;
    }
}
