/*
 * Shows the score and a five-attribute spider chart for one mechanism picked from a HomeScoreVo
 * list. onCreateView reads the position and list from the arguments, takes the mechanism at that
 * position and passes it to getLev. getLev fetches the detail on a background thread and posts it
 * as message 1 to handler. handler runs on the thread that built the fragment, removes the
 * progress dialog, then fills the score and chart or shows the error text. Tapping the chart opens
 * DescriptionActivity with the same detail and position.
 */
package com.pellatec.smallcredit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.DescriptionActivity;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.util.UmengUtil;
import com.pellatec.smallcredit.utils.net.HttpParams;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.view.SpiderWebChart;
import com.pellatec.smallcredit.vo.HomeScoreVo;
import com.pellatec.smallcredit.vo.Home_score_DetailVo;
import com.pellatec.smallcredit.vo.TitleValueEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowPersonFragment extends Fragment {
	private TextView score;

	private View v;
	private Context context;
	private Bundle bundle;

	private int position;
	private HomeScoreVo mHomeScoreVo;

	private CProgressDialog dialog;

	private String scores, credit, level, mechanism;

	private SpiderWebChart spiderwebchart;

	private List<TitleValueEntity> data1;
	private List<List<TitleValueEntity>> data;

	private Home_score_DetailVo hm;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainApplication.getInstance().addActivity(getActivity());
		// The inflated view is kept in v and reused when the fragment's view is created again.
		if (v == null) {
			v = inflater.inflate(R.layout.personinfoimg, null);
		}
		// A reused v may still sit in its old container, and Android refuses to add a view that
		// already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			parent.removeView(v);
		}
		context = getActivity();
		// initView must follow the inflate because it reads children of v. It must also precede
		// getLev, which shows the dialog created there.
		initView();
		bundle = getArguments();

		position = bundle.getInt("position");
		mHomeScoreVo = (HomeScoreVo) bundle.getSerializable("shenfenInfo");

		// position selects the entry in the list, so position 2 picks the third mechanism. It is
		// also passed on to each chart entry and to DescriptionActivity.
		mechanism = mHomeScoreVo.getData().get(position).getMechanism();

		// Only these three mechanism values call UmengUtil.add_credit. Any other value skips that
		// call but still loads the detail.
		if ("kaola".equals(mechanism)) {
			UmengUtil.add_credit(getActivity(), "radar", "kaola");
		} else if ("zhongzhicheng".equals(mechanism)) {
			UmengUtil.add_credit(getActivity(), "radar", "zhongzhicheng");
		} else if ("zhongchengxin".equals(mechanism)) {
			UmengUtil.add_credit(getActivity(), "radar", "zhongchengxin");
		}
		getLev(mechanism);
		return v;
	}

	private void initView() {
		dialog = new CProgressDialog(getActivity());
		score = (TextView) v.findViewById(R.id.personinfoimg_shenfen);
		spiderwebchart = (SpiderWebChart)v.findViewById(R.id.spiderwebchart);
	}

	/**
	 * The Handler binds to the thread that creates the fragment, so handleMessage can touch the
	 * views even though getLev posts from a worker thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				hm = (Home_score_DetailVo) msg.obj;
				if ((hm != null || !"".equals(hm))) {
					int code = hm.getErrno();
					String errmsg = hm.getErrmsg();
					// Both branches remove the dialog that getLev showed before it started the
					// request.
					if (code == 200) {
						dialog.removeDialog();
						hm.getData().get(0).getAttributes();
						scores = hm.getData().get(0).getScore();
						// A score of "0" is shown as "---" rather than as a number.
						if ("0".equals(scores)) {
							score.setText("---");
						} else {
							score.setText(scores);
						}

						List<Home_score_DetailVo.Home_score_list> list = hm.getData().get(0)
								.getAttributes();
						// Exactly five entries are built, from attributes 0 through 4. Each pairs
						// an attribute's name, level and icon with position and the whole detail.
						// A list with fewer than five attributes throws here.
						data1 = new ArrayList<TitleValueEntity>();
						data1.add(new TitleValueEntity(list.get(0)
								.getAttribute(), list.get(0).getLevel(), list
								.get(0).getIcon(), position, hm));
						data1.add(new TitleValueEntity(list.get(1)
								.getAttribute(), list.get(1).getLevel(), list
								.get(1).getIcon(), position, hm));
						data1.add(new TitleValueEntity(list.get(2)
								.getAttribute(), list.get(2).getLevel(), list
								.get(2).getIcon(), position, hm));
						data1.add(new TitleValueEntity(list.get(3)
								.getAttribute(), list.get(3).getLevel(), list
								.get(3).getIcon(), position, hm));
						data1.add(new TitleValueEntity(list.get(4)
								.getAttribute(), list.get(4).getLevel(), list
								.get(4).getIcon(), position, hm));
						// The chart takes a list of series. Only one series is given here, and
						// setLatitudeNum is 1 to match.
						data = new ArrayList<List<TitleValueEntity>>();
						data.add(data1);
						spiderwebchart.setData(data);
						spiderwebchart.setLatitudeNum(1);
						
						spiderwebchart.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent to_desc = new Intent(context, DescriptionActivity.class);
								// The click passes hm as it stood when the chart was filled,
								// together with position.
								to_desc.putExtra("hmdesc", hm);
								to_desc.putExtra("position", position);
								context.startActivity(to_desc);
							}
						});
					} else {
						dialog.removeDialog();
						// errmsg is either the server's message or the fixed text set in getLev's
						// JSON failure path.
						ToastUtil.show(getActivity(), errmsg);
					}
				}
				break;
			}
		};
	};

	/**
	 * getLev fetches the detail for the mechanism named by str. The network call and parsing run
	 * off the main thread, and the result reaches the views only through handler.
	 */
	private void getLev(final String str) {
		int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
		// Only network types 1, 2 and 3 start a request. Any other value returns without showing
		// the dialog or posting a message, so the score and chart stay empty.
		if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
			dialog.loadDialog();
			new Thread(new Runnable() {
				public void run() {
					try {

						// userid falls back to null when nothing is stored under "userid". It is
						// used both for the sign and for the request.
						String userid = SharedPreferencesUtils.getString(
								getActivity(), "userid", null);
						// The sign is built from the same userid and mechanism that are sent with
						// the request.
						String sign = HttpParams.UserShouQuan(userid, str);
						String json = ParserJsonUtil.ShouQuan(getActivity(),
								InternetURL.SELECT_INFODETAIL, userid, str,
								sign);
						// getInt and getString throw JSONException when errno or errmsg is missing
						// or of the wrong type. That sends control to the catch below.
						JSONObject js = new JSONObject(json);
						int errno = js.getInt("errno");
						String errmsg = js.getString("errmsg");
						// Every errno posts a message, so the handler always removes the dialog.
						if (errno == 200) {
							Home_score_DetailVo hms = GsonUtils.fromJson(json,
									Home_score_DetailVo.class);
							// 搞个handler吧数据传出去
							Message msg = new Message();
							msg.what = 1;
							msg.obj = hms;
							handler.sendMessage(msg);
						} else {
							// Any other errno is wrapped in an otherwise empty Home_score_DetailVo
							// so that the handler's non-200 branch shows errmsg.
							Home_score_DetailVo hd = new Home_score_DetailVo();
							hd.setErrno(errno);
							hd.setErrmsg(errmsg);
							Message msg = new Message();
							msg.what = 1;
							msg.obj = hd;
							handler.sendMessage(msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A body without its errno or errmsg is shown as a failed load.
						Home_score_DetailVo hd = new Home_score_DetailVo();
						hd.setErrmsg("获取数据失败");
						// This posts the same kind of message as sendMessage above: what is 1 and
						// obj is the detail.
						handler.obtainMessage(1, hd).sendToTarget();
					}
				}
			}).start();
		}
	};
}
