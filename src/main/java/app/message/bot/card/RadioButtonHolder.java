/*
 * Renders a choice card in one of two modes chosen by the attachment. A single-choice card shows
 * its options as a row of animated quick-entry tags, and a tap sends that tag's label through
 * ActionItemClickListener. A checkbox card shows toggleable tags and a submit button.
 * TagListAdapter and TagClickListener read and edit the model's selected indexes, and
 * SubmitClickListener sends the joined labels and marks the card done.
 */
package app.message.bot.card;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.drawable.AppConfig;
import app.R;
import app.chat.ChatTheme;
import app.chat.card.model.RadioButton;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.media.UrlBuilder;
import app.sdk.base.util.DensityUtils;
import app.sdk.model.json.base.JsonEntity;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class RadioButtonHolder extends BaseViewHolder {

    private TextView titleView;
    private com.qiyukf.nim.uikit.session.helper.LinkTouchListener touchHelper;
    private TagFlowLayout tagLayout;
    private View submitButton;

    /**
     * Parsed attachment of the bound message. refreshView reassigns it on every refresh, and the
     * submit and tag listeners and the adapter read its options and selection set through this
     * field.
     */
    RadioButton model;

    /**
     * Rebuilds the single-choice tag row from scratch, so a second refresh does not duplicate
     * tags.
     */
    private void renderTags(List<RadioButton.RadioOption> list) {
        LinearLayout container = getContainer();
        container.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            RadioButton.RadioOption option = list.get(i);
            com.qiyukf.unicorn.widget.TagView tag = new com.qiyukf.unicorn.widget.TagView(context);
            tag.setContent("", option.getLabel());
            // Staggers the entry animation: the shift doubles (i + 1) * 100, so the first tag
            // waits 200, the second 400 and the third 600.
            tag.setAnimationDelay((i + 1) * 100 << 1);
            // Tags animate only until the model records that its animation was shown.
            tag.setAnimate(!model.isAlreadyShowAnimation());
            tag.setTextSize(context.getResources().getDimension(R.dimen.ysf_text_size_14));
            tag.setOnClickListener(new ActionItemClickListener(this, option));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(36.0F));
            lp.leftMargin = DensityUtils.dp(i == 0 ? 0.0F : 4.0F);
            lp.rightMargin = DensityUtils.dp(4.0F);
            tag.setLayoutParams(lp);

            ChatTheme theme = AppConfig.getOptions().theme;
            int color = theme != null && theme.quickEntryTextColor != 0 ? theme.quickEntryTextColor : context.getResources().getColor(R.color.ysf_black_333333);
            tag.getTextView().setTextColor(color);
            if (ThemeManager.getInstance().isEnabled()) {
                tag.getRootView().setBackgroundDrawable(SelectorFactory.createFilledSelector(ThemeManager.getInstance().getConfig().getColor(), "#ffffff"));
            } else {
                int background = theme == null || theme.quickEntryBackground == 0 ? R.drawable.ysf_message_quick_entry_item_bg : theme.quickEntryBackground;
                tag.getRootView().setBackgroundResource(background);
            }
            container.addView(tag);
        }
    }

    void setSubmitEnabled(boolean hasSel) {
        if (submitButton != null) {
            submitButton.setEnabled(hasSel);
        }
    }

    /** The row of the quick entries that the options of a single choice become. */
    private LinearLayout getContainer() {
        return (LinearLayout) findView(R.id.ysf_ll_radio_btn_container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_msg_item_radio_btn;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.ysf_tv_radio_btn_title);
        tagLayout = (TagFlowLayout) findView(R.id.ysf_radio_btn_tag_layout);
        submitButton = findView(R.id.ysf_radio_btn_submit);
        touchHelper = com.qiyukf.nim.uikit.session.helper.LinkTouchListener.getInstance();
        titleView.setOnTouchListener(touchHelper);
    }

    /**
     * True for a single-choice card whose quick entries have not been marked shown. The model is
     * loaded lazily here, so the check works even when refreshView has not set it yet.
     */
    @Override
    protected boolean isReadOnly() {
        if (model == null) {
            model = (RadioButton) message.getAttachment();
        }

        return !model.isAlreadyShowQuickEntry() && !model.isCheckBox();
    }

    @Override
    protected boolean isPending() {
        if (model == null) {
            model = (RadioButton) message.getAttachment();
        }
        return !model.isCheckBoxDone() && model.isCheckBox();
    }

    @Override
    protected final void refreshView() {
        // Reassigned from the attachment on every refresh, so a holder bound to a new message
        // never keeps the old model.
        model = (RadioButton) message.getAttachment();
        // The two predicates exclude each other, so at most one of the quick-entry row and the tag
        // layout with submit is visible; a submitted checkbox card shows neither.
        getContainer().setVisibility(isReadOnly() ? View.VISIBLE : View.GONE);
        tagLayout.setVisibility(isPending() ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(isPending() ? View.VISIBLE : View.GONE);
        int width = (int) titleView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
        UrlBuilder.renderRichText(titleView, model.getLabel(), width, message.getSessionId());
        // Checkbox cards always return here, so the single-choice tags and the animation
        // bookkeeping below never run for them. A submitted checkbox card only redraws its title.
        if (model.isCheckBox()) {
            if (!model.isCheckBoxDone()) {
                List<RadioButton.RadioOption> list = model.getList();
                TagListAdapter adapter = new TagListAdapter(this, list);
                TagClickListener listener = new TagClickListener(this);
                tagLayout.setAdapter(adapter);
                tagLayout.setOnTagClickListener(listener);
                if (ThemeManager.getInstance().isEnabled()) {
                    String color = ThemeManager.getInstance().getConfig().getColor();
                    StateListDrawable drawable;
                    // An empty theme color leaves no drawable, which clears the submit button's
                    // background.
                    if (TextUtils.isEmpty(color)) {
                        drawable = null;
                    } else {
                        // Enabled: themed fill; disabled: grey fill with a light outline
                        GradientDrawable enabled = new GradientDrawable();
                        drawable = new StateListDrawable();
                        enabled.setColor(Color.parseColor(color));
                        enabled.setShape(GradientDrawable.RECTANGLE);
                        enabled.setCornerRadius(DensityUtils.dp(30.0F));
                        GradientDrawable disabled = new GradientDrawable();
                        disabled.setColor(Color.parseColor("#E1E3E6"));
                        disabled.setShape(GradientDrawable.RECTANGLE);
                        disabled.setCornerRadius(DensityUtils.dp(30.0F));
                        disabled.setStroke(DensityUtils.dp(0.5F), Color.parseColor("#F2F2F5"));
                        drawable.addState(new int[]{android.R.attr.state_enabled}, enabled);
                        drawable.addState(new int[0], disabled);
                    }
                    submitButton.setBackgroundDrawable(drawable);
                }
                setSubmitEnabled(!model.getSelectedIndexes().isEmpty());
                submitButton.setOnClickListener(new SubmitClickListener(this));
            }
            return;
        }

        renderTags(model.getList());
        // The flag is set after renderTags, so this first pass still animates. Saving it as a
        // message extra and updating the stored message keeps later refreshes from animating
        // again.
        if (!model.isAlreadyShowAnimation()) {
            model.markAlreadyShowAnimation();
            ((JsonEntity) model.getMessage()).putExtra("isAlreadyShowAnimation", true);
            ServiceRegistry.getService(MessageService.class).updateMessage(message, false);
        }
    }
}
