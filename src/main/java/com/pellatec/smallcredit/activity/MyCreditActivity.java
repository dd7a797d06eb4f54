/*
 * Shows credit score histories from three scoring sources as line charts in a list, one row per
 * source. onCreate fills the list with three empty placeholder entries and attaches
 * MyCreditAdapter. getData then posts the stored user id and token to the credit endpoint. A
 * non-empty response is parsed by formatJson and passed to the handler, which swaps the list
 * contents in place and refreshes the adapter. For each row, getView copies that row's hours and
 * scores into activity fields shared by the drawing helpers, sets a fixed Y range from the source
 * name, and rebuilds the chart data.
 */
package com.pellatec.smallcredit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.PromptManager;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.CustomBean;
import com.pellatec.smallcredit.vo.LCVDataBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的征信
 */
public class MyCreditActivity extends Activity implements View.OnClickListener {

         CustomBean cb;
         LCVDataBean myBean;
        private ListView listview;
        private Button backbtn;
        // 修改点个数
        private int numberOfPoints = 10;
        private MyCreditAdapter adapter;
        private LineChartData data;
        private int maxNumberOfLines = 1;
        /**
         * One row per line; with maxNumberOfLines at 1 only row 0 is used, and getView reallocates
         * this table for each row to match that row's number of hours.
         */
        float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];

        // 有无坐标轴
        private boolean hasAxes = true;
        // x y 坐标指示
        private boolean hasAxesNames = true;
        // 有无坐标线
        private boolean hasLines = true;
        // 有无坐标点
        private boolean hasPoints = true;
        private ValueShape shape = ValueShape.CIRCLE;
        // 数值
        private boolean hasLabels = false;
        private boolean hasLabelForSelected = false;
        // 坐标点颜色是否分开
        private boolean pointsHaveDifferentColor;

        /**
         * The single list instance given to the adapter; the handler refills it in place instead
         * of replacing it.
         */
        private List<CustomBean> lvlist;

        /**
         * Both start empty, and initChartData runs before any data arrives, so the placeholder
         * entries carry these empty arrays and their charts show no points.
         */
        String[] hours = new String[] {};
        float[] nomalData =new float[]{};
        private boolean firstInit = true;

        /**
         * Created on the UI thread, so handleMessage runs there and may touch the adapter; what 1
         * carries the list built by formatJson.
         */
        Handler handler = new Handler(){
        	@Override
        	public void handleMessage(Message msg) {
        		switch(msg.what){
        		case 1:
        			@SuppressWarnings("unchecked")
        			List<CustomBean> mMybean = (List<CustomBean>) msg.obj;
        			// Clearing and refilling lvlist keeps it the same object the adapter holds, so
        			// notifyDataSetChanged redraws with the new entries.
        			lvlist.clear();
        			lvlist.addAll(mMybean);
        			adapter.notifyDataSetChanged();
        			break;
        		default:
        			break;
        		}
        	}
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // requestWindowFeature has to come before setContentView, or Android throws when
                // the feature is requested.
                requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
                setContentView(R.layout.main_activity);
                initview();
                initclick();
                // Must run before the adapter is built, because it creates lvlist; the adapter
                // would otherwise receive null.
                initChartData();
                adapter = new MyCreditAdapter(this,lvlist);
                listview.setAdapter(adapter);
                getData();
        }

        /**
         * Each placeholder name matches a branch in getView, so the logos and Y ranges show before
         * the server answers. formatJson later returns the entries in a different order, with
         * kaola first.
         */
        private void initChartData() {
                lvlist = new ArrayList<CustomBean>();
               
                CustomBean cb0 = new CustomBean();
                LCVDataBean ldb0 = new LCVDataBean();
                ldb0.setDatas(nomalData);
                ldb0.setHours(hours);
                cb0.setName("zhongzhichen");
                cb0.setLB(ldb0);
                lvlist.add(cb0);
                
                CustomBean cb1 = new CustomBean();
                LCVDataBean ldb1 = new LCVDataBean();
                ldb1.setDatas(nomalData);
                ldb1.setHours(hours);
                lvlist.add(cb1);
                cb1.setName("zhongchengxin");
                cb1.setLB(ldb1);
                
                
                CustomBean cb2 = new CustomBean();
                LCVDataBean ldb2 = new LCVDataBean();
                ldb2.setDatas(nomalData);
                ldb2.setHours(hours);
                lvlist.add(cb2);
                cb2.setName("kaola");
                cb2.setLB(ldb2);
        }

        public void initview() {
                listview = (ListView) findViewById(R.id.mycredit_listview);
                backbtn = (Button) findViewById(R.id.qiwen_backbtn);
        }

        public void initclick() {
                backbtn.setOnClickListener(this);
        }
        public void getData() {

	        // Only the results 1, 2 and 3 lead to a request; any other value shows the no-network
	        // prompt instead.
	        int netWorkType = CommonUtil.isNetworkAvailable(this);
			if (netWorkType == 1
					|| netWorkType == 2
					|| netWorkType == 3) {
					AjaxParams params = new AjaxParams();
					// The user id and token are read from shared preferences, with null as the
					// fallback when a key is missing.
					params.put("userid",SharedPreferencesUtils.getString(this, "userid", null));
					params.put("token", SharedPreferencesUtils.getString(this, "token", null));
					FinalHttp fh = new FinalHttp();
					fh.post(InternetURL.MYCREDIT,params,new AjaxCallBack<String>(){
							@Override
							public void onFailure(Throwable t, int errorNo,
											String strMsg) {
									super.onFailure(t, errorNo, strMsg);
									ToastUtil.show(MyCreditActivity.this, "获取数据失败");
							}

							@Override
							public void onSuccess(String t) {
									super.onSuccess(t);
									// A null or empty body is ignored, so the list keeps its
									// placeholders.
									if (t != null && !"".equals(t.toString())) {
										Log.i("loag",t.toString());
										myBean = GsonUtils.fromJson(t.toString(), LCVDataBean.class);
										List<CustomBean> mMybean = formatJson(t);
										Message msg = handler.obtainMessage();
										msg.what =1;
										msg.obj = mMybean;
										handler.sendMessage(msg);
									}
							}

					});
			}else{
					PromptManager.showNoNetWork(this);
			}        	
        }

        /**
         * Expects an object whose "data" value is an object with arrays under kaola, zhongzhichen
         * and zhongchengxin, in that order, whose elements carry an int "score" (stored as float)
         * and an "assessment_time" string. For example, kaola holding two elements with scores 620
         * and 650 gives datas {620.0, 650.0} plus their two times. On a JSONException the entries
         * parsed so far are returned; if zhongchengxin is missing, the list holds only kaola and
         * zhongzhichen.
         */
        public List<CustomBean> formatJson(String json) {
        	List<CustomBean> list = new ArrayList<CustomBean>();
			try {
				JSONObject obj = new JSONObject(json);
			
				JSONObject data = new JSONObject(obj.getString("data"));
				
				
				JSONArray array4 = new JSONArray(data.getString("kaola"));
				CustomBean cb0 = new CustomBean();
				cb0.setName("kaola");
				LCVDataBean lb0 = new LCVDataBean ();
				cb0.setLB(lb0);
				// Both arrays are sized to the element count, so datas and hours always have equal
				// length, which generateValues and generateData rely on.
				float datas0[] = new float[array4.length()];
				lb0.setDatas(datas0);
				String hour0[] = new String[array4.length()];
				lb0.setHours(hour0);
				for(int x= 0;x<array4.length();x++){
					JSONObject data4 = new JSONObject(array4.getString(x));
					lb0.getDatas()[x] = data4.getInt("score");
					lb0.getHours()[x] = data4.getString("assessment_time");
					
				}
				list.add(cb0);
				
				JSONArray array2 = new JSONArray(data.getString("zhongzhichen"));
				CustomBean cb1 = new CustomBean();
				cb1.setName("zhongzhichen");
				LCVDataBean lb1 = new LCVDataBean();
				cb1.setLB(lb1);
				float datas1[] = new float[array2.length()];
				lb1.setDatas(datas1);
				String hour1[] = new String[array2.length()];
				lb1.setHours(hour1);
				for (int i = 0; i < array2.length(); i++) {
					JSONObject data3 = new JSONObject(array2.getString(i));
					lb1.getDatas()[i] = data3.getInt("score");
					lb1.getHours()[i] = data3.getString("assessment_time");
				}
			  list.add(cb1);	
				JSONArray array3 = new JSONArray(data.getString("zhongchengxin"));
				CustomBean cb2 = new CustomBean();
				cb2.setName("zhongchengxin");
				LCVDataBean lb2 = new LCVDataBean ();
				cb2.setLB(lb2);
				float datas2[] = new float[array3.length()];
				lb2.setDatas(datas2);
				String hour2[] = new String[array3.length()];
				lb2.setHours(hour2);
				for(int x = 0;x<array3.length();x++){
					JSONObject data4 = new JSONObject(array3.getString(x));
					lb2.getDatas()[x] = data4.getInt("score");
					lb2.getHours()[x] = data4.getString("assessment_time");
					
				}
				list.add(cb2);
				return list;
				

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
        

        }

        // 获取服务器返回内容
        public List<LCVDataBean> getResult(String rsult) {
                List<LCVDataBean> list = new ArrayList<LCVDataBean>();
                JSONObject obj;
                try {
                        obj = new JSONObject(rsult);
                        
                        JSONArray arrays = new JSONArray(obj.getString("data"));
                        for (int i = 0; i < arrays.length(); i++) {
                                LCVDataBean  lcvdb = new LCVDataBean();
                                JSONObject getdata = (JSONObject) arrays.get(i);
                                lcvdb.getDatas()[i] = getdata.getInt("score");
                                lcvdb.getHours()[i] = getdata.getString("assessment_time");

                        }
                } catch (JSONException e) {
                        e.printStackTrace();
                }

                return list;
        }

        @Override
        public void onClick(View v) {
                // The back button is the only view handled; it closes the screen.
                switch (v.getId()) {
                case R.id.qiwen_backbtn:
                        finish();
                        break;
                }
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
        }

	/**
	 * Builds one chart row per CustomBean. The holder of the row being drawn is kept in hodler,
	 * which resetViewport and generateData read, so those helpers work only inside getView after
	 * hodler is set.
	 */
	public class MyCreditAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<CustomBean> list;
		private ViewHolder hodler;

		public MyCreditAdapter(Context context, List<CustomBean> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CustomBean mlcvdb = getItem(position);
			
			// A fresh row is inflated only when no view is recycled; a recycled view gets its
			// cached holder back from its tag.
			if (convertView == null) {
				hodler = new ViewHolder();

				convertView = inflater.inflate(R.layout.mycrdit_item,null);

				hodler.mlcv = (LineChartView) convertView.findViewById(R.id.qiwen_chart);
				hodler.img = (ImageView) convertView.findViewById(R.id.qiwen_zhongzhicheng);
				convertView.setTag(hodler);
			} else {
				hodler = (ViewHolder) convertView.getTag();
			}

			// Overwrites the activity-wide drawing fields with this row's data. numberOfPoints
			// must be set before resetViewport, which uses it for the right edge; for example, 6
			// hours gives an X range from 0 to 5.
			numberOfPoints = getItem(position).getLB().getHours().length;
			randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];
			 hours = getItem(position).getLB().getHours();
			 nomalData= getItem(position).getLB().getDatas();
			 hodler.mlcv.setInteractive(true);
			
			// Each source has a fixed Y range, e.g. zhongzhichen from 500 to 900. A name matching
			// none of the three leaves the image and viewport as they were.
			if ("zhongzhichen".equals(mlcvdb.getName())) {
				hodler.img
						.setBackgroundResource(R.drawable.zhongzhicheng);
				resetViewport(500, 900);
			} else if ("zhongchengxin".equals(mlcvdb.getName())) {
				hodler.img
						.setBackgroundResource(R.drawable.zhongchengxin);
				resetViewport(300, 900);
			} else if ("kaola".equals(mlcvdb.getName())) {
				hodler.img.setBackgroundResource(R.drawable.kaola);
				resetViewport(300, 850);
			}
			
			// generateValues fills randomNumbersTab, which generateData then reads, so this order
			// is required.
			generateValues(getItem(position).getLB());
			generateData(getItem(position).getLB().getHours());
			// Turns off the chart's own viewport calculation, leaving the bounds to resetViewport.
			hodler.mlcv.setViewportCalculationEnabled(false);

			return convertView;
		}

		/**
		 * Copies the scores into row 0, so datas {600, 640, 700} becomes row 0 {600, 640, 700};
		 * empty datas returns at once and leaves the freshly allocated zeros.
		 */
		private void generateValues(LCVDataBean gplb) {
			for (int i = 0; i < maxNumberOfLines; ++i) {
				for (int j = 0; j < gplb.getHours().length; ++j) {
					if (gplb.getDatas().length == 0) {
						return;
					}
					randomNumbersTab[i][j] = gplb.getDatas()[j];
				}
			}
		}
		// 获取坐标Y轴最大最小值
		public int[] getMaxAndMin(float[] numbers) {
			int max = 0, min = 0;
			if (numbers.length != 0) {
				max = (int) numbers[0];
				min = (int) numbers[0];
				for (int i = 1; i < numbers.length; i++) {
					if (max < numbers[i]) {
						max = (int) numbers[i];
					}
					if (min > numbers[i]) {
						min = (int) numbers[i] - 20;
					}
				}
			}
			if (max == 0) {
				max = 100;
			} else {
				max += max / 4;
			}
			if (min != 0) {
				min -= max / 4;
			}
			return new int[] { max, min };
		}

		@Override
		public CustomBean getItem(int pos) {
			return list.get(pos);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Starts from a copy of the current maximum viewport and overrides all four edges. Setting
		 * it as both maximum and current viewport pins the visible area to exactly these bounds.
		 */
		private void resetViewport(int bottom, int top) {
			final Viewport v = new Viewport(hodler.mlcv.getMaximumViewport());
			v.bottom = bottom;
			v.top = top;
			v.left = 0;
			v.right = numberOfPoints - 1;
			hodler.mlcv.setMaximumViewport(v);
			hodler.mlcv.setCurrentViewport(v);
		}

		private void generateData(String[] hours) {

			List<Line> lines = new ArrayList<Line>();
			List<PointValue> values = new ArrayList<PointValue>();
			// 每加一个点都生成一条共用同一组点的折线
			for (int j = 0; j < hours.length; ++j) {
				values.add(new PointValue(j, randomNumbersTab[0][j]));

				Line line = new Line(values);
				line.setColor(ChartUtils.COLOR_ORANGE);
				line.setShape(shape);
				line.setCubic(false);
				line.setStrokeWidth(2);
				line.setFilled(false);
				line.setHasLabels(hasLabels);
				line.setHasLabelsOnlyForSelected(hasLabelForSelected);
				line.setHasLines(hasLines);
				line.setHasPoints(hasPoints);
				if (pointsHaveDifferentColor) {
					line.setPointColor(ChartUtils.COLOR_ORANGE);
				}
				lines.add(line);
			}

			// Replaces the shared data field with this row's chart; only the last row drawn is
			// left in it.
			data = new LineChartData(lines);

			if (hasAxes) {
				Axis distanceAxis = new Axis();
				// X labels come from the hour strings, one per point index.
				distanceAxis.setValues(getAxisValues(hours));
				distanceAxis.setTextColor(ChartUtils.COLOR_ORANGE);
				// Limits the label width the axis reserves to 4 characters.
				distanceAxis.setMaxLabelChars(4);
				distanceAxis.setHasLines(true);
				distanceAxis.setHasTiltedLabels(false);
				data.setAxisXBottom(distanceAxis);
				Axis aliti = new Axis().setHasLines(true);
				if (hasAxesNames) {
					aliti.setName("");
				}
				data.setAxisXBottom(distanceAxis);
				data.setAxisYLeft(aliti);
			} else {
				data.setAxisXBottom(null);
				data.setAxisYLeft(null);
			}

			data.setBaseValue(Float.NEGATIVE_INFINITY);
			hodler.mlcv.setLineChartData(data);
		}

		/**
		 * Label i is placed at x = i, the same x that generateData gives point i, so each time
		 * string sits under its score. With numSubcolumns at 1 the inner loop runs once.
		 */
		public List<AxisValue> getAxisValues(String hours[]) {

			int numColumns = hours.length;
			int numSubcolumns = 1;
			List<AxisValue> aliti = new ArrayList<AxisValue>();
			for (int i = 0; i < numColumns; ++i) {
				for (int j = 0; j < numSubcolumns; ++j) {

					aliti.add(new AxisValue(i, hours[i].toCharArray()));

				}

			}
			return aliti;
		}

		private class ValueTouchListener implements
				LineChartOnValueSelectListener {

			@Override
			public void onValueSelected(int lineIndex, int pointIndex,
					PointValue value) {

			}

			@Override
			public void onValueDeselected() {
			}

		}
	}
        /**
         * Caches the chart and logo views of an inflated row, so recycled rows skip findViewById.
         */
        class ViewHolder {
                public LineChartView mlcv;
                private ImageView img;

        }

        @Override
        protected void onPause() {
                super.onPause();
                // Umeng session tracking; each onPause call is paired with the onResume call
                // below.
                MobclickAgent.onPause(this);
        }
        @Override
        protected void onResume() {
                super.onResume();
                MobclickAgent.onResume(this);
        }
        
}
