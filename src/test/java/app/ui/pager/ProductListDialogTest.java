/*
 * Tests the product-list dialog opened from a staff bubble, with its tabs, paging and detail
 * dialog. They also test the order-reselect card, which sends a new choice or, once expired, only
 * shows a toast. Before each test, start opens the service screen and installs a browser for https
 * links. The open helper runs one staff command and clicks the resulting bubble, so every dialog
 * test starts from a freshly sent list.
 */
package app.ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import app.resources.drawable.ViewIds;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The product lists that staff send, and the product cards whose choice the user makes again. */
@RunWith(RobolectricTestRunner.class)
public class ProductListDialogTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        // Waiting 1100 ms after opening lets the screen load before staff commands arrive.
        host.exec("call QiYuHelper.openServiceActivity");
        host.exec("wait 1100");
        // Registers a handler for https VIEW intents so a product link has an activity to start.
        host.exec("install com.browser/.Main android.intent.action.VIEW https:");
    }

    /**
     * Returns the output of clicking the bubble, which holds the opened dialog and its first page.
     */
    String open(String line) {
        host.exec(line);
        return host.exec("click 为您推荐以下商品");
    }

    @Test
    public void opensOnItsTabsAndATabLoadsItsFirstPageWhereTheIndicatorMoves() {
        String out = open("staff 小明 products");
        assertTrue(out, out.contains("DIALOG: ProductListDialog"));
        assertTrue(out, out.contains("[商品列表] [热销] [新品] [牌面] [长牌官方商城] [进店看看] [长牌月卡]"));
        out = host.exec("click 新品");
        assertTrue(out, out.contains("[新品] [牌面] [金牌礼包] [￥6] [新手] [限购一次] [新品预告]"));
        LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) ShadowDialog.getLatestDialog()
                .findViewById(ViewIds.ysf_im_dialog_product_list_line).getLayoutParams();
        // The indicator line sits under the second of three tabs, so its left margin is a third of
        // the screen width; a 480-pixel screen gives 160.
        assertEquals(host.front().getResources().getDisplayMetrics().widthPixels / 3, line.leftMargin);
    }

    @Test
    public void pullingUpLoadsTheTabsNextPageUntilThereIsNoMore() {
        open("staff 小明 products");
        // Each pull loads the tab's next page; the second finds nothing more.
        assertTrue(host.exec("pull ysf_ptr_layout_bot_list").contains("[长牌季卡] [￥80] [90天] [有货] [每天领取120钻石] [加载成功]"));
        assertTrue(host.exec("pull ysf_ptr_layout_bot_list").contains("[已全部加载]"));
    }

    @Test
    public void aListWithoutTabsShowsItsEmptyText() {
        assertTrue(open("staff 小明 products none").contains("[商品列表] [暂无可选商品]"));
    }

    @Test
    public void aProductOpensItsDetailWhoseDoneSendsItAndALinkOpensThroughTheAppsHandler() {
        open("staff 小明 products");
        assertTrue(host.exec("click 长牌月卡").contains("DIALOG: ProductDetailDialog"));
        String out = host.exec("click 完成");
        // Done sends the product's action back into the chat along with the bubble's title.
        assertTrue(out, out.contains(": [为您推荐以下商品] product_action buy_month"));
        // The bubble is clicked again because sending closed the list.
        host.exec("click 为您推荐以下商品");
        host.exec("click 新品");
        // The link starts the https handler installed in start.
        assertTrue(host.exec("click 新品预告").contains("STARTED: https://shop.example.com/new"));
    }

    @Test
    public void aBubbleListThatAnswersTheFirstTabFillsItsPage() {
        host.exec("staff 小明 card guess_list");
        String out = host.exec("click 猜您想要这些商品");
        assertTrue(out, out.contains("[猜您想要] [猜您想要] [青花牌面] [￥12] [永久] [有货] [长牌年卡]"));
    }

    @Test
    public void cancellingTheDetailShowsTheListBeneath() {
        open("staff 小明 products");
        host.exec("click 长牌月卡");
        // Cancel closes only the detail, so the chat screen still shows the list dialog.
        assertTrue(host.exec("click 取消").contains("SCREEN: ServiceMessageActivity: [商品列表]"));
    }

    @Test
    public void reselectingOffersTheChoicesAndSendsTheNewOne() {
        host.exec("staff 小明 card product_reselect");
        assertTrue(host.exec("click 重新选择").contains("[请选择要咨询的订单] [近期订单] [长牌季卡]"));
        host.exec("click 金牌礼包");
        String out = host.exec("click 完成");
        // The server receives the order's id and name, and the card then shows the new choice.
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains(": [] order_reselect order_20231113003 金牌礼包"));
        assertTrue(out, out.contains("[重新选择] [金牌礼包]"));
    }

    @Test
    public void anExpiredCardNoLongerOffersItsChoices() {
        host.exec("staff 小明 card product_reselect_late");
        // Past its time limit the card answers reselect with a toast instead of the choices.
        assertTrue(host.exec("click 重新选择").contains("TOAST: 重新选择已经超时"));
    }
}
