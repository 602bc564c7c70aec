/*
 * Relays the launch to MainActivity with any search term, then finishes so it drops out of the
 * back stack.
 */
package seldanix.evreni.apk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: opens the main screen, handing on a term to search, and closes.
 */
public class splashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(this, MainActivity.class);
        // Copied even when null; MainActivity then skips the search.
        main.putExtra("toBeSearched", getIntent().getStringExtra("toBeSearched"));
        startActivity(main);
        finish();
    }
}
