/*
 * Walks from MineWalletActivity's balance to RechargeActivity and checks its amount tiles, its
 * agreement box and two payment ways. Robolectric only records started intents, so nextStarted
 * takes each one and the test starts or inspects it by hand. Exactly one tile is checked at a
 * time, paying without the agreement gives a toast, and way 0 ends in a "支付失败" toast while way 1
 * gives none and leaves the screen open.
 */
package com.belvevio.myapplication.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.wallet.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    /**
     * A tile counts as checked when its amount text is drawn in opaque white; returning text
     * rather than a boolean lets a failed assertEquals show which tile differs.
     */
    private static String tile(RecyclerView tiles, int index) {
        return ((TextView) row(tiles, index).findViewById(R.id.tvCash)).getCurrentTextColor() == 0xFFFFFFFF ? "checked" : "";
    }

    /**
     * Opens the payment-way dialog with the recharge button, selects the row at index way and
     * confirms it; the dialog is the latest one ShadowDialog recorded.
     */
    private static void pay(RechargeActivity recharge, int way) {
        click(recharge.findViewById(R.id.btnRecharge));
        MaterialDialog ways = (MaterialDialog) ShadowDialog.getLatestDialog();
        ways.setSelectedIndex(way);
        click(ways.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void rechargeChoosesOneTileNeedsTheAgreementAndPaymentAnswersUnpaid() {
        loadConfig();
        signIn(USER_MOBILE, USER_PASSWORD);
        MineWalletActivity wallet = start(MineWalletActivity.class);
        assertEquals("120", ((TextView) wallet.findViewById(R.id.tvBalance)).getText().toString());
        click(wallet.findViewById(R.id.btnRecharge));
        Intent next = nextStarted();
        RechargeActivity recharge = start(RechargeActivity.class, next);
        assertEquals("120", ((TextView) recharge.findViewById(R.id.tvCash)).getText().toString());

        RecyclerView tiles = recharge.findViewById(R.id.rvRecharge);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals("checked", tile(tiles, 0));
        click(row(tiles, 1).findViewById(R.id.flRecharge));
        assertEquals("", tile(tiles, 0));
        assertEquals("checked", tile(tiles, 1));
        assertEquals("", tile(tiles, 2));
        assertEquals("支付金额：100元", ((TextView) recharge.findViewById(R.id.tvRecharge)).getText().toString());

        // The agreement box starts ticked: the first click unticks it so paying is refused with a
        // toast, and the second ticks it again before payment.
        click(recharge.findViewById(R.id.ivBox));
        click(recharge.findViewById(R.id.btnRecharge));
        assertEquals("请确认阅读《平台充值服务协议》", ShadowToast.getTextOfLatestToast());
        click(recharge.findViewById(R.id.ivBox));
        click(recharge.findViewById(R.id.tvAgreement));
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://api.example/web/topup_agreement.html", agreement.getStringExtra("linkUrl"));

        pay(recharge, 0);
        waitForToast("支付失败");
        // Clearing the last toast lets the null check below see only what the second payment
        // shows.
        ShadowToast.reset();
        pay(recharge, 1);
        idleFor(1000);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // An unpaid answer keeps the recharge screen open.
        assertFalse(recharge.isFinishing());
    }
}
