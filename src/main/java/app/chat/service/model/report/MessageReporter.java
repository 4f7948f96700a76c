/*
 * One method takes a staff request's report and a context, and answers through the callback.
 */
package app.chat.service.model.report;

import android.content.Context;

import app.chat.service.model.report.data.ReportBuilder;
import app.im.sdk.RequestCallback;

/**
 * Takes the reports of staff requests.
 */
public interface MessageReporter {
    void report(ReportBuilder report, Context context, RequestCallback<Void> callback);
}
