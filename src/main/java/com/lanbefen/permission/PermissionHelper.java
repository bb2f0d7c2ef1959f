/*
 * Checks runtime permissions for a context and, once phone state, storage write and camera are
 * granted, stores a device identifier in UserSession.deviceId. checkPermissions is the entry
 * point: it either reads the identifier at once or asks the system for a batch of permissions. The
 * grant outcome goes to the activity's onRequestPermissionsResult, not back to this class.
 */
package com.lanbefen.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.constants.UserSession;

public class PermissionHelper implements PermissionContract {
    /**
     * Must be an Activity whenever permissions get requested, because requestPermissions casts it.
     */
    private Context appContext;
    public PermissionHelper(Context context) {
        this.appContext = context;
    }


    private void requestPermissions()
    {
        // Request code 0 tags this batch in the activity's result callback; the batch also
        // includes storage read and both location permissions, which checkPermissions does not
        // test.
        ActivityCompat.requestPermissions((Activity) appContext, new String[]{Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    public void checkPermissions()
    {
        // All three must be granted; a single denial sends the whole batch again, and the system
        // prompts only for those still ungranted.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fetchDeviceId();
        }
        else {
            requestPermissions();
        }
    }


    // Stores a device identifier in the session, falling back to Build.ID when none is available.
    @SuppressLint({"MissingPermission"})
    public void fetchDeviceId()
    {
        try
        {
            // Re-checks phone state so the method also works when called directly; without that
            // grant nothing is stored.
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE ) == PackageManager.PERMISSION_GRANTED ) {
                TelephonyManager telephonyManager =  (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
                // API 29 and above use Build.ID; 26 to 28 try the IMEI, then the hardware serial;
                // older levels try getDeviceId, then Build.ID. For example, on API 27 with a null
                // IMEI the serial is stored.
                if (Build.VERSION.SDK_INT >= 29) {
                    UserSession.deviceId = Build.ID;
                }
                else if(Build.VERSION.SDK_INT >= 26){
                    if (telephonyManager.getImei() != null) {
                        UserSession.deviceId = telephonyManager.getImei();
                    } else {
                        UserSession.deviceId = Build.getSerial();
                    }
                }
                else{
                    if (telephonyManager.getDeviceId() != null) {
                        UserSession.deviceId = telephonyManager.getDeviceId();
                    } else {
                        UserSession.deviceId = Build.ID;
                    }
                }

                // Covers any branch that stored null, such as a null serial.
                if (UserSession.deviceId == null) {
                    UserSession.deviceId = Build.ID;
                }

                String deviceCompany = Build.MANUFACTURER;

                String deviceModel= Build.MODEL;
            }
        }
        catch (Exception e)  {
            // Any failure, such as a SecurityException from the telephony calls, is only logged,
            // and deviceId keeps its earlier value.
            e.printStackTrace();
        }
    }

}
