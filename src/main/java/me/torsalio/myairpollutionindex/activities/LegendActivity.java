/*
 * Displays the legend layout through view binding and, when an action bar exists, titles it and
 * shows an up arrow. Tapping that arrow is routed to the back action, so the screen closes the
 * same way the system back button closes it.
 */
package me.torsalio.myairpollutionindex.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.databinding.ActivityLegendBinding;

/**
 * Shows the index bands and the colour each screen gives them.
 */
public class LegendActivity extends AppCompatActivity {

    /**
     * Package-private so that tests can reach the inflated views, such as the legend's scroll
     * view.
     */
    ActivityLegendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getSupportActionBar returns null when the theme supplies no action bar, so the title and
        // up arrow are set only when there is one.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.title_activity_legend));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
