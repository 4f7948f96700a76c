/*
 * Each test has the staff side push one bot card and checks the rendered text, the links it opens,
 * the actions it sends back and the popups it opens. start() opens the service screen, waits for
 * the session and installs a handler for https VIEW intents, so link clicks show as STARTED lines.
 * card(id) asks the staff member to send the card with that id and returns the rendered output.
 * Sent actions appear in the output as the label in brackets, then the action name and its
 * parameters.
 */
package app.message.bot.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;

import host.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each bot card as the server stand-in sends it: what it shows and what its clicks do. */
@RunWith(RobolectricTestRunner.class)
public class BotCardTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        host.exec("call QiYuHelper.openServiceActivity");
        host.exec("wait 1100");
        host.exec("install com.browser/.Main android.intent.action.VIEW https:");
    }

    String card(String id) {
        return host.exec("staff 小明 card " + id);
    }

    @Test
    public void actionListOpensLinksSendsActionsAndRefusesOnceTheSessionIsOver() {
        assertTrue(card("action_list").contains("[请选择您要办理的业务] [查询订单] [帮助中心]"));
        // Entries with a link open it. Entries with an action send it to staff with its
        // parameters, and the server's answer card follows.
        assertTrue(host.exec("click 帮助中心").contains("STARTED: https://help.example.com"));
        String out = host.exec("click 查询订单");
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains(": [查询订单] order_query {\"days\":30}"));
        assertTrue(out, out.contains("[近30天您有1笔订单]"));
        host.exec("staff 小明 close");
        host.exec("back");
        // the closed session's bubble pushes the card up: back to the top of the list
        ((ListView) host.find("ysf_message_list_view")).setSelection(0);
        host.exec("wait 10");
        // Once the session is over, the same entry only toasts that the message is no longer
        // valid.
        assertTrue(host.exec("click 查询订单").contains("TOAST: 消息已失效"));
    }

    @Test
    public void orderDetailShowsTheOrderAndOpensItsLink() {
        String out = card("order_detail");
        assertTrue(out, out.contains("[订单详情] [已发货] [张三] [四川省成都市锦江区红星路88号] [订单号：20231111001] [下单时间：2023-11-11 10:00] [付款时间：2023-11-11 10:01]"));
        // The whole detail row is the click target that opens the order's link.
        assertTrue(host.exec("click ll_message_item_detail_parent").contains("STARTED: https://order.example.com/20231111001"));
    }

    @Test
    public void refundActivityPageAndErrorShowTheirContent() {
        assertTrue(card("refund_detail").contains("[退款详情] [退款成功]"));
        assertTrue(card("active_page").contains("[会员日：充值满100送20] [立即参与]"));
        assertTrue(card("error_msg").contains("[查询失败，请稍后再试]"));
    }

    @Test
    public void mixReplySendsThePickedReplyAndTheServerAnswersWithItsCard() {
        assertTrue(card("mix_reply").contains("[您想咨询哪方面的问题？] [查看物流] [申请退款]"));
        String out = host.exec("click 查看物流");
        // The picked reply goes out as its action with the order number, and the answer is a
        // logistics card showing its first entries.
        assertTrue(out, out.contains(": [查看物流] logistic_query {\"orderNo\":\"20231111001\"}"));
        assertTrue(out, out.contains("[物流信息] [顺丰快递 SF1234567890] [已签收] [11-13 15:20] [派送中] [11-13 09:02] [到达成都转运中心] [11-12 22:41] [查看更多] [如有问题请联系客服]"));
        out = host.exec("click 查看更多");
        // The more button reveals the older entries of the logistics trail.
        assertTrue(out, out.contains("[到达成都转运中心] [11-12 22:41] [已发出] [11-11 18:30] [已揽收] [11-11 16:05] [如有问题请联系客服]"));
    }

    @Test
    public void orderListOpensThePagedPopupThatLoadsMoreAndSendsOrOpensGoods() {
        String out = card("order_list");
        assertTrue(out, out.contains("[您的订单] [长牌旗舰店] [已发货] [长牌礼盒]") && out.contains("[长牌会员] [已完成] [月卡] [30天] [¥30] [x1] [已完成] [查看全部订单]"));
        out = host.exec("click 查看全部订单");
        // The popup starts with the first page of orders.
        assertTrue(out, out.contains("[我的订单] [关闭] [长牌旗舰店] [已发货] [长牌礼盒] [经典版] [¥99] [x1] [运输中] [牌桌垫]"));
        out = host.exec("click 牌桌垫");
        // An item without a link sends a goods action with its id; an item with a link opens it
        // instead, as the next click shows.
        assertTrue(out, out.contains(": [] goods {\"id\":2}") && out.contains("[牌桌垫 绿色]"));
        host.exec("click 查看全部订单");
        assertTrue(host.exec("click 长牌礼盒").contains("STARTED: https://shop.example.com/g/1"));
        host.exec("click 查看全部订单");
        // Each pull loads another page. The second pull returns the last page and reports that
        // everything is loaded.
        assertTrue(host.exec("pull ysf_ptr_layout_bot_list").contains("[加载成功]"));
        out = host.exec("pull ysf_ptr_layout_bot_list");
        assertTrue(out, out.contains("[长牌旧货店] [已完成] [旧版长牌]") && out.contains("[已全部加载]"));
    }

    @Test
    public void cardLayoutSendsOrOpensItsRowsAndItsPopupLoadsMorePages() {
        assertTrue(card("card_layout").contains("[为您推荐以下套餐] [月卡套餐] [¥30] [30天无限畅玩] [季卡套餐] [¥80] [查看全部套餐]"));
        // The season row opens its link, while the month row sends its plan action and gets a
        // confirmation.
        assertTrue(host.exec("click 季卡套餐").contains("STARTED: https://shop.example.com/plan/2"));
        String out = host.exec("click 月卡套餐");
        assertTrue(out, out.contains(": [月卡套餐] plan {\"id\":1}") && out.contains("[已为您选择月卡套餐]"));
        assertTrue(host.exec("click 查看全部套餐").contains("[为您推荐以下套餐] [关闭] [月卡套餐]"));
        out = host.exec("pull ysf_ptr_layout_bot_list");
        // Two pulls exhaust the popup's pages.
        assertTrue(out, out.contains("[季卡套餐] [¥80] [年卡套餐] [加载成功]"));
        assertTrue(host.exec("pull ysf_ptr_layout_bot_list").contains("[已全部加载]"));
    }

    @Test
    public void detailViewShowsItsThumbnailThenItsPairsInThePopup() {
        assertTrue(card("detail_view").contains("[订单 20231111001] [共2件 合计¥138] [查看详情]"));
        String out = host.exec("click 查看详情");
        assertTrue(out, out.contains("[关闭] [收货人] [张三] [电话] [138****0000] [实付] [¥138]"));
        out = host.exec("click 关闭");
        // Closing the popup keeps the card's button and removes the pairs from view.
        assertTrue(out, out.contains("[查看详情]") && !out.contains("[收货人]"));
    }

    @Test
    public void goodsAsksTheServiceForOtherGoods() {
        assertTrue(card("goods").contains("[长牌礼盒] [经典版] [¥99] [x1] [运输中] [换个商品]"));
        String out = host.exec("click 换个商品");
        // The reselect button sends the goods id as its parameter, and the server answers with an
        // order list card.
        assertTrue(out, out.contains(": [换个商品] goods_reselect g1") && out.contains("[您的订单] [长牌旗舰店]"));
    }

    @Test
    public void slidingListSendsItsProductsOnceAndTheyOpenSendOrChangeTheBatch() {
        String out = card("horizontal_sliding_list");
        // Receiving the card sends one message with empty brackets and content to staff; the final
        // check shows it is not repeated on the next staff line.
        assertTrue(out, out.contains(": []  \n") && out.contains("[猜你喜欢] [长牌礼盒] [经典版] [¥99]") && out.contains("[¥19] [换一批]"));
        assertTrue(host.exec("click 长牌礼盒").contains("STARTED: https://shop.example.com/g/1"));
        out = host.exec("click 牌桌垫");
        // A product with a link opens it; the other sends a product action with its id.
        assertTrue(out, out.contains(": [] product_action p2") && out.contains("[换个商品]"));
        out = host.exec("click 换一批");
        assertTrue(out, out.contains(": [换一批] recommend_more batch2") && out.contains("[旧版长牌] [收藏版] [¥199]"));
        // Each batch click sends the batch marker and gets the next set of products.
        assertTrue(host.exec("click 换一批").contains("[年卡] [365天] [¥298]"));
        assertFalse(host.exec("staff 小明 say 好的").contains(": []"));
    }

    @Test
    public void submittedFormShowsItsFieldsAndPreviewsItsImage() {
        assertTrue(card("bot_form").contains("[联系人] [张三] [问题描述] [牌桌垫起皱] [照片] [牌桌垫.jpg] [1.54 kB]"));
        host.exec("click 牌桌垫.jpg");
        // Tapping the image starts a preview whose urls extra lists the image's address.
        assertEquals(List.of("https://img.example.com/mat.jpg"), host.started.get(host.started.size() - 1).getStringArrayListExtra("urls"));
    }

    @Test
    public void orderStatusButtonsOpenTheOrderOrAskForItsLogistics() {
        assertTrue(card("order_status").contains("[订单状态] [您的订单已发货] [查看物流] [订单详情]"));
        assertTrue(host.exec("click 订单详情").contains("STARTED: https://order.example.com/20231111001"));
        String out = host.exec("click 查看物流");
        // Logistics is requested with the order number, as in the mix reply.
        assertTrue(out, out.contains(": [查看物流] logistic_query {\"orderNo\":\"20231111001\"}") && out.contains("[物流信息]"));
    }

    @Test
    public void aRadioCardFromStaffIsNoRobotsAndItsOptionsSendNothing() {
        assertTrue(card("radio_button").contains("[请问您遇到了哪类问题？] [如何充值] [长牌怎么玩]"));
        String out = host.exec("click 长牌怎么玩");
        // Options of a radio card from staff send nothing and only toast that the message is no
        // longer valid.
        assertTrue(out, out.contains("TOAST: 消息已失效") && !out.contains("SERVER:"));
    }

    @Test
    public void staticUnionShowsItsPictureFromTheServerAndPreviewsIt() {
        card("static_union");
        ImageView picture = (ImageView) host.find("ysf_message_mix_container#0");
        // The picture loads in the background, so the test polls with host.until before clicking
        // it.
        host.until(() -> picture.getDrawable() != null);
        host.exec("click ysf_message_mix_container#0");
        String url = host.started.get(host.started.size() - 1).getStringArrayListExtra("urls").get(0);
        // The previewed URL is the event.png served by the local server.
        assertTrue(url, picture.getDrawable() != null && url.matches("http://127\\.0\\.0\\.1:\\d+/event\\.png"));
    }

    @Test
    public void staticUnionShowsRichTextAndItsButtonsSendTheirActionOrText() {
        assertTrue(card("static_union").contains("[新手礼包 领取规则] [活动截止到月底] [立即领取] [我要咨询]"));
        String out = host.exec("click 立即领取");
        // A button with an action sends it with its parameters; a text button sends its text as a
        // plain message.
        assertTrue(out, out.contains(": [立即领取] gift_claim {\"gift\":1}") && out.contains("[礼包已发放到您的账户]"));
        assertTrue(host.exec("click 我要咨询").contains(": 怎么领取礼包"));
    }
}
