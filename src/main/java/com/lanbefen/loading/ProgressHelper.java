/*
 * Wraps a ProgressDialog that shows a fixed "Please Wait" message with the launcher icon as its
 * spinner. The user cannot cancel it, so callers must call dismiss themselves once their work
 * ends.
 */
package com.lanbefen.loading;

import android.app.ProgressDialog;
import android.content.Context;

import in.cylatec.R;

public class ProgressHelper implements LoaderContract {

    ProgressDialog dialog;

    public ProgressHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        dialog.setIndeterminate(true);
        dialog.setIndeterminateDrawable(context.getResources().getDrawable( R.mipmap.ic_launcher));
        dialog.setCancelable(false);
    }

    public void dismiss() {
        if(dialog!=null)
            dialog.dismiss();
    }


    public void show() {
        if(dialog!=null)
            dialog.show();
    }


}
