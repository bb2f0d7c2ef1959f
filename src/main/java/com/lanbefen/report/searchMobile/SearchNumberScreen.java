/*
 * SearchNumberActivity implements this. onResponse and onParsed receive bodies still encrypted and
 * decrypt them themselves.
 */
package com.lanbefen.report.searchMobile;

/** A report screen's side of ScreenRouter: progress done, a message, the FAILURE body, the SUCCESS body. */
public interface SearchNumberScreen {

    void hideProgress();

    void show(String message);

    void onResponse(String body);

    void onParsed(String body);
}
