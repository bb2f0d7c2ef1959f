/*
 * Lets the presenter read the form's trimmed inputs and selected state, mark invalid fields, show
 * dialogs and messages, and fill the state suggestions.
 */
package com.lanbefen.activation;

import java.util.ArrayList;

public interface ActivationView {

    String getName();

    String getUserType();

    String getMobileNo();

    String getEmail();

    String getAddress();

    Integer getStateId();

    void showNameError();

    void showStateError();

    void showAddressError();

    void showMobileError();

    void showEmailError();

    void showMessage(String msg);

    void showDialog(String msg);

    void showConfirmDialog();

    void setStates(ArrayList<StateItem> items);
}
