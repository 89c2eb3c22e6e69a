/*
 * Shows a paged list of the user's study records, filtered by a status taken from the fragment
 * arguments. initViews finds the list and its empty-state text. initData reads the status, sets up
 * the list and adapter, and requests page 1. A scroll listener requests the next page when the
 * last loaded item comes into view. getStudyLogList posts the request, and its callbacks update
 * the shared studyLogList, total and loading state.
 */
package com.belvevio.myapplication.ui.microClass.log;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.adapter.StudyLogAdapter;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.DensityUtil;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseFragment;
import com.belvevio.myapplication.ui.microClass.model.StudyLogItem;
import com.belvevio.myapplication.utils.SharedPref;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudyLogFragment extends BaseFragment {

    /**
     * Values sent as the request's status parameter; STATUS_ALL is used only when the argument is
     * missing.
     */
    public static final String STATUS_ALL = "0";
    public static final String STATUS_ING = "1";
    public static final String STATUS_FINISH = "2";

    public static final String ARG_KEY_STATUS = "ARG_KEY_STATUS";

    RecyclerView rvStudyLog;
    TextView tvNoInfo;

    /**
     * Page numbers start at 1. The number goes up by one each time scrolling fetches another page,
     * and back down if that fetch fails.
     */
    private int pageIndex = 1;
    /**
     * Items requested per page; it also sets how many items each scroll fetch adds.
     */
    private int PAGE_SIZE = 10;
    /**
     * Record count the server reported in the last successful response; scroll paging stops once
     * studyLogList holds this many.
     */
    private int total;
    private String status;
    /**
     * True while a request is in flight, so scrolling does not start a second fetch for the same
     * page.
     */
    private boolean loading;

    private List<StudyLogItem> studyLogList;
    private StudyLogAdapter adapter;

    /**
     * Puts status in the arguments Bundle, where it survives fragment recreation; initData reads
     * it back.
     */
    public static StudyLogFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY_STATUS, status);
        StudyLogFragment fragment = new StudyLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_log;
    }

    @Override
    protected void initViews() {
        rvStudyLog = (RecyclerView) findViewById(R.id.rvStudyLog);
        tvNoInfo = (TextView) findViewById(R.id.tvNoInfo);
    }

    @Override
    protected void initListeners() {

        rvStudyLog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //大于0表示，正在向下滚动
                if (dy > 0 && !loading && studyLogList.size() < total) {
                    //获取最后一个可见的itemPosition
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Fetches only when the bottom visible item is the last one loaded. For
                    // example, with 10 items loaded and total 25, position 9 coming into view
                    // requests page 2.
                    if (lastVisibleItem == studyLogList.size() - 1) {
                        //翻页
                        pageIndex++;
                        // refresh false makes a success append to the list and makes a failure
                        // undo the pageIndex increment.
                        getStudyLogList(false, status);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without the argument, status falls back to STATUS_ALL.
        status = getArguments().getString(ARG_KEY_STATUS, STATUS_ALL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStudyLog.setLayoutManager(layoutManager);
        // Draws a 0.5dp line between rows in the line colour.
        rvStudyLog.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.line))
                .size(DensityUtil.dip2px(0.5f))
                .build());

        // The adapter holds this same list, so changing the list and then calling
        // notifyDataSetChanged updates the display.
        studyLogList = new ArrayList<>();
        adapter = new StudyLogAdapter(getContext(), studyLogList);
        rvStudyLog.setAdapter(adapter);
        // Requests the first page with refresh true, so a success replaces the list contents and a
        // failure leaves pageIndex unchanged.
        getStudyLogList(true, status);
    }

    /**
     * 获取学习记录列表
     * @param refresh 是否先清空已有列表
     * @param status 学习状态
     */
    private void getStudyLogList(final boolean refresh, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.myLearning");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("status", status);
        // Set before posting and cleared in both callbacks; while it is true, the scroll listener
        // skips further fetches.
        loading = true;
        HttpsClient httpsClient = new HttpsClient();
        httpsClient.post(params, new HttpResponseHandler() {
            @Override
            protected void onFailed(int statusCode, Exception error) {
                loading = false;
                // Only a scroll fetch raised pageIndex, so only that case is undone, and the next
                // scroll to the bottom asks for the same page again.
                if (!refresh) {
                    pageIndex--;
                }
                ToastUtils.showMessage(R.string.request_failed);
            }

            @Override
            protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                loading = false;
                try {
                    int code = response.getInt("code");
                    // Code 0 means success. Any other code shows tvNoInfo and hides the list, even
                    // when earlier pages are already loaded.
                    if (code == 0) {
                        if (refresh) {
                            studyLogList.clear();
                        }
                        JSONObject info = response.getJSONObject("info");
                        // total is refreshed on every successful page, so the scroll limit follows
                        // the server's latest count.
                        total = info.getInt("total");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass captures the generic type
                        // List<StudyLogItem>, which Gson needs to build typed items.
                        Type type = new TypeToken<List<StudyLogItem>>() {
                        }.getType();
                        List<StudyLogItem> list = gson.fromJson(info.getJSONArray("list").toString(), type);
                        studyLogList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // A successful response with an empty list still shows the list rather
                        // than tvNoInfo.
                        tvNoInfo.setVisibility(View.GONE);
                        rvStudyLog.setVisibility(View.VISIBLE);
                    } else {
                        tvNoInfo.setVisibility(View.VISIBLE);
                        rvStudyLog.setVisibility(View.GONE);
                    }
                    // The server's message is shown for both code outcomes.
                    ToastUtils.showMessage(response.getString("message"));
                } catch (Exception e) {
                    ToastUtils.showMessage(R.string.request_failed);
                }
            }

        });
    }

}
