/*
 * Drives a recharge form for three services: prepaid mobile, postpaid and DTH. An intent label
 * picks the starting service, and three image tiles switch between services later. Each switch
 * clears the form and sets serviceType, the number hint and the number length limit. An operator
 * dialog for the current service fills the static operator id and name. The submit button checks
 * number, operator and amount before calling RechargePresenter.validateAmount(), and the
 * RechargeView methods below drive the confirm dialog, the progress dialog and the reloads.
 * loadDataIfConnected() requests both the balance, which arrives in onBalanceLoaded(), and the
 * recent transactions, which arrive in showPlans().
 */
package com.lanbefen.recharge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.ProgressDialog2;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.HomeTransactionAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionView;

import in.cylatec.R;
import in.cylatec.b.ImageListBindingBase;

import java.util.ArrayList;

/**
 * Serves as the view for three collaborators built in onCreate(): BalanceLoader,
 * LastTransactionPresenter and RechargePresenter. Each is passed this activity, so it can call
 * back through the listener and view methods below.
 */
public class NewRechargeActivity extends AppCompatActivity implements RechargeView, BalanceListener, LastTransactionView {

    /**
     * Static, so these values outlive a single instance of the screen. Only the operator tiles set
     * them. clear() resets the id to an empty string but leaves the name, and getOperatorId() and
     * getSelectedOperatorName() read them back.
     */
    public static String selectedOperatorId, selectedOperatorName;
    /**
     * Service codes 1 (mobile), 2 (postpaid) and 3 (DTH) are the only values showNumberError() acts on. Any
     * other value makes showNumberError() return without setting an error.
     */
    public static int selectedServiceCode;
    TextView headerText;
    /**
     * Holds the operator dialog built last. The tile listeners dismiss through this field, so they
     * always close whichever operator dialog was created most recently.
     */
    Dialog dialog;
    Context context = this;
    ImageListBindingBase binding;
    /**
     * serviceType is "Prepaid", "Postpaid" or "DTH" and is set only by the setup*Mode() methods.
     * Every click handler that reads it needs one of those methods to have run. pressedButton is
     * the raw label from the launching intent.
     */
    String serviceType, pressedButton;
    TextView balanceText;
    HomeTransactionAdapter adapter;
    RecyclerView recyclerView;
    LastTransactionPresenter lastTransactionPresenter;
    RechargePresenter rechargePresenter;
    MessageHelper messageHelper;
    SwipeRefreshLayout swipeRefresh;
    Animation blinkAnimation;
    private ProgressDialog2 progressDialog;
    private Handler handler;
    private Runnable hideProgressTask;
    /**
     * Receives the balance request sent from loadDataIfConnected(). Results come back through
     * onBalanceLoaded().
     */
    AvailableBalanceScreen balanceScreen;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * A one-slot array that each setup*Mode() method refills with a new LengthFilter and hands to
     * the number field again. This replaces whatever filters the field had before.
     */
    InputFilter[] lengthFilters = new InputFilter[1];
    /**
     * Last balance read in onBalanceLoaded(). It is null until the first balance arrives.
     */
    Double currentBalance;

    public NewRechargeActivity() {
        new ArrayList<>(10);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() so the custom enter and exit animations apply to the
        // screen that is closing.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Inflates the layout through data binding, then sets the title, the presenters, the list
        // and the listeners. It finishes by picking the starting service from the label the screen
        // was opened with.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_recharge_screen);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blinkbutton);
        // The launching intent must carry extras with a "btnPress" string. Without extras this
        // line throws, and a missing key leaves pressedButton null, which fails at the title span
        // below.
        pressedButton = getIntent().getExtras().getString("btnPress");
        headerText = findViewById(R.id.txtHeader);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerText.setText(pressedButton);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(pressedButton);

        // Wraps the label in a white span covering its whole length and sets it as the title
        // again. This replaces the plain title set just above.
        SpannableString s = new SpannableString(pressedButton);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),
                0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);

        // Created on the main thread in onCreate(), so hideProgressTask and the removeCallbacks()
        // in hideProgress() use the main looper.
        handler = new Handler();
        // Built once and reused. showProgress() shows it and hideProgress() dismisses it.
        progressDialog = new ProgressDialog2(context, R.drawable.progress);
        // Dismisses only when the dialog is showing, so it does nothing if hideProgress() already
        // closed it.
        hideProgressTask = new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };

        // All three get this activity. The balance loader reports to onBalanceLoaded(), and the
        // other two reach the screen through the LastTransactionView and RechargeView methods.
        balanceScreen = new BalanceLoader(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        rechargePresenter = new RechargePresenter(this);
        messageHelper = new MessageHelper(this);

        recyclerView = findViewById(R.id.listViewInPrepaid);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        headerText = findViewById(R.id.txtHeader);
        balanceText = findViewById(R.id.txtToolbarBalance);

        // The label "Mobile" maps to the "Prepaid" service type. Labels are compared ignoring
        // case, so "dth" also selects code 3. A label matching none of the three leaves
        // serviceType null and selectedServiceCode unchanged.
        if (pressedButton.equalsIgnoreCase("Mobile")) {
            selectedServiceCode = 1;
            setupPrepaidMode();
        } else if (pressedButton.equalsIgnoreCase("Postpaid")) {
            selectedServiceCode = 2;
            setupPostpaidMode();
        } else if (pressedButton.equalsIgnoreCase("DTH")) {
            selectedServiceCode = 3;
            setupDthMode();
        }
        // Each tile restarts the form in its own mode: imgThird for prepaid, imgSecond for DTH and
        // imgFirst for postpaid. It then blinks the clear button, schedules a transaction reload
        // and rewrites the header text.
        binding.imgThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPrepaidMode();
                startRefreshAnimation();
                headerText.setText("Mobile");
            }
        });

        binding.imgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupDthMode();
                startRefreshAnimation();
                headerText.setText("DTH");
            }
        });

        binding.imgFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPostpaidMode();
                startRefreshAnimation();
                headerText.setText("Postpaid");
            }
        });

        // Tapping the operator field opens a picker instead of taking typed input. The picker
        // shown depends on the current serviceType.
        binding.editThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperatorDialog();
            }
        });

        // Requests the balance and the recent transactions as soon as the views exist. When
        // offline it shows a snackbar instead.
        loadDataIfConnected();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The spinner cycles through these four colours while refreshing.
        swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner on for 3000 ms and then reloads only the transaction list. The
                // balance is not requested again on pull-to-refresh.
                swipeRefresh.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        lastTransactionPresenter.loadLastTransactions();
                    }
                }, 3000);
            }
        });

        // Checks the number for the selected service first, then the operator and the amount.
        binding.btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number rules are exactly 10 characters for prepaid and postpaid and at least
                // 10 for DTH, checked after trimming. With the DTH length filter of 14, that
                // allows a DTH number of 10 to 14 characters. Each failure sets
                // selectedServiceCode before showNumberError(), so the error text matches the service.
                if (networkChecker.isConnected(context)) {
                    // Validation depends on serviceType. The first failing check shows its error
                    // and stops, so at most one error appears per tap, and validateAmount() runs
                    // only when every check passes.
                    if (serviceType.equalsIgnoreCase("Prepaid")) {
                        if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                binding.editSecond.getText().toString().trim().length() != 10) {
                            selectedServiceCode = 1;
                            showNumberError();
                        } else if (serviceType.toLowerCase().equalsIgnoreCase("DTH".toLowerCase())) {
                            if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                    binding.editSecond.getText().toString().trim().length() < 10) {
                                selectedServiceCode = 3;
                                showNumberError();
                            } else {
                                if (serviceType.equalsIgnoreCase("Postpaid")) {
                                    if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                            binding.editSecond.getText().toString().trim().length() != 10) {
                                        selectedServiceCode = 2;
                                        showNumberError();
                                    } else {

                                        if (binding.editThird.getText().toString().trim().isEmpty() ||
                                                binding.editThird.getText().toString().trim().length() <= 0) {
                                            showOperatorError();
                                        } else {
                                            if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                                    binding.editFirst.getText().toString().trim().length() <= 0) {
                                                showAmountError();
                                            } else {
                                                rechargePresenter.validateAmount();
                                            }

                                        }
                                    }
                                } else {

                                    if (binding.editThird.getText().toString().trim().isEmpty() ||
                                            binding.editThird.getText().toString().trim().length() <= 0) {
                                        showOperatorError();
                                    } else {
                                        if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                                binding.editFirst.getText().toString().trim().length() <= 0) {
                                            showAmountError();
                                        } else {
                                            rechargePresenter.validateAmount();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Path for a prepaid number of exactly 10 characters. serviceType is
                            // Prepaid, so the Postpaid test is false and the operator and amount
                            // checks below decide. For example, "9876543210" with no operator
                            // picked shows the select-operator error.
                            if (serviceType.equalsIgnoreCase("Postpaid")) {
                                if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                        binding.editSecond.getText().toString().trim().length() != 10) {
                                    selectedServiceCode = 2;
                                    showNumberError();
                                } else {
                                    if (binding.editThird.getText().toString().trim().isEmpty() ||
                                            binding.editThird.getText().toString().trim().length() <= 0) {
                                        showOperatorError();
                                    } else {
                                        if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                                binding.editFirst.getText().toString().trim().length() <= 0) {
                                            showAmountError();
                                        } else {
                                            rechargePresenter.validateAmount();

                                        }
                                    }
                                }
                            } else {
                                if (binding.editThird.getText().toString().trim().isEmpty() ||
                                        binding.editThird.getText().toString().trim().length() <= 0) {
                                    showOperatorError();
                                } else {
                                    if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                            binding.editFirst.getText().toString().trim().length() <= 0) {
                                        showAmountError();
                                    } else {
                                        rechargePresenter.validateAmount();
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached for any type other than Prepaid. For example, DTH with
                        // "12345678901" (11 characters) passes the at-least-10 check, and the
                        // operator and amount checks follow. "123456" fails with code 3.
                        if (serviceType.equalsIgnoreCase("DTH")) {
                            if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                    binding.editSecond.getText().toString().trim().length() < 10) {
                                selectedServiceCode = 3;
                                showNumberError();
                            } else {
                                if (binding.editThird.getText().toString().trim().isEmpty() ||
                                        binding.editThird.getText().toString().trim().length() <= 0) {
                                    showOperatorError();
                                } else {
                                    if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                            binding.editFirst.getText().toString().trim().length() <= 0) {
                                        showAmountError();
                                    } else {
                                        rechargePresenter.validateAmount();
                                    }
                                }
                            }
                        } else {
                            // Postpaid needs exactly 10 trimmed characters, the same as prepaid,
                            // and its error uses code 2.
                            if (serviceType.equalsIgnoreCase("Postpaid")) {
                                if (binding.editSecond.getText().toString().trim().isEmpty() ||
                                        binding.editSecond.getText().toString().trim().length() != 10) {
                                    selectedServiceCode = 2;
                                    showNumberError();
                                } else {
                                    if (binding.editThird.getText().toString().trim().isEmpty() ||
                                            binding.editThird.getText().toString().trim().length() <= 0) {
                                        showOperatorError();
                                    } else {
                                        if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                                binding.editFirst.getText().toString().trim().length() <= 0) {
                                            showAmountError();
                                        } else {
                                            rechargePresenter.validateAmount();
                                        }
                                    }
                                }
                            } else {
                                // Once the number is valid, an empty operator field shows the
                                // select-operator error. An empty amount field shows the amount
                                // error. rechargePresenter.validateAmount() runs only when both are
                                // filled.
                                if (binding.editThird.getText().toString().trim().isEmpty() ||
                                        binding.editThird.getText().toString().trim().length() <= 0) {
                                    showOperatorError();
                                } else {
                                    if (binding.editFirst.getText().toString().trim().isEmpty() ||
                                            binding.editFirst.getText().toString().trim().length() <= 0) {
                                        showAmountError();
                                    } else {
                                        rechargePresenter.validateAmount();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When offline no field is checked. The snackbar is anchored to the tapped
                    // button.
                    Snackbar.make(v, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // The clear button resets the operator id and the three fields but keeps the current
        // service mode.
        binding.btnPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }

    @Override
    public String getOperatorId() {
        // Returns the operator id set by an operator tile. After clear() it
        // is an empty string, and it is null if no tile has been picked since the process started.
        return selectedOperatorId;
    }

    @Override
    public void showConfirmAmountError() {

    }

    @Override
    public void showConfirmDialog() {
        // A local dialog, separate from the operator-dialog field. It cannot be cancelled by back
        // or an outside tap, so only its two buttons close it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        // getNumberInput() returns the trimmed number field and getAmountInput() returns the
        // trimmed amount field, which is why they fill the "Number" and "Amount" lines.
        String text_val = String.format("Number: %s\nAmount: %s", getNumberInput(), getAmountInput());
        text.setText(text_val);

        Button okBtn = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelBtn = (Button) dialog.findViewById(R.id.btnNo);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw number length again without trimming. Prepaid and postpaid need
                // exactly 10 characters and DTH at least 4. A failure shows a snackbar and leaves
                // the dialog open.
                if (serviceType.equalsIgnoreCase("Prepaid")) {
                    if (binding.editSecond.getText().length() != 10) {
                        Snackbar.make(v, "Please enter 10 digit mobile number", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                } else if (serviceType.equalsIgnoreCase("DTH")) {
                    // Any DTH number that passed the submit check has at least 10 trimmed
                    // characters, so it also passes this at-least-4 test.
                    if (binding.editSecond.getText().length() < 4) {
                        Snackbar.make(v, "Please enter valid DTH number", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                } else if (serviceType.equalsIgnoreCase("Postpaid")) {
                    if (binding.editSecond.getText().length() != 10) {
                        Snackbar.make(v, "Please enter 10 digit postpaid bill number", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                // The recharge is submitted first, then this dialog closes, then showProgress()
                // shows the progress dialog. That dialog stays up until hideProgress() dismisses
                // it.
                rechargePresenter.sendRechargeRequest();
                dialog.dismiss();
                showProgress();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void loadROffers() {

    }

    @Override
    public String getServiceId() {
        // Returns a fixed code per service type. Any other service type
        // gives an empty string.
        String amount = "";
        // These codes follow their own numbering rather than selectedServiceCode. DTH is "2" here
        // but 3 there, and postpaid is "4" here but 2 there.
        if (serviceType.equalsIgnoreCase("Prepaid")) {
            amount = "1";
        } else if (serviceType.equalsIgnoreCase("DTH")) {
            amount = "2";
        } else if (serviceType.equalsIgnoreCase("Postpaid")) {
            amount = "4";
        }
        return amount;
    }

    @Override
    public void hideProgress() {
        // Removes any posted hideProgressTask so it cannot fire later. It then dismisses the
        // dialog only if it is showing, so calling this with no progress visible does nothing.
        handler.removeCallbacks(hideProgressTask);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showComplaintDialog(final TransactionRecord transaction) {
        // The dialog is sized to six sevenths of the screen width using integer division. For
        // example, 1080 px gives 6 × 1080 / 7 = 925 px.
        int display_width = getResources().getDisplayMetrics().widthPixels;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);

        final TextView txtSubject = (TextView) dialog.findViewById(R.id.txtSubject);
        final TextView txtOperator = (TextView) dialog.findViewById(R.id.txtOperator);
        final TextView txtCustomer_Number = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        final TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
        final TextView txtTransactionID = (TextView) dialog.findViewById(R.id.txtTransactionID);
        final EditText editRemark = (EditText) dialog.findViewById(R.id.editRemark);

        // Fills the read-only lines from the record. The amount is turned into a string and the
        // transaction id is prefixed with "Tx ID : ".
        txtSubject.setText(transaction.getServiceName());
        txtOperator.setText(transaction.getOperatorName());
        txtCustomer_Number.setText(transaction.getConsumerNumber());
        txtAmount.setText(String.valueOf(transaction.getAmount()));
        txtTransactionID.setText("Tx ID : " + transaction.getTransactionId());

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnRaiseComplaint = (Button) dialog.findViewById(R.id.btnRaiseComplaint);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnRaiseComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then passes the record and the trimmed remark to the
                // presenter. The remark may be empty.
                dialog.dismiss();
                rechargePresenter.raiseComplaint(transaction, editRemark.getText().toString().trim());
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * display_width / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Closes any open progress dialog before showing the error, so a failed request does not
        // leave the spinner up.
        hideProgress();
        messageHelper.showError(message);
    }

    @Override
    public void showProgress() {
        // The progress dialog opened here is closed only through hideProgress(), which
        // showMessage() calls.
        progressDialog.show();

    }

    @Override
    public void showRechargeResult(String message) {
        // After a success the form is cleared and the balance and transactions are requested at
        // once. The runnable below requests them once more after 30000 ms.
        messageHelper.showSuccess(message);
        clear();
        loadDataIfConnected();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDataIfConnected();
            }
        }, 30000);
    }

    @Override
    public void showPlans(ArrayList<TransactionRecord> plans) {
        // Each call builds a new adapter over the given list and replaces the previous one. The
        // adapter also receives this activity.
        adapter = new HomeTransactionAdapter(context, this, plans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showOperatorError() {
        messageHelper.showError(Messages.selectOperator);
        // Moves focus to the operator field. Because that field opens a picker on click, the user
        // still has to tap it to choose.
        binding.editThird.requestFocus();
    }


    public void clear() {
        // Sets the operator id to an empty string rather than null. selectedOperatorName and
        // UserSession.selectedIconId keep their last values.
        selectedOperatorId = "";
        // Removes the operator icon drawn at the start of the operator field.
        binding.editThird.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.editFirst.setText("");
        binding.editThird.setText("");
        binding.editSecond.setText("");
    }

    private void showOperatorDialog() {
        // Picks the dialog for the current service. Any other serviceType value opens nothing.
        if (serviceType.equalsIgnoreCase("Prepaid")) {
            showPrepaidOperatorDialog();
        } else if (serviceType.equalsIgnoreCase("DTH")) {
            showDthOperatorDialog();
        } else if (serviceType.equalsIgnoreCase("Postpaid")) {
            showPostpaidOperatorDialog();
        }
    }

    private void showPrepaidOperatorDialog() {
        // Window features must be requested before setContentView(), so both requests come first.
        // The transparent background lets the rounded dialog theme show.
        dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_operator);
        // Outside taps do not close the picker. It closes when a tile is chosen or the user
        // presses back.
        dialog.setCanceledOnTouchOutside(false);
        final ImageView imgAirtel = (ImageView) dialog.findViewById(R.id.imgAirtel);
        imgAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile follows the same four steps: store a fixed operator id string, store
                // the icon in UserSession, store the operator name, then show the label and icon
                // in the operator field and close the dialog.
                selectedOperatorId = "2";
                UserSession.selectedIconId = R.drawable.ic_airtel;
                selectedOperatorName = OperatorNames.airtel;
                binding.editThird.setText("Airtel");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgIdea = (ImageView) dialog.findViewById(R.id.imgIdea);
        imgIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "6";
                UserSession.selectedIconId = R.drawable.ic_idea;
                selectedOperatorName = OperatorNames.idea;
                binding.editThird.setText("Idea");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgVodafone = (ImageView) dialog.findViewById(R.id.imgVodafone);
        imgVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "21";
                UserSession.selectedIconId = R.drawable.ic_vodafone;
                selectedOperatorName = OperatorNames.vodafone;
                binding.editThird.setText("Vodafone");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgBSNL = (ImageView) dialog.findViewById(R.id.imgBSNLToppup);
        imgBSNL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "7";
                UserSession.selectedIconId = R.drawable.ic_bsnl;
                selectedOperatorName = OperatorNames.bsnl;
                binding.editThird.setText("BSNL");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img1 = (ImageView) dialog.findViewById(R.id.imgDocomo);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "1";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.docomo;
                binding.editThird.setText("DOCOMO");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img2 = (ImageView) dialog.findViewById(R.id.imgBSNL);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "37";
                UserSession.selectedIconId = R.drawable.ic_airtel;
                selectedOperatorName = OperatorNames.bsnlSpecial;
                binding.editThird.setText("BSNL Special");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img3 = (ImageView) dialog.findViewById(R.id.imgDocomoSpecial);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "39";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.docomoSpecial;
                binding.editThird.setText("Docomo Special");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img4 = (ImageView) dialog.findViewById(R.id.imgTelenorTopup);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "3";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.telenorTopup;
                binding.editThird.setText("TelenorTopup");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img5 = (ImageView) dialog.findViewById(R.id.imgTelenorSpecial);
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "20";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.telenorSpecial;
                binding.editThird.setText("TelenorSpecial");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView img7 = (ImageView) dialog.findViewById(R.id.imgJio);
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "15";
                UserSession.selectedIconId = R.drawable.ic_jio;
                selectedOperatorName = OperatorNames.jio;
                binding.editThird.setText("JIO");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });

        final ImageView img9 = (ImageView) dialog.findViewById(R.id.imgMtnl);
        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "26";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.mtnlTopup;
                binding.editThird.setText("MTNL Topup");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showPostpaidOperatorDialog() {
        // Built the same way as the prepaid picker but with its own layout. Several operators
        // carry different id strings here than in the prepaid picker, so the id depends on both
        // the tile and the service mode.
        dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_postpaid_operator);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView imgAirtel = (ImageView) dialog.findViewById(R.id.imgAirtel);
        imgAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same four steps as the prepaid tiles, with the postpaid id for this tile.
                selectedOperatorId = "34";
                UserSession.selectedIconId = R.drawable.ic_airtel;
                selectedOperatorName = OperatorNames.airtel;
                binding.editThird.setText("Airtel");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgIdea = (ImageView) dialog.findViewById(R.id.imgIdea);
        imgIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "32";
                UserSession.selectedIconId = R.drawable.ic_idea;
                selectedOperatorName = OperatorNames.idea;
                binding.editThird.setText("Idea");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgVodafone = (ImageView) dialog.findViewById(R.id.imgVodafone);
        imgVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "27";
                UserSession.selectedIconId = R.drawable.ic_vodafone;
                selectedOperatorName = OperatorNames.vodafone;
                binding.editThird.setText("Vodafone");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgBSNL = (ImageView) dialog.findViewById(R.id.imgBSNL);
        imgBSNL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "19";
                UserSession.selectedIconId = R.drawable.ic_bsnl;
                selectedOperatorName = OperatorNames.bsnl;
                binding.editThird.setText("BSNL");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgDocomo = (ImageView) dialog.findViewById(R.id.imgDocomo);
        imgDocomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "31";
                UserSession.selectedIconId = R.drawable.ic_docomo_svg;
                selectedOperatorName = OperatorNames.docomo;
                binding.editThird.setText("DOCOMO");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgAircel = (ImageView) dialog.findViewById(R.id.imgAircel);
        imgAircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "33";
                UserSession.selectedIconId = R.drawable.ic_airtel;
                selectedOperatorName = OperatorNames.aircel;
                binding.editThird.setText("Aircel");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgJio = (ImageView) dialog.findViewById(R.id.imgJio);
        imgJio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "15";
                UserSession.selectedIconId = R.drawable.ic_jio;
                selectedOperatorName = OperatorNames.jio;
                binding.editThird.setText("Jio");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDthOperatorDialog() {
        // Same construction as the other two pickers, using the DTH layout. Its tile icons come
        // from mipmap resources instead of drawables.
        dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dth_operator_dialog);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView imgAirtelDTH = (ImageView) dialog.findViewById(R.id.imgAirtelDTH);
        imgAirtelDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same four steps as the other tiles, with the DTH id for this tile.
                selectedOperatorId = "4";
                UserSession.selectedIconId = R.mipmap.airteltv;
                selectedOperatorName = OperatorNames.airtelDth;
                binding.editThird.setText("AirtelDTH");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgTATASky = (ImageView) dialog.findViewById(R.id.imgTATASky);
        imgTATASky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "5";
                UserSession.selectedIconId = R.mipmap.tatasky;
                selectedOperatorName = OperatorNames.tataSky;
                binding.editThird.setText("TATA Sky");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgDishTV = (ImageView) dialog.findViewById(R.id.imgDishTV);
        imgDishTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "28";
                UserSession.selectedIconId = R.mipmap.dishtv;
                selectedOperatorName = OperatorNames.dishTv;
                binding.editThird.setText("Dish TV");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgVideocon = (ImageView) dialog.findViewById(R.id.imgVideocon);
        imgVideocon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "8";
                UserSession.selectedIconId = R.mipmap.videocon;
                selectedOperatorName = OperatorNames.videocon;
                binding.editThird.setText("Videocon D2H");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        final ImageView imgSunDirect = (ImageView) dialog.findViewById(R.id.imgSunDirect);
        imgSunDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "30";
                UserSession.selectedIconId = R.mipmap.sundirect;
                selectedOperatorName = OperatorNames.sunDirect;
                binding.editThird.setText("SunDirect");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();

            }
        });
        final ImageView imgBigTv = (ImageView) dialog.findViewById(R.id.imgBigTv);
        imgBigTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperatorId = "29";
                UserSession.selectedIconId = R.mipmap.bigtv;
                selectedOperatorName = OperatorNames.bigTv;
                binding.editThird.setText("Big TV");
                binding.editThird.setCompoundDrawablesWithIntrinsicBounds(UserSession.selectedIconId, 0, 0, 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showOperators(ArrayList<Object> operators) {

    }

    @Override
    public String getSelectedOperatorName() {
        // Returns null if no tile has been picked since the process started. After clear() it
        // still returns the last picked name.
        return selectedOperatorName;
    }

    @Override
    public String getConfirmAmountInput() {
        // Returns the amount field itself, so the confirm value always equals the amount.
        return getAmountInput();
    }

    @Override
    public void openROffers(String message) {

    }

    @Override
    public void clearAmountsAndShowMessage(String message) {

    }

    @Override
    public void showCustomerInfo(String mobile) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back and uses the same transition. The super result
        // is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupDthMode() {
        // Clears the form first so no number, operator or amount carries over from another mode.
        clear();
        serviceType = "DTH";
        binding.editSecond.setHint(R.string.DTHNumber);
        binding.editThird.setText("");
        binding.btnSecondary.setText("Proceed To Recharge");
        binding.editThird.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Lets the number field take up to 14 characters. Together with the at-least-10 submit
        // check, this allows DTH numbers of 10 to 14 characters.
        lengthFilters[0] = new InputFilter.LengthFilter(14);
        binding.editSecond.setFilters(lengthFilters);
        // The tile for the active mode ends with the secondary background and the other two with
        // the primary. After these steps imgSecond, the DTH tile, is secondary and imgFirst and
        // imgThird are primary.
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        serviceType = "DTH";
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
    }

    public void setupPostpaidMode() {
        // Clears the form, sets the postpaid hint and button text, and limits the number to 10
        // characters.
        clear();
        serviceType = "Postpaid";
        binding.editSecond.setHint(R.string.PostpaidNumber);
        binding.editThird.setText("");
        binding.btnSecondary.setText("Proceed To Payment");
        binding.editThird.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        lengthFilters[0] = new InputFilter.LengthFilter(10);
        binding.editSecond.setFilters(lengthFilters);
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        // Ends with imgFirst, the postpaid tile, on the secondary background and imgSecond and
        // imgThird on the primary.
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
    }

    public void setupPrepaidMode() {
        // Clears the form, sets the mobile hint and button text, and limits the number to 10
        // characters, matching the exactly-10 submit rule.
        clear();
        serviceType = "Prepaid";
        binding.editSecond.setHint(R.string.MobileNumber);
        binding.editThird.setText("");
        binding.btnSecondary.setText("Proceed To Recharge");
        binding.editThird.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        lengthFilters[0] = new InputFilter.LengthFilter(10);
        binding.editSecond.setFilters(lengthFilters);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        // Ends with imgThird, the prepaid tile, on the secondary background and the other two
        // tiles on the primary. None of the setup methods changes selectedServiceCode; the submit
        // checks set it before showing a number error.
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        serviceType = "Prepaid";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgThird.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgThird.setBackground(ContextCompat.getDrawable(context, IconIds.secondaryIconId));
        binding.imgSecond.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
        binding.imgFirst.setBackground(ContextCompat.getDrawable(context, IconIds.primaryIconId));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back, getApplicationContext().getTheme()));
        } else {
            binding.imgFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back));
        }
    }

    @Override
    public void loadCustomerInfo() {

    }

    public void loadDataIfConnected() {
        // When online, requests the balance and the recent transactions together. When offline,
        // neither is requested.
        if (networkChecker.isConnected(context)) {
            balanceScreen.requestBalance();
            lastTransactionPresenter.loadLastTransactions();
        } else {
            // Anchored to the window's root view because no clicked view is available here.
            Snackbar.make(getWindow().getDecorView().getRootView(), Messages.noInternet, Snackbar.LENGTH_LONG).show();
        }
    }

    public void startRefreshAnimation() {
        // Blinks the clear button with the animation loaded in onCreate(). The list reload is
        // scheduled 5000 ms later through a new main-thread Handler.
        binding.btnPrimary.startAnimation(blinkAnimation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lastTransactionPresenter.loadLastTransactions();
            }
        }, 5000);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Each time the screen resumes, this triggers the blink and the delayed transaction
        // reload.
        startRefreshAnimation();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoList) {
        // Each entry overwrites the label, so with several entries the last one is shown. A
        // balance of 1500.0 shows as "₹ 1500.0". An exception from one entry is printed and the
        // loop continues with the next.
        for (BalanceInfo balanceInfo : balanceInfoList) {
            try {
                currentBalance = balanceInfo.getCurrentBalance();
                balanceText.setText("₹ " + currentBalance);
                currentBalance.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadPlans() {

    }

    @Override
    public void openPlansBrowser(String amount) {

    }

    @Override
    public void showAmountError() {
        // Shows an inline error on the amount field and moves focus there.
        binding.editFirst.setError(Messages.enterAmount);
        binding.editFirst.requestFocus();
    }

    @Override
    public void showSelectOperatorMessage() {

    }

    @Override
    public String getAmountInput() {
        // Trimmed, so "  100 " is returned as "100", and a field holding only spaces returns an
        // empty string.
        return binding.editFirst.getText().toString().trim();

    }

    @Override
    public String getNumberInput() {
        // Trimmed in the same way. The OK button in the confirm dialog checks the untrimmed length
        // instead.
        return binding.editSecond.getText().toString().trim();
    }

    @Override
    public void showNumberError() {
        String message = "";
        // Focus moves to the number field before the switch, so even an unknown service code,
        // which returns without an error, still focuses the field.
        binding.editSecond.requestFocus();
        switch (selectedServiceCode) {
            case 1:
                message = "Please enter valid mobile number";
                binding.editSecond.setError(message);
                binding.editSecond.requestFocus();
                break;
            case 3:
                message = "Please enter valid DTH number";
                binding.editSecond.setError(message);
                binding.editSecond.requestFocus();
                break;
            // Code 2 is postpaid, yet it uses the same text as code 1.
            case 2:
                message = "Please enter valid mobile number";
                binding.editSecond.setError(message);
                binding.editSecond.requestFocus();
                break;

            default:
                return;
        }

    }
}
