/*
 * Receives a GoogleApiClient's connection, suspension and failure callbacks, acting as both its
 * ConnectionCallbacks and its OnConnectionFailedListener so one object can be registered for all
 * three events. Construction takes a view, an activity, a context and a ConnectionTarget.
 */
package com.lanbefen.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;

public class ApiConnectionHandler implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public ApiConnectionHandler(View view, Activity activity, Context context, ConnectionTarget connectionTarget){
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        String msg = "onConnectionSuspended()"+i;
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        connectionResult.getErrorCode();
    }
}
