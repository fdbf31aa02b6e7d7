package com.renratix.outings.activities;

import android.os.Bundle;

import com.renratix.outings.R;
import com.renratix.outings.fragments.DirectoryFragment;

/**
 * The member directory as a screen of its own (the home screen's directory button).
 */
public class DirectoryActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DirectoryFragment.newInstance())
                    .commit();
        }
    }
}
