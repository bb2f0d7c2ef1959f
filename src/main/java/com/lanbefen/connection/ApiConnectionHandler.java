package com.lanbefen.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;

public class ApiConnectionHandler implements g_2, f_2 {

    public ApiConnectionHandler(View view, Activity activity, Context context, ConnectionTarget connectionTarget){
    }

    @Override
    public void b(Bundle bundle) {

    }

    @Override
    public void a(int i) {
        String msg = "onConnectionSuspended()"+i;
    }

    @Override
    public void a(com.google.android.gms.common.b_2 connectionResult) {
        connectionResult.e();
    }
}
