/*
 * Inflates activity_dth_toll_free through data binding and sets the window title. The returned
 * binding is not kept, since nothing on the screen is wired up.
 */
package in.cylatec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/** The DTH toll-free screen. Its binding maps only the layout's root, so the screen shows just its title. */
public class DTHTollFreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_dth_toll_free);
        setTitle("DTH Toll Free");
    }
}
