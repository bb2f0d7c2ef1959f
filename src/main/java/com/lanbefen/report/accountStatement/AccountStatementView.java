/*
 * Contract the presenter uses to read the date and member filters from the screen and to send back
 * validation prompts, statement rows, messages and errors.
 */
package com.lanbefen.report.accountStatement;

import com.lanbefen.report.accountStatement.model.StatementEntry;

import java.util.ArrayList;

public interface AccountStatementView {
    void fetchStatement();

    void showMessage(String message);

    String getFromDate();

    void showError(String message);

    void onToDateMissing();

    void onFromDateMissing();

    String getToDate();

    String getMemberId();

    void showStatement(ArrayList<StatementEntry> entries);

    void onMemberMissing();
}
