/*
 * Runs the action picked from the session's action menu. The item type is turned into a case
 * number through ServiceActionMap.CASES, and each case either forwards to the session event
 * listener from the app options, asks for human staff, opens an evaluation, confirms quitting,
 * hides the keyboard, or passes a link to the URL click listener.
 */
package app.chat.session;

import android.text.TextUtils;

import app.resources.drawable.AppConfig;
import app.SessionPrefs;
import app.api.UrlClickListener;
import app.api.evaluation.EvaluationManager;
import app.api.evaluation.model.EvaluationEntry;
import app.api.event.SessionEventListener;
import app.manager.EvaluationStore;
import app.sdk.chat.message.setting.EvaluationConfig;
import app.media.KeyboardUtils;
import app.chat.service.request.SessionRequest;
import app.ui.popup.ActionMenu;
import app.ui.popup.MenuItem;

final class ServiceActionHandler implements ActionMenu.ActionMenuCallback {
    final SessionFragment outer;

    ServiceActionHandler(SessionFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onItemSelected(MenuItem item) {
        UrlClickListener c = AppConfig.getOptions().urlClickListener;
        // Item types count from 1, so type t reads CASES[t-1]; a type with no mapping reads 0 and
        // falls to default, while a type below 1 or above the array length throws.
        switch (ServiceActionMap.CASES[item.getType() - 1]) {
            case 1:
                {
                    // Nothing happens when no session event listener is set.
                    SessionEventListener listener = AppConfig.getOptions().sessionEventListener;
                    if (listener != null) {
                        listener.onEvent(this.outer.getContext(), this.outer.account);
                    }
                    break;
                }
            case 2:
                {
                    // Builds a human-only staff request for the account with no params, source 5
                    // and entry id 30.
                    SessionRequest request = new SessionRequest(this.outer.account);
                    request.setHumanOnly(true);
                    request.setParams(null);
                    request.setSource(5);
                    request.setEntryId(30);
                    AppConfig.getSessionManager().requestStaff(request);
                    return;
                }
            case 3:
                // A registered custom evaluation gets an entry filled from the account's stored
                // evaluation config and session id, and the built-in view is not shown.
                if (EvaluationManager.getInstance().getCustomEvaluation() != null) {
                    EvaluationEntry entry = new EvaluationEntry();
                    AppConfig.getSessionManager();
                    EvaluationConfig config = EvaluationStore.getConfig(this.outer.account);
                    entry.setType(config.getScoreType());
                    entry.setTitle(config.getTitle());
                    entry.setOptions(config.getOptions());
                    entry.setExchange(this.outer.account);
                    entry.setSessionId(SessionPrefs.getSessionId(this.outer.account));
                    entry.setResolvedSetting(config.getSolveMode());
                    entry.setRemarkSetting(config.getInputMode());
                    EvaluationManager.getInstance().getCustomEvaluation().onEvaluationClick(entry, this.outer.getContext());
                    return;
                }
                // Without a custom evaluation, the input presenter shows the built-in one.
                this.outer.inputPresenter.showEvaluation();
                return;
            case 4:
                SessionFragment.confirmQuit(this.outer);
                return;
            case 5:
                KeyboardUtils.hideSoftInput(this.outer.getActivity());
                return;
            case 6:
            case 7:
                // Both link types need a URL click listener in the options and a non-empty item
                // URL; otherwise the click is ignored.
                if (c != null && !TextUtils.isEmpty(item.getUrl())) {
                    c.onUrlClicked(this.outer.container.activity, item.getUrl());
                }
                break;
            default:
                break;
        }
    }
}
