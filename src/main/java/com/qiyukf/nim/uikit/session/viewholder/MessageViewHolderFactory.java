/*
 * Maps each message to the holder class that draws its row and to the handler that marks it read
 * when shown. Both lookups use the exact class of the message's attachment as the key, from tables
 * filled once in the static block. A miss falls back to MessageTextViewHolder and to the incoming
 * reader. getViewTypeCount is derived from the holder table, so the list's type count follows it.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import app.chat.card.model.ActionList;
import app.chat.card.model.ActivePage;
import app.chat.card.model.BotForm;
import app.chat.card.model.CardLayout;
import app.chat.card.model.DetailView;
import app.chat.card.model.DrawerList;
import app.chat.card.model.HorizontalSlidingLabel;
import app.chat.card.model.HorizontalSlidingList;
import app.chat.card.model.OrderStatus;
import app.chat.card.model.StaticUnion;
import app.chat.card.model.OrderDetail;
import app.chat.card.model.RadioButton;
import app.chat.card.model.RefundDetail;
import app.chat.handler.ReadStateHandler;
import app.chat.request.ChoiceRequest;
import app.chat.robot.MultiChoiceAnswer;
import app.core.chat.protocol.robot.EvaluateResult;
import app.core.chat.protocol.robot.RobotAnswer;
import app.core.support.chat.card.model.LogisticInfo;
import app.core.support.protocol.attachment.bot.template.model.GoodsMessage;
import app.message.bot.card.ActionListHolder;
import app.message.bot.card.ActivityHolder;
import app.message.bot.card.BotListPopup;
import app.message.bot.card.BotProductViewHolder;
import app.message.bot.card.CardDetailPopup;
import app.message.bot.card.CustomActionHolder;
import app.message.bot.card.FormRequestHolder;
import app.message.bot.card.MixHolder;
import app.message.bot.card.OrderStatusHolder;
import app.message.bot.card.GoodsHolder;
import app.message.bot.card.LogisticHolder;
import app.message.bot.card.MixReplyHolder;
import app.message.bot.card.OrderChoiceView;
import app.message.bot.card.OrderListHolder;
import app.message.bot.card.OrderDetailHolder;
import app.message.bot.card.RadioButtonHolder;
import app.message.bot.card.RecommendHolder;
import app.message.bot.card.RefundHolder;
import app.sdk.chat.model.bot.card.OrderList;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;
import app.task.message.custom.MixReplyMessage;
import app.chat.service.protocol.attach.notify.WithdrawMessage;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.sdk.chat.message.event.EvaluationRequest;
import app.sdk.chat.message.notice.QueueItem;
import app.sdk.chat.message.notice.RobotEvaluation;
import app.session.info.MessageFlags;
import app.session.model.MessageView;

import session.evaluation.holder.EvaluateEventViewHolder;
import session.evaluation.holder.EvaluationViewHolder;
import session.evaluation.holder.QueueEventViewHolder;
import session.evaluation.holder.SeparatorViewHolder;
import session.evaluation.holder.WithdrawNotifyViewHolder;
import session.evaluation.holder.RobotEvaluationViewHolder;
import session.evaluation.holder.RobotMultiChoiceViewHolder;
import session.evaluation.holder.RobotRetryViewHolder;
import session.evaluation.holder.RobotRichTextViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks the holder of each message: by the class of its attachment when a holder is registered
 * for it, else the text holder, which also shows tips and the summary of any other content.
 */
public final class MessageViewHolderFactory {
    /**
     * Holder per attachment class, kept in registration order. Each of the 27 entries names a
     * different holder class, so the number of entries equals the number of distinct holders.
     */
    private static final Map<Class<?>, Class<? extends MessageViewHolder>> holders = new LinkedHashMap<>();
    /**
     * Read handlers per attachment class, looked up like the holders. The incoming reader below
     * ignores the context and the already-read flag; its answer depends only on whether the
     * message's flags are In.
     */
    private static final Map<Class<?>, ReadStateHandler> readHandlers = new LinkedHashMap<>();
    /** Reads a message that the service sent as soon as its row shows. */
    private static final ReadStateHandler incomingReader = (context, message, alreadyRead) -> message.getFlags() == MessageFlags.In;

    static {
        // Adding a kind takes one put here. The key must be the attachment's runtime class,
        // because the lookup does not walk superclasses.
        holders.put(ActionList.class, ActionListHolder.class);
        holders.put(ActivePage.class, ActivityHolder.class);
        holders.put(RefundDetail.class, RefundHolder.class);
        holders.put(OrderDetail.class, OrderDetailHolder.class);
        holders.put(MixReplyMessage.class, MixReplyHolder.class);
        holders.put(LogisticInfo.class, LogisticHolder.class);
        holders.put(OrderList.class, OrderListHolder.class);
        holders.put(QuitSessionMessage.class, SeparatorViewHolder.class);
        holders.put(WithdrawMessage.class, WithdrawNotifyViewHolder.class);
        holders.put(QueueItem.class, QueueEventViewHolder.class);
        holders.put(CardLayout.class, BotListPopup.class);
        holders.put(DetailView.class, CardDetailPopup.class);
        holders.put(GoodsMessage.class, GoodsHolder.class);
        holders.put(HorizontalSlidingList.class, CustomActionHolder.class);
        holders.put(HorizontalSlidingLabel.class, RecommendHolder.class);
        holders.put(BotForm.class, FormRequestHolder.class);
        holders.put(OrderStatus.class, OrderStatusHolder.class);
        holders.put(StaticUnion.class, MixHolder.class);
        holders.put(RobotAnswer.class, RobotEvaluationViewHolder.class);
        holders.put(MultiChoiceAnswer.class, RobotMultiChoiceViewHolder.class);
        holders.put(ChoiceRequest.class, RobotRichTextViewHolder.class);
        holders.put(EvaluateResult.class, RobotRetryViewHolder.class);
        holders.put(RobotEvaluation.class, EvaluationViewHolder.class);
        holders.put(EvaluationRequest.class, EvaluateEventViewHolder.class);
        holders.put(DrawerList.class, BotProductViewHolder.class);
        holders.put(ProductActionMessage.class, OrderChoiceView.class);
        holders.put(RadioButton.class, RadioButtonHolder.class);
    }

    private MessageViewHolderFactory() {
    }

    /**
     * The message must not be null; its attachment may be.
     */
    public static Class<? extends MessageViewHolder> getViewHolder(MessageView message) {
        Object attachment = message.getAttachment();
        // The lookup uses the exact runtime class. An attachment whose class is only a subclass of
        // a registered one, or has no entry, gets the text holder, as does a message with no
        // attachment.
        Class<? extends MessageViewHolder> holder = attachment == null ? null : holders.get(attachment.getClass());
        return holder != null ? holder : MessageTextViewHolder.class;
    }

    public static int getViewTypeCount() {
        // One view type per registered holder plus one for the text holder: 27 + 1 = 28.
        // getViewHolder returns only a table value or the text holder, so this count covers every
        // class it can return.
        return holders.size() + 1;
    }

    /** The handler that reads a message of this kind when its row shows: by default, the incoming reader. */
    public static ReadStateHandler getReadHandler(MessageView message) {
        Object attachment = message.getAttachment();
        // Uses the same exact-class lookup as getViewHolder. A message with no attachment or no
        // entry gets the incoming reader, so a received message counts as read and a sent one does
        // not.
        ReadStateHandler handler = attachment == null ? null : readHandlers.get(attachment.getClass());
        return handler != null ? handler : incomingReader;
    }
}
