package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.adapter.HomeTransactionAdapter;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.NetworkChecker2;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionView;

import in.cylatec.R;
import in.cylatec.b.MobileRechargeBaseBinding;

import java.util.ArrayList;

/**
 * The Class PrepaidFragment.
 */
public class PrepaidFragment extends Fragment implements RechargeView,
		BalanceListener, LastTransactionView {

	/** The root view. */
	View rootView;

	/** The recharge presenter. */
	RechargePresenter rechargePresenter;

	/** The messenger. */
	MessageHelper messenger;

	/** The binding. */
	MobileRechargeBaseBinding binding;

	/** The loader. */
	ProgressHelper loader;

	/** The last transaction presenter. */
	LastTransactionPresenter lastTransactionPresenter;

	/** The status presenter. */
	AvailableBalanceScreen statusPresenter;

	/** The history list. */
	RecyclerView historyList;

	/** The plan list adapter. */
	HomeTransactionAdapter planListAdapter;

	/** The operator logos. */
	OperatorCatalog operatorLogos;

	/** The spinner items. */
	ArrayList<OperatorItem> spinnerItems = new ArrayList<OperatorItem>();

	/** The connectivity checker. */
	NetworkChecker2 connectivityChecker = new NetworkChecker2();

	/** The network checker. */
	NetworkChecker networkChecker = new NetworkChecker();

	/** The detected operator. */
	String detectedOperator = "";

	/** The history open. */
	Boolean historyOpen = false;
	/**
	 * Sends an Answers custom event named "Prepaid recharge" with the amount and operator as
	 * attributes. showRechargeResult calls it before clear(), so the amount field still holds the
	 * recharged value.
	 */
	private void logPrepaidRecharge(String amount, String operator) {
		Answers.getInstance().logCustom(new CustomEvent("Prepaid recharge")
				.putCustomAttribute("Amount", amount)
				.putCustomAttribute("Operator", operator));
	}
	/**
	 * Strips the usual phone formatting characters one at a time, so "+91 (98) 765-43210" becomes
	 * "919876543210". Letters, dots and other symbols are kept. If a replace throws, the trace is
	 * printed and the string as stripped so far is returned.
	 */
	private String stripPhoneFormatting(String phoneString) {
		try {
			phoneString = phoneString.replace("(", "");
			phoneString = phoneString.replace(")", "");
			phoneString = phoneString.replace("-", "");
			phoneString = phoneString.replace(" ", "");
			phoneString = phoneString.replace("+", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneString;
	}
	/**
	 * Gets the number input.
	 * 
	 * @return the trimmed number field
	 */
	@Override
	public String getNumberInput() {
		// Trimming means leading and trailing spaces do not count toward the ten-character check
		// in the recharge button listener, but spaces inside the number still do.
		return binding.numberEdit.getText().toString().trim();
	}

	/**
	 * Reload history.
	 */
	public void reloadHistory() {
		// Only starts the load; the records come back later through showPlans.
		lastTransactionPresenter.loadLastTransactions();
	}

	
	/**
	 * Gets the operator id.
	 * 
	 * @return the prepaid operator id
	 */
	@Override
	public String getOperatorId() {
		// The operator id comes from the shared static UserSession, not from the spinner.
		// showConfirmDialog and onCreateView parse this same value with Integer.parseInt to pick
		// the logo, so it must hold only digits or they throw NumberFormatException.
		return UserSession.prepaidOperatorId;
	}

	/**
	 * Shows the confirm amount error.
	 */
	@Override
	public void showConfirmAmountError() {
		// Shows the message inline on the confirm field and moves focus there so the user can
		// correct it straight away.
		binding.confirmAmountEdit.setError("Please enter confirm amount");
		binding.confirmAmountEdit.requestFocus();
	}

	/**
	 * Opens the confirm dialog.
	 */
	@Override
	public void showConfirmDialog() {
		// Hidden while the confirm dialog is open so a second recharge cannot be started. It is
		// shown again on "No", when the confirm tap finds no network, or with the reply.
		binding.rechargeButton.setVisibility(Button.GONE);
		/**
		 * Screen Width for dialog
		 */
		int width = getResources().getDisplayMetrics().widthPixels;
		/**
		 * Dialog box initialized
		 */
		final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Because the dialog cannot be cancelled, the user must press one of its two buttons.
		// Until then the recharge button stays hidden.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.recharge_confirm_dialog);
		TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
		// getNumberInput returns the number field and getAmountInput returns the amount field,
		// so the labels match the values shown.
		String message = String.format("Number: %s\nAmount: %s",
				getNumberInput(), getAmountInput());
		text.setText(message);
		Button dialogCancelButton = (Button) dialog.findViewById(R.id.btn_dialog);
		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
		ImageView imgDialo = (ImageView) dialog.findViewById(R.id.imgDialogOperator);
		TextView textOpData = (TextView) dialog.findViewById(R.id.txtDialogOperatorName);

		// The logo and name shown here come from UserSession, the same source getOperatorId
		// reports to the presenter.
		imgDialo.setImageResource(operatorLogos.getOperatorIcon(Integer.parseInt(UserSession.prepaidOperatorId)));
		textOpData.setText(UserSession.operatorName);

		/**
		 * Click listener for dialog button
		 */

		dialogCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked again at confirm time because it may have dropped while
				// the dialog was open. On failure the dialog stays open and the recharge button is
				// shown again.
				if (!networkChecker.isConnected(requireContext())) {
					binding.rechargeButton.setVisibility(Button.VISIBLE);
					Snackbar.make(v, Messages.genericError, Snackbar.LENGTH_LONG).show();
				} else {
					// The request is sent first, then the dialog is closed and the loader shown.
					// The loader stays up until the presenter's reply reaches hideProgress,
					// showMessage or showRechargeResult.
					rechargePresenter.sendRechargeRequest();
					dialog.dismiss();
					showProgress();
				}
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining wipes the number, both amounts, the spinner choice and any plan text,
				// so the next attempt starts from an empty form.
				clear();
				binding.rechargeButton.setVisibility(Button.VISIBLE);
				dialog.dismiss();
			}
		});
		/**
		 * Set dialog width and height
		 */
		if (dialog.getWindow() != null) {
			// The dialog takes six sevenths of the screen width using integer division. For
			// example, 1080 px gives 6480 / 7 = 925 px.
			dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();

	}

	/**
	 * Loads the R-offers.
	 */
	@Override
	public void loadROffers() {
		// Makes the plan area visible before the request goes out, so a plan chosen later on the
		// R-offer screen has a place to show.
		binding.planDescLayout.setVisibility(View.VISIBLE);
		// The loader stays up until a response calls hideProgress, showMessage, openPlansBrowser or
		// openROffers, all of which dismiss it.
		loader.show();
		// The reply is expected at openROffers, or at showMessage on an error.
		rechargePresenter.requestROffer();
	}

	/**
	 * Gets the service id.
	 * 
	 * @return the service id
	 */
	@Override
	public String getServiceId() {
		// Always the same fixed id for this screen, whatever operator is selected.
		return "1";
	}

	/**
	 * On create view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every other method reads views through this binding, which is why onCreateView has to
		// run before any presenter callback arrives.
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_prepaid, container, false);
		rootView = binding.getRoot();
		messenger = new MessageHelper(requireActivity());
		rechargePresenter = new RechargePresenter(this);
		operatorLogos = new OperatorCatalog();
		loader = new ProgressHelper(requireContext());
		// The loader receives this fragment as its BalanceListener, and the balances arrive at
		// onBalanceLoaded.
		statusPresenter = new BalanceLoader(this);
		statusPresenter.requestBalance();
		lastTransactionPresenter = new LastTransactionPresenter(this);
		// This first history load lands in showPlans. At that point historyOpen is false, so only
		// the in-page list is filled.
		lastTransactionPresenter.loadLastTransactions();
		new OperatorCatalog();
		// The spinner is fed from the static prepaid list in OperatorCatalog, which replaces the
		// empty list the field started with.
		spinnerItems = OperatorCatalog.getPrepaidOperators();

		// The plan description area stays hidden until loadROffers or loadPlans shows it, and
		// clear() and showRechargeResult hide it again.
		binding.planDescLayout.setVisibility(View.GONE);

		/**
		 * Operator spinner
		 */

		OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(requireActivity(),
				R.layout.spinner_layout, R.id.txt, spinnerItems);
		binding.operatorSpinner.setAdapter(adapter);

		
		// Span count 1 with orientation 1 (RecyclerView.VERTICAL), not reversed, so the grid acts
		// as a plain one-column vertical list.
		GridLayoutManager lLayout = new GridLayoutManager(requireContext(), 1, 1, false);
		binding.prepaidList.setLayoutManager(lLayout);
		/**
		 * Click listener for mobile number submit final button
		 */

		binding.rOfferButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// This button and the view-plan button use the NetworkChecker2 instance,
						// while the recharge and confirm buttons use the NetworkChecker instance.
						if (!connectivityChecker.isConnected(requireActivity())) {
							Snackbar
							.make(rootView,
									Messages.genericError,
									Snackbar.LENGTH_LONG)
									.show();
							return;
						}
						// With no network the handler returns early, so the presenter is only
						// called when a connection is present.
						rechargePresenter.submitDthNumber();
					}
				});


		/**
		 * Click listener for view plan button
		 */

		binding.viewPlanButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!connectivityChecker.isConnected(requireActivity())) {
							Snackbar
							.make(v,
									Messages.genericError,
									Snackbar.LENGTH_LONG)
									.show();
							return;
						}
						// The plans reply is expected at openPlansBrowser, which opens the browse
						// screen with it.
						rechargePresenter.requestViewPlan();
					}
				});
		/**
		 * Click listener for recharge button
		 */

		binding.rechargeButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The checks run in a fixed order: network, then a number of exactly ten
						// characters, then the presenter's amount validation. For example, "98765
						// 43210" is eleven characters because of the inner space, so it gets
						// showNumberError and the presenter is never called.
						if (!networkChecker.isConnected(requireContext())) {
							Snackbar
							.make(v,
									Messages.genericError,
									Snackbar.LENGTH_LONG)
									.show();
							return;
						} else if (getNumberInput().trim().length() != 10) {
							showNumberError();
						} else {
							rechargePresenter.validateAmount();
						}
					}
				});

		// The header text is fixed here and does not depend on the selected operator.
		binding.headerText.setText("Mobile Recharge");

		// The operator logo is chosen by the numeric UserSession id, so a non-numeric id fails
		// here while the view is being created.
		binding.operatorImage.setImageResource(operatorLogos.getOperatorIcon(Integer.parseInt(UserSession.prepaidOperatorId)));
		binding.operatorNameText.setText(UserSession.operatorName);

		binding.clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clear();
			}
		});

		binding.phoneBookImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Opens the system picker limited to phone-number rows. Request code 0x01
					// marks the reply in onActivityResult.
					Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
					startActivityForResult(i, 0x01);
				} catch (Exception e) {
					// Any failure to start the picker is shown to the user with the exception
					// message appended.
					Snackbar.make(v, "Number is not format"+e.getMessage(), Snackbar.LENGTH_LONG).show();
				}
			}
		});
		binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
		binding.swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// The indicator is turned off after a fixed 3000 ms whether or not the
						// history reply has arrived by then.
						binding.swipeRefreshLayout.setRefreshing(true);
						lastTransactionPresenter.loadLastTransactions();
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							@Override
							public void run() {
								binding.swipeRefreshLayout.setRefreshing(false);
							}
						}, 3000);
					}
				});
		binding.last10Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap builds a new history dialog. It stores that dialog's RecyclerView in
				// historyList and sets historyOpen, so later showPlans calls fill it too.
				final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.dialog_lastten_history);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				TextView txtHistClose = (TextView) dialog.findViewById(R.id.txtClose);
				final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
				swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
				historyList = (RecyclerView) dialog.findViewById(R.id.listView);
				historyOpen = true;
				final LinearLayoutManager lLayout = new LinearLayoutManager(requireContext());
				historyList.setLayoutManager(lLayout);
				historyList.setItemAnimator(new DefaultItemAnimator());
				// Unlike the page's own refresh, this one waits the 3000 ms first and then stops
				// the indicator and starts the load.
				swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						swipeRefreshLayout.setRefreshing(true);
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							@Override
							public void run() {
								swipeRefreshLayout.setRefreshing(false);
								lastTransactionPresenter.loadLastTransactions();
							}
						}, 3000);
					}
				});
				txtHistClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing the flag stops showPlans from setting adapters on the list of a
						// dismissed dialog.
						historyOpen = false;
						dialog.dismiss();
					}
				});
				// The load is started only after historyList and historyOpen are set, so its reply
				// in showPlans reaches the dialog list.
				lastTransactionPresenter.loadLastTransactions();
				dialog.show();
			}
		});


		binding.confirmAmountEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


				// The check mark appears only when the confirm text equals the amount field,
				// ignoring case. For example, with amount "199", typing "19" shows no mark and
				// "199" shows it. Editing the amount afterwards does not update the mark.
				if (getAmountInput().equalsIgnoreCase(s.toString())) {
					binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray,0, R.drawable.ic_checked, 0);

				} else{
					binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray,0, 0, 0);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		return rootView;
	}

	/**
	 * Hide progress
	 */

	@Override
	public void hideProgress() {
		// The guard covers calls that arrive before onCreateView has created the loader.
		if (loader != null) {
			loader.dismiss();
		}
	}

	/**
	 * on Activity Result
	 */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A result code of 0 is Activity.RESULT_CANCELED, so a cancelled picker or plan screen
		// leaves the form as it was.
		if (resultCode == 0) {
			return;
		}
		switch (requestCode) {
			case (0x01):
				if (resultCode == Activity.RESULT_OK) {
					Uri contactData = intent.getData();
					// Only the first row of the picked contact URI is read, taking its NUMBER
					// column.
					Cursor c = requireActivity().managedQuery(contactData, null, null, null, null);
					if (c != null && c.moveToFirst()) {
						String phonenumber = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
						phonenumber = stripPhoneFormatting(phonenumber);

						// Keep only the last ten digits of longer numbers
						if (phonenumber.length() > 10) {
							// The last ten characters are kept. For example, "919876543210" has
							// length 12, so pos = 2 and the field gets "9876543210".
							int pos = phonenumber.length() - 10;
							phonenumber = phonenumber.substring(pos);
						}
						binding.numberEdit.setText(phonenumber);
					}
				}
				break;
			case (0x02):
				// Request code 0x02 is shared by BrowsePlansActivity and RofferActivity, so both
				// must return the chosen plan in the "amount" and "desc" extras.
				if (!intent.equals(null)) {
					String amount = intent.getStringExtra("amount");
					String desp = intent.getStringExtra("desc");
					/**
					 * Amount Edittext
					 */
					binding.amountEdit.setText(amount);
					// Only the amount is filled in, not the confirm amount, so the user still has
					// to retype it before recharging.
					binding.planDescText.setText("Plan: " + desp);
				}
				break;
		}
	}
	/**
	 * Show complaint dialog.
	 * 
	 * @param transaction
	 *            the transaction
	 */
	public void showComplaintDialog(final TransactionRecord transaction) {
		/**
		 * Screen Width for dialog
		 */
		int width = requireContext().getResources().getDisplayMetrics().widthPixels;
		/**
		 * Dialog box initialized
		 */
		final Dialog dialog = new Dialog(requireContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_auto_complaint);
		TextView subject = (TextView) dialog.findViewById(R.id.txtSubject);
		TextView operator = (TextView) dialog.findViewById(R.id.txtOperator);
		TextView customerNo = (TextView) dialog
				.findViewById(R.id.txtCustomerNumber);
		TextView txtTransactionId = (TextView) dialog
				.findViewById(R.id.txtTransactionID);
		TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
		final EditText editRemark = (EditText) dialog
				.findViewById(R.id.editRemark);
		// Every label is filled from the given transaction record. The amount is converted with
		// String.valueOf because the getter's value is not a String.
		subject.setText(transaction.getServiceName());
		operator.setText(transaction.getOperatorName());
		customerNo.setText(transaction.getConsumerNumber());
		txtAmount.setText(String.valueOf(transaction.getAmount()));
		txtTransactionId.setText("Tx ID : " + transaction.getRechargeId());

		/**
		 * Cancel button
		 */
		Button dialogCancelButton = (Button) dialog.findViewById(R.id.btnCancel);

		/**
		 * Raise complaint button
		 */
		Button dialogOkButton = (Button) dialog
				.findViewById(R.id.btnRaiseComplaint);

		/**
		 * dialog cancel button on click
		 */
		dialogCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		/**
		 * Click listener for ok button
		 */
		dialogOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loader is shown before the presenter call and stays up until a reply reaches
				// hideProgress or showMessage. The remark is trimmed and may be empty.
				loader.show();
				dialog.dismiss();
				rechargePresenter.raiseComplaint(transaction, editRemark.getText().toString().trim());
			}
		});
		if (dialog.getWindow() != null) {
			dialog.getWindow().setLayout(6 * width / 7,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();

	}

	/**
	 * Show message.
	 * 
	 * @param message
	 *            the message
	 */
	@Override
	public void showMessage(String message) {
		// Every message from the presenter ends the wait: the loader goes away and the recharge
		// button hidden by showConfirmDialog comes back.
		hideProgress();
		binding.rechargeButton.setVisibility(Button.VISIBLE);
		// When the message contains the generic error text, compared ignoring case, the whole form
		// is cleared. Other messages leave the fields as they are for correction.
		if (message.toLowerCase().contains(Messages.genericError.toLowerCase())) {
			clear();
		}
		messenger.show(message);
	}

	/**
	 * Show progress.
	 */
	@Override
	public void showProgress() {
		loader.show();
	}

	/**
	 * Show recharge result.
	 * 
	 * @param message
	 *            the message
	 */
	@Override
	public void showRechargeResult(String message) {
		// The order matters: the recharge is logged while the amount field still holds its value,
		// and only then does clear() empty the form.
		binding.rechargeButton.setVisibility(Button.VISIBLE);
		logPrepaidRecharge(getAmountInput(), UserSession.operatorName);
		binding.planDescLayout.setVisibility(View.GONE);
		// The history is refreshed right away and again 5000 ms after the result dialog is closed.
		reloadHistory();
		clear();
		/**
		 * Screen Width for dialog
		 */
		int width = requireContext().getResources().getDisplayMetrics().widthPixels;
		/**
		 * Dialog box initialized
		 */
		final Dialog dialog = new Dialog(requireContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
		text.setText(message);
		Button dialogCancelButton = (Button) dialog.findViewById(R.id.btn_dialog);
		/**
		 * Click listener for dialog button
		 */

		dialogCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Closing the result dialog asks for fresh balances, which arrive at
				// onBalanceLoaded.
				statusPresenter.requestBalance();
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						reloadHistory();
					}
				}, 5000);
			}
		});
		/**
		 * Set dialog width and height
		 */
		if (dialog.getWindow() != null) {
			dialog.getWindow().setLayout(6 * width / 7,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();

	}

	/**
	 * Show plans.
	 * 
	 * @param data
	 *            the data
	 */
	@Override
	public void showPlans(ArrayList<TransactionRecord> data) {
		/**
		 * Plan List view Adapter
		 */
		planListAdapter = new HomeTransactionAdapter(requireContext(),
				this, data);
		// The in-page list always gets the new adapter. The history dialog's list gets it only
		// while that dialog is open.
		binding.prepaidList.setAdapter(planListAdapter);
		if(!historyOpen) {
			return;
		}
		// Setting null first and then the adapter makes the dialog list drop its old views and
		// bind the new records.
		historyList.setAdapter(null);
		historyList.setAdapter(planListAdapter);

	}

	/**
	 * Show operator error.
	 */
	@Override
	public void showOperatorError() {
		// The same text is used by showSelectOperatorMessage.
		messenger.show("Please select operator");

	}

	/**
	 * Clear all text fields
	 */

	public void clear() {
		// Resets every input and the plan area. It also removes the check mark that the
		// confirm-amount watcher may have added.
		binding.numberEdit.setText("");
		binding.amountEdit.setText("");
		binding.confirmAmountEdit.setText("");
		// Selection 0 is the first entry of the spinner's operator list.
		binding.operatorSpinner.setSelection(0);
		binding.numberEdit.requestFocus();
		binding.planDescLayout.setVisibility(View.GONE);
		binding.planDescText.setText("");
		binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray,0, 0, 0);
	}

	/**
	 * get Operator
	 */

	@Override
	public String getSelectedOperatorName() {
		// Maps the session operator name to a service operator name. Branch order matters:
		// "Vodafone Idea" matches the Vodafone test before the Idea test and gives "Vodafone",
		// while "JIO" gives "Idea". Names that match no branch pass through unchanged.
		String op_idea = "";
		if (UserSession.operatorName.toLowerCase().contains("BSNL".toLowerCase())) {
			op_idea = "BSNL";
			detectedOperator = op_idea;

		} else if (UserSession.operatorName.equalsIgnoreCase("DOCOMO")
				|| UserSession.operatorName
				.equalsIgnoreCase("DOCOMO Special")) {
			String op_DOCO = "Tata Docomo";
			detectedOperator = op_DOCO;
		} else if (UserSession.operatorName.equalsIgnoreCase("TELENOR TOPUP")
				|| UserSession.operatorName
				.equalsIgnoreCase("TELENOR STV")) {
			String op_TELENOR = "Telenor";
			detectedOperator = op_TELENOR;
		} else if (UserSession.operatorName
				.equalsIgnoreCase("INDICOM/VIRGIN/T24")
				|| UserSession.operatorName.equalsIgnoreCase("MTNL MUMBAI")) {
			String op_TATA = "Tata Indicome";
			detectedOperator = op_TATA;
		} else if (UserSession.operatorName.toLowerCase().contains(
				"Vodafone".toLowerCase())) {
			op_idea = "Vodafone";
			detectedOperator = op_idea;
		} else if (UserSession.operatorName.toLowerCase().contains(
				"Airtel".toLowerCase())) {
			op_idea = "Airtel";
			detectedOperator = op_idea;
		} else if (UserSession.operatorName.toLowerCase().contains(
				"Idea".toLowerCase())
				|| UserSession.operatorName.toLowerCase().contains(
						"Jio".toLowerCase())) {
			op_idea = "Idea";
			detectedOperator = op_idea;
		} else {
			detectedOperator = UserSession.operatorName;
		}
		// The result is stored in both detectedOperator and UserSession.serviceOperator and is
		// also returned.
		return UserSession.serviceOperator = detectedOperator;
	}

	/**
	 * On balance loaded.
	 * 
	 * @param data
	 *            the data
	 */
	@Override
	public void onBalanceLoaded(ArrayList<BalanceInfo> data) {
		// Each entry overwrites the session balances, so with several entries the last one wins,
		// and an empty list changes nothing. If the host is not a MasterFragmentManagerActivity,
		// the cast throws, and the exception is caught and printed.
		for (BalanceInfo info : data) {
			try {
				info.getCurrentBalance();
				info.getDmrBalance();
				UserSession.currentBalance = info.getCurrentBalance();
				UserSession.dmrBalance = info.getDmrBalance();
				((MasterFragmentManagerActivity) requireActivity()).updateBalanceLabels();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Show operators.
	 * 
	 * @param data
	 *            the data
	 */
	@Override
	public void showOperators(ArrayList<Object> data) {
		// The operator data is kept in the static OperatorCatalog.sharedItems, where other screens
		// can read it.
		OperatorCatalog.sharedItems = data;
		openPlansScreen("Mobile");

	}

	public void openPlansScreen(String operatorName) {
	}

	/**
	 * Load customer info.
	 */
	@Override
	public void loadCustomerInfo() {
	
	}

	/**
	 * Load plans.
	 */
	@Override
	public void loadPlans() {
		binding.planDescLayout.setVisibility(View.VISIBLE);
		// Shows the plan description area and starts loading plan details. openPlansBrowser later opens
		// the browse screen with the response.
		loader.show();
		rechargePresenter.requestViewPlan();
	}

	/**
	 * Opens the plans browser.
	 * 
	 * @param message
	 *            the plans response
	 */
	@Override
	public void openPlansBrowser(String message) {
		// The plans reply ends the wait shown by loadPlans before the browse screen opens.
		if (loader != null) {
			loader.dismiss();
		}
		String operatorName;
		Intent intent = new Intent(requireContext(), BrowsePlansActivity.class);
		Bundle bundle = new Bundle();
		// The raw reply is passed under "plansResponse", and "btnClick" is always "Mobile" here.
		// Request code 0x02 sends the chosen plan back to onActivityResult.
		bundle.putString("plansResponse", message);
		operatorName = "Mobile";
		bundle.putString("btnClick", operatorName);
		intent.putExtras(bundle);
		startActivityForResult(intent, 0x02);

	}

	/**
	 * Gets the confirm amount input.
	 * 
	 * @return the trimmed confirm amount field
	 */
	@Override
	public String getConfirmAmountInput() {
		return binding.confirmAmountEdit.getText().toString().trim();
	}

	/**
	 * Opens the R-offers.
	 * 
	 * @param data
	 *            the R-offer response
	 */
	@Override
	public void openROffers(String data) {
		if (loader != null) {
			loader.dismiss();
		}
		Intent intent = new Intent(requireContext(), RofferActivity.class);
		Bundle bundle = new Bundle();
		// The raw R-offer reply is passed under "rofferPojos". It uses the same request code 0x02
		// as the plans screen, so the chosen offer fills the amount in the same way.
		bundle.putString("rofferPojos", data);
		intent.putExtras(bundle);
		startActivityForResult(intent, 0x02);

	}

	/**
	 * Clears the amounts and shows the message.
	 * 
	 * @param data
	 *            the message
	 */
	@Override
	public void clearAmountsAndShowMessage(String data) {
		// Only the two amount fields are cleared. The number and operator stay, and focus moves to
		// the amount so the user can enter a new one.
		binding.amountEdit.setText("");
		binding.confirmAmountEdit.setText("");
		binding.amountEdit.requestFocus();
		messenger.show(data);

	}

	/**
	 * Shows the customer info.
	 * 
	 * @param data
	 *            the customer info response
	 */
	@Override
	public void showCustomerInfo(String data) {

	}

	/**
	 * Clears the number and amount errors.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Errors set on the number and amount fields are removed when the fragment pauses, so they
		// are not shown again on return.
		binding.numberEdit.setError(null);
		binding.amountEdit.setError(null);
	}

	/**
	 * Show amount error.
	 */
	@Override
	public void showAmountError() {
		// Shown inline on the amount field, with focus moved there.
		binding.amountEdit.setError("Please enter valid amount");
		binding.amountEdit.requestFocus();
	}

	/**
	 * Gets the amount input.
	 * 
	 * @return the trimmed amount field
	 */
	@Override
	public String getAmountInput() {
		return binding.amountEdit.getText().toString().trim();
	}

	/**
	 * Show number error.
	 */
	@Override
	public void showNumberError() {
		// Shown inline on the number field. The recharge listener uses it when the trimmed number
		// is not exactly ten characters long.
		binding.numberEdit.setError("Please enter valid mobile number");
		binding.numberEdit.requestFocus();
	}

	/**
	 * Show select operator message.
	 */
	@Override
	public void showSelectOperatorMessage() {
		// This message is shown through the same MessageHelper as every other message on this
		// screen.
		messenger
				.show(String.format("Please select operator"));

	}

}
