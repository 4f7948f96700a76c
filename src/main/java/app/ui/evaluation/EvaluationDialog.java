/*
 * Builds a session's evaluation dialog from the EvaluationConfig stored for it and turns the
 * user's clicks into an evaluation. The score chips, the tag list of the picked score and the
 * optional solved/unsolved pair each keep their own selection state. onClick keeps these in step:
 * picking a score swaps in its tags and clears the picked tags. submit checks, in a fixed order,
 * what the chosen score and the config require. The first missing choice gets a toast; a complete
 * evaluation goes to the SubmitListener. SubmitCallback later uses setSubmitting and
 * setSubmitEnabled to reset the button after a failure.
 */
package app.ui.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.manager.EvaluationStore;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.ToastUtils;
import app.sdk.chat.api.evaluation.entry.EvaluationChoice;
import app.sdk.chat.message.setting.EvaluationConfig;

import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The evaluation dialog of a session, from the session's settings: its scores, the tags of the
 * picked score, resolved or not when the settings ask it, a remark, and submit. A missing required
 * choice shows its toast; a complete evaluation goes to the submit listener.
 */
final class EvaluationDialog extends Dialog implements View.OnClickListener {
    /**
     * Read once in the constructor for the session; its options give the scores and, by index, the
     * tags and requirements of each score.
     */
    private final EvaluationConfig config;
    private SubmitListener submitListener;
    private final ViewGroup scores;
    private final TextView solved;
    private final TextView unsolved;
    private final EditText remark;
    private final Button submit;
    private final List<String> tags = new ArrayList<>();
    /**
     * Positions in tags of the picked tags; a TreeSet keeps them ascending, so submit lists the
     * chosen tags in the order they are shown.
     */
    private final Set<Integer> picked = new TreeSet<>();
    private final TagAdapter<String> tagAdapter;
    /**
     * Index of the picked score, both in scores and in config's options; -1 until a score is
     * clicked.
     */
    private int selected = -1;

    EvaluationDialog(Context context, String sessionId) {
        super(context);
        config = EvaluationStore.getConfig(sessionId);
        setContentView(LayoutIds.ysf_dialog_evaluation);
        scores = findViewById(ViewIds.ysf_evaluation_dialog_scores);
        solved = findViewById(ViewIds.ysf_evaluation_dialog_solved);
        unsolved = findViewById(ViewIds.ysf_evaluation_dialog_unsolved);
        remark = findViewById(ViewIds.ysf_evaluation_dialog_remark);
        submit = findViewById(ViewIds.ysf_evaluation_dialog_submit);
        // The layout's own title stays when the config has none.
        if (!TextUtils.isEmpty(config.getTitle())) {
            ((TextView) findViewById(ViewIds.ysf_evaluation_dialog_title)).setText(config.getTitle());
        }
        // Chips are added in option order; onClick takes a chip's child index as its option's
        // index.
        for (EvaluationChoice choice : config.getOptions()) {
            View score = chip(scores, choice.getTitle());
            score.setOnClickListener(this);
            scores.addView(score);
        }
        // The adapter reads the tags list that onClick refills, and draws each tag as selected
        // when its position is in picked.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(TagFlowLayout parent, int position, String tag) {
                View view = chip(parent, tag);
                view.setSelected(picked.contains(position));
                return view;
            }
        };
        TagFlowLayout tagLayout = findViewById(ViewIds.ysf_evaluation_dialog_tags);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position) -> {
            // Toggles: remove returns false when the position was not picked, and then it is
            // added. For example, with picked {1}, clicking 3 gives {1, 3} and clicking 1 then
            // gives {3}.
            if (!picked.remove(position)) {
                picked.add(position);
            }
            view.setSelected(picked.contains(position));
            return true;
        });
        // The solved/unsolved row is shown only when solve mode is 1.
        findViewById(ViewIds.ysf_evaluation_dialog_solve).setVisibility(config.getSolveMode() == 1 ? View.VISIBLE : View.GONE);
        solved.setOnClickListener(this);
        unsolved.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    /** A score or tag with its text, selected when picked. */
    private View chip(ViewGroup parent, String text) {
        TextView chip = (TextView) getLayoutInflater().inflate(LayoutIds.ysf_evaluation_tag_item, parent, false);
        chip.setText(text);
        return chip;
    }

    @Override
    public void onClick(View v) {
        // The two act as a pair that can be cleared: clicking the selected one leaves both
        // unselected, and clicking the other selects only it.
        if (v == solved || v == unsolved) {
            boolean select = !v.isSelected();
            solved.setSelected(false);
            unsolved.setSelected(false);
            v.setSelected(select);
        } else if (v == submit) {
            submit();
        } else {
            // a score: its tags replace those of the score picked before
            selected = scores.indexOfChild(v);
            for (int i = 0; i < scores.getChildCount(); i++) {
                scores.getChildAt(i).setSelected(i == selected);
            }
            tags.clear();
            tags.addAll(config.getOptions().get(selected).getTags());
            // Picked positions point into the old tag list, so they are cleared before the adapter
            // redraws the new tags.
            picked.clear();
            tagAdapter.notifyDataChanged();
        }
    }

    private void submit() {
        // Without a picked score, submit returns with no toast.
        if (selected == -1) {
            return;
        }
        EvaluationChoice choice = config.getOptions().get(selected);
        List<String> chosen = new ArrayList<>();
        for (int position : picked) {
            chosen.add(tags.get(position));
        }
        // 1 for solved, 2 for unsolved, 0 for neither.
        int resolved = solved.isSelected() ? 1 : unsolved.isSelected() ? 2 : 0;
        String text = remark.getText().toString().trim();
        // Only the first failing check shows its toast. Resolved is required only when both solve
        // mode and input mode are nonzero; then come the score's required label and required
        // remark.
        if (config.getSolveMode() != 0 && config.getInputMode() != 0 && resolved == 0) {
            ToastUtils.show("请选择本次问题是否解决");
        } else if (choice.getLabelRequired() == 1 && chosen.isEmpty()) {
            ToastUtils.show(StringResourceIds.ysf_evaluation_empty_label);
        } else if (choice.getRemarkRequired() == 1 && text.isEmpty()) {
            ToastUtils.show(StringResourceIds.ysf_evaluation_empty_remark);
        } else {
            // The listener is called without a null check, so setOnSubmitListener must be called
            // before a complete submit.
            submitListener.onSubmit(choice.getId(), chosen, text, resolved);
        }
    }

    void setOnSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    /**
     * SubmitCallback enables the button again after a refused submit, so the user can retry.
     */
    void setSubmitEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    /**
     * Only the button's label changes; SubmitCallback sets it back to the submit text after a
     * refused submit.
     */
    void setSubmitting(boolean submitting) {
        submit.setText(submitting ? StringResourceIds.ysf_evaluation_btn_submitting : StringResourceIds.ysf_evaluation_btn_submit);
    }
}
