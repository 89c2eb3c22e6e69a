/*
 * Fetches the signed-in user's profile from the server and copies it into SharedPref, so other
 * screens can read it without another request. getUserInfo builds a request for the
 * User.getBaseInfo service keyed by the stored USER_ID, posts it asynchronously and returns at
 * once. onSuccess later writes each profile field under its own preference key. Nothing is written
 * when the transport fails, so callers keep whatever values an earlier run stored.
 */
package com.belvevio.myapplication.ui.login.model;

import com.google.gson.Gson;
import com.belvevio.myapplication.entity.ItemUserTag;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetUserInfo {
    public static void getUserInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "User.getBaseInfo");
        param.put("userId", SharedPref.getString("USER_ID"));
        // The call returns before the response arrives, so code that reads these preferences right
        // after calling this sees values from an earlier fetch, if there was one.
        new HttpsClient().post(param, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject json) throws Exception {
                try {
                    // Only a code of "0" stores the profile; any other code skips storage but
                    // still shows the server's message below.
                    if (json.getString("code").equals("0")) {
                        JSONObject info = json.getJSONObject("info");
                        // getString throws JSONException for a missing key, so one absent field
                        // stops the remaining writes. Fields already put stay stored, later ones
                        // keep their old values, and the catch only logs the exception.
                        SharedPref.putString("sex", info.getString("sex"));
                        SharedPref.putString("nickname", info.getString("nickname"));
                        SharedPref.putString("avatar", info.getString("photo"));
                        SharedPref.putString("isCertified", info.getString("isCertified"));
                        SharedPref.putString("userCode", info.getString("userCode"));
                        SharedPref.putString("sign", info.getString("personalSign"));
                        SharedPref.putString("area", info.getString("areaName"));
                        SharedPref.putString("title", info.getString("title"));
                        SharedPref.putString("brief", info.getString("brief"));
                        SharedPref.putString("email", info.getString("email"));
                        SharedPref.putString("level", info.getString("grade_name"));
                        SharedPref.putString("grade", info.getString("grade"));
                        SharedPref.putString("balance", info.getString("cashBalance"));
                        SharedPref.putString("teacherId", info.getString("teacherId"));
                        // The IM account id sits one level deeper, inside the hxAccount object.
                        SharedPref.putString("imId", info.getJSONObject("hxAccount").getString("username"));
                        SharedPref.putString("vhId",info.getString("vhUserId"));
                        SharedPref.putString("request", info.getString("label_need"));
                        SharedPref.putString("resource", info.getString("label_have"));
                        SharedPref.putString("link_tel", info.getString("linkTel"));
                        SharedPref.putString("hobby", info.getString("hobby"));
                        SharedPref.putString("knowledge", info.getString("knowledge"));
                        SharedPref.putString("runing_city", info.getString("runingCity"));
                        SharedPref.putString("inviteCode",info.getString("myInviteCode"));
                        SharedPref.putString("isAppSign",info.getString("isSign"));
                        // These three keys hold raw JSON text; SplashActivity and FindFragment
                        // parse brandInfo with GsonUtils into BrandInfo.
                        SharedPref.putString("menusCenterList",info.getString("menusCenterList"));
                        SharedPref.putString("menusTopList",info.getString("menusTopList"));
                        SharedPref.putString("brandInfo",info.getString("brandInfo"));

                        // Industry id and name are packed into one ItemUserTag and stored as its
                        // Gson JSON, so a single preference key holds both values.
                        ItemUserTag item = new ItemUserTag();
                        item.setCodeId(info.getString("industryId"));
                        item.setCodeName(info.getString("industryName"));
                        SharedPref.putString("industry", new Gson().toJson(item, ItemUserTag.class));
                    }
                    // Shown for every response, success or not, as long as the message key exists.
                    ToastUtils.showMessage(json.getString("message"));
                } catch (Exception e) {
                    MyLog.e("getBaseInfo=" + e);
                }

            }

            // Transport errors are ignored: there is no toast and no log, and the preferences stay
            // unchanged.
            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }
}
