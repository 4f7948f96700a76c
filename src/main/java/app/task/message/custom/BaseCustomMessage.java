package app.task.message.custom;

import app.task.message.json.BaseJsonModel;

/**
 * A bot card: a content whose @ModelType names its template.
 */
public abstract class BaseCustomMessage extends BaseJsonModel {
}
