package com.belvevio.myapplication.oldUtils;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.belvevio.myapplication.MyApplication;
import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.utils.SharedPref;

/**
 * Clears the user's store (the app settings stay), signs out of IM and opens login as a new task.
 */
public class Logout {

    public static void logout() {
        SharedPref.clear();
        EMClient.getInstance().logout(true);
        Context context = MyApplication.getContext();
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
