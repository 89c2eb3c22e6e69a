/*
 * Renders one recharge option cell: handleData picks the selected or unselected background and
 * text colors from isCheck and writes the cash as a coin amount and a price. A tap anywhere on
 * flRecharge passes curItem to the listener supplied by RechargeActivity, which updates the
 * selection and redraws.
 */
package com.belvevio.myapplication.ui.wallet.recharge;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.OnItemSimpleClickListener;

public class RechargeAdapterItem extends BaseAdapterItem<ItemRecharge> {

    @BindView(R.id.flRecharge)
    FrameLayout flRecharge;
    @BindView(R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.tvRMB)
    TextView tvRMB;
    private OnItemSimpleClickListener<ItemRecharge> listener;

    public RechargeAdapterItem(OnItemSimpleClickListener<ItemRecharge> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_recharge;
    }

    @Override
    public void handleData(ItemRecharge itemRecharge, int position) {
        // Both branches set all three views, so a reused cell never keeps the look of its previous
        // option.
        if (itemRecharge.isCheck()) {
            flRecharge.setBackgroundResource(R.drawable.btn_red);
            tvCash.setTextColor(context.getResources().getColor(R.color.A));
            tvRMB.setTextColor(context.getResources().getColor(R.color.A));
        } else {
            flRecharge.setBackgroundResource(R.drawable.box_red);
            tvCash.setTextColor(context.getResources().getColor(R.color.F));
            tvRMB.setTextColor(context.getResources().getColor(R.color.F));
        }
        // The same cash string fills both labels, once with a suffix and once with a yuan sign, so
        // 50 shows as 50学币 and ¥50.
        tvCash.setText(itemRecharge.getCash()+ "学币");
        tvRMB.setText("¥" + itemRecharge.getCash());
    }

    @OnClick(R.id.flRecharge)
    public void onViewClicked() {
        listener.onItemClick(curItem);
    }

}
