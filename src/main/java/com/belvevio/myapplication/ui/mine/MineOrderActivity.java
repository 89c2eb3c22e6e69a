/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list backed by a POST service.
 * initData builds the list and adapter and loads page 1. Scrolling to the last loaded row requests
 * the next page and appends it. A swipe refresh resets to page 1 and replaces the list.
 * getOrderList shares pageIndex, total, loading and orderList with the scroll and refresh
 * listeners, and onFinish releases the loading flag and stops the spinner after every request.
 */
package com.belvevio.myapplication.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.adapter.MineOrderAdapter;
import com.belvevio.myapplication.entity.ItemOrder;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的订单
 */

public class MineOrderActivity extends BaseActivity {
    /**
     * Order-type filter values sent as the request's "type" parameter.
     */
    private static final int ALL = 0;

    private static final int UNPAY = 1;

    private RecyclerView rvOrder;
    private SwipeRefreshLayout srlOrder;
    private TextView tvBlank;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned, and the adapter sees every change after notifyDataSetChanged.
     */
    private List<ItemOrder> orderList;
    private MineOrderAdapter adapter;

    /**
     * Server-reported order count, overwritten by every successful page; the scroll listener loads
     * more only while orderList.size() is below it.
     */
    private int total;
    /**
     * One-based page number; the scroll listener increments it before a load-more, refresh resets
     * it to 1, and a failed load-more decrements it back.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * True from the moment a request is sent until onFinish, so scrolling cannot start a second
     * page load while one is in flight.
     */
    private boolean loading;

    /**
     * upFormat parses the server's dash-separated dates and dateFormat re-renders them with dots
     * for display.
     */
    private SimpleDateFormat upFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_order);
    }

    @Override
    public void initViews() {
        initTitle(R.string.mine_order);
        rvOrder = findViewById(R.id.rvOrder);
        srlOrder = findViewById(R.id.srlOrder);
        tvBlank = findViewById(R.id.tvBlank);
    }

    @Override
    public void initListeners() {
        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when scrolling down, idle, with more orders on the server, and
                // with the last loaded row visible; e.g. 10 rows loaded, total 25, last visible
                // position 9 requests page 2. The cast needs the LinearLayoutManager set in
                // initData.
                if (dy > 0 && !loading && orderList.size() < total && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == orderList.size() - 1) {
                    // Incremented before the request so the new page number is sent; onFailure
                    // undoes it for non-refresh calls so the next scroll retries the same page.
                    pageIndex++;
                    getOrderList(ALL, false);
                }
            }
        });
        srlOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing refresh=true makes a successful response clear the old rows before
                // adding page 1.
                pageIndex = 1;
                getOrderList(ALL, true);
            }
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(manager);
        rvOrder.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).size(1).color(getResources().getColor(R.color.line)).build());
        // Must exist before any scroll event, because the scroll listener reads orderList.size().
        orderList = new ArrayList<>();
        adapter = new MineOrderAdapter(context, orderList);
        rvOrder.setAdapter(adapter);
        getOrderList(ALL, true);
    }

    /**
     * Requests one page of type type at pageIndex; on ret "200" with code "0" it parses the page
     * into orderList, on ret "401" it logs the user out. refresh decides whether the list is
     * replaced or appended to, and whether a failure rolls pageIndex back.
     */
    private void getOrderList(final int type, final boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "Pinnc.getOrderList");
        map.put("userId", SharedPref.getString("USER_ID"));
        map.put("type", String.valueOf(type));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        // Set before posting; cleared only in onFinish.
        loading = true;
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.study.example/v1_1/", HttpSort.sort(context, map), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody, "UTF-8");
                    JSONObject result = new JSONObject(json);
                    if (result.getString("ret").equals("200")) {
                        JSONObject data = result.getJSONObject("data");
                        if (data.getString("code").equals("0")) {
                            // Clearing happens only after a good response, so a failed refresh
                            // keeps the rows already shown.
                            if (refresh) {
                                orderList.clear();
                            }
                            JSONObject orderListObject = data.getJSONObject("list");
                            total = orderListObject.getInt("total");
                            JSONArray jsonArray = orderListObject.getJSONArray("list");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                ItemOrder item = new ItemOrder();
                                JSONObject object = jsonArray.getJSONObject(i);
                                item.setOrderId(object.getString("orderId"));
                                item.setTotalFee(object.getString("totalFee"));
                                item.setOrderTime(object.getString("orderTime"));
                                item.setOrderStatus(object.getInt("orderStatus"));

                                JSONArray items = object.getJSONArray("items");
                                // Only the first entry of items supplies title, cover and dates;
                                // an empty items array throws JSONException, which the catch below
                                // logs, skipping the rest of this response.
                                item.setTitle(items.getJSONObject(0).getString("itemTitle"));
                                item.setPic(items.getJSONObject(0).getString("itemCover"));
                                String fromTime = items.getJSONObject(0).getString("fromTime");
                                String toTime = items.getJSONObject(0).getString("toTime");
                                // Both dates are needed to build a range such as start "-" end in
                                // dotted form; if either is empty the time text is blank.
                                if(!TextUtils.isEmpty(fromTime) && !TextUtils.isEmpty(toTime)){
                                    item.setTime(dateFormat.format(upFormat.parse(fromTime)) + "-" + dateFormat.format(upFormat.parse(toTime)));
                                } else {
                                    item.setTime("");
                                }
                                orderList.add(item);
                            }
                            // The blank view appears only when this page is empty and the server
                            // total is zero; an empty later page keeps the list visible.
                            if (length == 0 && total == 0) {
                                tvBlank.setVisibility(View.VISIBLE);
                                rvOrder.setVisibility(View.GONE);
                            } else {
                                tvBlank.setVisibility(View.GONE);
                                rvOrder.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // The server message is toasted for every ret "200" response, whether or
                        // not code is "0".
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (result.getString("ret").equals("401")) {
                        Logout.logout();
                    }
                } catch (Exception e) {
                    // Any parse or date error lands here and is only logged; rows added before the
                    // error stay in orderList.
                    MyLog.e("getOrderList error=" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Undoes the increment made by the scroll listener; refresh calls never
                // incremented it.
                if (!refresh) {
                    pageIndex--;
                }
                ToastUtils.showMessage(R.string.request_failed);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
                srlOrder.setRefreshing(false);
            }
        });
    }
}
