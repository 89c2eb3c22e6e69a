/*
 * Shows the passed-in balance and a three-column grid of recharge options read from a stored
 * system string, lets the user pick one, and on the recharge button asks for a payment channel
 * before posting a top-up request. initViews parses the options, preselects the first one and sets
 * up the adapter, whose click listener unchecks every option, checks the tapped one and copies its
 * cash into curCash. The agree flag is toggled by ivBox and blocks recharging while false.
 * recharge sends curCash with the chosen channel and, on a successful reply, hands the returned
 * signed order to the matching payment SDK.
 */
package com.belvevio.myapplication.ui.wallet.recharge;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.alipay.ALiPayUtils;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.baseAdapter.OnItemSimpleClickListener;
import com.belvevio.myapplication.utils.DensityUtils;
import com.belvevio.myapplication.utils.Log;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.widget.ItemOffsetDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 充值中心
 */
public class RechargeActivity extends BaseActivity {
    /**
     * Intent extra key under which launch passes the balance text that initViews puts into tvCash.
     */
    private static final String BALANCE = "balance";
    @BindView(R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.ivBox)
    ImageView ivBox;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    private List<ItemRecharge> list;
    /**
     * Starts true, so recharging is allowed until the user taps ivBox.
     */
    private boolean agree = true;
    /**
     * Amount sent as topupAmount; set in initViews and replaced by the cash of whichever option is
     * tapped.
     */
    private String curCash;

    /**
     * The balance travels as a string and is shown as is, so the caller decides its formatting.
     */
    public static void launch(Context context, String balance) {
        context.startActivity(new Intent(context, RechargeActivity.class).putExtra(BALANCE, balance));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initTitle("充值中心");
        list = new ArrayList<>();
        tvCash.setText(getIntent().getStringExtra(BALANCE));

        try {
            // Parsing with org.json first makes malformed stored JSON fail with a JSONException
            // before fastjson maps each element onto ItemRe.
            String s = new JSONArray(SharedPref.getSysString("topup_virtual")).toString();
            Log.i("aaaaaaaa",s);
            List<ItemRe> itemResArrayList=com.alibaba.fastjson.JSONArray.parseArray(s,ItemRe.class);
            for (int i=0;i<itemResArrayList.size();i++){
                // Both ints are turned into strings for ItemRecharge, and options keep the order
                // of the stored array.
                list.add(new ItemRecharge(itemResArrayList.get(i).getApiId()+"",itemResArrayList.get(i).getBalance()+""));
                Log.i("aaaaaaaa",list.get(i).getCash());
            }
            // Preselects the first option, which needs at least one parsed entry; a JSONException
            // above skips this and leaves the list empty.
            list.get(0).setCheck(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("aaaaaaaa",list.size());
        // The amount label starts at 50 until an option is tapped.
        curCash = "50";
        tvRecharge.setText("支付金额：" + curCash + "元");

        rvRecharge.setLayoutManager(new GridLayoutManager(context, 3));

        // dp2px converts 7dp to pixels so the gaps between grid cells scale with screen density.
        rvRecharge.addItemDecoration(new ItemOffsetDecoration(DensityUtils.dp2px(7)));
        rvRecharge.setAdapter(new BaseRvAdapter<ItemRecharge>(list) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                // The type argument is ignored, so every cell is the same RechargeAdapterItem
                // sharing this one listener.
                return new RechargeAdapterItem(new OnItemSimpleClickListener<ItemRecharge>() {
                    @Override
                    public void onItemClick(ItemRecharge itemRecharge) {
                        // Clearing every option before checking the tapped one keeps a single
                        // selection; notifyDataSetChanged then redraws all cells so the old
                        // highlight disappears.
                        for (ItemRecharge recharge : RechargeActivity.this.list) {
                            recharge.setCheck(false);
                        }
                        itemRecharge.setCheck(true);
                        notifyDataSetChanged();
                        curCash = itemRecharge.getCash();
                        tvRecharge.setText("支付金额：" + curCash + "元");
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.btnRecharge, R.id.tvAgreement, R.id.ivBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:
                // With the agreement unchecked, only a toast is shown and no dialog or request
                // follows.
                if (!agree) {
                    ToastUtils.showMessage("请确认阅读《平台充值服务协议》");
                } else {
                    new MaterialDialog.Builder(context)
                            .title("支付方式")
                            .items(new ArrayList<String>() {{
                                add("支付宝");
                                add("微信");
                            }})
                            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    recharge(which == 0 ? "alipay" : "wxpay", curCash);
                                    return true;
                                }
                            })
                            .positiveText("确认")
                            .negativeText("取消")
                            .show();
                }
                break;
            case R.id.ivBox:
                // The image is set for the new state before agree flips: a checked box becomes
                // unchosen and an unchecked one chosen.
                if (agree) {
                    ivBox.setImageResource(R.drawable.login_unchosen);
                } else {
                    ivBox.setImageResource(R.drawable.login_chosen);
                }
                agree = !agree;
                break;
            case R.id.tvAgreement:
                // The agreement page address comes from the stored system string topup_url.
                WebActivity.launch(context, SharedPref.getSysString("topup_url"), "平台充值服务协议");
                break;
            default:
                break;
        }
    }

    /**
     * Posts the top-up asynchronously through AsyncHttpClient; payType is final because the
     * response handler reads it to pick the payment branch.
     */
    private void recharge(final String payType, String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.topupByThird");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("topupAmount", money);/////////充值的学习币
        params.put("topupVirtual", "0");
        params.put("otherType", payType);//alipay wxpay
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.service-host.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The reply is decoded as UTF-8 and parsed as JSON; a parse error or a missing
                    // key lands in the catch below and is only logged.
                    String result = new String(responseBody, "UTF-8");
                    JSONObject object = new JSONObject(result);
                    MyLog.i("topupByThird", "topupByThird=" + object.toString());
                    // Only ret 200 with data.code 0 starts a payment; ret 401 logs the user out,
                    // and any other value does nothing.
                    if (object.getInt("ret") == 200) {
                        JSONObject data = object.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            switch (payType) {
                                case "alipay":
                                    // For alipay, info.tradeNo supplies the parameter string and
                                    // signature for ALiPayUtils; success closes this screen, while
                                    // both failure callbacks only show a toast.
                                    JSONObject info1 = data.getJSONObject("info");
                                    JSONObject tradeNo = info1.getJSONObject("tradeNo");
                                    new ALiPayUtils(tradeNo.getString("parmsstr"), tradeNo.getString("sign"),
                                            context, new ALiPayUtils.PaySucceed() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.showMessage("支付成功");
                                            finish();
                                        }
                                    }, new ALiPayUtils.PayAffirm() {
                                        @Override
                                        public void onAffirm() {
                                            ToastUtils.showMessage("支付失败");
                                        }
                                    }, new ALiPayUtils.PayDefeated() {
                                        @Override
                                        public void onDefeated() {
                                            ToastUtils.showMessage("支付失败");
                                        }
                                    }).submitSign();
                                    break;
                                case "wxpay":
                                    JSONObject info2 = data.getJSONObject("info");
                                    JSONObject tradeNo1 = info2.getJSONObject("tradeNo");
                                    PayReq req = new PayReq();
                                    IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                                    api.registerApp("WX_APP_ID_PLACEHOLDER");
                                    // The payment request is sent only when openWXApp returns
                                    // true; otherwise nothing further happens.
                                    if (api.openWXApp()) {
                                        // Fields come from tradeNo's keys appid, partnerid,
                                        // prepayid, package, noncestr, timestamp and sign, so the
                                        // server reply must carry all seven or getString throws.
                                        req.appId = tradeNo1.getString("appid");
                                        req.partnerId = tradeNo1.getString("partnerid");
                                        req.prepayId = tradeNo1.getString("prepayid");
                                        req.packageValue = tradeNo1.getString("package");
                                        req.nonceStr = tradeNo1.getString("noncestr");
                                        req.timeStamp = tradeNo1.getString("timestamp");
                                        req.sign = tradeNo1.getString("sign");
                                        api.sendReq(req);
                                    }
                                    break;
                            }
                        }
                    } else if (object.getInt("ret") == 401) {
                        Logout.logout();
                    }
                } catch (Exception e) {
                    MyLog.e("topupByThird error=" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

}
