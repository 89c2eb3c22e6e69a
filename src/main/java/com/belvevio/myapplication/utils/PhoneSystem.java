package com.belvevio.myapplication.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PhoneSystem {

    /**
     * Opens this app's page in the system settings, where its permissions can be withdrawn.
     */
    public static void goPermissionIntent(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
