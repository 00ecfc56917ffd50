/*
 * Stand-in for the punch (attendance) module's home screen, which can't be had: a plain screen
 * that shows what it was handed in the extras "ess", "data" and "MPUNCH_URL".
 */
package com.id.mpunch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Attendance\ness: " + getIntent().getBooleanExtra("ess", false)
                + "\ndata: " + getIntent().getStringExtra("data")
                + "\nMPUNCH_URL: " + getIntent().getStringExtra("MPUNCH_URL"));
        setContentView(textView);
    }
}
