/*
 * Renders a chat bubble with an optional header, a list of tappable rows and an optional footer.
 * Subclasses supply the texts and items, how each row is labelled and what a tap does. initView
 * looks up the views once and sets colors and link touch handling on the header and footer.
 * refreshView then rebuilds the bubble on each bind: it picks the background, shows or hides each
 * part and inflates one row per item. Style values come from the app's StyleConfig when set, with
 * resource defaults otherwise, and row taps come back through ClickableItemListener to
 * onItemClick.
 */
package session.evaluation.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.entity.SessionInfo;
import app.media.UrlBuilder;
import app.resources.drawable.AppConfig;
import app.resources.drawable.DimenResources;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.sdk.chat.api.StyleConfig;
import app.theme.ThemeManager;
import app.util.text.StringUtils;
import com.qiyukf.nim.uikit.session.emoji.EmojiConverter;
import com.qiyukf.nim.uikit.session.helper.LinkTouchListener;
import com.qiyukf.nim.uikit.session.helper.SpanHelper;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;

import java.util.List;

/**
 * T is the row item type; the robot holders in this package extend it raw and cast each item back
 * in bindItemText and onItemClick.
 */
public abstract class ClickableListViewHolder<T> extends MessageViewHolderBase {
    /**
     * Protected so subclasses can append their own views to the bubble, as
     * RobotEvaluationViewHolder does with its rating strip.
     */
    protected LinearLayout contentLayout;
    private View headerLayout;
    private View headerDivider;
    private View footerLayout;
    private View footerDivider;
    private LinearLayout listContainer;
    private TextView headerText;
    private TextView footerText;

    /**
     * When true, header text goes to the rich-text renderer instead of emoji conversion and spans;
     * both rich flags default to plain text.
     */
    protected boolean isTextRich() {
        return false;
    }

    protected boolean isFooterRich() {
        return false;
    }

    /**
     * When this returns false, rows are drawn disabled in grey, but they still get a click
     * listener.
     */
    protected boolean isItemSelectable() {
        return true;
    }

    protected abstract String getHeaderText();

    protected abstract String getFooterText();

    protected abstract List<T> getItems();

    protected abstract void bindItemText(TextView itemView, T item);

    protected abstract void onItemClick(T item);

    /**
     * Applies the configured text size first. Rich text is then handed to the renderer with the
     * bubble's rich image max width dimension as its cap. Otherwise emoji are converted and the
     * result is wrapped as a spannable, so the link touch listener can act on it.
     */
    private void renderText(TextView textView, String text, boolean rich) {
        applyTextSize(textView);
        if (rich) {
            UrlBuilder.renderRichText(textView, text, (int) textView.getResources().getDimension(DimenResources.ysf_bubble_content_rich_image_max_width), message.getSessionId());
        } else {
            textView.setText(SpanHelper.makeSpannable(context, EmojiConverter.convert(context, text, message.getSessionId())));
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_clickable_list;
    }

    /**
     * Must run before refreshView, which uses every view found here. Header and footer share the
     * link touch listener so that links inside them respond to taps.
     */
    @Override
    protected void initView() {
        contentLayout = (LinearLayout) findView(ViewIds.ysf_clickable_list_content);
        headerLayout = findView(ViewIds.ysf_clickable_list_header);
        this.headerText = (TextView) findView(ViewIds.ysf_clickable_list_header_text);
        headerDivider = findView(ViewIds.ysf_clickable_list_header_divider);
        listContainer = (LinearLayout) findView(ViewIds.ysf_clickable_list_container);
        footerLayout = findView(ViewIds.ysf_clickable_list_footer);
        footerText = (TextView) findView(ViewIds.ysf_clickable_list_footer_text);
        footerDivider = findView(ViewIds.ysf_clickable_list_footer_divider);
        headerText.setTextColor(getTextColor(headerText.getContext()));
        headerText.setLinkTextColor(getLinkColor(headerText.getContext()));
        headerText.setOnTouchListener(LinkTouchListener.getInstance());
        footerText.setTextColor(getTextColor(footerText.getContext()));
        footerText.setLinkTextColor(getLinkColor(footerText.getContext()));
        footerText.setOnTouchListener(LinkTouchListener.getInstance());
    }

    @Override
    protected void refreshView() {
        // Bubble background: the configured one if set, otherwise the default selector.
        int background;
        if (isLeft()) {
            StyleConfig style = AppConfig.getOptions().styleConfig;
            if (style != null) {
                background = style.leftBackground;
                // A zero or negative configured id counts as unset and falls back to the default
                // no-padding selector.
                if (background <= 0) {
                    background = DrawableIds.ysf_message_left_bg_no_padding_selector;
                }
            } else {
                background = DrawableIds.ysf_message_left_bg_no_padding_selector;
            }
        } else {
            StyleConfig style = AppConfig.getOptions().styleConfig;
            if (style != null) {
                background = style.rightBackground;
                if (background <= 0) {
                    background = DrawableIds.ysf_message_right_bg_no_padding_selector;
                }
            } else {
                background = DrawableIds.ysf_message_right_bg_no_padding_selector;
            }
        }
        contentLayout.setBackgroundResource(background);
        // Only bubbles that are not on the left side are passed to the theme manager.
        if (!isLeft()) {
            ThemeManager.getInstance().applyTheme(contentLayout);
        }
        String headerString = getHeaderText();
        // A shown header hides its divider here; the divider comes back below only if a non-empty
        // list follows it.
        if (!TextUtils.isEmpty(headerString)) {
            headerLayout.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.GONE);
            renderText(this.headerText, headerString, isTextRich());
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        List<T> items = getItems();
        // Old rows are cleared first because the holder is reused for other messages. A null list
        // and an empty list both hide the container.
        listContainer.removeAllViews();
        if (items == null || items.isEmpty()) {
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            if (headerLayout.getVisibility() == View.VISIBLE) {
                headerDivider.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                View itemLayout = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_clickable_item, null);
                TextView itemView = (TextView) itemLayout.findViewById(ViewIds.ysf_clickable_item_text);
                applyTextSize(itemView);
                bindItemText(itemView, item);
                if (isItemSelectable()) {
                    itemView.setEnabled(true);
                    int textColor;
                    // With the theme enabled, rows take the theme's configured color; otherwise
                    // they take the style link color or its resource default.
                    if (ThemeManager.getInstance().isEnabled()) {
                        int defaultLinkColor = Color.parseColor(ThemeManager.getInstance().isEnabled() ? ThemeManager.getInstance().getConfig().getColor() : "#337EFF");
                        textColor = defaultLinkColor;
                    } else {
                        textColor = getLinkColor(itemView.getContext());
                    }
                    itemView.setTextColor(textColor);
                } else {
                    itemView.setEnabled(false);
                    itemView.setTextColor(context.getResources().getColor(UiColors.ysf_grey_999999));
                }
                itemView.setOnClickListener(new ClickableItemListener(this, item));
                // Each row is inflated with no parent and added here with match-parent width (-1)
                // and wrap-content height (-2).
                listContainer.addView(itemLayout, -1, -2);
            }
        }

        String footerString = this.getFooterText();
        // The footer text is normalized before rendering. Its divider shows only when something is
        // visible above it, either the header or the list.
        if (!TextUtils.isEmpty(footerString)) {
            this.footerLayout.setVisibility(View.VISIBLE);
            footerString = StringUtils.normalize(footerString);
            this.renderText(this.footerText, footerString, this.isFooterRich());
            if (this.headerLayout.getVisibility() == View.VISIBLE || this.listContainer.getVisibility() == View.VISIBLE) {
                this.footerDivider.setVisibility(View.VISIBLE);
            } else {
                this.footerDivider.setVisibility(View.GONE);
            }
        } else {
            this.footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getTopPadding() {
        return 0;
    }

    @Override
    protected int getBottomPadding() {
        return 0;
    }

    /**
     * Decides whether an item tap may act. It returns true in any of these cases: no message is
     * bound; the session info exists and is enabled; there is no last evaluation; the evaluate
     * state is anything but 0; or the session's robot id equals this holder's uid. It returns
     * false only when all of them fail.
     */
    protected final boolean isEnabledItem() {
        if (message == null) {
            return true;
        }
        SessionInfo session = AppConfig.getSessionManager().getSessionInfo(message.getSessionId());
        if (session != null && session.enabled) {
            return true;
        }
        return AppConfig.getSessionManager().getLastEvaluation(message.getSessionId()) == null
                || AppConfig.getSessionManager().getEvaluateState(message.getSessionId()) != 0
                || AppConfig.getSessionManager().getRobotId(message.getSessionId()) == getUid();
    }

    /**
     * Leaves the view's size alone unless the style gives a positive text size.
     */
    private static void applyTextSize(TextView textView) {
        StyleConfig style = AppConfig.getOptions().styleConfig;
        if (style != null && style.textSize > 0) {
            textView.setTextSize(style.textSize);
        }
    }

    /**
     * A style color of 0 counts as unset, so the resource default is used; getLinkColor follows
     * the same rule.
     */
    private static int getTextColor(Context context) {
        StyleConfig style = AppConfig.getOptions().styleConfig;
        if (style != null && style.textColor != 0) {
            return style.textColor;
        }

        return context.getResources().getColor(UiColors.ysf_black_333333);
    }

    private static int getLinkColor(Context context) {
        StyleConfig style = AppConfig.getOptions().styleConfig;
        if (style != null && style.linkColor != 0) {
            return style.linkColor;
        }

        return context.getResources().getColor(UiColors.ysf_text_link_color_blue);
    }
}
