package app.ui.evaluation;

import java.util.List;

/**
 * Hands the evaluation that the user submitted to the menu, which sends it.
 */
final class SubmitListener {
    final EvaluationMenu menu;

    SubmitListener(EvaluationMenu menu) {
        this.menu = menu;
    }

    void onSubmit(int score, List tags, String remark, int resolved) {
        EvaluationMenu.submit(menu, score, tags, remark, resolved);
    }
}
