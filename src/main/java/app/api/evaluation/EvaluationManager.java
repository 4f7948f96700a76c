package app.api.evaluation;

import android.content.Context;

import app.api.evaluation.model.EvaluationEntry;

/**
 * Holds the app's own evaluation screen, when the app has one.
 */
public final class EvaluationManager {
    private static final EvaluationManager INSTANCE = new EvaluationManager();
    private CustomEvaluation customEvaluation;

    public static EvaluationManager getInstance() {
        return INSTANCE;
    }

    public CustomEvaluation getCustomEvaluation() {
        return customEvaluation;
    }

    /** The app's evaluation screen, which then takes every evaluation; null for the chat's own. */
    public void setCustomEvaluation(CustomEvaluation customEvaluation) {
        this.customEvaluation = customEvaluation;
    }

    /** The app's evaluation screen. */
    public interface CustomEvaluation {
        void onEvaluationClick(EvaluationEntry entry, Context context);

        void onStateChanged(int state);
    }
}
