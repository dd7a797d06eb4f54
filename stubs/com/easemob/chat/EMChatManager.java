package com.easemob.chat;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob 2.x chat SDK's EMChatManager (not served as a usable library): the
 * app's chat session on this device. Conversations are kept in memory for the session; there is
 * no chat server behind it. Only the members the app calls.
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private String currentUser;

    /** Conversations by the other party's user name. */
    private final Map<String, EMConversation> conversations = new HashMap<>();

    /** Registered listeners with the events each one wants. */
    private final Map<EMEventListener, EMNotifierEvent.Event[]> listeners = new LinkedHashMap<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** Ends the chat session of the user who is logged in, if any; its conversations go with it. */
    public synchronized void logout() {
        currentUser = null;
        conversations.clear();
    }

    /** The conversation with {@code username}, started empty when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** Sends a message: it joins the conversation with its receiver. */
    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo()).addMessage(message);
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, events);
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }
}
