/*
 * Inflates activity_scan_and_pay through DataBindingUtil and sets the title. No view is looked up
 * and no listener is attached, so the layout's own content is all the screen shows.
 */
package in.cylatec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/**
 * Scan and pay. Scanning needs a camera, a device that this build does not have: the screen is a plain stand-in
 * that says so.
 */
public class ScanAndPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_scan_and_pay);
        setTitle("Scan and Pay");
    }
}
