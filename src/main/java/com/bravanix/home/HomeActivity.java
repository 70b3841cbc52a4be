/*
 * Hosts the home fragment in the window's content view.
 */
package com.bravanix.home;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.DailyActivity;

import com.bravanix.home.fragment.HomeFragment;

/**
 * The app's launcher page: the home page.
 */
public class HomeActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After re-creation the fragment manager restores the
        // earlier fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.fragment()).commit();
        }
    }
}
