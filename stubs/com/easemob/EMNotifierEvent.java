package com.easemob;

/**
 * Stand-in for the Easemob 2.x chat SDK's EMNotifierEvent (not served as a usable library): a chat
 * event, of one of the kinds a listener registers for.
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck
    }
}
