/*
 * Shows a detail card inline as its thumbnail, drawn with BotListPopup.CardViewHolder, and in a
 * popup that lists the detail's groups of two-cell pairs. refreshView binds the thumbnail and
 * shows a footer only when the thumbnail has an action. showPopup opens the popup, wires the mask
 * and close views to dismiss it, and hands its container to CardDetailBuilder.
 */
package app.message.bot.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.chat.card.model.CardLayout.CardAction;
import app.chat.card.model.CardLayout.CardCell;
import app.chat.card.model.DetailView;
import app.chat.card.model.SidePair;
import app.sdk.chat.util.WindowUtils;

import java.util.List;

/**
 * The detail_view card: its thumbnail, drawn by BotListPopup.CardViewHolder, and a "popup" action
 * that shows the detail's groups of pairs in a popup.
 */
public class CardDetailPopup extends BaseViewHolder implements View.OnClickListener, PopupWindow.OnDismissListener {
    private View maskView;

    private View closeView;

    private View footerLayout;

    private TextView footerText;

    private PopupWindow popupWindow;

    private DetailView cardDetail;

    /**
     * Built with fullWidth true and reused across refreshView calls; renderGroups clears it before
     * drawing.
     */
    private BotListPopup.CardViewHolder cardHolder;

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_card_detail;
    }

    @Override
    protected void initView() {
        LinearLayout cardLayout = (LinearLayout) findView(ViewIds.ysf_holder_card_layout);
        footerLayout = findView(ViewIds.ysf_bot_footer_layout);
        footerText = (TextView) findView(ViewIds.ysf_bot_footer_text);
        cardHolder = new BotListPopup.CardViewHolder(cardLayout, true);
    }

    @Override
    public void onClick(View v) {
        if (v == footerText) {
            // The footer runs the thumbnail's action, not an action on the detail as a whole.
            CardAction button = cardDetail.getThumbnail().getAction();
            AttachmentBinder.handle(button, this);
        } else if (v == closeView || v == maskView) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Returns the activity window's alpha to fully opaque when the popup closes.
        WindowUtils.setBackgroundAlpha(((Activity) context).getWindow(), 1.0f);
    }

    @Override
    protected void showPopup() {
        popupWindow = openPopup(LayoutIds.ysf_popup_window_card_detail, this);
        View content = popupWindow.getContentView();
        maskView = content.findViewById(ViewIds.ysf_bot_list_placeholder);
        closeView = content.findViewById(ViewIds.ysf_bot_list_close);
        maskView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The builder draws into the newly opened popup's container, which starts without group
        // views.
        new CardDetailBuilder((LinearLayout) content.findViewById(ViewIds.ysf_holder_card_layout)).renderDetailGroups(cardDetail.getList());
    }

    @Override
    protected final void refreshView() {
        // The attachment must be a DetailView; any other type fails this cast.
        cardDetail = (DetailView) message.getAttachment();
        cardHolder.renderGroups(cardDetail.getThumbnail());
        // The footer appears only when the thumbnail has an action; otherwise it is removed from
        // layout.
        if (cardDetail.getThumbnail().getAction() != null) {
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(cardDetail.getThumbnail().getAction().getLabel());
            footerText.setOnClickListener(this);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one view per group to the container and never clears it, so each call adds to what
     * the container already holds.
     */
    public static final class CardDetailBuilder {
        private LinearLayout container;

        public CardDetailBuilder(LinearLayout container) {
            this.container = container;
        }


        /**
         * For groups of sizes [2, 1], group 0 keeps the divider on item 0, hides it on item 1 and
         * keeps its space. Group 1 hides the divider on its only item and hides its space.
         */
        public final void renderDetailGroups(List<List<SidePair>> groups) {
            for (int i = 0; i < groups.size(); i++) {
                List<SidePair> group = groups.get(i);
                LinearLayout groupView =
                        (LinearLayout) LayoutInflater.from(container.getContext()).inflate(LayoutIds.ysf_popup_window_card_detail_group, container, false);
                LinearLayout groupRootContainer =
                        (LinearLayout) groupView.findViewById(ViewIds.ysf_card_detail_group);
                View space = groupView.findViewById(ViewIds.ysf_card_detail_space);
                for (int j = 0; j < group.size(); j++) {
                    SidePair cell = group.get(j);
                    LinearLayout detailItemView =
                            (LinearLayout) LayoutInflater.from(groupView.getContext()).inflate(LayoutIds.ysf_popup_window_card_detail_item, groupView, false);
                    LinearLayout detailItemRoot = detailItemView.findViewById(ViewIds.ysf_card_detail_item);
                    View divider = detailItemView.findViewById(ViewIds.ysf_card_detail_divider);
                    // Each SidePair must hold at least two cells, or pair[1] throws; each cell is
                    // drawn with a row count of 2.
                    CardCell[] pair = cell.getCells();
                    // each detail item always renders two cells side by side
                    for (int k = 0; k < 2; k++) {
                        CardCell pairCell = pair[k];
                        CardRenderer.render(pairCell, detailItemRoot, 2, false);
                    }
                    // The last item of a group has no divider under it.
                    if (j == group.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    groupRootContainer.addView(detailItemView);
                }
                // The trailing space is hidden only after the last group, so spaces separate
                // groups.
                if (i == groups.size() - 1) {
                    space.setVisibility(View.GONE);
                }
                container.addView(groupView);
            }
        }

    }
}
