/*
 * Shows one chat conversation as plain strings and sends typed text into it. onCreate reads the
 * extras and looks up the conversation once, and every send then rebuilds the whole list from that
 * conversation. The screen therefore refreshes only on the user's own sends.
 */
package com.pellatec.smallcredit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.uikit.widgets.TitleBar;

import unnamed.ActivityComponent;

/**
 * 客服聊天：与 "userid" 这个客服账号的会话（环信），标题取 "title"；发出的消息带上
 * "kefu_id" 和 "card_id"（有时）。
 */
public class ChatActivity extends BaseFragmentActivity implements View.OnClickListener {

    private String toChatUsername;
    private String kefuId;
    private String cardId;

    private EMConversation conversation;
    private ArrayAdapter<String> adapter;
    private ListView messageList;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // The extras are read once; kefuId and cardId stay null when absent, and sendText then
        // leaves those attributes off.
        toChatUsername = getIntent().getStringExtra("userid");
        kefuId = getIntent().getStringExtra("kefu_id");
        cardId = getIntent().getStringExtra("card_id");

        TitleBar titleBar = (TitleBar) findViewById(R.id.chat_titlebar);
        titleBar.setTitleText(getIntent().getStringExtra("title"));
        titleBar.setLeftClickListener(this);
        messageList = (ListView) findViewById(R.id.chat_message_list);
        input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);

        adapter = new ArrayAdapter<>(this, R.layout.chat_message_item);
        messageList.setAdapter(adapter);
        // The conversation is fetched once by the chat partner's name and kept; showMessages
        // rereads its messages each time.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        showMessages();
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_send) {
            sendText(input.getText().toString().trim());
        } else {
            // Every other click here comes from the title bar's left button, so it closes the
            // screen.
            finish();
        }
    }

    private void sendText(String content) {
        // Input that is empty after trimming, for example only spaces, sends nothing and leaves
        // the box as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (!TextUtils.isEmpty(kefuId)) {
            message.setAttribute("kefu_id", kefuId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            message.setAttribute("card_id", cardId);
        }
        EMChatManager.getInstance().sendMessage(message);
        input.setText("");
        showMessages();
    }

    /**
     * Clears the adapter and refills it from all of the conversation's messages, then scrolls to
     * the last row so the newest message shows.
     */
    private void showMessages() {
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            adapter.add(message.getBody().getMessage());
        }
        messageList.setSelection(adapter.getCount() - 1);
    }
}
