/*
 * Drives the evaluation action for one session. It keeps the menu views that show the evaluation
 * state, sets their visibility and icons from a status read from SessionPrefs, shakes the first
 * icon when a prompt is due, and opens an EvaluationDialog whose submit goes through
 * SubmitListener and submit(). Status 0 hides the views, only status 1 lets the dialog open or the
 * icon shake, and status 2 loads an image for each non-empty label. The dialog and context fields
 * are package-visible for SubmitListener and SubmitCallback.
 */
package app.ui.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.resources.drawable.AppConfig;
import app.resources.drawable.DimenResources;
import app.SessionPrefs;
import app.resources.drawable.StringResourceIds;
import app.UiManager;
import app.resources.drawable.ViewIds;
import app.api.evaluation.EvaluationManager;
import app.sdk.chat.message.setting.EvaluationConfig;
import app.sdk.base.util.ToastUtils;
import app.manager.EvaluationStore;
import app.media.KeyboardUtils;
import app.media.ViewUtils;
import app.chat.uikit.core.ImageLoader;
import app.im.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EvaluationMenu
{
    /**
     * Session whose config, close time, evaluation state and prompt state are read; setSessionId
     * replaces it.
     */
    String sessionId;
    private int status = 0;
    /**
     * Current dialog, or null once clearDialog runs; shakeIcon does nothing while it is showing.
     */
    EvaluationDialog dialog;
    
    /**
     * Views, icons and labels are filled together by addIcon and share indexes; all three stay
     * null until the first addIcon.
     */
    private List<View> views;
    private List<android.widget.ImageView> icons;
    private List<String> labels;
    Context context;
    /**
     * Fragment whose window loses the soft keyboard; null for menus made by open().
     */
    private android.app.Fragment host;
    /**
     * Set by setEvaluable; when false, the status is forced to 0 and no shake happens.
     */
    private boolean evaluated = false;
    /** Hears the evaluation that the server stored, for a dialog opened by open(). */
    RequestCallback done;

    public EvaluationMenu(android.app.Fragment fragment, String sessionId)
    {
        this.host = fragment;
        this.sessionId = sessionId;
    }

    // Locks the dialog and sends the evaluation.
    static void submit(EvaluationMenu menu, int score, List tags, String remark, int resolved)
    {
        menu.dialog.setSubmitEnabled(false);
        menu.dialog.setSubmitting(true);
        // The service receives session id, score, remark, tags and resolved, with remark before
        // tags, unlike this method's own parameters.
        AppConfig.getSessionManager().getEvaluationService().submit(menu.sessionId, score, remark, tags, resolved, new SubmitCallback(menu));
    }

    static EvaluationDialog clearDialog(EvaluationMenu menu)
    {
        // Always returns null.
        menu.dialog = null;
        return null;
    }

    public final void showEvaluation()
    {
        // Does nothing until addIcon has registered at least one view.
        if (this.views == null)
            return;

        KeyboardUtils.hideSoftInput(this.host);
        // Only status 1 opens the dialog; in other states the keyboard is hidden and nothing else
        // happens.
        if (this.status == 1)
        {
            AppConfig.getSessionManager();
            EvaluationConfig config = EvaluationStore.getConfig(this.sessionId);
            long closeTime = SessionPrefs.getCloseTime(String.valueOf(SessionPrefs.getSessionId(this.sessionId)));
            // The evaluation window is counted in minutes from the close of the session
            if ((config == null || System.currentTimeMillis() > config.getTimeLimit() * 60L * 1000L + closeTime) && closeTime != 0L)
            {
                ToastUtils.show(StringResourceIds.ysf_evaluation_time_out);
                return;
            }
            // Stops any shake on the first icon before the dialog opens.
            if ((this.icons != null) && (this.icons.get(0) != null))
                this.icons.get(0).clearAnimation();
            this.dialog = new EvaluationDialog(this.context, this.sessionId);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setOnSubmitListener(new SubmitListener(this));
            this.dialog.show();
        }
    }

    /**
     * Opens the dialog of a session whatever the icons show, for the chat's other ways to evaluate.
     */
    public static void open(Context context, String sessionId, RequestCallback done)
    {
        // Has no host fragment and no views; the menu only carries the context, done and the
        // dialog to SubmitListener.
        EvaluationMenu menu = new EvaluationMenu(null, sessionId);
        menu.context = context;
        menu.done = done;
        menu.dialog = new EvaluationDialog(context, sessionId);
        menu.dialog.setOnSubmitListener(new SubmitListener(menu));
        menu.dialog.show();
    }

    public final void addIcon(View view, String label)
    {
        if (view == null)
            return;
        // The first view creates the lists and supplies the context, so the context comes from the
        // first view added.
        if (this.views == null)
        {
            this.icons = new ArrayList();
            this.views = new ArrayList();
            this.labels = new ArrayList();
            this.context = view.getContext();
        }
        this.views.add(view);
        this.labels.add(label);
        // The icon may be null when the view lacks the icon id; the level branch in refreshStatus
        // skips a null icon.
        this.icons.add((ImageView)view.findViewById(ViewIds.ysf_action_menu_icon));
    }

    public final void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public final void setEvaluable(boolean evaluable)
    {
        // Stores the flag as evaluated and recomputes the status and icons at once.
        this.evaluated = evaluable;
        refreshStatus();
    }

    public final void refreshStatus()
    {
        if (this.evaluated)
        {
            this.status = SessionPrefs.getEvaluationState(this.sessionId);
        }
        else
        {
            this.status = 0;
        }

        if (UiManager.getInstance().getListener() != null)
        {
            UiManager.getInstance();
        }
        // A registered custom evaluation hears every status change, even when no views are
        // registered.
        if (EvaluationManager.getInstance().getCustomEvaluation() != null)
        {
            EvaluationManager.getInstance().getCustomEvaluation().onStateChanged(this.status);
        }
        if (this.views != null)
        {
            Iterator<View> viewIterator = this.views.iterator();
            while (viewIterator.hasNext())
            {
                View view = viewIterator.next();
                // Every view shows for any non-zero status.
                ViewUtils.setVisible(view, this.status != 0);
            }
            if ((this.icons != null) && (this.views != null))
            {
                for (int i = 0; i < this.icons.size(); i++)
                {
                    ImageView icon = this.icons.get(i);
                    // Status 2 loads each non-empty label as an image at the title bar icon size;
                    // otherwise the icon's level is set to the status, so status 1 sets level 1.
                    if ((this.status == 2) && (!TextUtils.isEmpty(this.labels.get(i))) && (this.context != null))
                    {
                        int size = (int)this.context.getResources().getDimension(DimenResources.ysf_title_bar_icon_size);
                        ImageLoader.load(this.labels.get(i), icon, size, size);
                    }
                    else if (icon != null)
                    {
                        icon.setImageLevel(this.status);
                    }
                }

                for (ImageView icon : this.icons)
                {
                }
                // A return to status 0 stops a running shake.
                if ((this.status == 0) && (this.icons.get(0) != null))
                    this.icons.get(0).clearAnimation();
            }
        }
        // A prompt state of 4 triggers a shake, but only for an evaluable menu.
        boolean shouldShake = SessionPrefs.getPromptState(this.sessionId) == 4 && this.evaluated;
        if (shouldShake)
        {
            shakeIcon();
        }
    }

    public final void shakeIcon()
    {
        if (this.views == null)
            return;
        if (this.status != 1)
            return;
        if ((this.dialog != null) && (this.dialog.isShowing()))
            return;
        // The prompt state is set to -1 before animating, so the next refreshStatus does not shake
        // again.
        SessionPrefs.setPromptState(this.sessionId, -1);
        // Rotates the icon about its own centre (type 1 at 0.5, 0.5) toward -8 degrees; the cycle
        // interpolator swings it 3 times in each 400 ms run, with an 800 ms start offset, and 4
        // repeats give 5 runs in all.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, -8.0F, 1, 0.5F, 1, 0.5F);
        rotateAnimation.setInterpolator(new CycleInterpolator(3.0F));
        rotateAnimation.setDuration(400L);
        rotateAnimation.setStartOffset(800L);
        rotateAnimation.setRepeatCount(4);
        if ((this.icons != null) && (this.icons.get(0) != null))
        {
            this.icons.get(0).startAnimation(rotateAnimation);
        }
    }
}
