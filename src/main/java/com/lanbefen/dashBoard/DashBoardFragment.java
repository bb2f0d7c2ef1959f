package com.lanbefen.dashBoard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.j;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.r.j.h;
import com.lanbefen.HelpActivity;
import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.bankDetails.BankDetails;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.userProfile.UserProfileActivity;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;

import in.cylatec.DTHTollFreeActivity;
import in.cylatec.R;
import in.cylatec.ScanAndPayActivity;
import in.cylatec.b.NavDrawerBaseBinding;

/**
 * Shows the user's name, role, email, both balances and profile image, plus a grid of shortcuts.
 * Which shortcuts appear depends on UserSession.role.
 */
public class DashBoardFragment extends androidx.fragment.app.c_2 {

    private NavDrawerBaseBinding binding;

    public DashBoardFragment() { }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built from the activity_reports_on_fab layout. Every binding field used
        // below must exist in that layout.
        binding = androidx.databinding.f_2.a(inflater, R.layout.activity_reports_on_fab, container, false);
        View root = binding.c();

        M1().setTitle("");
        // The window can be absent, so the transparent background is only applied when there is
        // one.
        if (M1().getWindow() != null)
            M1().getWindow().getDecorView().setBackgroundColor(X0().getColor(R.color.transparent));

        binding.nameText.setText(UserSession.displayName);
        binding.roleText.setText("Role : " + UserSession.role);
        binding.emailText.setText("Email : " + UserSession.email);

        // Both balances go through Float.parseFloat, so anything that does not read as a number
        // throws NumberFormatException and the view is never built. For example, 1234.5 shows as
        // "Rs. 1234.50". String.format uses the default locale, so the decimal separator follows
        // the device settings.
        binding.balanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.balance))));
        binding.secondaryBalanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.secondaryBalance))));

        loadProfileImage();

        // Users without a downline see the sales and money transfer reports instead of cash collection and downline list
        if (UserSession.role.equals(UserRole.secondLeafRole) ||
                UserSession.role.equals(UserRole.leafRole)) {

            binding.cashCollection.setVisibility(View.GONE);
            binding.salesSummaryReport.setVisibility(View.VISIBLE);
            binding.moneyTransferReport.setVisibility(View.VISIBLE);
            binding.downlineList.setVisibility(View.GONE);

        } else {

            binding.cashCollection.setVisibility(View.VISIBLE);
            binding.salesSummaryReport.setVisibility(View.GONE);
            binding.moneyTransferReport.setVisibility(View.GONE);
            binding.downlineList.setVisibility(View.VISIBLE);

        }

        // Scan and pay is INVISIBLE in every branch, so it keeps its slot in the grid but takes no
        // taps.
        binding.scanAndPay.setVisibility(View.INVISIBLE);

        // The balance transfer role gets balance reverse instead of the complaint and request
        // entries. Its spacers are INVISIBLE to hold the grid positions freed by the hidden items.
        // Other roles use GONE so the grid closes up.
        if (UserSession.role.equals(UserRole.balanceTransferRole)) {

            binding.balanceReverse.setVisibility(View.VISIBLE);
            binding.addComplaint.setVisibility(View.GONE);

            binding.scanAndPay.setVisibility(View.INVISIBLE);

            binding.spacer.setVisibility(View.INVISIBLE);
            binding.extraSpacer.setVisibility(View.INVISIBLE);

            binding.balanceRequest.setVisibility(View.GONE);
            binding.balanceReverseRequest.setVisibility(View.GONE);

        } else {

            binding.balanceReverse.setVisibility(View.GONE);
            binding.addComplaint.setVisibility(View.VISIBLE);

            binding.scanAndPay.setVisibility(View.INVISIBLE);

            binding.spacer.setVisibility(View.GONE);
            binding.extraSpacer.setVisibility(View.GONE);

            binding.balanceRequest.setVisibility(View.VISIBLE);
            binding.balanceReverseRequest.setVisibility(View.VISIBLE);
        }

        // Every shortcut follows the same order: call L1(), then start its screen. Keep that
        // pattern for new entries.
        binding.userProfile.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), UserProfileActivity.class);
            a(intent);
        });
        // The close button only calls L1() and opens no screen.
        binding.closeButton.setOnClickListener(v -> L1());
        binding.balanceRequestReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalanceRequestReportActivity.class);
            a(intent);
        });
        binding.balanceReverseRequestReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalReverseRequestReportActivity.class);
            a(intent);
        });
        binding.searchNumber.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), SearchNumberActivity.class);
            a(intent);
        });
        binding.cashCollection.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), CashCollectionActivity.class);
            a(intent);
        });
        binding.salesSummaryReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), SalesSummaryReportActivity.class);
            a(intent);
        });
        binding.balanceReverse.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalanceReverseActivity.class);
            a(intent);
        });
        binding.addComplaint.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), AddComplaintActivity.class);
            a(intent);
        });
        binding.balanceReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalanceReportActivity.class);
            a(intent);
        });
        binding.dayReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), DayReportActivity.class);
            a(intent);
        });
        binding.accountStatement.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), AccountStatementActivity.class);
            a(intent);
        });
        binding.complaintReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), ComplaintReportActivity.class);
            a(intent);
        });
        binding.commissionStructure.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), ComissionStructure.class);
            a(intent);
        });
        binding.moneyTransferReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), MoneyTransferReportActivity.class);
            a(intent);
        });
        binding.downlineList.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), DownlineListActivity.class);
            a(intent);
        });
        binding.cashCollectionReport.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), CashCollectionReportActivity.class);
            a(intent);
        });
        binding.changeMobileNumber.setOnClickListener(v -> {
            L1();
             Intent intent = new Intent(L0(), ChangeMobileNumberActivity.class);
            a(intent);
        });
        binding.changePassword.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), ChangePasswordActivity.class);
            a(intent);
        });
        binding.bankDetails.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BankDetails.class);
            a(intent);
        });
        binding.balanceRequest.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalanceRequestActivity.class);
            a(intent);
        });
        binding.balanceReverseRequest.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), BalanceReverseRequestActivity.class);
            a(intent);
        });
        binding.help.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), HelpActivity.class);
            a(intent);
        });
        binding.scanAndPay.setOnClickListener(v -> {
            L1();
            Intent intent = new Intent(L0(), ScanAndPayActivity.class);
            a(intent);
        });
        binding.dthTollFree.setOnClickListener(v -> {
                    L1();
                    Intent intent = new Intent(L0(), DTHTollFreeActivity.class);
                    a(intent);
                }
        );

        // Logout always goes through a confirmation dialog rather than acting on the first tap.
        binding.logout.setOnClickListener(v -> showLogoutDialog());

        return root;
    }

    /**
     * The animation style is set through the window attributes after super has run. A missing
     * window leaves the default animation.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (M1().getWindow() != null)
            M1().getWindow().getAttributes().windowAnimations = R.style.DialogFragmentAnimation;
    }

    /**
     * The dialog is not cancelable, so back and outside taps are ignored and only Yes or No close
     * it.
     */
    private void showLogoutDialog() {

        final Dialog dialog = new Dialog(L0(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        // The window background is cleared so only the drawing in confirm_dialog shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These ids must exist in confirm_dialog, or the setText calls below throw a
        // NullPointerException.
        TextView tv = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView tvLabel = (TextView) dialog.findViewById(R.id.a);
        tvLabel.setText("Please confirm");
        tv.setText("Are you sure to logout?");
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        dialogButton.setText("Yes");
        btnNo.setText("No");

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before its host finishes, so its window does not outlive
                // the activity it belongs to.
                dialog.dismiss();
                // Go to the home screen and close the hosting activity
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK makes the home screen come up as its own task, not on top of this app's
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a(intent);
                L1();
                E0().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Without a window manager the dialog is not shown at all, and logout does nothing.
        if (M1().getWindow().getWindowManager() != null)
            dialog.show();

    }

    /**
     * The image address is ApiConfig.imageBaseUrl joined directly to the stored path, with no
     * separator added. For example, "img/" + "42.png" gives "img/42.png". A null path becomes the
     * text "null".
     */
    private void loadProfileImage() {

        com.bumptech.glide.r.a_2 requestOptions = new com.bumptech.glide.r.f_2();
        requestOptions.a(R.drawable.ic_user_login);

        // The progress view is shown before the request starts. The two callbacks below hide it on
        // either outcome, so it never stays up.
        binding.imageProgress.setVisibility(View.VISIBLE);
        j<Drawable> requestBuilder = com.bumptech.glide.b_2.a(this)
                .a(ApiConfig.imageBaseUrl + UserSession.profileImagePath)
                .a(com.bumptech.glide.r.f_2.J())
                .a(requestOptions);

        requestBuilder.b(new com.bumptech.glide.r.e_2<Drawable>() {
            @Override
            public boolean a(Drawable resource, Object model, h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean a(q e, Object model, h<Drawable> target, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.a(binding.profileImage);
    }
}
