/*
 * Takes a number from the search field, sends {"MobileNumber": number} encrypted through
 * ScreenRouter under "SearchNumber", and shows the reply. The activity registers itself as the
 * router's searchNumberScreen, so the router calls it back. hideProgress closes the dialog.
 * onResponse clears the list and shows the decrypted message with the no-data image. onParsed
 * fills the RecyclerView with decrypted TransactionRecord rows. The no-data image starts hidden
 * and appears only after onResponse.
 */
package com.lanbefen.report.searchMobile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.RechargeHistoryAdapter;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.constants.Messages;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.TransactionRecord;

import in.cylatec.R;
import in.cylatec.b.NumberSearchBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/** Finds the recharges made to one number. Sends "SearchNumber" and takes its replies as the SearchNumberScreen. */
public class SearchNumberActivity extends AppCompatActivity implements SearchNumberScreen {

    NumberSearchBinding binding;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_number);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Number");
        ((TextView) findViewById(R.id.txtHeader)).setText("Search Number");
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);
        // A RecyclerView needs a layout manager before it can lay out any rows from its adapter.
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        // Hidden until a search is answered without rows.
        binding.noDataImage.setVisibility(View.GONE);
        binding.showButton.setOnClickListener(v -> search());
    }

    private void search() {
        // Trimmed, so a field of only spaces counts as empty and gets the required-field error.
        String number = binding.searchNumberEdit.getText().toString().trim();
        if (number.isEmpty()) {
            // "number" is filled into the FIELD_REQUIRED_FORMAT pattern.
            binding.searchNumberEdit.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "number"));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("MobileNumber", number);
            ScreenRouter router = new ScreenRouter();
            // Set before sendRequest, so the router holds this screen when the replies come.
            router.searchNumberScreen = this;
            router.sendRequest(new AesCipher().encrypt(data.toString()), new EncryptedPayloadBuilder().getEncryptedPayload(), "SearchNumber");
            // The dialog opens after sending, and the router closes it through hideProgress.
            progressHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void show(String message) {
        messageHelper.show(message);
    }

    @Override
    public void onResponse(String body) {
        // The previous results are removed, so the message never sits over an old list.
        binding.resultList.setAdapter(null);
        binding.noDataImage.setVisibility(View.VISIBLE);
        try {
            // If decryption throws, the list is already cleared and the image shown, but no
            // message appears.
            messageHelper.show(new AesCipher().decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onParsed(String body) {
        try {
            ArrayList<TransactionRecord> rows = new Gson().fromJson(new AesCipher().decrypt(body),
                    new TypeToken<ArrayList<TransactionRecord>>() {
                    }.getType());
            // The no-data image is hidden before the new rows are attached.
            binding.noDataImage.setVisibility(View.GONE);
            binding.resultList.setAdapter(new RechargeHistoryAdapter(this, rows));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
