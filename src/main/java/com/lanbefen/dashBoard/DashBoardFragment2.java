/*
 * Drives the main dashboard screen: it inflates a data-bound layout, shows only the tile group
 * that matches the user role stored in UserSession, and wires each tile to open a report, request
 * or service screen. On creation it fetches the recharge status counts and the commission through
 * DashboardPresenter, which answers through the DashBoardCallback methods near the end; each of
 * those dismisses the loading dialog that loadData shows. An image slider is filled with five
 * fixed items and paged by a Timer whose ticks are handed to the main thread, and onDestroyView
 * cancels that timer. Several tiles write serviceType or menuOption into UserSession before
 * opening MasterFragmentManagerActivity.
 */
package com.lanbefen.dashBoard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.adapter.SliderAdapter;
import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.ImageItem;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;
import com.lanbefen.dashBoard.statusWiseRechargeReport.StatusWiseRechargeReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.cylatec.R;
import in.cylatec.b.DashboardBindingBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DashBoardFragment2 extends Fragment implements DashBoardCallback {
    /**
     * Root of the inflated binding, kept so that the Snackbars in the click handlers and in
     * showError have a view to attach to.
     */
    View rootView;
    /**
     * Generated binding for fragment_main_dash_board; every tile, text view and the slider are
     * reached through it, so it must be set in onCreateView before any other method here uses it.
     */
    DashboardBindingBase binding;
    /**
     * Created by startSliderTimer and cancelled and cleared in onDestroyView; a null value means
     * no slider ticks are scheduled.
     */
    private Timer sliderTimer;

    ArrayList<ImageItem> sliderItems;
    ProgressHelper loadingDialog;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Presenter built with this fragment as its callback, so its fetch results come back through
     * showRechargeSummary, showDiscountSummary, showError or showMessage.
     */
    DashboardPresenter balanceLoader;
    MessageHelper messageHelper;

    /**
     * Next slider page to show; the timer runnable passes the current value to the ViewPager and
     * then adds one.
     */
    private int currentPage = 0;

    /**
     * Shows the loading dialog, then runs the two presenter fetches on separate threads and joins
     * both, so this method returns only after both fetch calls have returned. The dialog is
     * dismissed by whichever callback runs first, not here, except when a join is interrupted.
     */
    private void loadData() {
        loadingDialog.show();
        Thread thread1 = new Thread() {
            @Override
            public void run() {
                balanceLoader.fetchSuccessFailCount();
            }
        };

        Thread thread2 = new Thread() {
            @Override
            public void run() {
                balanceLoader.fetchTotalCommission();
            }
        };

        thread1.start();
        thread2.start();

        try {
            thread1.join();
            thread2.join();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Opens the status-wise report filtered to FAIL for today; with no connection it shows a Toast
     * and starts nothing. The pending and success versions below differ only in the RechargeStatus
     * value.
     */
    private void openFailedRechargeReport() {
        if (!networkChecker.isConnected(requireContext())) {
            Toast.makeText(requireContext(), Messages.NO_INTERNET, Toast.LENGTH_LONG).show();
            return;
        }

        Bundle bundle = new Bundle();
        // FromDate and ToDate both come from today's date, so the report covers the current day
        // only.
        bundle.putString("FromDate", getFromDate());
        bundle.putString("ToDate", getToDate());
        bundle.putString("RechargeStatus", "FAIL");
        Intent intent = new Intent(requireContext(), StatusWiseRechargeReportActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Applies the enter and exit animations to the transition just started; every opener in
        // this class follows startActivity with the same call.
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Formats the current date as two-digit day, two-digit month and four-digit year separated by
     * slashes, in the device's default locale; it yields the same text as getToDate.
     */
    private String getFromDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    private void openPendingRechargeReport() {
        if (!networkChecker.isConnected(requireContext())) {
            Toast.makeText(requireContext(), Messages.NO_INTERNET, Toast.LENGTH_LONG).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("FromDate", getFromDate());
        bundle.putString("ToDate", getToDate());
        bundle.putString("RechargeStatus", "PENDING");
        Intent intent = new Intent(requireContext(), StatusWiseRechargeReportActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openSuccessRechargeReport() {
        if (!networkChecker.isConnected(requireContext())) {
            Toast.makeText(requireContext(), Messages.NO_INTERNET, Toast.LENGTH_LONG).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("FromDate", getFromDate());
        bundle.putString("ToDate", getToDate());
        bundle.putString("RechargeStatus", "SUCCESS");
        Intent intent = new Intent(requireContext(), StatusWiseRechargeReportActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Same pattern and source as getFromDate, so the from and to dates passed to the reports are
     * always equal.
     */
    private String getToDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }



    /**
     * Rebuilds the slider list with five fixed items, each carrying an id, a title and a drawable
     * resource; the list must be filled before the SliderAdapter is built from it in onCreateView.
     */
    private void loadSliderItems() {
        sliderItems = new ArrayList<>();

        ImageItem imageItem1 = new ImageItem();
        imageItem1.setId(1);
        imageItem1.setTitle("Prepaid Recharge");
        imageItem1.setImageId(R.drawable.slider_prepaid_recharge);

        ImageItem imageItem2 = new ImageItem();
        imageItem2.setId(2);
        imageItem2.setTitle("DTH Recharge");
        imageItem2.setImageId(R.drawable.slider_dth_recharge);

        ImageItem imageItem3 = new ImageItem();
        imageItem3.setId(3);
        imageItem3.setTitle("Postpaid Bills");
        imageItem3.setImageId(R.drawable.slider_postpaid_bills);

        ImageItem imageItem4 = new ImageItem();
        imageItem4.setId(4);
        imageItem4.setTitle("Money Transfer");
        imageItem4.setImageId(R.drawable.slider_money_tx);

        ImageItem imageItem5 = new ImageItem();
        imageItem5.setId(5);
        imageItem5.setTitle("Utility Bills");
        imageItem5.setImageId(R.drawable.slider_utility_bill);

        // The explicit indices 0 to 4 match the order of appending, so the list holds the items in
        // id order 1 to 5.
        sliderItems.add(0, imageItem1);
        sliderItems.add(1, imageItem2);
        sliderItems.add(2, imageItem3);
        sliderItems.add(3, imageItem4);
        sliderItems.add(4, imageItem5);
    }

    // Advances the slider one page every 5 seconds after a 1 second delay
    private void startSliderTimer() {
        // The Handler is bound to the looper of the thread that creates it; onCreateView runs on
        // the main thread, so the posted runnable touches the ViewPager there rather than on the
        // Timer's background thread.
        final Handler handler = new Handler();
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                // Resets the counter before it reaches the int limit, so the post-increment below
                // can never overflow into negative page numbers.
                if (currentPage == Integer.MAX_VALUE) {
                    currentPage = 0;
                }

                binding.sliderViewPager.setCurrentItem(currentPage++, true);
            }
        };

        sliderTimer = new Timer();
        // First tick after 1000 ms, then one every 5000 ms; each tick only posts the runnable,
        // because TimerTask.run executes on the Timer's own thread.
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(run);
            }
        }, 1000, 5000);
    }


    /**
     * The openers from here to openSalesSummaryReport each start one fixed activity with no extras
     * and no connectivity check, then apply the shared transition animation.
     */
    private void openBalanceReport() {
        startActivity(new Intent(requireContext(), BalanceReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openBalanceRequest() {
        startActivity(new Intent(requireContext(), BalanceRequestActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openBalanceRequestReport() {
        startActivity(new Intent(requireContext(), BalanceRequestReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openBalanceReverse() {
        startActivity(new Intent(requireContext(), BalanceReverseActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openBalanceReverseRequest() {
        startActivity(new Intent(requireContext(), BalanceReverseRequestActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openBalanceReverseRequestReport() {
        startActivity(new Intent(requireContext(), BalReverseRequestReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openCashCollection() {
        startActivity(new Intent(requireContext(), CashCollectionActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openCashCollectionReport() {
        startActivity(new Intent(requireContext(), CashCollectionReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openDayReport() {
        startActivity(new Intent(requireContext(), DayReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openDownlineList() {
        startActivity(new Intent(requireContext(), DownlineListActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openMoneyTransferReport() {
        startActivity(new Intent(requireContext(), MoneyTransferReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openSearchNumber() {
        startActivity(new Intent(requireContext(), SearchNumberActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void openSalesSummaryReport() {
        startActivity(new Intent(requireContext(), SalesSummaryReportActivity.class));
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Starts MasterFragmentManagerActivity with the given name under the extra key
     * "viewpagername"; callers pass the same text they have just written to
     * UserSession.menuOption.
     */
    private void openMasterFragment(String viewPagerName) {
        Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("viewpagername", viewPagerName);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root view and the
        // framework adds it to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_dash_board, container, false);
        rootView = binding.getRoot();
        loadingDialog = new ProgressHelper(requireContext());
        messageHelper = new MessageHelper(requireContext());
        // The presenter receives this fragment as its callback; it must exist before loadData runs
        // below.
        balanceLoader = new DashboardPresenter(this);

        // With no connection only a Snackbar is shown and no fetch is made; the refresh tile can
        // start the fetch later.
        if (!networkChecker.isConnected(requireContext())) {
            Snackbar.make(rootView,
                    Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
        } else {
            loadData();
        }



        // Sizes the slider from the full display height. For a screen 1920 pixels high, 1920 *
        // 2.65625 / 10.0 is 510, so the slider gets 510 pixels; the cast then drops any fraction.
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) binding.sliderLayout.getLayoutParams();
        // Slider takes about a quarter of the screen height
        params.height = (int) (height * 2.65625 / 10.0);
        String height2 = params.height + " px";
        // The items, the adapter and the timer are set up in this order, since the adapter needs
        // the filled list and the timer pages a ViewPager that already has the adapter.
        loadSliderItems();
        SliderAdapter adapterView = new SliderAdapter(sliderItems, requireContext());
        binding.sliderViewPager.setAdapter(adapterView);
        startSliderTimer();

        // Each value is formatted with two decimals in the default locale plus a "/-" suffix; a
        // balance of 1234.5 becomes "1234.50/-".
        String balance = String.format("%.2f", UserSession.currentBalance) + "/-";
        String dmrBalance = String.format("%.2f", UserSession.dmrBalance) + "/-";
        String commission = String.format("%.2f", UserSession.commission) + "/-";

        LinearLayout layoutParams;

        // UserSession.userRole is dereferenced here, so it has to be set before this view is
        // created. Retailer and API user each get their own layout; every other role gets the
        // distributor layout, and ADMIN then swaps two request tiles for the balance reverse and
        // cash collection report tiles.
        if (UserSession.userRole.equals(UserRole.RETAILER)) {
            layoutParams = binding.retailerLayout;
            layoutParams.setVisibility(View.VISIBLE);
        } else if (UserSession.userRole.equals(UserRole.API_USER)) {
            layoutParams = binding.apiUserLayout;
            layoutParams.setVisibility(View.VISIBLE);
        } else {
            binding.distributorLayout.setVisibility(View.VISIBLE);
            if (UserSession.userRole.equals(UserRole.ADMIN)) {
                binding.balanceReverseView.setVisibility(View.VISIBLE);
                binding.adminCashCollectionReportView.setVisibility(View.VISIBLE);
                binding.distributorBalanceRequestView.setVisibility(View.GONE);
                binding.balanceReverseRequestView.setVisibility(View.GONE);
            } else {
                binding.balanceReverseView.setVisibility(View.GONE);
                binding.adminCashCollectionReportView.setVisibility(View.GONE);
                binding.distributorBalanceRequestView.setVisibility(View.VISIBLE);
                binding.balanceReverseRequestView.setVisibility(View.VISIBLE);
            }
        }

        binding.sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Refresh repeats the connectivity check from creation and, if connected, runs loadData
        // again, which shows the dialog and fetches both summaries afresh.
        binding.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!networkChecker.isConnected(requireContext())) {
                    Snackbar.make(rootView,
                            Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                    return;
                }

                loadData();
            }
        });


        // The recharge and bill tiles set serviceType to their own service and menuOption to
        // "Operator" before opening the master activity with "Operator", so the service is in
        // UserSession before the activity starts.
        binding.prepaidRechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.serviceType = "Prepaid";
                UserSession.menuOption = "Operator";
                openMasterFragment("Operator");
            }
        });

        binding.dthRechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.serviceType = "DTH";
                UserSession.menuOption = "Operator";
                openMasterFragment("Operator");
            }
        });

        binding.postpaidView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.serviceType = "Postpaid";
                UserSession.menuOption = "Operator";
                openMasterFragment("Operator");
            }
        });

        // Balance transfer and add user are the master-activity tiles that check the connection
        // first; without one they show a Snackbar and leave UserSession unchanged.
        binding.balanceTransferView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!networkChecker.isConnected(requireContext())) {
                    Snackbar.make(rootView,
                            Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                    return;
                }

                UserSession.menuOption = "Balance Tx";
                openMasterFragment("Balance Tx");
            }
        });

        binding.addUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isConnected(requireContext())) {
                    Snackbar.make(rootView,
                            Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                    return;
                }

                UserSession.menuOption = "Add User";
                openMasterFragment("Add User");
            }
        });

        // Opens the master activity on "Money Tx" without touching serviceType, so it keeps
        // whatever value an earlier tile left there.
        binding.moneyTransferView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.menuOption = "Money Tx";
                openMasterFragment("Money Tx");
            }
        });

        // The tiles below belong to the retailer, API user or distributor groups; tiles with the
        // same purpose in different groups call the same opener, for example three balance request
        // tiles all reach openBalanceRequest.
        binding.retailerDayReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDayReport();
            }
        });

        binding.retailerBalanceRequestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceRequest();
            }
        });

        binding.moneyTransferReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMoneyTransferReport();
            }
        });

        binding.retailerSearchNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchNumber();
            }
        });

        binding.downlineListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDownlineList();
            }
        });

        binding.apiUserSearchNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchNumber();
            }
        });

        binding.balanceReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceReport();
            }
        });

        binding.apiUserDayReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDayReport();
            }
        });

        binding.distributorBalanceRequestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceRequest();
            }
        });

        binding.balanceReverseRequestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceReverseRequest();
            }
        });

        binding.apiUserBalanceRequestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceRequest();
            }
        });

        binding.electricityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.serviceType = "Electricity";
                UserSession.menuOption = "Operator";
                openMasterFragment("Operator");
            }
        });

        binding.retailerBalanceRequestReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceRequestReport();
            }
        });

        binding.apiUserBalanceRequestReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceRequestReport();
            }
        });


        binding.balanceReverseRequestReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceReverseRequestReport();
            }
        });

        binding.balanceReverseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceReverse();
            }
        });

        binding.adminCashCollectionReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCashCollectionReport();
            }
        });

        binding.cashCollectionReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCashCollectionReport();
            }
        });

        binding.cashCollectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCashCollection();
            }
        });

        binding.salesSummaryReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSalesSummaryReport();
            }
        });

        // The three status tiles open the same report activity, differing only in the
        // RechargeStatus extra their opener sets.
        binding.successRechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSuccessRechargeReport();
            }
        });

        binding.pendingRechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPendingRechargeReport();
            }
        });

        binding.failedRechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFailedRechargeReport();
            }
        });


        return rootView;
    }

    /**
     * Called by the presenter with the status counts; each line pairs an amount with its count, so
     * an amount printed as 1500 with a count of 12 shows as "Rs. 1500 (12)".
     */
    @Override
    public void showRechargeSummary(RechargeStatusSummary summary) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        binding.successAmountTextView.setText("Rs. " + summary.getSuccessAmount() +
                " (" + summary.getSuccessCount() + ")");
        binding.pendingAmountTextView.setText("Rs. " + summary.getPendingAmount() +
                " (" + summary.getPendingCount() + ")");
        binding.failedAmountTextView.setText("Rs. " + summary.getFailAmount() +
                " (" + summary.getFailCount() + ")");
    }

    @Override
    public void onDestroyView() {
        if (sliderTimer != null) {
            sliderTimer.cancel();
            sliderTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Shows the supplied text in a Snackbar. showMessage below routes its text through MessageHelper
     * instead.
     */
    @Override
    public void showError(String balance) {
        // Each callback dismisses the dialog first; with two fetches in flight, the first callback
        // to arrive closes it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        Snackbar.make(rootView, balance, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the discount amount and the number of recharges it covers in the same "Rs. amount
     * (count)" form as the recharge summary.
     */
    @Override
    public void showDiscountSummary(DiscountSummary summary) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        binding.discountTextView.setText("Rs. " + summary.getDiscountAmount() +
                " (" + summary.getDiscountRechargeCount() + ")");
    }

    /**
     * Unlike showError, the text is handed to MessageHelper, which was built with this fragment's
     * context in onCreateView.
     */
    @Override
    public void showMessage(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        messageHelper.showMessage(msg);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
