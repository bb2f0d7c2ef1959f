package in.cylatec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/** The DTH operators' toll-free customer care numbers, as the layout lists them. */
public class DTHTollFreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_dth_toll_free);
        setTitle("DTH Toll Free");
    }
}
