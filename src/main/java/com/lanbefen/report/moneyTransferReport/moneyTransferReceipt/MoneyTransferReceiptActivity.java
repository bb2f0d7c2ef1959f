/*
 * Shows one money transfer receipt for a bill number taken from the launching intent, and can save
 * the screen as a JPEG and open it in an image viewer. onCreate stores the bill number in
 * SessionData.billNumber, then asks the presenter to validate it. On success the presenter calls
 * showLoading, which checks the network, fills every field with placeholders and calls
 * fetchReceipt. The presenter answers through showReceipts, showEmptyReceipt, showFetchError or
 * showError, and each of these dismisses the progress dialog. The bill number must be read before
 * validateAndFetch runs, because getBillNumber returns the shared SessionData value.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.ReceiptPdfBaseBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MoneyTransferReceiptActivity extends AppCompatActivity implements MoneyTransferReceiptView {

    ProgressHelper progressHelper;
    ReceiptPresenter presenter;
    ReceiptPdfBaseBinding binding;
    MessageHelper toastHelper;
    /**
     * Kept as a field so onResume can rewrite the balances from UserSession each time the screen
     * returns.
     */
    TextView balanceText;
    /**
     * Copies the ReceiptBillNumber extra into SessionData.billNumber, or an empty string when the
     * extra is absent. If the intent has no extras bundle at all, the resulting exception is
     * caught and the previous SessionData value stays.
     */
    private void readBillNumberFromIntent() {
        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle.getString("ReceiptBillNumber") != null)
                SessionData.billNumber = bundle.getString("ReceiptBillNumber");
            else SessionData.billNumber = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(MoneyTransferReceiptActivity.this,R.layout.activity_report_receipt);
        presenter=new MoneyTransferReceiptPresenter(this);
        toastHelper=new MessageHelper(this);
        progressHelper=new ProgressHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        balanceText =  findViewById(R.id.txtToolbarBalance);
        // Balances are printed with two decimals: 1234.5 becomes RCH : ₹ 1234.50 on the first
        // line, with the DMT balance on the second.
        balanceText.setText("RCH : \u20B9 " + String.format("%.2f", UserSession.currentBalance) + "\n" + "DMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Money Transfer Receipt");

        final String title = "Money Transfer Receipt";

        SpannableString s = new SpannableString(title);
        // Replaces the plain title set above with the same text coloured white across its full
        // length.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText(title);
        readBillNumberFromIntent();
        presenter.validateAndFetch();
        binding.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button and action row are hidden first so they are not drawn into the
                // captured image; onResume makes them visible again when the user comes back from
                // the viewer.
                binding.captureButton.setVisibility(View.INVISIBLE);
                binding.actionLayout.setVisibility(View.INVISIBLE);
                captureAndSaveScreenshot();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.captureButton.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.VISIBLE);
        balanceText.setText("RCH : \u20B9 " + String.format("%.2f", UserSession.currentBalance) + "\n" + "DMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));
    }

    @Override
    public void showReceipts(ArrayList<MoneyTransferReceiptItem> receiptItems) {
        // Only the first item is displayed, so the list must hold at least one element; a null
        // NetAmount appears as the text null through String.valueOf.
        binding.fundsTransferText.setText("Funds Transfer Through : " + receiptItems.get(0).getPaymentType());
        binding.dateText.setText(receiptItems.get(0).getDate());
        binding.shopNameText.setText(receiptItems.get(0).getShopName());
        binding.mobileText.setText(receiptItems.get(0).getMobileNumber());
        binding.senderNameText.setText(receiptItems.get(0).getSenderName());
        binding.senderMobileText.setText(receiptItems.get(0).getSenderMobileNumber());
        binding.beneficiaryText.setText(receiptItems.get(0).getBeneficiaryName());
        binding.accountText.setText(receiptItems.get(0).getAccountNumber());
        binding.bankText.setText(receiptItems.get(0).getBank());
        binding.netAmountText.setText(String.valueOf(receiptItems.get(0).getNetAmount()));
        binding.providerOprIdText.setText(receiptItems.get(0).getProviderOprId());
        binding.statusText.setText(String.valueOf(receiptItems.get(0).getStatus()));
        binding.amountListText.setText(receiptItems.get(0).getAmountList());
        progressHelper.dismiss();
    }

    /**
     * Both fields are set at construction; context is this activity, used for the connectivity
     * check and for the app-specific files directory.
     */
    NetworkChecker networkChecker = new NetworkChecker();
    Context context = this;
    @Override
    public void showLoading() {
        // When offline only a snackbar is shown: no placeholders, no progress dialog and no
        // request.
        if(!networkChecker.isConnected(context)){
            Snackbar.make(getWindow().getDecorView(), Messages.networkError,Snackbar.LENGTH_LONG).show(); }
        else {
            binding.fundsTransferText.setText("Funds Transfer Through : ....");
            binding.dateText.setText("Please wait....");
            binding.shopNameText.setText("Please wait....");
            binding.mobileText.setText("Please wait....");
            binding.senderNameText.setText("Please wait....");
            binding.senderMobileText.setText("Please wait....");
            binding.beneficiaryText.setText("Please wait....");
            binding.accountText.setText("Please wait....");
            binding.bankText.setText("Please wait....");
            binding.netAmountText.setText("Please wait....");
            binding.providerOprIdText.setText("Please wait....");
            binding.statusText.setText("Please wait....");
            binding.amountListText.setText("Please wait....");
            progressHelper.show();
            // Started only after the progress dialog is shown, since each view result method
            // dismisses it.
            presenter.fetchReceipt();
        }
    }
    private void captureAndSaveScreenshot() {
            // The name embeds the current local time in the pattern yyyyMMdd_HHmmss, so captures
            // taken in different seconds get distinct files; the .jpg suffix is added below.
            String imageName = "MoneyTransferReceipt(" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ")";
            Bitmap bitmap = null;
            try {
                //get view
                View rootView = getWindow().getDecorView().getRootView();
                //make cache
                rootView.setDrawingCacheEnabled(true);
                // The cache is enabled only for this capture and is disabled right after the
                // bitmap is taken from it.
                bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);
                // Written to the app's external files directory at full JPEG quality (100). Any
                // failure from capture to launching the viewer is caught and only printed.
                File file = new File(context.getExternalFilesDir(""), imageName + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                openReceiptImage(file);

            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    private void openReceiptImage(File imageFile) {

        Intent intent  = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            uri = Uri.fromFile(imageFile);
        } else {
            uri = FileProvider.getUriForFile(this,
                    "in.cylatec.provider", imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    @Override
    public String getBillNumber() {
        // Returns the shared SessionData value filled by readBillNumberFromIntent rather than
        // reading the intent again.
        return SessionData.billNumber;
    }

    @Override
    public void showFetchError(String item) {
        if(progressHelper!=null) progressHelper.dismiss();
        // parameter ends in a period, e.g. data. gives Unable to fetch/receive data. Please
        // restart your app.
        toastHelper.showMessage("Unable to fetch/receive "+ item +" Please restart your app.");
    }

    @Override
    public void showError(String message) {
        if(progressHelper!=null) progressHelper.dismiss();
        toastHelper.showMessage(message);
    }

    @Override
    public void showEmptyReceipt(String message) {
        // Fills every field with N/A, then shows the presenter's message; for an empty list
        // response that message is the response text itself.
        binding.fundsTransferText.setText("Funds Transfer Through : N/A");
        binding.dateText.setText("N/A");
        binding.shopNameText.setText("N/A");
        binding.mobileText.setText("N/A");
        binding.senderNameText.setText("N/A");
        binding.senderMobileText.setText("N/A");
        binding.beneficiaryText.setText("N/A");
        binding.accountText.setText("N/A");
        binding.bankText.setText("N/A");
        binding.netAmountText.setText("N/A");
        binding.providerOprIdText.setText("N/A");
        binding.statusText.setText("N/A");
        binding.amountListText.setText("N/A");
        progressHelper.dismiss();
        toastHelper.showMessage(message);
    }
}
