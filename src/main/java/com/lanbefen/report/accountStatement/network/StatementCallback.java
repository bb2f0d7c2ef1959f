package com.lanbefen.report.accountStatement.network;

import com.lanbefen.report.accountStatement.StatementResponseListener;

/** Where StatementFetcher delivers the reply. */
public interface StatementCallback extends StatementResponseListener {
}
