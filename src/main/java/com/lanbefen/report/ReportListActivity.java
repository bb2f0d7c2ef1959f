/*
 * Base screen for one-shot list reports. onCreate builds the view, shows progress and calls the
 * subclass's send with an empty request. The router then calls back hideProgress, show, onResponse
 * or onParsed, and onParsed turns the decrypted JSON array into rows through the subclass's row.
 */
package com.lanbefen.report;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A report that is fetched when the screen opens and shown one line per row: the commission structure and the
 * complaint report. Each sends its ScreenRouter title and takes the replies as that title's screen.
 */
public abstract class ReportListActivity extends AppCompatActivity {

    /**
     * Set in onCreate before send runs, so they exist by the time the router calls back.
     */
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    ListView listView;

    /** The screen's title. */
    protected abstract String title();

    /** Sets this screen on the router for its title and sends the request. */
    protected abstract void send(ScreenRouter router, String request, String keydata);

    /** The text of one row of the reply. */
    protected abstract String row(JSONObject item) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title());
        ((TextView) findViewById(R.id.txtHeader)).setText(title());
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);
        listView = findViewById(R.id.listView);
        progressHelper.show();
        // The request is an empty string and only the keydata payload is encrypted; progress is
        // shown first so that hideProgress has something to dismiss.
        send(new ScreenRouter(), "", new EncryptedPayloadBuilder().getEncryptedPayload());
    }

    public void hideProgress() {
        progressHelper.dismiss();
    }

    public void show(String message) {
        messageHelper.show(message);
    }

    /** A FAILURE reply: its text. */
    public void onResponse(String body) {
        try {
            // A decryption failure is only printed, so the user then sees no message.
            messageHelper.show(new AesCipher().decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onParsed(String body) {
        try {
            // A getString failure on any item, such as a missing key, aborts the whole list and
            // leaves the list as it was; an empty array sets an empty list.
            JSONArray items = new JSONArray(new AesCipher().decrypt(body));
            ArrayList<String> rows = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                rows.add(row(items.getJSONObject(i)));
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
