/*
 * Maps each inflated layout of the app to the binding class that wraps its root view, for the
 * AndroidX data binding runtime. A static SparseIntArray turns an R.layout id into a local number
 * from 1 to 69. getDataBinder switches on that number, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding, passing numbers 51 to 69
 * on to internalGetViewDataBinding1. getLayoutId runs the path in reverse, turning a tag back into
 * an R.layout id through reflection and the same table. The table is filled once when the class
 * loads and is only read afterwards, and collectDependencies adds the library's base adapters
 * mapper.
 */
package in.cylatec;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.b.PrepaidOperatorsBindingImpl;
import in.cylatec.b.SignUpBindingImpl;
import in.cylatec.b.RequestAcceptBindingImpl;
import in.cylatec.b.ReportMenuBindingImpl;
import in.cylatec.b.MobileChangeBinding;
import in.cylatec.b.HistoryListBinding;
import in.cylatec.b.RechargeReportBinding;
import in.cylatec.b.BalanceReverseBinding;
import in.cylatec.b.ReportMenuBinding;
import in.cylatec.b.LedgerStatementBinding;
import in.cylatec.b.PasswordChangeBinding;
import in.cylatec.b.BalanceStatementBinding;
import in.cylatec.b.BalanceRequestBinding;
import in.cylatec.b.BalanceTransferBinding;
import in.cylatec.b.NewRechargeScreenBinding;
import in.cylatec.b.ActivationBinding;
import in.cylatec.b.AddBenefiaryBinding;
import in.cylatec.b.ChangePinBinding2;
import in.cylatec.b.RechargeReportReceiptBinding;
import in.cylatec.b.TransferAdmrBinding;
import in.cylatec.b.DialogIntentCameraOrGalleryBinding;
import in.cylatec.b.RechargeDialogCustomBinding;
import in.cylatec.b.AddBeneficiaryBinding;
import in.cylatec.b.DayReportBinding;
import in.cylatec.databinding.CashCollectionReportBinding;
import in.cylatec.b.ReceiptPdfBinding;
import in.cylatec.b.TransferFormBinding;
import in.cylatec.b.HomeMenuBinding;
import in.cylatec.b.AddBeneficiaryBinding2;
import in.cylatec.b.LayoutOnlyBinding;
import in.cylatec.b.NavDrawerBinding;
import in.cylatec.b.UserProfileBinding;
import in.cylatec.b.ReportFormBinding;
import in.cylatec.b.BalRevReqReportBinding;
import in.cylatec.b.ElectricityBinding;
import in.cylatec.b.ReverseBinding;
import in.cylatec.databinding.MoneyTxReportBinding;
import in.cylatec.b.WalletToWalletTransferBinding;
import in.cylatec.b.FragmentDistributorBinding;
import in.cylatec.b.BalanceReportBinding;
import in.cylatec.b.FcmDialogBinding;
import in.cylatec.b.ReverseRequestBinding;
import in.cylatec.b.WalletTransferReportBinding;
import in.cylatec.b.FragmentDthBinding;
import in.cylatec.b.BalanceRequestBinding3;
import in.cylatec.b.FreeUserRagistrationBinding;
import in.cylatec.b.SalesSummaryReportBinding2;
import in.cylatec.b.AdapterBankDetailsBinding;
import in.cylatec.b.FragmentHomeBinding;
import in.cylatec.b.BalanceRequestReportBinding;
import in.cylatec.b.HelpBinding;
import in.cylatec.b.ScanAndPayBinding;
import in.cylatec.b.AdapterNotificationHistoryBinding;
import in.cylatec.b.DashboardBinding;
import in.cylatec.databinding.MainNewBinding;
import in.cylatec.b.TransferBinding;
import in.cylatec.b.LoginBinding;
import in.cylatec.b.OperatorItemBinding;
import in.cylatec.b.ListBinding;
import in.cylatec.b.ListLogoBinding;
import in.cylatec.b.SenderSearchBinding;
import in.cylatec.b.ComplaintBinding;
import in.cylatec.b.OperatorGridBinding;
import in.cylatec.b.CashCollectBinding;
import in.cylatec.b.ViewPagerBinding;
import in.cylatec.b.NumberSearchBinding;
import in.cylatec.databinding.SearchNumber2Binding;
import in.cylatec.b.BalanceBinding;
import in.cylatec.b.MobileRechargeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the DataBinderMapper contract: return a binding for a layout this mapper knows, null for
 * one it does not, and throw when a known layout's root view carries a missing or wrong tag.
 * Binding class names do not track layout names here. For example, activity_balance_transfer
 * yields TransferBinding while dialog_balance_transfer yields BalanceTransferBinding. Find a
 * layout's binding through its case rather than by guessing from the class name. The bindings come
 * from two packages, in.cylatec.b and in.cylatec.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 69 with no gaps, one per layout, in the same order as the puts in the
   * static block. 0 is never used because SparseIntArray.get returns 0 for a missing key. Both
   * getDataBinder and getLayoutId read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ABC = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSTATEMENT = 2;

  private static final int LAYOUT_ACTIVITYACTIVATION = 3;

  private static final int LAYOUT_ACTIVITYADDBENEFIARY = 4;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 5;

  private static final int LAYOUT_ACTIVITYADMRADDBENEFICIARY = 6;

  private static final int LAYOUT_ACTIVITYBALREVREQREPORT = 7;

  private static final int LAYOUT_ACTIVITYBALANCEREPORT = 8;

  private static final int LAYOUT_ACTIVITYBALANCEREQUEST = 9;

  private static final int LAYOUT_ACTIVITYBALANCEREQUESTREPORT = 10;

  private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 11;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 12;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTION = 13;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTIONREPORT = 14;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILENUMBER = 15;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 17;

  private static final int LAYOUT_ACTIVITYDAYREPORT = 18;

  private static final int LAYOUT_ACTIVITYDTHTOLLFREE = 19;

  private static final int LAYOUT_ACTIVITYELECTRICITY = 20;

  private static final int LAYOUT_ACTIVITYFCMDIALOG = 21;

  private static final int LAYOUT_ACTIVITYFREEUSERRAGISTRATION = 22;

  private static final int LAYOUT_ACTIVITYHELP = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMAINNEW = 25;

  private static final int LAYOUT_ACTIVITYMASTERFRAGMENTMANAGER = 26;

  private static final int LAYOUT_ACTIVITYMONEYTXREPORT = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 28;

  private static final int LAYOUT_ACTIVITYPURCHASEREPORT = 29;

  private static final int LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT = 30;

  private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 31;

  private static final int LAYOUT_ACTIVITYREPORTSONFAB = 32;

  private static final int LAYOUT_ACTIVITYREVERSE = 33;

  private static final int LAYOUT_ACTIVITYREVERSEREQUEST = 34;

  private static final int LAYOUT_ACTIVITYSALESSUMMARYREPORT = 35;

  private static final int LAYOUT_ACTIVITYSCANANDPAY = 36;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 37;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER2 = 38;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER = 39;

  private static final int LAYOUT_ACTIVITYSIGNUP = 40;

  private static final int LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT = 41;

  private static final int LAYOUT_ACTIVITYSTOCKREQUEST = 42;

  private static final int LAYOUT_ACTIVITYTRANSFER = 43;

  private static final int LAYOUT_ACTIVITYTRANSFERADMR = 44;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 45;

  private static final int LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER = 46;

  private static final int LAYOUT_ACTIVITYWALLETTRANSFERREPORT = 47;

  private static final int LAYOUT_ADAPTERBANKDETAILS = 48;

  private static final int LAYOUT_ADAPTERNOTIFICATIONHISTORY = 49;

  /**
   * Last id served by the switch inside getDataBinder itself: (50 - 1) / 50 == 0, so ids 1 to 50
   * stay in that method.
   */
  private static final int LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT = 50;

  /**
   * First id handed to internalGetViewDataBinding1, since (51 - 1) / 50 == 1. Inserting a layout
   * earlier in the numbering shifts every later id by one. The case that then crosses the 50/51
   * boundary must move from one switch to the other, or it will fall through to null.
   */
  private static final int LAYOUT_DIALOGAUTOCOMPLAINT = 51;

  private static final int LAYOUT_DIALOGAVAILABLEBALANCE = 52;

  private static final int LAYOUT_DIALOGBALANCEREQUESTACCEPT = 53;

  private static final int LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT = 54;

  private static final int LAYOUT_DIALOGBALANCETRANSFER = 55;

  private static final int LAYOUT_DIALOGINTENTCAMERAORGALLERY = 56;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 57;

  private static final int LAYOUT_FRAGMENTDISTRIBUTOR = 58;

  private static final int LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD = 59;

  private static final int LAYOUT_FRAGMENTDTH = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTMAINDASHBOARD = 62;

  private static final int LAYOUT_FRAGMENTMORE = 63;

  private static final int LAYOUT_FRAGMENTOPERATORSELECT = 64;

  private static final int LAYOUT_FRAGMENTPREPAID = 65;

  private static final int LAYOUT_FRAGMENTRETAILER = 66;

  private static final int LAYOUT_FRAGMENTSUPERDISTRIBUTOR = 67;

  private static final int LAYOUT_NEWRECHARGESCREEN = 68;

  /**
   * Highest id, equal to the table's initial capacity. It still lies in the 51 to 100 band that
   * the second method covers. An id above 100 would give (id - 1) / 50 == 2, and getDataBinder
   * would return null for it.
   */
  private static final int LAYOUT_RECHARGEDIALOGCUSTOM = 69;

  /**
   * Keys are the app's R.layout resource ids and values are the local ids above. It is sized for
   * exactly the 69 puts in the static block, so it does not grow while loading. It is written only
   * in the static initializer, and class initialization makes those writes visible to every thread
   * that later reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put ties one R.layout id to its local id. A layout left out here is never bound by this
    // mapper even if it has a case below, because the lookup yields 0 and getDataBinder returns
    // null. Putting the same resource id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abc, LAYOUT_ABC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statement, LAYOUT_ACTIVITYACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_benefiary, LAYOUT_ACTIVITYADDBENEFIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admr_add_beneficiary, LAYOUT_ACTIVITYADMRADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bal_rev_req_report, LAYOUT_ACTIVITYBALREVREQREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_report, LAYOUT_ACTIVITYBALANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request, LAYOUT_ACTIVITYBALANCEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request_report, LAYOUT_ACTIVITYBALANCEREQUESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection, LAYOUT_ACTIVITYCASHCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection_report, LAYOUT_ACTIVITYCASHCOLLECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_number, LAYOUT_ACTIVITYCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_report, LAYOUT_ACTIVITYDAYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dth_toll_free, LAYOUT_ACTIVITYDTHTOLLFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fcm_dialog, LAYOUT_ACTIVITYFCMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_user_ragistration, LAYOUT_ACTIVITYFREEUSERRAGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_fragment_manager, LAYOUT_ACTIVITYMASTERFRAGMENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_tx_report, LAYOUT_ACTIVITYMONEYTXREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_report, LAYOUT_ACTIVITYPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_report_receipt, LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports_on_fab, LAYOUT_ACTIVITYREPORTSONFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse_request, LAYOUT_ACTIVITYREVERSEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_summary_report, LAYOUT_ACTIVITYSALESSUMMARYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_and_pay, LAYOUT_ACTIVITYSCANANDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number2, LAYOUT_ACTIVITYSEARCHNUMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number_amoney_transfer, LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_wise_recharge_report, LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_request, LAYOUT_ACTIVITYSTOCKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_admr, LAYOUT_ACTIVITYTRANSFERADMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_to_wallet_transfer, LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_transfer_report, LAYOUT_ACTIVITYWALLETTRANSFERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bank_details, LAYOUT_ADAPTERBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification_history, LAYOUT_ADAPTERNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_status_wise_recharge_report, LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_complaint, LAYOUT_DIALOGAUTOCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_available_balance, LAYOUT_DIALOGAVAILABLEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_request_accept, LAYOUT_DIALOGBALANCEREQUESTACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_reverse_request_accept, LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_transfer, LAYOUT_DIALOGBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intent_camera_or_gallery, LAYOUT_DIALOGINTENTCAMERAORGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor, LAYOUT_FRAGMENTDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor_admin_dashboard, LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dth, LAYOUT_FRAGMENTDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_dash_board, LAYOUT_FRAGMENTMAINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator_select, LAYOUT_FRAGMENTOPERATORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepaid, LAYOUT_FRAGMENTPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_distributor, LAYOUT_FRAGMENTSUPERDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_recharge_screen, LAYOUT_NEWRECHARGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_dialog_custom, LAYOUT_RECHARGEDIALOGCUSTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an absent key, which is why the local ids
    // start at 1 and the check below is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the second method, so both switches compare the
      // same value and only this method null-checks it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is rejected before any case runs. This is a plain
        // RuntimeException, separate from the IllegalArgumentException each case raises for a tag
        // that is present but different.
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a new binding or throws. Control leaves the
      // switch only for local ids that have no case here, which for this table are 51 to 69.
      switch(localizedLayoutId) {
        case  LAYOUT_ABC: {
          // The string constant is on the left, so equals works for a tag of any type: a
          // non-String tag simply fails to match. Only the exact text "layout/abc_0" passes. The
          // same rule, with each layout's own name, applies in every case below.
          if ("layout/abc_0".equals(tag)) {
            // The abc layout is bound by PrepaidOperatorsBindingImpl, built from the shared
            // binding component and the tagged root view.
            return new PrepaidOperatorsBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and echoes the tag actually found. For example,
          // an abc root tagged "layout/fragment_home_0" produces "The tag for abc is invalid.
          // Received: layout/fragment_home_0". The exception is not caught here and reaches
          // whoever asked for the binding.
          throw new IllegalArgumentException("The tag for abc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSTATEMENT: {
          if ("layout/activity_account_statement_0".equals(tag)) {
            return new LedgerStatementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATION: {
          if ("layout/activity_activation_0".equals(tag)) {
            return new ActivationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        // Three near-identical names sit side by side here. activity_add_benefiary maps to
        // AddBenefiaryBinding, activity_add_beneficiary to AddBeneficiaryBinding, and
        // activity_admr_add_beneficiary to AddBeneficiaryBinding2. Editing one layout affects only
        // its own class.
        case  LAYOUT_ACTIVITYADDBENEFIARY: {
          if ("layout/activity_add_benefiary_0".equals(tag)) {
            return new AddBenefiaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_benefiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBENEFICIARY: {
          if ("layout/activity_add_beneficiary_0".equals(tag)) {
            return new AddBeneficiaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMRADDBENEFICIARY: {
          if ("layout/activity_admr_add_beneficiary_0".equals(tag)) {
            return new AddBeneficiaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_admr_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALREVREQREPORT: {
          if ("layout/activity_bal_rev_req_report_0".equals(tag)) {
            return new BalRevReqReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bal_rev_req_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREPORT: {
          if ("layout/activity_balance_report_0".equals(tag)) {
            return new BalanceReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_report is invalid. Received: " + tag);
        }
        // activity_balance_request is bound by BalanceRequestBinding3, while BalanceRequestBinding
        // belongs to activity_stock_request further down.
        case  LAYOUT_ACTIVITYBALANCEREQUEST: {
          if ("layout/activity_balance_request_0".equals(tag)) {
            return new BalanceRequestBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREQUESTREPORT: {
          if ("layout/activity_balance_request_report_0".equals(tag)) {
            return new BalanceRequestReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_request_report is invalid. Received: " + tag);
        }
        // activity_balance_transfer maps to TransferBinding. TransferFormBinding belongs to
        // activity_transfer and BalanceTransferBinding to dialog_balance_transfer.
        case  LAYOUT_ACTIVITYBALANCETRANSFER: {
          if ("layout/activity_balance_transfer_0".equals(tag)) {
            return new TransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
        }
        // activity_bank_details is bound by ListLogoBinding; the adapter_bank_details row layout
        // has its own AdapterBankDetailsBinding in the second half of this switch.
        case  LAYOUT_ACTIVITYBANKDETAILS: {
          if ("layout/activity_bank_details_0".equals(tag)) {
            return new ListLogoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOLLECTION: {
          if ("layout/activity_cash_collection_0".equals(tag)) {
            return new CashCollectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOLLECTIONREPORT: {
          if ("layout/activity_cash_collection_report_0".equals(tag)) {
            // One of four bindings imported from in.cylatec.databinding rather than in.cylatec.b.
            // The other three are MainNewBinding, MoneyTxReportBinding and SearchNumber2Binding.
            return new CashCollectionReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_collection_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILENUMBER: {
          if ("layout/activity_change_mobile_number_0".equals(tag)) {
            return new MobileChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new PasswordChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          if ("layout/activity_change_pin_0".equals(tag)) {
            return new ChangePinBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYREPORT: {
          if ("layout/activity_day_report_0".equals(tag)) {
            return new DayReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_report is invalid. Received: " + tag);
        }
        // activity_dth_toll_free is bound by LayoutOnlyBinding, whose name does not follow the
        // layout's.
        case  LAYOUT_ACTIVITYDTHTOLLFREE: {
          if ("layout/activity_dth_toll_free_0".equals(tag)) {
            return new LayoutOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dth_toll_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITY: {
          if ("layout/activity_electricity_0".equals(tag)) {
            return new ElectricityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFCMDIALOG: {
          if ("layout/activity_fcm_dialog_0".equals(tag)) {
            return new FcmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fcm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEUSERRAGISTRATION: {
          if ("layout/activity_free_user_ragistration_0".equals(tag)) {
            return new FreeUserRagistrationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_user_ragistration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new HelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new MainNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        // activity_master_fragment_manager is bound by ViewPagerBinding.
        case  LAYOUT_ACTIVITYMASTERFRAGMENTMANAGER: {
          if ("layout/activity_master_fragment_manager_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_fragment_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTXREPORT: {
          if ("layout/activity_money_tx_report_0".equals(tag)) {
            return new MoneyTxReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_tx_report is invalid. Received: " + tag);
        }
        // The notification history screen uses HistoryListBinding; its row layout,
        // adapter_notification_history, uses AdapterNotificationHistoryBinding.
        case  LAYOUT_ACTIVITYNOTIFICATIONHISTORY: {
          if ("layout/activity_notification_history_0".equals(tag)) {
            return new HistoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
        }
        // activity_purchase_report is bound by BalanceStatementBinding, not by a class named after
        // purchases.
        case  LAYOUT_ACTIVITYPURCHASEREPORT: {
          if ("layout/activity_purchase_report_0".equals(tag)) {
            return new BalanceStatementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT: {
          if ("layout/activity_recharge_report_receipt_0".equals(tag)) {
            return new RechargeReportReceiptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_report_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECEIPT: {
          if ("layout/activity_report_receipt_0".equals(tag)) {
            return new ReceiptPdfBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
        }
        // activity_reports_on_fab is bound by NavDrawerBinding.
        case  LAYOUT_ACTIVITYREPORTSONFAB: {
          if ("layout/activity_reports_on_fab_0".equals(tag)) {
            return new NavDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reports_on_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVERSE: {
          if ("layout/activity_reverse_0".equals(tag)) {
            return new ReverseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVERSEREQUEST: {
          if ("layout/activity_reverse_request_0".equals(tag)) {
            return new ReverseRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESSUMMARYREPORT: {
          if ("layout/activity_sales_summary_report_0".equals(tag)) {
            return new SalesSummaryReportBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_summary_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANANDPAY: {
          if ("layout/activity_scan_and_pay_0".equals(tag)) {
            return new ScanAndPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_and_pay is invalid. Received: " + tag);
        }
        // Three search layouts map to three different classes. activity_search_number maps to
        // NumberSearchBinding, activity_search_number2 to SearchNumber2Binding, and
        // activity_search_number_amoney_transfer to SenderSearchBinding.
        case  LAYOUT_ACTIVITYSEARCHNUMBER: {
          if ("layout/activity_search_number_0".equals(tag)) {
            return new NumberSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER2: {
          if ("layout/activity_search_number2_0".equals(tag)) {
            return new SearchNumber2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER: {
          if ("layout/activity_search_number_amoney_transfer_0".equals(tag)) {
            return new SenderSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number_amoney_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // The status-wise recharge report screen uses RechargeReportBinding, while its row layout,
        // adapter_status_wise_recharge_report, uses OperatorItemBinding.
        case  LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT: {
          if ("layout/activity_status_wise_recharge_report_0".equals(tag)) {
            return new RechargeReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_wise_recharge_report is invalid. Received: " + tag);
        }
        // activity_stock_request is bound by BalanceRequestBinding, the class without the numeric
        // suffix.
        case  LAYOUT_ACTIVITYSTOCKREQUEST: {
          if ("layout/activity_stock_request_0".equals(tag)) {
            return new BalanceRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new TransferFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERADMR: {
          if ("layout/activity_transfer_admr_0".equals(tag)) {
            return new TransferAdmrBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_admr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new UserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER: {
          if ("layout/activity_wallet_to_wallet_transfer_0".equals(tag)) {
            return new WalletToWalletTransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_to_wallet_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTRANSFERREPORT: {
          if ("layout/activity_wallet_transfer_report_0".equals(tag)) {
            return new WalletTransferReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_transfer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBANKDETAILS: {
          if ("layout/adapter_bank_details_0".equals(tag)) {
            return new AdapterBankDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATIONHISTORY: {
          if ("layout/adapter_notification_history_0".equals(tag)) {
            return new AdapterNotificationHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification_history is invalid. Received: " + tag);
        }
        // Last case of this switch, local id 50. Ids after it are not matched here and fall out of
        // the switch to the band test below.
        case  LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT: {
          if ("layout/adapter_status_wise_recharge_report_0".equals(tag)) {
            return new OperatorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_status_wise_recharge_report is invalid. Received: " + tag);
        }
      }
      // layouts 51 and up are resolved by the second lookup method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Worked numbers: id 51 gives 50 / 50 = 1 and id 69 gives 68 / 50 = 1, so all of 51 to 69
        // go on. Ids 1 to 50 never get here because their cases return or throw. Integer division
        // makes each run of 50 ids share one quotient.
        return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layoutId (local id 0) or a local id outside 1 to 100. The null result
    // means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Second half of the dispatch, covering local ids 51 to 69 with the same tag rule as
   * getDataBinder. It takes the tag already read and null-checked by the caller and never reads
   * the view's tag itself. Called with a null tag, every case's equals fails and it throws with
   * "Received: null".
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,View view, int internalId,Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGAUTOCOMPLAINT: {
        if ("layout/dialog_auto_complaint_0".equals(tag)) {
          return new ComplaintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVAILABLEBALANCE: {
        if ("layout/dialog_available_balance_0".equals(tag)) {
          return new BalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_available_balance is invalid. Received: " + tag);
      }
      // The two accept dialogs map to differently named classes. dialog_balance_request_accept
      // uses RequestAcceptBindingImpl and dialog_balance_reverse_request_accept uses
      // BalanceReverseBinding.
      case  LAYOUT_DIALOGBALANCEREQUESTACCEPT: {
        if ("layout/dialog_balance_request_accept_0".equals(tag)) {
          return new RequestAcceptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_request_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT: {
        if ("layout/dialog_balance_reverse_request_accept_0".equals(tag)) {
          return new BalanceReverseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_reverse_request_accept is invalid. Received: " + tag);
      }
      // dialog_balance_transfer maps to BalanceTransferBinding; the activity of the same topic
      // uses TransferBinding in the first switch.
      case  LAYOUT_DIALOGBALANCETRANSFER: {
        if ("layout/dialog_balance_transfer_0".equals(tag)) {
          return new BalanceTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTENTCAMERAORGALLERY: {
        if ("layout/dialog_intent_camera_or_gallery_0".equals(tag)) {
          return new DialogIntentCameraOrGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_intent_camera_or_gallery is invalid. Received: " + tag);
      }
      // fragment_dashboard is bound by HomeMenuBinding, while fragment_home uses
      // FragmentHomeBinding and fragment_main_dash_board uses DashboardBinding.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new HomeMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRIBUTOR: {
        if ("layout/fragment_distributor_0".equals(tag)) {
          return new FragmentDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
      }
      // fragment_distributor_admin_dashboard is bound by ReportFormBinding.
      case  LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD: {
        if ("layout/fragment_distributor_admin_dashboard_0".equals(tag)) {
          return new ReportFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributor_admin_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDTH: {
        if ("layout/fragment_dth_0".equals(tag)) {
          return new FragmentDthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINDASHBOARD: {
        if ("layout/fragment_main_dash_board_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_dash_board is invalid. Received: " + tag);
      }
      // fragment_more is bound by ListBinding, and fragment_operator_select just below by
      // OperatorGridBinding.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPERATORSELECT: {
        if ("layout/fragment_operator_select_0".equals(tag)) {
          return new OperatorGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operator_select is invalid. Received: " + tag);
      }
      // fragment_prepaid is bound by MobileRechargeBinding.
      case  LAYOUT_FRAGMENTPREPAID: {
        if ("layout/fragment_prepaid_0".equals(tag)) {
          return new MobileRechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prepaid is invalid. Received: " + tag);
      }
      // fragment_retailer and fragment_super_distributor use two separate classes,
      // ReportMenuBindingImpl and ReportMenuBinding, and each layout needs its own.
      case  LAYOUT_FRAGMENTRETAILER: {
        if ("layout/fragment_retailer_0".equals(tag)) {
          return new ReportMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPERDISTRIBUTOR: {
        if ("layout/fragment_super_distributor_0".equals(tag)) {
          return new ReportMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_distributor is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWRECHARGESCREEN: {
        if ("layout/new_recharge_screen_0".equals(tag)) {
          return new NewRechargeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_recharge_screen is invalid. Received: " + tag);
      }
      // Last case, local id 69, matching the table's highest value.
      case  LAYOUT_RECHARGEDIALOGCUSTOM: {
        if ("layout/recharge_dialog_custom_0".equals(tag)) {
          return new RechargeDialogCustomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recharge_dialog_custom is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in this band that has no case, such as a local id added to the table
    // without a matching case.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views. A null or empty array yields null. A
   * known layout whose first root is untagged throws. Every other input, known layout or not,
   * yields null, so no multi-root binding is ever produced here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The && short-circuits, so the tag of views[0] is read only for layouts in the table; the
    // other roots in the array are not inspected.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Answers the layout id for a "layout/<name>_0" tag, for the layouts handled here; 0 otherwise,
   * so that MergedDataBinderMapper asks the next mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects tags that cannot hold a layout name: null, no "layout/" prefix, no underscore at all
    // (lastIndexOf gives -1), or an underscore at index 7. Index 7 is the first character after
    // the seven-character prefix, so that case would leave an empty name. For example, "layout/_0"
    // has its last '_' at 7 and returns 0.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
      return 0;
    }
    try {
      // The name is the text between the prefix and the last underscore, so underscores inside the
      // name are kept. For example, "layout/fragment_main_dash_board_0" gives
      // "fragment_main_dash_board". That name is read as a static int field of R.layout by
      // reflection, and getInt(null) works because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // The resource id is returned only if this mapper's table holds it. A name that is a real
      // R.layout field but is absent from the puts still gives 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * No layout here declares a binding variable, so there is no BR id to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Names the mappers that must be consulted along with this one; the data binding runtime adds
   * these dependencies when it combines mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry. A new list and a new base adapters mapper are created
    // on every call, so callers never share them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
