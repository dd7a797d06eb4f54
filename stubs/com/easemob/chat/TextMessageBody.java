package com.easemob.chat;

/**
 * Stand-in for the Easemob 2.x chat SDK's TextMessageBody (not served as a usable library): the
 * text of a message.
 */
public class TextMessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
