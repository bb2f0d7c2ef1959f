/*
 * Builds the "All Reports" screen: a header showing the signed-in user's name, role, email, two
 * balances and profile picture, all read from UserSession, and a grid of tiles that mostly open
 * other activities. onCreate binds the layout, fills the header, starts loadHeaderImage, shows or
 * hides tiles by role, then gives each tile a click listener. The logout tile goes through
 * showLogoutDialog, which asks for confirmation before moving to LoginActivity in a fresh task.
 * The back layout and the toolbar's home arrow both use back navigation, with the same enter/exit
 * animation pair the tiles use.
 */
package com.lanbefen.dashBoard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanbefen.HelpActivity;
import com.lanbefen.NetworkChecker;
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
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.messages.MessageHelper;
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

import in.cylatec.DTHTollFreeActivity;
import in.cylatec.R;
import in.cylatec.ScanAndPayActivity;
import in.cylatec.b.NavDrawerBaseBinding;

/**
 * Keeps no data of its own apart from view references. Everything shown is read from static
 * UserSession fields once, in onCreate, and nothing here refreshes it, so later changes to the
 * session only appear when the activity is created again.
 */
public class FabIconTopReportsActivity extends AppCompatActivity {

    /**
     * Held as a field so the anonymous click listeners can build Intents and the Dialog from the
     * activity; inside a listener, this refers to the listener instead.
     */
    Context context = this;
    /**
     * Assigned by DataBindingUtil in onCreate and null before that, so loadHeaderImage and every
     * listener depend on onCreate having bound the layout first.
     */
    NavDrawerBaseBinding binding;

    /**
     * Toolbar views shared with other screens; this screen finds them and hides them in onCreate,
     * because the header already shows both balances.
     */
    TextView balanceText;
    ImageView walletImage;

    public FabIconTopReportsActivity() {
        new NetworkChecker();
    }

    /**
     * Builds the logout confirmation from the confirm_dialog layout and sets its header, message
     * and button labels in code. Only Yes ends the session screen; No just closes the dialog.
     */
    private void showLogoutDialog() {

        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and taps outside do not close it; the user has to pick
        // Yes or No.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        // Clearing the window background, together with the transparentBackground style, means
        // only the content of confirm_dialog is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView headerText = (TextView) dialog.findViewById(R.id.a);
        headerText.setText("Please confirm");
        messageText.setText("Are you sure to logout?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        dialogButton.setText("Yes");
        btnNo.setText("No");

        // Confirming closes the dialog and returns to the login screen
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(context, LoginActivity.class);
                // The login screen starts a new task, so the signed-in screens below are gone.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // The dialog is shown only while this activity's window still has a window manager.
        if(getWindow().getWindowManager() != null)
            dialog.show();
    }

    /**
     * Loads the profile picture from ApiConfig.imageBaseUrl followed by
     * UserSession.profileImageUrl, cropped to a circle, into the header image view. A progress
     * indicator is shown while Glide works and is hidden when the request finishes, whether it
     * succeeds or fails.
     */
    private void loadHeaderImage() {

        BaseRequestOptions options = new RequestOptions();
        // The placeholder is set on options before options is applied below, so the image slot
        // shows ic_user_login until a picture arrives.
        options.placeholder(R.drawable.ic_user_login);

        // Made visible before the request starts; one of the two listener callbacks is then relied
        // on to hide it again.
        binding.imageProgress.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> thumbnail = Glide.with(this)
                .load(ApiConfig.imageBaseUrl + UserSession.profileImageUrl)
                .apply(RequestOptions.circleCropTransform());

        // apply merges the placeholder into the request that already carries the circle-crop
        // transform, so both settings take effect.
        RequestBuilder<Drawable> requestBuilder = thumbnail.apply(options);

        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                // Returning false lets Glide go on and set the drawable on the target itself; the
                // listener only hides the spinner.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.imageProgress.setVisibility(View.GONE);
                // Also false, so Glide still handles the failure on the target in its usual way
                // and the spinner is not left spinning.
                return false;
            }
        });

        // into starts the load; the listener must be attached before this call for its callbacks
        // to fire.
        requestBuilder.into(binding.userProfileImage);
    }

    /**
     * Reached from the back layout's click listener, and it leaves entirely through the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_reports_on_fab and keeps the binding; every binding.* reference later
        // in onCreate relies on this running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports_on_fab);

        MessageHelper message = new MessageHelper(context);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The home arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("All Reports");


        SpannableString span = new SpannableString("All Reports");

        // Replaces the default up arrow with ic_action_back.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        TextView txtToolbarTitle = (TextView) findViewById(R.id.txtHeader);
        // The title is set both on the action bar and on the layout's own header text view.
        txtToolbarTitle.setText("All Reports");

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        walletImage = (ImageView) findViewById(R.id.imgWallet);

        balanceText.setVisibility(View.GONE);
        walletImage.setVisibility(View.GONE);

        binding.userNameText.setText(UserSession.userName);
        binding.roleText.setText("Role : " + UserSession.role);
        binding.emailText.setText("Email : " + UserSession.email);
        // Each balance goes to text first, then to a float, then to two decimals. For example,
        // 1234.5 becomes "1234.5", then 1234.5f, then "1234.50", shown as "Rs. 1234.50". If the
        // text is not a number, parseFloat throws, so both balances must hold numeric values
        // before this screen opens.
        binding.mainBalanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.currentBalance))));
        binding.secondaryBalanceText.setText("Rs. " + String.format("%.02f", Float.parseFloat(String.valueOf(UserSession.dmrBalance))));

        // Called after the binding exists, because it writes to binding.imageProgress and
        // binding.userProfileImage.
        loadHeaderImage();

        // UserSession.role must be set before this screen opens, since equals is called on it.
        // RETAILER and CUSTOMER see the sales summary and money transfer report tiles. Every other
        // role sees cash collection and the downline list instead.
        if (UserSession.role.equals(UserRole.RETAILER) ||
                UserSession.role.equals(UserRole.CUSTOMER)) {

            binding.cashCollectionLayout.setVisibility(View.GONE);
            binding.salesSummaryReportLayout.setVisibility(View.VISIBLE);
            binding.moneyTransferReportLayout.setVisibility(View.VISIBLE);
            binding.downlineListLayout.setVisibility(View.GONE);
        }
        else {
            binding.cashCollectionLayout.setVisibility(View.VISIBLE);
            binding.salesSummaryReportLayout.setVisibility(View.GONE);
            binding.moneyTransferReportLayout.setVisibility(View.GONE);
            binding.downlineListLayout.setVisibility(View.VISIBLE);
        }

        // This check is separate from the one above, and none of the layouts is set in both
        // blocks. Each tile's final state therefore comes from one block only. ADMIN gets balance
        // reverse and loses add complaint, balance request and balance reverse request; all other
        // roles get the opposite.
        if(UserSession.role.equals(UserRole.ADMIN)) {

            binding.balanceReverseLayout.setVisibility(View.VISIBLE);
            binding.addComplaintLayout.setVisibility(View.GONE);
            // Set INVISIBLE in both branches, so this slot always keeps its space in the grid
            // without being shown.
            binding.scanAndPayLayout.setVisibility(View.INVISIBLE);
            // For ADMIN, the spacer and filler are INVISIBLE rather than GONE, so they still take
            // up room and keep the remaining tiles in their grid positions. For other roles, GONE
            // removes them.
            binding.spacerLayout.setVisibility(View.INVISIBLE);
            binding.fillerLayout.setVisibility(View.INVISIBLE);

            binding.balanceRequestLayout.setVisibility(View.GONE);
            binding.balanceReverseRequestLayout.setVisibility(View.GONE);
        }
        else {

            binding.balanceReverseLayout.setVisibility(View.GONE);
            binding.addComplaintLayout.setVisibility(View.VISIBLE);
            binding.scanAndPayLayout.setVisibility(View.INVISIBLE);
            binding.spacerLayout.setVisibility(View.GONE);
            binding.fillerLayout.setVisibility(View.GONE);

            binding.balanceRequestLayout.setVisibility(View.VISIBLE);
            binding.balanceReverseRequestLayout.setVisibility(View.VISIBLE);
        }


        // Every listener from here on follows one pattern. It builds an explicit Intent from
        // context, starts it, and swaps the default transition for R.anim.enter and R.anim.exit.
        // This activity stays on the stack underneath, so leaving the opened screen returns here.
        binding.profileLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // User click to view profile
                Intent i = new Intent(context, UserProfileActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Goes back through this class's onBackPressed, then applies the same animation pair the
        // forward tiles use.
        binding.backLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.balanceRequestReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalanceRequestReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.balanceReverseRequestReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalReverseRequestReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.searchNumberLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SearchNumberActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Can only be clicked by roles other than RETAILER and CUSTOMER, because for those two the
        // layout is GONE and a GONE view receives no clicks.
        binding.cashCollectionLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, CashCollectionActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Can only be clicked by RETAILER and CUSTOMER, the only roles for which this tile is
        // VISIBLE.
        binding.salesSummaryReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SalesSummaryReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Can only be clicked by ADMIN, because balanceReverseLayout is GONE for every other role.
        binding.balanceReverseLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalanceReverseActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Hidden for ADMIN, so only non-admin roles reach the add complaint screen from here.
        binding.addComplaintLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, AddComplaintActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.balanceReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalanceReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.purchaseReport.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, PurchaseReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.dayReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, DayReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.accountStatementLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, AccountStatementActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.complaintReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ComplaintReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.commissionStructureLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ComissionStructure.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Like the sales summary tile, shown only to RETAILER and CUSTOMER.
        binding.moneyTransferReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, MoneyTransferReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Shown only to roles other than RETAILER and CUSTOMER, matching the cash collection tile.
        binding.downlineListLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, DownlineListActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.cashCollectionReportLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, CashCollectionReportActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.changeMobileNumberLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ChangeMobileNumberActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.changePasswordLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ChangePasswordActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.bankDetailsLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BankDetails.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Available to every role except ADMIN, which has this layout set to GONE.
        binding.balanceRequestLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalanceRequestActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Shares its visibility rule with the balance request tile: every role except ADMIN.
        binding.balanceReverseRequestLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, BalanceReverseRequestActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.helpLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, HelpActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.scanAndPayLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ScanAndPayActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        binding.dthTollFreeLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, DTHTollFreeActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Does not sign out directly; it opens the confirmation dialog, and only its Yes button
        // moves to LoginActivity.
        binding.logoutLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogoutDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the id of the toolbar's up arrow, enabled in onCreate. Tapping it
        // runs the default back handling, then the same animation pair as the other navigation.
        if(android.R.id.home == item.getItemId()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        // Every item, the home arrow included, still falls through to the superclass, and the
        // value it returns is passed on.
        return super.onOptionsItemSelected(item);
    }
}
