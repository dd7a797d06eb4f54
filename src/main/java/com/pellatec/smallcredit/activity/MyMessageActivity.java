/*
 * Lists messages stored in a local FinalDb database. getDBmessage reads every MessageBean on a
 * worker thread and posts the rows to the handler, which binds a new adapter on the UI thread.
 * Tapping a message that has a link marks its stored row as read and opens it in WebViewActivity.
 * When that page returns RESULT_OK, the list is reloaded so the read state shows.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.MyMessageAdapter;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.vo.MessageBean;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 我的消息页面
 */
public class MyMessageActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private ListView listview;
	private MyMessageAdapter adapter;
	private Button backBtn;
	private MessageBean mb;
	private List<MessageBean> list;
	private FinalDb db ;
	private String tag;
	public int webPageRequestCode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        MainApplication.getInstance().addActivity(this);
        setContentView(R.layout.my_main_message);
        initView();
        initClick();
        // The database is opened before getDBmessage runs, since the worker thread reads through
        // db.
        db = FinalDb.create(this, AppConfig.DBNAME_MYMESSAGE, true);
        Intent intent = getIntent();
        mb = new MessageBean();
        if (intent!= null) {
        	tag = intent.getStringExtra("tag");
        	getDBmessage();
		}
        
    }

    private void initClick() {
		backBtn.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	private void initView() {
		backBtn = (Button) findViewById(R.id.my_main_msg_backbtn);
		listview = (ListView) findViewById(R.id.my_main_msg_listview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_main_msg_backbtn://返回按钮
			finish();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 进入H5页面  同时标记为已读
		int MyMessageId =list.get(position).getId();
		// Messages without a link are not marked as read and only show a toast.
		String link = list.get(position).getLink();
		if (link!= null&&!"".equals(link)) {
			// Every stored row with this id gets statue set to false and is written back.
			List<MessageBean> lis= db.findAllByWhere(MessageBean.class, "id="+MyMessageId, "id");
			for (int i = 0; i < lis.size(); i++) {
				lis.get(i).setStatue(false);
				db.update(lis.get(i));
			}
			Intent to_web = new Intent(MyMessageActivity.this,WebViewActivity.class);
			to_web.putExtra("title", list.get(position).getTitle());
			to_web.putExtra("url", link);
			to_web.putExtra("tag", "message");//标记从我的消息页面进入
			// webPageRequestCode is 0, matching the literal 0 checked in onActivityResult; the two
			// must change together.
			startActivityForResult(to_web, webPageRequestCode);
		}else{
			ToastUtil.show(this, "无连接");
		}
	}

	Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// list is replaced by the loaded rows and a new adapter is built over it, so
				// onItemClick indexes the same list the adapter shows.
				list  = (List<MessageBean>) msg.obj;
				if (list != null&&!"".equals(list)) {
					adapter = new MyMessageAdapter(MyMessageActivity.this, list);
					listview.setAdapter(adapter);
				}
				break;
			}
		}
	};
	
	public void getDBmessage() {
		new Thread(new Runnable() {
			List<MessageBean> lists = null;

			@Override
			public void run() {
				lists = db.findAll(MessageBean.class);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = lists;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // JPush's pause and resume calls are paired with the activity lifecycle.
	    JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    JPushInterface.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK && requestCode == 0) {
			getDBmessage();
		}
	}

}
