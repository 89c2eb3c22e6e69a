/*
 * Lists the classes the user has collected. initViews finds the list and the blank notice;
 * initData gives the list a vertical layout and an empty adapter from ClassModel, then requests
 * Videos.getCollectionList. A reply with code 0 replaces the adapter's rows and shows either the
 * list or the notice, never both.
 */
package com.belvevio.myapplication.ui.microClass;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.ui.base.BaseFragment;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.microClass.model.ClassModel;
import com.belvevio.myapplication.ui.microClass.model.ItemClass;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The collected classes (the 微课 tab of MineCollectionActivity), one MicroAdapterItem row each,
 * with a blank notice when there are none.
 */
public class MineClassFragment extends BaseFragment {

    RecyclerView rvClass;
    TextView tvBlank;

    /**
     * Created in initData before the request is sent, so the reply handler always has an adapter
     * to fill.
     */
    private BaseRvAdapter<ItemClass> adapter;

    public static MineClassFragment newInstance() {
        return new MineClassFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_class;
    }

    @Override
    protected void initViews() {
        rvClass = (RecyclerView) findViewById(R.id.rvClass);
        tvBlank = (TextView) findViewById(R.id.tvBlank);
    }

    @Override
    protected void initData() {
        rvClass.setLayoutManager(new LinearLayoutManager(context));
        adapter = ClassModel.getAdapter();
        rvClass.setAdapter(adapter);
        // Called after setAdapter so that rows arriving from the reply go into the adapter the
        // list already shows.
        getCollectionList();
    }

    @Override
    protected void initListeners() {

    }

    private void getCollectionList() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.getCollectionList");
        params.put("userId", SharedPref.getString("USER_ID"));
        // Only the first page, of at most 20 entries, is asked for; nothing here loads later
        // pages.
        params.put("pageIndex", "1");
        params.put("pageSize", "20");
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    // The rows come from info.list of the reply, read by Gson as a list of
                    // ItemClass.
                    List<ItemClass> list = new Gson().fromJson(data.getJSONObject("info").getJSONArray("list").toString(),
                            new TypeToken<List<ItemClass>>() {
                            }.getType());
                    adapter.setData(list);
                    // An empty array, for example [], hides the list and shows the notice; any
                    // rows swap the two back, so a later reply can switch either way.
                    if (list.isEmpty()) {
                        tvBlank.setVisibility(View.VISIBLE);
                        rvClass.setVisibility(View.GONE);
                    } else {
                        tvBlank.setVisibility(View.GONE);
                        rvClass.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failed request, like a reply with a non-zero code, changes nothing on screen.
            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }
}
