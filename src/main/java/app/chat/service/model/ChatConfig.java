package app.chat.service.model;

import app.api.UrlClickListener;
import app.chat.ChatTheme;
import app.api.event.SessionEventListener;
import app.chat.service.model.option.banner.BannerHolder;
import app.chat.service.model.option.brand.BrandConfig;
import app.chat.service.model.report.MessageReporter;
import app.sdk.chat.api.StyleConfig;
import app.sdk.client.theme.option.style.UiStyle;

/**
 * The options that the app hands to the chat when it starts. Each one left null keeps the chat's
 * own look and behaviour.
 */
public class ChatConfig {
    public UiConfig uiConfig;
    public UiStyle uiStyle;
    public StyleConfig styleConfig;
    /** How a robot's multiple choice also opens: 0 only in the list, 1 a dialog in the middle, 2 one at the bottom. */
    public int popupMode;
    public BrandConfig brandConfig;
    public BannerHolder bannerConfig;
    public ReporterConfig reporterConfig;
    public UrlClickListener urlClickListener;
    public SessionEventListener sessionEventListener;
    public ChatTheme theme;

    /** Where the reports of the chat's sessions go. */
    public static class ReporterConfig {
        public ReporterFactory factory;
    }

    public interface ReporterFactory {
        MessageReporter getReporter(int type);
    }
}
