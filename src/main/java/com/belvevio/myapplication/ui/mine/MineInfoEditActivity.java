/*
 * Lets the user edit one text field of their profile, chosen by the intent's "type" extra.
 * initViews runs first: it binds views, records the type, sets the title and pre-fills the box
 * from SharedPref. Pressing OK trims the input, rejects blanks, and posts it through one of four
 * request methods. Nick, sign and title use their own services, and the other fields share a
 * generic one that takes the field name. On success the value is cached under the key initViews
 * reads, and the screen closes.
 */
package com.belvevio.myapplication.ui.mine;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.SharedPref;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONObject;

public class MineInfoEditActivity extends BaseActivity {

    @BindView(R.id.etChange)
    EditText etChange;
    @BindView(R.id.btnOk)
    Button btnOk;
    /**
     * Holds the edit mode taken from the intent. onClick reads it again, so initViews must have
     * set it before any click.
     */
    private String type;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_info_edit);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // type must be non-null, because switching on a null String throws NullPointerException. A
        // value that matches no case leaves the title and text unset, and onClick then does
        // nothing past the blank check.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "nick":
                initTitle(R.string.mine_info_set_nick);
                // Each case pre-fills the box from the SharedPref key that the matching save path
                // writes on success. For example, "city" reads "runing_city", the same key passed
                // to setValue for that type.
                etChange.setText(SharedPref.getString("nickname"));
                break;
            case "sign":
                initTitle(R.string.mine_info_set_sign);
                etChange.setText(SharedPref.getString("sign"));
                break;
            case "title":
                initTitle(R.string.mine_info_set_title);
                etChange.setText(SharedPref.getString("title"));
                break;
            case "tel":
                initTitle(R.string.mine_info_set_tel);
                etChange.setText(SharedPref.getString("link_tel"));
                break;
            case "hobby":
                initTitle(R.string.mine_info_set_hobby);
                etChange.setText(SharedPref.getString("hobby"));
                break;
            case "knowledge":
                initTitle(R.string.mine_info_set_knowledge);
                etChange.setText(SharedPref.getString("knowledge"));
                break;
            case "city":
                initTitle(R.string.mine_info_set_city);
                etChange.setText(SharedPref.getString("runing_city"));
                break;
            case "email":
                initTitle(getString(R.string.mine_info_set_email));
                etChange.setText(SharedPref.getString("email"));
                break;
        }
    }

    @OnClick(R.id.btnOk)
    public void onClick() {
        // Whitespace-only input counts as blank: trimming "  " gives "", so only a toast is shown
        // and no request is sent.
        if (TextUtils.isEmpty(etChange.getText().toString().trim())) {
            ToastUtils.showMessage(R.string.mine_info_input_blank);
        } else {
            // The trimmed text is what gets sent and cached, so "  Tom " is saved as "Tom".
            String value = etChange.getText().toString().trim();
            switch (type) {
                case "nick":
                    setNick(value);
                    break;
                case "sign":
                    setSign(value);
                    break;
                case "title":
                    setTitle(value);
                    break;
                case "tel":
                    // For the generic fields the string is both the server field name and the
                    // local cache key.
                    setValue("link_tel", value);
                    break;
                case "hobby":
                    setValue("hobby", value);
                    break;
                case "knowledge":
                    setValue("knowledge", value);
                    break;
                case "city":
                    setValue("runing_city", value);
                    break;
                case "email":
                    setValue("email", value);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Sends the nickname update asynchronously. The method returns at once, and the outcome is
     * handled only inside the response handler.
     */
    private void setNick(final String nick) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("service", "User.setNickname");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("nickname", nick);
        AsyncHttpClient client = new AsyncHttpClient();
        // Every update posts to the same endpoint, and the service parameter selects the
        // operation. The parameter map goes through HttpSort.sort before sending.
        client.post("https://api.service.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                try {
                    // The reply is decoded as UTF-8 JSON. Malformed JSON or a missing ret, data,
                    // code or message key throws into the catch, which only prints the stack
                    // trace, so the user sees nothing.
                    String responseString = new String(response, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    // ret is the outer status: 200 means data carries the business result, 401
                    // triggers logout, and any other value is ignored without feedback.
                    if (jsonObject.getInt("ret") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // code 0 means accepted. The cache is written before finish(), so the next
                        // initViews for this field shows the value the server took.
                        if (data.getInt("code") == 0) {
                            SharedPref.putString("nickname", nick);
                            finish();
                        }
                        // This toast runs for every code, not just failures. finish() does not
                        // return early, so the server's message appears both on success and on
                        // rejection.
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (jsonObject.getInt("ret") == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Reached when the HTTP request itself fails. The ret checks above run only when
                // it succeeded.
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }

    /**
     * Same request and reply handling as setNick, but for the personal signature; success is
     * cached under "sign".
     */
    private void setSign(final String sign) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("service", "User.setPersonalSign");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("personalSign", sign);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.service.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("ret") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            SharedPref.putString("sign", sign);
                            finish();
                        }
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (jsonObject.getInt("ret") == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }

    /**
     * This overloads Activity.setTitle(CharSequence) rather than overriding it. A String argument
     * resolves here, so the call sends a request instead of changing the window title. The value
     * goes out as "Title" with a capital T and is cached under "title".
     */
    private void setTitle(final String title) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("service", "User.setTitle");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("Title", title);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.service.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("ret") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            SharedPref.putString("title", title);
                            finish();
                        }
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (jsonObject.getInt("ret") == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }

    /**
     * Shared path for fields without a dedicated service; the parameter type shadows the field of
     * the same name. For example, setValue("hobby", "chess") posts fildValue=hobby and
     * setValue=chess. On success it caches "chess" under "hobby".
     */
    private void setValue(final String type, final String setValue) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("service", "User.setMoreInfo");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("fildValue", type);
        params.put("setValue", setValue);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.service.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("ret") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            // The server field name doubles as the cache key here, which keeps it
                            // aligned with the keys initViews reads.
                            SharedPref.putString(type, setValue);
                            finish();
                        }
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (jsonObject.getInt("ret") == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }
}
