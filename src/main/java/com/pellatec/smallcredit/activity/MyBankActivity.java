/*
 * Shows the signed-in user's bound bank card. On create it checks connectivity, shows a progress
 * dialog and fetches card data on a worker thread, using the token and userid saved in shared
 * preferences. The parsed result goes as a what=1 message to a handler on the main thread, which
 * fills the list with the card or toasts a message. Every what=1 path dismisses the dialog. The
 * back button finishes the activity, and Umeng analytics is told of each pause and resume.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.MyBankAdapter;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.PromptManager;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.BankVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	/** 返回按钮 */
	private Button backBtn;
	/** 银行卡列表 */
	private ListView lv;
	/** 加载进度框 */
	private CProgressDialog mdialog;
	private BankVo bankVo;
	private MyBankAdapter adapter;
	/** 处理银行卡数据的请求结果 */
	Handler handler =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				BankVo mBankVo=(BankVo) msg.obj;
				int code = mBankVo.getCode();
				String info = mBankVo.getInfo();
				if (code==200) {
						// The response holds one card object, so it is wrapped in a one-element
						// list for the adapter.
						List<BankVo.DataVo> list=new ArrayList<BankVo.DataVo>();
						list.add(mBankVo.getData());
						String number = list.get(0).getBank_card_number();
						// A null or empty card number means no card is bound; the list is then
						// left without an adapter.
						if (number==null||"".equals(number)) {
							ToastUtil.show(MyBankActivity.this, "目前您没有绑定任何银行卡");
							mdialog.removeDialog();
						}else {
							adapter=new MyBankAdapter(MyBankActivity.this,list);
							lv.setAdapter(adapter);
							mdialog.removeDialog();
						}
						
				}else {
					ToastUtil.show(MyBankActivity.this, info);
					mdialog.removeDialog();
				}
				break;

			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_bank);
		// initView must run before getData, because getData opens mdialog and the handler later
		// sets lv's adapter.
		initView();
		getData();
		initClick();
	}

	private void getData() {
		// Only the results 1, 2 and 3 count as connected; any other value shows the no-network
		// prompt and sends no request.
		int netWorkType = CommonUtil.isNetworkAvailable(MyBankActivity.this);
		if(netWorkType==1||netWorkType==2||netWorkType==3){
			mdialog.loadDialog();
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// A blocking network call, so it stays off the main thread; the token and
					// userid are null if they were never saved.
					String Mybank=ParserJsonUtil.getMy_info(MyBankActivity.this,InternetURL.MYBANK ,SharedPreferencesUtils.getString(MyBankActivity.this, "token", null),
							SharedPreferencesUtils.getString(MyBankActivity.this, "userid", null));
					Log.i("mytag", "=97我的银行卡="+Mybank);
					JSONObject js;
					try {
						js = new JSONObject(Mybank);
						int code=js.getInt("code");
						String info=js.getString("info");
						if (code==200) {
							// On 200 the whole body is parsed with Gson; the handler reads the
							// message object, not this field.
							bankVo = GsonUtils.fromJson(Mybank, BankVo.class);
							Message msg = new Message();
							msg.what=1;
							msg.obj=bankVo;
							handler.sendMessage(msg);
						} else {
							// For any other code only the code and info are carried, so the handler
							// can show the server message through the same what=1 path.
							BankVo b=new BankVo();
							b.setCode(code);
							b.setInfo(info);
							Message msg = new Message();
							msg.what=1;
							msg.obj=b;
							handler.sendMessage(msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A body without its code or info is shown as a failed load.
						BankVo b=new BankVo();
						b.setInfo("获取数据失败");
						handler.obtainMessage(1, b).sendToTarget();
					}
				}
			}).start();
		}else{
			PromptManager.showNoNetWork(this);
		}
		
	}

	private void initClick() {
		backBtn.setOnClickListener(this);
		lv.setOnItemClickListener(this);
		
	}

	private void initView() {
		mdialog =new CProgressDialog(this);
		backBtn=(Button) findViewById(R.id.my_bank_backbtn);
		lv=(ListView) findViewById(R.id.my_bank_listview);
	}

	/**
	 * Tapping a card row does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_bank_backbtn:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so that Umeng can track how long the page is shown.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
