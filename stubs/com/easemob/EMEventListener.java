package com.easemob;

/**
 * Stand-in for the Easemob 2.x chat SDK's EMEventListener (not served as a usable library): told
 * of the chat events it was registered for with EMChatManager.
 */
public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
