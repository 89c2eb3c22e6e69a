/*
 * Shows the user's level list. initData sets up a vertical RecyclerView and posts one
 * App.getUserLevelSet request. A good response (ret 200, code 0) is deserialised with Gson into
 * ItemLevel objects, and a new adapter is attached. A 401 shows a logged-out message and logs the
 * user out.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.adapter.LevelAdapter;
import com.belvevio.myapplication.entity.ItemLevel;
import com.belvevio.myapplication.oldUtils.DensityUtil;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LevelActivity extends BaseActivity {
    /**
     * Injected by ButterKnife.bind in initViews; null before that call.
     */
    @BindView(R.id.rvLevel)
    RecyclerView rvLevel;

    /**
     * Both stay null until a successful response, which replaces them wholesale.
     */
    private List<ItemLevel> list;
    private LevelAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_level);
    }

    @Override
    public void initViews() {
        initTitle(R.string.mine_info_level);
        // Binding fills rvLevel, so it must run before initData touches the RecyclerView.
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLevel.setLayoutManager(manager);
        // Items are separated by a 10dp gap in the background colour, converted to pixels by
        // DensityUtil.dip2px.
        rvLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.bg)).size(DensityUtil.dip2px(10.0F)).build());
        getLevelList();
    }

    private void getLevelList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "App.getUserLevelSet");
        map.put("user_Id", SharedPref.getString("USER_ID"));
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.study.example/v1_1/", HttpSort.sort(map), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody, "UTF-8");
                    JSONObject result = new JSONObject(json);
                    // ret and code are read as ints here; a non-numeric value throws and is caught
                    // below.
                    if (result.getInt("ret") == 200) {
                        JSONObject data = result.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full List<ItemLevel>
                            // type, which Gson needs because generics are erased at runtime.
                            Type type = new TypeToken<List<ItemLevel>>() {
                            }.getType();
                            list = gson.fromJson(data.getJSONArray("list").toString(), type);
                            // A fresh adapter is created per response instead of notifying an
                            // existing one, since none exists before the first success.
                            adapter = new LevelAdapter(context, list);
                            rvLevel.setAdapter(adapter);
                        }
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (result.getInt("ret") == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    MyLog.e("getLevelList error=" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
