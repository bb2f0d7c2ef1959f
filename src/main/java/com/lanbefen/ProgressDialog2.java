/*
 * Builds an image-only dialog around the given drawable on a transparent window; because it is not
 * cancelable, the caller must dismiss it.
 */
package com.lanbefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/** A progress dialog that shows the given drawable; the user cannot cancel it. */
public class ProgressDialog2 extends Dialog {

    public ProgressDialog2(Context context, int drawableId) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageResource(drawableId);
        setContentView(image);
        // Without this, the default dialog background would show around the image.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
