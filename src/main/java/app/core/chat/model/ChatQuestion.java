package app.core.chat.model;

/**
 * One entry of a robot answer's list: a question the robot knows, with its answer.
 */
public class ChatQuestion {
    public long id;
    public String question;
    public String answer;
    public int flag;
}
