/*
 * Message texts for toasts and validation; many names are aliases of one text, and the ...Format
 * members must be passed through String.format to fill their %s.
 */
package com.lanbefen.constants;

/** Texts shown to the user. The ...Format members take the field name for their %s. */
public class Messages {

    // a field left empty
    public static final String requiredFormat = "Please enter %s";
    /**
     * The verb depends on the member, not its name: REQUIRED_FIELD, REQUIRED_FORMAT,
     * FIELD_REQUIRED, SELECTION_REQUIRED_FORMAT, dateRequired and requiredField say select, and
     * the other %s members here say enter, so String.format(REQUIRED_FIELD, "date") gives Please
     * select date.
     */
    public static final String REQUIRED_FIELD = "Please select %s";
    public static final String REQUIRED_FORMAT = "Please select %s";
    public static final String FIELD_ERROR_FORMAT = "Please enter %s";
    public static final String FIELD_REQUIRED = "Please select %s";
    public static final String FIELD_REQUIRED_FORMAT = "Please enter %s";
    public static final String SELECTION_REQUIRED_FORMAT = "Please select %s";
    public static final String INVALID_FORMAT = "Please enter %s";
    public static final String dateRequired = "Please select %s";
    public static final String emptyFieldFormat = "Please enter %s";
    public static final String enterValueFormat = "Please enter %s";
    public static final String fieldRequiredFormat = "Please enter %s";
    public static final String requiredField = "Please select %s";
    public static final String requiredFieldFormat = "Please enter %s";
    /**
     * These two have no %s and are shown as they are.
     */
    public static final String enterAmount = "Please enter amount";
    public static final String selectOperator = "Please select operator";

    // no connection
    public static final String noInternet = "No internet connection";
    /**
     * Aliases of noInternet; as compile-time constants they are inlined into callers, so a change
     * to noInternet reaches them only when the callers are rebuilt.
     */
    public static final String noInternetMessage = noInternet;
    public static final String NO_INTERNET = noInternet;
    public static final String NO_CONNECTION = noInternet;
    public static final String NO_NETWORK = noInternet;
    public static final String noNetworkMessage = noInternet;
    public static final String noConnectionMessage = noInternet;

    // the request failed
    public static final String DEFAULT_MESSAGE = "Unable to reach the server, please try again";
    public static final String REQUEST_FAILED = "Request failed, please try again";
    /**
     * NETWORK_ERROR through connectionError share DEFAULT_MESSAGE's text, while REQUEST_FAILED and
     * requestError carry a different one.
     */
    public static final String NETWORK_ERROR = DEFAULT_MESSAGE;
    public static final String networkError = DEFAULT_MESSAGE;
    public static final String networkErrorMessage = DEFAULT_MESSAGE;
    public static final String netError = DEFAULT_MESSAGE;
    public static final String connectionError = DEFAULT_MESSAGE;
    public static final String GENERIC_ERROR = "Something went wrong, please try again";
    public static final String genericError = GENERIC_ERROR;
    public static final String genericErrorMessage = GENERIC_ERROR;
    public static final String defaultErrorMessage = GENERIC_ERROR;
    public static final String MESSAGE_SORRY = "Sorry, something went wrong, please try again";
    public static final String DATA_ERROR = "Unable to read the server's reply";
    public static final String SERVER_ERROR = "Server error, please try again";
    public static final String serverError = SERVER_ERROR;
    public static final String serverErrorMessage = SERVER_ERROR;
    public static final String requestError = REQUEST_FAILED;
    public static final String notFoundMessage = "No records found";
    public static final String BILL_DETAILS_ERROR = "Unable to fetch bill details";

    // rules
    public static final String invalidUser = "Invalid user name or password";
    /**
     * The limit here is fixed text and does not follow UserSession.maxAmount if that value
     * changes.
     */
    public static final String amountLimit = "Amount must not be more than 10000";
    public static final String selfTransferError = "You cannot transfer to your own number";
    public static final String insufficientBalanceMessage = "Insufficient balance";

    /**
     * Not a compile-time constant: it reads ApiConfig.BASE_URL when Messages is first initialized
     * and keeps that value afterwards.
     */
    public static final String TERMS_URL = ApiConfig.BASE_URL + "terms.html";
}
