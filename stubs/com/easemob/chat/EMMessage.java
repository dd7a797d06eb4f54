package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob 2.x chat SDK's EMMessage (not served as a usable library): a text
 * message to one party, with the extra attributes its sender sets.
 */
public class EMMessage {

    private final String to;
    private final TextMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(String to, TextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    /** A text message to {@code username}, to be sent with EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new TextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public TextMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
