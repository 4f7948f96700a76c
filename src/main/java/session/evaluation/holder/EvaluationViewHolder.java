/*
 * Shows a robot evaluation message as an inline form with a row of score icons, tags for the
 * chosen option, a remark field, an optional solved/unsolved choice, and cancel and submit
 * buttons. refreshView loads the RobotEvaluation attachment and its config, resets per-bind state
 * and calls updateView, which rebuilds the icon row and restores saved choices. User actions go
 * through onClick, selectOption and the tag and remark helpers, each writing its part back to the
 * evaluation via saveField, so a rebound holder shows the same state. Submit checks the choice,
 * the time limit and required tags or remarks before calling the evaluation service.
 */
package session.evaluation.holder;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.sdk.base.util.ToastUtils;
import app.resources.drawable.AppConfig;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.sdk.chat.TimeUtils;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.sdk.chat.api.StyleConfig;
import app.sdk.chat.api.evaluation.entry.EvaluationChoice;
import app.sdk.chat.message.notice.RobotEvaluation;
import app.sdk.chat.message.setting.EvaluationConfig;
import app.sdk.chat.style.ThemeConfig;
import app.manager.EvaluationStore;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;
import app.sdk.chat.ui.widget.RemarkDialog;
import app.sdk.chat.ui.widget.ScoreOption;
import app.sdk.core.event.EventDispatcher;
import app.sdk.core.event.type.SessionRefreshEvent;

import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvaluationViewHolder extends MessageViewHolderBase implements View.OnClickListener {



    private TextView solveButton;

    private TextView unsolveButton;

    /**
     * The bound message's attachment, assigned in refreshView and read by the helper listeners.
     */
    RobotEvaluation evaluation;

    /**
     * Taken from the attachment, or from EvaluationStore by session id when the attachment gives
     * no config or no options.
     */
    private EvaluationConfig evaluationConfig;

    private LinearLayout radioGroup;

    private TextView scoreView;

    Button submitButton;

    /** 选中的等级索引 */
    int selectedIndex = -1;

    /** 评价备注 */
    TextView remarkEdit;

    /** 当前选项的标签列表 */
    private List<String> tagList = new ArrayList<>();

    /** 已选择的标签列表 */
    Set<Integer>[] selectedTags;

    /** 备注字数统计 */
    TextView wordCountView;

    /** 备注控件文本监听器 */
    private TextWatcher remarkWatcher = new EvaluationTextWatcher(this);

    private LinearLayout remarkParent;
    private LinearLayout solveParent;
    Button cancelButton;

    /** 操作按钮容器 */
    private RelativeLayout btnParent;

    /** 标签展示布局 */
    private TagFlowLayout tagLayout;

    /** 标签展示适配器 */
    private com.qiyukf.unicorn.widget.flowlayout.TagAdapter<String> tagAdapter = new TagFlowAdapter(this,tagList);

    /** 标签选择控件的监听器 */
    private TagFlowLayout.OnTagClickListener tagListener = new TagSelectListener(this);

    @Override
    protected int getTopPadding() {
        return 0;
    }

    @Override
    protected int getBottomPadding() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_evaluation;
    }

    @Override
    protected void initView() {
        remarkEdit = (TextView) findView(ViewIds.ysf_evaluation_bubble_et_remark);
        submitButton = (Button) findView(ViewIds.ysf_btn_evaluator_bubble_submit);
        scoreView = (TextView) findView(ViewIds.ysf_tv_evaluator_bubble_select_score);
        radioGroup = (LinearLayout) findView(ViewIds.ysf_evaluation_bubble_radio_group);
        solveButton = (TextView) findView(ViewIds.ysf_tv_evaluator_bubble_solve);
        unsolveButton = (TextView) findView(ViewIds.ysf_tv_evaluator_bubble_unsolve);
        wordCountView = (TextView) findView(ViewIds.ysf_tv_evaluator_bubble_remark_word_count);
        remarkParent = (LinearLayout) findView(ViewIds.ysf_ll_evaluation_bubble_remark_parent);
        solveParent = (LinearLayout) findView(ViewIds.ysf_ll_evaluator_bubble_solve_parent);
        cancelButton = (Button) findView(ViewIds.ysf_btn_evaluator_bubble_cancel);
        btnParent = (RelativeLayout) findView(ViewIds.ysf_rl_evaluator_bubble_btn_parent);
        tagLayout = (TagFlowLayout) findView(ViewIds.ysf_evaluation_bubble_tag_layout);

        // The remark view opens RemarkDialog on click (see onClick), while remarkWatcher still
        // observes its text.
        remarkEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The adapter and tag listener are set once here; later binds only refill tagList in place
        // and notify the adapter.
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(tagListener);

        cancelButton.setOnClickListener(this);
        remarkEdit.addTextChangedListener(remarkWatcher);

        solveButton.setOnClickListener(this);
        unsolveButton.setOnClickListener(this);
        /** 启用主题后的代码 */
        if (ThemeManager.getInstance().isEnabled()) {
            // With a theme, submit gets a filled selector, and the solve buttons get a stroke
            // selector plus a color list pairing the primary color with grey 999999.
            ThemeConfig themeConfig = ThemeManager.getInstance().getConfig();

            submitButton.setBackgroundDrawable(SelectorFactory
                    .createFilledSelector(themeConfig
                            .getPrimaryColor()));

            solveButton.setTextColor(SelectorFactory
                    .createColorStateList(ThemeManager.getInstance()
                                    .getConfig().getPrimaryColor(),
                            context
                                    .getResources().getColor(
                                            UiColors.ysf_grey_999999)));
            unsolveButton.setTextColor(SelectorFactory
                    .createColorStateList(ThemeManager.getInstance()
                                    .getConfig().getPrimaryColor(),
                            context
                                    .getResources().getColor(
                                            UiColors.ysf_grey_999999)));

            solveButton.setBackgroundDrawable(SelectorFactory
                    .createStrokeSelector(ThemeManager.getInstance()
                            .getConfig().getPrimaryColor()));

            unsolveButton.setBackgroundDrawable(SelectorFactory
                    .createStrokeSelector(ThemeManager.getInstance().getConfig().getPrimaryColor()));
        } else {
            submitButton.setBackgroundResource(DrawableIds.ysf_evaluator_btn_first_bg);
        }

    }

    /**
     * 加载视图
     */
    private void updateView() {

        // A null attachment leaves the views as they were.
        if (evaluation == null) {
            return;
        }

        int scoreType = evaluationConfig.getScoreType();

        List<ScoreOption> scoreOptionList = new ArrayList<>();
        List<EvaluationChoice> choiceList = evaluationConfig.getOptions();

        // The score type decides the icon count: 2 gives thumbs up and down from options 0 and 1,
        // 3 and 4 give that many stars, and any other value gives five stars. The options list
        // must hold at least that many entries.
        if (scoreType == 2) {
            scoreOptionList.add(new ScoreOption(choiceList.get(0).getTitle(), DrawableIds.ysf_back_evaluator_sorce_up_hand));
            scoreOptionList.add(new ScoreOption(choiceList.get(1).getTitle(), DrawableIds.ysf_back_evaluator_score_down_hand));
        } else if (scoreType == 3) {
            scoreOptionList.add(new ScoreOption(choiceList.get(0).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(1).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(2).getTitle(), DrawableIds.ysf_back_evaluator_star));
        } else if (scoreType == 4) {
            scoreOptionList.add(new ScoreOption(choiceList.get(0).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(1).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(2).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(3).getTitle(), DrawableIds.ysf_back_evaluator_star));
        } else {
            scoreOptionList.add(new ScoreOption(choiceList.get(0).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(1).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(2).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(3).getTitle(), DrawableIds.ysf_back_evaluator_star));
            scoreOptionList.add(new ScoreOption(choiceList.get(4).getTitle(), DrawableIds.ysf_back_evaluator_star));
        }

        remarkEdit.setText("");
        radioGroup.removeAllViews();

        // Icons are added in option order, so view position i shows option i's title;
        // checkedPosition records the option whose id equals the saved score.
        int checkedPosition = -1;
        for (ScoreOption o : scoreOptionList) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(o.getIconRes());
            int index = scoreOptionList.indexOf(o);
            imageView.setOnClickListener(new ItemClickListener(this,index));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp(35.0F), DensityUtils.dp(35.0F));
            lp.setMargins(DensityUtils.dp(6.0F), 0, DensityUtils.dp(6.0F), 0);
            radioGroup.addView(imageView, lp);
            if (evaluation != null && evaluation.getScore() != -1 && evaluation.getScore() == choiceList.get(index).getId()) {
                checkedPosition = index;
            }
        }

        // With no matching saved score and the evaluation not flagged as having no selection, the
        // last icon position is preselected (position 0 for type 2), which selectOption maps to
        // option 0. With five stars, for example, position 4 maps to option 0 and all five icons
        // light.
        if (evaluation != null && checkedPosition == -1 && !evaluation.hasNoSelection()) {
            int index = 4;
            if (evaluationConfig.getScoreType() == 2) {
                index = 0;
            } else if (evaluationConfig.getScoreType() == 3) {
                index = 2;
            } else if (evaluationConfig.getScoreType() == 4) {
                index = 3;
            }
            selectOption(index);

        } else if (checkedPosition != -1) {
            // A saved score matching option 1 in a five-star config becomes position
            // reverseIndex(1) = 3. selectOption lights icons 0 to 3 and maps back to selectedIndex
            // 1.
            selectOption(reverseIndex(checkedPosition));
        }

        if (!TextUtils.isEmpty(evaluation.getRemark())) {
            remarkEdit.setText(evaluation.getRemark());
        } else {
            remarkEdit.setText("");

        }

        if (evaluation.getScore() == -1) {
            scoreView.setText("");
        }

        // A score of -1 means nothing is chosen, so the remark, solve and button panels are
        // hidden; otherwise the solve row shows only in solve mode 1.
        if (evaluation.getScore() == -1) {
            remarkParent.setVisibility(View.GONE);
            solveParent.setVisibility(View.GONE);
            btnParent.setVisibility(View.GONE);
        } else {
            remarkParent.setVisibility(View.VISIBLE);
            btnParent.setVisibility(View.VISIBLE);
            if (evaluationConfig.getSolveMode() == 1) {
                solveParent.setVisibility(View.VISIBLE);
            } else {
                solveParent.setVisibility(View.GONE);
            }
        }

        // Saved tags are matched by string against the current option's tag list; tags no longer
        // in that list are dropped. The matching positions go into the set that TagSelectListener
        // and submit read.
        if (selectedIndex != -1) {

            List<String> selected = evaluation.getTags();
            EvaluationChoice choice = evaluationConfig.getOptions().get(selectedIndex);

            if (selected != null) {
                for (String tag : selected) {
                    if (choice.getTags().contains(tag)) {
                        selectedTags[selectedIndex].add(choice.getTags().indexOf(tag));
                    }
                }
                tagAdapter.notifyDataChanged();
            }
        }

        // The counter shows the saved remark length against a fixed 200, so a 15-character remark
        // shows 15/200.
        if (TextUtils.isEmpty(evaluation.getRemark())) {
            wordCountView.setText("0/200");
        } else {
            wordCountView.setText(evaluation.getRemark().length() + "/200");
        }

        // Solve state 1 selects solved, 2 selects unsolved and any other value selects neither,
        // matching the values saveField(3) writes.
        if (evaluation.getSolveState() == 1) {
            solveButton.setSelected(true);

            unsolveButton.setSelected(false);
        } else if (evaluation.getSolveState() == 2) {
            unsolveButton.setSelected(true);
            solveButton.setSelected(false);
        } else {
            solveButton.setSelected(false);
            unsolveButton.setSelected(false);
        }

        // A completed evaluation hides cancel and shows a disabled submit with the complete label.
        if (evaluation.isCompleted()) {
            cancelButton.setVisibility(View.GONE);
            submitButton.setEnabled(false);
            submitButton.setText(StringResourceIds.ysf_evaluation_complete);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);
            submitButton.setText(StringResourceIds.ysf_evaluation_bubble_btn_submit);
        }

        // Read-only applies last and hides every interactive part, including the tags, whatever
        // visibility was set above.
        if (evaluation.isReadOnly()) {
            remarkParent.setVisibility(View.GONE);
            solveParent.setVisibility(View.GONE);
            btnParent.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A completed evaluation ignores every click routed to this holder.
        if (evaluation.isCompleted()) {
            return;
        }
        if (v.getId() == ViewIds.ysf_btn_evaluator_bubble_cancel) {
            // Cancel clears the selection on screen and in the evaluation, resets the evaluation,
            // and posts a SessionRefreshEvent for the message.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setSelected(false);
            }
            tagList.clear();
            tagAdapter.notifyDataChanged();
            scoreView.setText("");
            evaluation.setScore(-1);
            evaluation.setTags((List<String>) null);
            remarkParent.setVisibility(View.GONE);
            solveParent.setVisibility(View.GONE);
            btnParent.setVisibility(View.GONE);
            evaluation.reset();
            EventDispatcher.get(SessionRefreshEvent.class).post(message, true);
        } else if (v.getId() == ViewIds.ysf_btn_evaluator_bubble_submit) {
            boolean submitAllowed = true;

            // Submit does nothing until an option has been chosen.
            if (selectedIndex != -1) {
                // When both solve mode and input mode are nonzero, one of the solve buttons must
                // be selected.
                if (evaluationConfig.getSolveMode() != 0 && evaluationConfig.getInputMode() != 0 &&
                        !solveButton.isSelected() && !unsolveButton.isSelected()) {

                    ToastUtils.show("请选择本次问题是否解决");
                    submitAllowed = false;
                }

                if (submitAllowed) {
                    long createTime = TimeUtils.parseTime(String.valueOf(evaluation.getId()));
                    // This is the same window as EvaluateClickListener, counted in minutes from
                    // the time parsed from the evaluation id; a parse result of 0 skips it.
                    if (createTime != 0 && System.currentTimeMillis() >= createTime + evaluationConfig.getTimeLimit() * 60L * 1000L) {
                        ToastUtils.show(StringResourceIds.ysf_evaluation_time_out);
                        submitAllowed = false;
                    }
                }

                if (submitAllowed) {
                    // The button is disabled before the remaining checks so further taps are
                    // ignored; each failing check below enables it again.
                    submitButton.setEnabled(false);

                    EvaluationChoice choice = evaluationConfig.getOptions().get(selectedIndex);
                    int score = choice.getId();
                    String title = choice.getTitle();

                    // Selected tag positions become tag strings of the chosen option, in the set's
                    // iteration order rather than tap order.
                    Set<Integer> tagSet = selectedTags[selectedIndex];
                    List<String> tagStrList = new ArrayList<>(tagSet.size());
                    for (Integer tag : tagSet) {
                        tagStrList.add(choice.getTags().get(tag));
                    }

                    // The result is 0 when neither is selected, 1 for solved and 2 for unsolved;
                    // unsolved wins if both are selected.
                    int solved = solveButton.isSelected() ? 1 : 0;
                    if (unsolveButton.isSelected()) {
                        solved = 2;
                    }

                    String remark = remarkEdit.getText().toString().trim();
                    // A choice with label required set to 1 needs at least one tag, and one with
                    // remark required set to 1 needs a remark that is non-empty after trimming.
                    if (choice.getLabelRequired() == 1 && tagStrList.size() == 0) {
                        ToastUtils.show(StringResourceIds.ysf_evaluation_empty_label);
                        submitButton.setEnabled(true);
                        return;
                    }

                    if (choice.getRemarkRequired() == 1 && TextUtils.isEmpty(remark)) {
                        ToastUtils.show(StringResourceIds.ysf_evaluation_empty_remark);
                        submitButton.setEnabled(true);
                        return;
                    }

                    // The score sent is the chosen option's id, not its position;
                    // EvaluationRequestCallback receives the result.
                    AppConfig.getSessionManager().getEvaluationService()
                            .submit(
                                    message, score, remark, tagStrList, title, solved,
                                    new EvaluationRequestCallback(this)
                            );
                }
            }
        } else if (v.getId() == ViewIds.ysf_tv_evaluator_bubble_unsolve) {
            // Toggling one solve button always clears the other, so at most one is selected when
            // saveField(3) stores 0, 1 or 2.
            if (unsolveButton.isSelected()) {
                unsolveButton.setSelected(false);
            } else {
                unsolveButton.setSelected(true);
            }
            solveButton.setSelected(false);
            saveField(3);
        } else if (v.getId() == ViewIds.ysf_tv_evaluator_bubble_solve) {
            if (solveButton.isSelected()) {
                solveButton.setSelected(false);
            } else {
                solveButton.setSelected(true);
            }
            unsolveButton.setSelected(false);
            saveField(3);
        } else if (v.getId() == ViewIds.ysf_evaluation_bubble_et_remark) {
            // The dialog starts with the current remark text, and EvaluationTextCallback receives
            // the edited text.
            RemarkDialog dialog = new RemarkDialog(context, remarkEdit.getText().toString());
            dialog.setCallback(new EvaluationTextCallback(this));
            dialog.show();
        }
    }

    /**
     * 选择指定 index 的评价选项
     * @param index 原始索引
     */
    final void selectOption(int index) {
        // index is an icon position; reverseIndex turns it into the option index, and applying it
        // twice gives back the original.
        selectedIndex = reverseIndex(index);

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View v;
            // With two icons (thumbs) only the tapped one is selected; star rows light every icon
            // up to and including it, so position 2 of 5 lights three stars.
            if (radioGroup.getChildCount() == 2) {
                v = radioGroup.getChildAt(i);
                v.setSelected(i == index);
            } else {
                v = radioGroup.getChildAt(i);
                v.setSelected(i <= index);
            }
        }

        // tagList is the list the adapter was built over, so refilling it in place and notifying
        // shows the chosen option's tags.
        List<String> tags = evaluationConfig.getOptions().get(selectedIndex)
                .getTags();

        tagList.clear();
        tagList.addAll(tags);
        tagAdapter.notifyDataChanged();

        scoreView.setText(evaluationConfig.getOptions().get(selectedIndex)
                .getTitle());
        remarkParent.setVisibility(View.VISIBLE);
        if (evaluationConfig.getSolveMode() == 1) {
            solveParent.setVisibility(View.VISIBLE);
        }
        btnParent.setVisibility(View.VISIBLE);
        // Stores the chosen option's id as the score; the per-option tag sets, remark and solve
        // state are left as they were.
        saveField(0);
    }

    /**
     * 保存已选定的评价信息
     *
     * @param flag 保存字段对应的 flag
     */
    final void saveField(int flag) {
        // Ignores calls with no option chosen or with an index past the end of the options list.
        if (selectedIndex == -1 || selectedIndex > evaluationConfig.getOptions().size() - 1) {
            return;
        }

        EvaluationChoice choice = evaluationConfig.getOptions().get(selectedIndex);
        // Only remark and solve-state changes post a SessionRefreshEvent; score and tag updates
        // change the evaluation without posting.
        boolean updateRemote = false;

        if (flag == 0) {
            // 保存评价总得分
            int score = choice.getId();
            evaluation.setScore(score);
        } else {
            // 保存用户输入的评价备注
            if (flag == 2) {
                // A remark change posts only when the new text is non-empty and differs from the
                // saved remark; clearing the remark is saved without posting.
                if (!TextUtils.isEmpty(remarkEdit.getText().toString()) &&
                        !remarkEdit.getText().toString().equals(evaluation.getRemark())) {
                    updateRemote = true;
                }
                evaluation.setRemark(remarkEdit.getText().toString());
            } else if (flag == 3) {
                // 保存是否解决状态
                int solved = solveButton.isSelected() ? 1 : 0;
                if (unsolveButton.isSelected()) {
                    solved = 2;
                }
                // Posts only when the solve state actually changes, for example from 0 to 1.
                if (evaluation.getSolveState() != solved) {
                    updateRemote = true;
                }
                evaluation.setSolveState(solved);
            } else if (flag == 1) {
                // 保存已选定的标签
                Set<Integer> tagSet = selectedTags[selectedIndex];
                // Rebuilds the tag strings from the current option's selected positions and
                // replaces the evaluation's previous tag list.
                List<String> selectedTagsStr = new ArrayList<>(tagSet.size());
                for (Integer tag : tagSet) {
                    selectedTagsStr.add(choice.getTags().get(tag));
                }
                evaluation.setTags(selectedTagsStr);
            }
        }

        if (updateRemote) {
            EventDispatcher.get(SessionRefreshEvent.class).post(message, true);
        }
    }

    /**
     * 获取指定 index 的反序的索引值
     * @param index 原始索引值
     * @return 反序索引值
     */
    private int reverseIndex(int index) {
        // Maps between icon position and option index. Type 2 is unchanged; other types use (count
        // - 1) - index, so type 3 maps 0 to 2 and 2 to 0.
        int result;
        if (evaluationConfig.getScoreType() == 2) {
            result = index;
        } else {
            if (evaluationConfig.getScoreType() == 3) {
                result = 2 - index;
            } else if (evaluationConfig.getScoreType() == 4) {
                result = 3 - index;
            } else {
                result = 4 - index;
            }
        }
        return result;
    }

    @Override
    protected void refreshView() {
        // Uses the same background rule as EventViewHolder: the configured left or right resource
        // when it is positive, otherwise the default selector for that side.
        int backgroundResId;
        if (isLeft()) {
            StyleConfig uiStyle = AppConfig.getOptions().styleConfig;
            if (uiStyle != null && uiStyle.leftBackground > 0) {
                backgroundResId = uiStyle.leftBackground;
            } else {
                backgroundResId = DrawableIds.ysf_msg_back_left_selector;
            }
        } else {
            StyleConfig uiStyle = AppConfig.getOptions().styleConfig;
            if (uiStyle != null && uiStyle.rightBackground > 0) {
                backgroundResId = uiStyle.rightBackground;
            } else {
                backgroundResId = DrawableIds.ysf_msg_blue_back_rigth_selector;
            }
        }
        contentFrame.setBackgroundResource(backgroundResId);

        // Resets per-bind state so a recycled holder does not carry the previous message's
        // selection or tags.
        selectedIndex = -1;

        tagList.clear();
        tagAdapter.notifyDataChanged();

        evaluation = (RobotEvaluation) message.getAttachment();
        if (evaluation != null) {
            evaluationConfig = evaluation.getConfig();
        }

        // If the attachment is null, evaluationConfig keeps its value from a previous bind unless
        // that value is null or lacks options.
        if (evaluationConfig == null || evaluationConfig.getOptions() == null) {
            AppConfig.getSessionManager();
            evaluationConfig = EvaluationStore.getConfig(message.getSessionId());
        }

        // There is one tag set per option, indexed by option index, so switching options keeps
        // each option's tag picks until the next refresh.
        selectedTags = new Set[evaluationConfig.getOptions().size()];
        for (int i = 0; i < selectedTags.length; i++) {
            selectedTags[i] = new HashSet<>();
        }

        updateView();
    }

}
