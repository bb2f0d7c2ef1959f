/*
 * Wraps a Context to show text; every method except showDialog ends in the same long toast, so
 * choosing one over another changes nothing on screen.
 */
package com.lanbefen.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/** Shows a message to the user: a toast, or a dialog with OK for showDialog. */
public class MessageHelper {

    /**
     * Used by every call; showDialog needs an Activity context, because a dialog cannot attach to
     * an application context.
     */
    Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        show(message);
    }

    public void showError(String message) {
        show(message);
    }

    public void showSuccess(String message) {
        show(message);
    }

    public void showInfo(String message) {
        show(message);
    }

    public void showResponse(String message) {
        show(message);
    }

    public void showDialog(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
