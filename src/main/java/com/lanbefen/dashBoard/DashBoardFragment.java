/*
 * Shows a shortcut panel as a dialog, filled from the static UserSession fields: name, role,
 * email, two balances and a profile picture loaded with Glide. onCreateView inflates the layout
 * into the binding field and fills in these values. It then shows or hides shortcuts by role and
 * attaches a click handler to each one. Each shortcut closes the panel and opens one activity.
 * Logout goes through a separate confirmation dialog, which sends the user to the home screen and
 * finishes the host activity. onActivityCreated then sets the window animation on the dialog that
 * onCreateView has already used.
 */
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanbefen.HelpActivity;
import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.balanceTransfer.WalletToWalletTransferActivity;
import com.lanbefen.bankDetails.BankDetails;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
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
 * No fragment arguments are read. Everything shown comes from UserSession at the moment the view
 * is created, so the panel reflects the session as it stands each time it is opened.
 */
public class DashBoardFragment extends DialogFragment {

    /**
     * Assigned at the top of onCreateView and null before that. loadProfileImage and its Glide
     * listener write to it, so they must only run after onCreateView has assigned it.
     */
    private NavDrawerBaseBinding binding;

    /**
     * The framework needs a public no-argument constructor so it can re-create the fragment after
     * a configuration change or process restart.
     */
    public DashBoardFragment() { }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment places the returned root view into its
        // dialog itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_reports_on_fab, container, false);
        View root = binding.getRoot();

        // requireDialog() throws IllegalStateException if the fragment has no dialog, so this line
        // assumes the fragment is shown as a dialog. Setting an empty title clears any default
        // title text.
        requireDialog().setTitle("");
        // The decor view is made transparent so only the layout's own background is drawn. The
        // null check skips this if the dialog has no window yet.
        if (requireDialog().getWindow() != null)
            requireDialog().getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        binding.nameText.setText(UserSession.userName);
        binding.roleText.setText("Role : " + UserSession.role);
        binding.emailText.setText("Email : " + UserSession.email);

        // The balance is turned into text, parsed as a float and formatted with two decimals, so a
        // balance of 1234.5 shows as "Rs. 1234.50". If the text is not a number, parseFloat throws
        // NumberFormatException and view creation fails. A null object counts as such text,
        // because String.valueOf turns it into "null". String.format uses the device's default
        // locale, so the decimal separator follows that locale.
        binding.balanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.currentBalance))));
        // The second balance goes through the same parse-and-format steps, with the same
        // NumberFormatException if its text is not numeric.
        binding.secondaryBalanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.dmrBalance))));

        // Must stay after the binding assignment, because it writes to binding.imageProgress and
        // binding.profileImage.
        loadProfileImage();

        // Users without a downline see the sales and money transfer reports instead of cash collection and downline list
        if (UserSession.role.equals(UserRole.secondLeafRole) ||
                UserSession.role.equals(UserRole.leafRole)) {

            // Both branches set all four of these views, one to the opposite of the other, so none
            // of them keeps its layout default. Both role checks call equals on UserSession.role,
            // so a null role throws NullPointerException at the if above.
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

        // scanAndPay is set to INVISIBLE here and again in both branches below, so it stays
        // invisible for every role. INVISIBLE, unlike GONE, keeps the space the view takes up in
        // the layout.
        binding.scanAndPay.setVisibility(View.INVISIBLE);

        // This check is independent of the leaf-role check above, so the two groups of views are
        // decided separately for the same role.
        if (UserSession.role.equals(UserRole.balanceTransferRole)) {

            binding.balanceReverse.setVisibility(View.VISIBLE);
            binding.addComplaint.setVisibility(View.GONE);

            binding.scanAndPay.setVisibility(View.INVISIBLE);

            // For this role the spacers are INVISIBLE and so still take up room, while the two
            // request shortcuts below are removed with GONE. In the other branch this is reversed:
            // the spacers are GONE and the requests are visible.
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

        // Every shortcut follows the same order: call dismiss(), then start its screen. Keep that
        // pattern for new entries.
        binding.userProfile.setOnClickListener(v -> {
            // dismiss() commits the fragment's removal asynchronously, so the fragment is still
            // attached on the next line and requireContext() does not throw. The same holds for
            // every shortcut below.
            dismiss();
            Intent intent = new Intent(requireContext(), UserProfileActivity.class);
            startActivity(intent);
        });
        // The close button only calls dismiss() and opens no screen.
        binding.closeButton.setOnClickListener(v -> dismiss());
        // The wallet icon (hidden on the reports screen) opens the wallet to wallet transfer.
        root.findViewById(R.id.imgWallet).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), WalletToWalletTransferActivity.class);
            startActivity(intent);
        });
        binding.balanceRequestReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalanceRequestReportActivity.class);
            startActivity(intent);
        });
        binding.balanceReverseRequestReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalReverseRequestReportActivity.class);
            startActivity(intent);
        });
        binding.searchNumber.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), SearchNumberActivity.class);
            startActivity(intent);
        });
        // A view set to GONE receives no clicks, so this handler only fires for roles outside the
        // two leaf roles.
        binding.cashCollection.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), CashCollectionActivity.class);
            startActivity(intent);
        });
        // Only reachable for the two leaf roles, since the view is GONE for every other role.
        binding.salesSummaryReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), SalesSummaryReportActivity.class);
            startActivity(intent);
        });
        // Only reachable for balanceTransferRole, the only role that gets this view as VISIBLE.
        binding.balanceReverse.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalanceReverseActivity.class);
            startActivity(intent);
        });
        // Reachable for every role except balanceTransferRole, which has this view set to GONE.
        binding.addComplaint.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), AddComplaintActivity.class);
            startActivity(intent);
        });
        binding.balanceReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalanceReportActivity.class);
            startActivity(intent);
        });
        binding.purchaseReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), PurchaseReportActivity.class);
            startActivity(intent);
        });
        binding.dayReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), DayReportActivity.class);
            startActivity(intent);
        });
        binding.accountStatement.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), AccountStatementActivity.class);
            startActivity(intent);
        });
        binding.complaintReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), ComplaintReportActivity.class);
            startActivity(intent);
        });
        binding.commissionStructure.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), ComissionStructure.class);
            startActivity(intent);
        });
        // Visible only to the two leaf roles, like the sales summary shortcut.
        binding.moneyTransferReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), MoneyTransferReportActivity.class);
            startActivity(intent);
        });
        // Visible only to roles outside the two leaf roles, matching the cash collection shortcut.
        binding.downlineList.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), DownlineListActivity.class);
            startActivity(intent);
        });
        binding.cashCollectionReport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), CashCollectionReportActivity.class);
            startActivity(intent);
        });
        binding.changeMobileNumber.setOnClickListener(v -> {
            dismiss();
             Intent intent = new Intent(requireContext(), ChangeMobileNumberActivity.class);
            startActivity(intent);
        });
        binding.changePassword.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), ChangePasswordActivity.class);
            startActivity(intent);
        });
        binding.bankDetails.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BankDetails.class);
            startActivity(intent);
        });
        // This shortcut and the reverse request shortcut below are both GONE for
        // balanceTransferRole, so only other roles reach them.
        binding.balanceRequest.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalanceRequestActivity.class);
            startActivity(intent);
        });
        binding.balanceReverseRequest.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), BalanceReverseRequestActivity.class);
            startActivity(intent);
        });
        binding.help.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), HelpActivity.class);
            startActivity(intent);
        });
        binding.scanAndPay.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireContext(), ScanAndPayActivity.class);
            startActivity(intent);
        });
        // onCreateView never changes this view's visibility, so the layout decides whether it
        // shows.
        binding.dthTollFree.setOnClickListener(v -> {
                    dismiss();
                    Intent intent = new Intent(requireContext(), DTHTollFreeActivity.class);
                    startActivity(intent);
                }
        );

        // Logout does not act at once; the panel stays open until the user answers Yes in the
        // confirmation dialog.
        binding.logout.setOnClickListener(v -> showLogoutDialog());

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView but before the dialog is shown in onStart. Changing the
        // attributes object in place therefore takes effect when the window is added.
        super.onActivityCreated(savedInstanceState);
        if (requireDialog().getWindow() != null)
            requireDialog().getWindow().getAttributes().windowAnimations = R.style.DialogFragmentAnimation;
    }

    /**
     * Builds a second Dialog on top of this panel. It is not cancelable, so back presses and taps
     * outside are ignored and only the Yes or No button closes it.
     */
    private void showLogoutDialog() {

        final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        // The transparent window background lets the confirm_dialog layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These lookups must come after setContentView; before it, the dialog has no content and
        // findViewById returns null.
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
                // The order is: close the confirmation, launch the home screen in a new task,
                // dismiss the panel, then finish the host activity. This handler changes no
                // UserSession fields; it only leaves the screen.
                dialog.dismiss();
                // Go to the home screen and close the hosting activity
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dismiss();
                // requireActivity() still works here because dismiss() on the line above removes
                // the fragment asynchronously.
                requireActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The confirmation is shown only when this fragment's dialog window has a window manager.
        // Otherwise the method returns and the user sees nothing.
        if (requireDialog().getWindow().getWindowManager() != null)
            dialog.show();

    }

    /**
     * The image URL is ApiConfig.imageBaseUrl and UserSession.profileImageUrl joined with no
     * separator added. Any slash between them must therefore already end the base or begin the
     * path.
     */
    private void loadProfileImage() {

        BaseRequestOptions requestOptions = new RequestOptions();
        // In Glide, placeholder() changes this options object and returns it, so ignoring the
        // return value still keeps the placeholder. With no error drawable set, Glide also shows
        // the placeholder when the load fails.
        requestOptions.placeholder(R.drawable.ic_user_login);

        // The spinner is shown before the request starts. Both listener callbacks hide it, so it
        // disappears whether the load succeeds or fails.
        binding.imageProgress.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(ApiConfig.imageBaseUrl + UserSession.profileImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .apply(requestOptions);

        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                // Returning false tells Glide the listener did not handle the result, so Glide
                // still puts the drawable into the image view.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                // Returning false here too leaves Glide to show its failure drawable, which is the
                // placeholder set above.
                return false;
            }
        });
        // Because the request was built with Glide.with(this), it follows this fragment's
        // lifecycle: it is paused and cleared as the fragment stops and is destroyed.
        requestBuilder.into(binding.profileImage);
    }
}
