/*
 * Shows one credit score as a dial. onCreateView inflates or reuses a cached layout and binds its
 * widgets through initView. It then reads an index and a HomeScoreVo from the fragment arguments
 * and takes the data entry at that index. The entry's mechanism picks the dial artwork and a table
 * of score ranges, which set the pointer's rotation and the coordinate pair passed to
 * WidgetController.setLayout. The score, grade text and assessment time are then shown in the
 * entry's color, and the entry's update flag decides whether a side panel is visible.
 */
package com.pellatec.smallcredit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.util.WidgetController;
import com.pellatec.smallcredit.vo.HomeScoreVo;

/** 显示信用评分-仪表盘*/
public class ShowYibiaoFragment extends Fragment{
	
	/**
	 * Root view, inflated once and kept so that later onCreateView calls reuse the same widget
	 * tree.
	 */
	private View v;
	private ImageView img;//仪表盘
	private TextView score;//得分
	private TextView dengji;//等级
	private RelativeLayout zhizheng;
	/**
	 * Dial pointer; only its rotation and the pair passed to WidgetController.setLayout change
	 * with the score.
	 */
	private ImageView zheng;
	/**
	 * Index into mHomeScoreVo.getData(), taken from the arguments on each onCreateView.
	 */
	private int position;
	/**
	 * Visible only when the entry's is_update value is non-zero.
	 */
	private RelativeLayout dialog_yu;
	
	private Bundle bundle;

	private TextView time;

	private HomeScoreVo mHomeScoreVo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainApplication.getInstance().addActivity(getActivity());
		if (v == null) {
			v = inflater.inflate(R.layout.yibiaopan, null);
		}
		// A view can have only one parent, so the cached view is detached from any earlier
		// container before it is returned; adding it again while still attached throws.
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			parent.removeView(v);
		}
		// Must follow inflation, since all of its lookups search v.
		initView();
		bundle = getArguments();
		// The arguments must hold an int "position" and a HomeScoreVo under "yibiao". A missing
		// bundle, or a position outside the data list, throws here or on the lines below.
		position = bundle.getInt("position");
		mHomeScoreVo = (HomeScoreVo)bundle.getSerializable("yibiao");
		String colors = mHomeScoreVo.getData().get(position).getColor();
		int scor = mHomeScoreVo.getData().get(position).getScore();
		String yibiao_name = mHomeScoreVo.getData().get(position).getMechanism();
		// Any other mechanism matches none of the three branches, so the dial image and pointer
		// keep the values the layout gives them.
		if("zhongzhicheng".equals(yibiao_name)){
			img.setImageResource(R.drawable.yibiaopan_zhongzhicheng);
			// A score of 0 puts the pointer at its start pose, matching the "---" text set below.
			if(scor==0){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 180, 500);
			}else if(scor>=500&&scor<650){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 180, 350);
			}else if(scor==650){
				zheng.setRotation(85);
				WidgetController.setLayout(zheng, 175, 220);
			}else if(scor>650&&scor<720){
				zheng.setRotation(120);
				WidgetController.setLayout(zheng, 290, 100);
			}else if(scor==720){
				zheng.setRotation(130);
				WidgetController.setLayout(zheng, 420, 55);
			}else if(scor>720&&scor<745){
				zheng.setRotation(170);
				WidgetController.setLayout(zheng, 570, 55);
			}else if(scor==745){
				zheng.setRotation(200);
				WidgetController.setLayout(zheng, 700, 55);
			}else if(scor>745&&scor<770){
				zheng.setRotation(210);
				WidgetController.setLayout(zheng, 810, 135);
			}else if(scor==770){
				zheng.setRotation(220);
				WidgetController.setLayout(zheng, 850, 250);
			}else if(scor>770&&scor<900){
				zheng.setRotation(240);
				WidgetController.setLayout(zheng, 850, 370);
			}else if(scor==900){
				zheng.setRotation(250);
				WidgetController.setLayout(zheng, 850, 490);
			}
		}else if("kaola".equals(yibiao_name)){
			img.setImageResource(R.drawable.kaola_yibiaopan);
			if(scor==0){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 175, 500);
			}else if(scor>=300&&scor<399){
				zheng.setRotation(60);
				WidgetController.setLayout(zheng, 170, 410);
			}else if(scor==399){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 175, 350);
			}else if(scor>399&&scor<449){
				zheng.setRotation(95);
				WidgetController.setLayout(zheng, 175, 260);
			}else if(scor==449){
				zheng.setRotation(95);
				WidgetController.setLayout(zheng, 185, 200);
			}else if(scor>449&&scor<499){
				zheng.setRotation(110);
				WidgetController.setLayout(zheng, 235, 165);
			}else if(scor==499){
				zheng.setRotation(110);
				WidgetController.setLayout(zheng, 285, 120);
			}else if(scor>499&&scor<549){
				zheng.setRotation(130);
				WidgetController.setLayout(zheng, 375, 70);
			}else if(scor==549){
				zheng.setRotation(150);
				WidgetController.setLayout(zheng, 445, 50);
			}else if(scor>549&&scor<599){
				zheng.setRotation(155);
				WidgetController.setLayout(zheng, 500, 45);
			}else if(scor==599){
				zheng.setRotation(175);
				WidgetController.setLayout(zheng, 580, 45);
			}else if(scor>599&&scor<649){
				zheng.setRotation(185);
				WidgetController.setLayout(zheng, 665, 35);
			}else if(scor==649){
				zheng.setRotation(200);
				WidgetController.setLayout(zheng, 745, 75);
			}else if(scor>649&&scor<699){
				zheng.setRotation(210);
				WidgetController.setLayout(zheng, 765, 115);
			}else if(scor==699){
				zheng.setRotation(220);
				WidgetController.setLayout(zheng, 795, 175);
			}else if(scor>699&&scor<749){
				zheng.setRotation(225);
				WidgetController.setLayout(zheng, 825, 250);
			}else if(scor==749){
				zheng.setRotation(230);
				WidgetController.setLayout(zheng, 865, 320);
			}else if(scor>749&&scor<850){
				zheng.setRotation(240);
				WidgetController.setLayout(zheng, 890, 410);
			}else if(scor==850){
				zheng.setRotation(250);
				WidgetController.setLayout(zheng, 890, 500);
			}
		}else if("zhongchengxin".equals(yibiao_name)){
			img.setImageResource(R.drawable.zhongchengxin_yibiaopan);
			// Example: a score of 900 matches no range and hits the last case, giving rotation 250
			// and the pair 845, 490.
			if(scor==0){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 175, 500);
			}else if(scor>=300&&scor<500){
				zheng.setRotation(65);
				WidgetController.setLayout(zheng, 175, 350);
			}else if(scor==500){
				zheng.setRotation(85);
				WidgetController.setLayout(zheng, 170, 220);
			}else if(scor>500&&scor<600){
				zheng.setRotation(100);
				WidgetController.setLayout(zheng, 245, 90);
			}else if(scor==600){
				zheng.setRotation(130);
				WidgetController.setLayout(zheng, 415, 55);
			}else if(scor>600&&scor<700){
				zheng.setRotation(170);
				WidgetController.setLayout(zheng, 565, 35);
			}else if(scor==700){
				zheng.setRotation(200);
				WidgetController.setLayout(zheng, 695, 55);
			}else if(scor>700&&scor<800){
				zheng.setRotation(210);
				WidgetController.setLayout(zheng, 805, 135);
			}else if(scor==800){
				zheng.setRotation(220);
				WidgetController.setLayout(zheng, 845, 250);
			}else if(scor>800&&scor<900){
				zheng.setRotation(240);
				WidgetController.setLayout(zheng, 845, 370);
			}else if(scor==900){
				zheng.setRotation(250);
				WidgetController.setLayout(zheng, 845, 490);
			}
		}
		
		// A score of zero is shown as "---" rather than as a number.
		if(scor==0){
			score.setText("---");
		}else{
			score.setText(scor+"");
		}
		// Color.parseColor throws IllegalArgumentException when the string is not in a form it
		// accepts, such as #RRGGBB.
		score.setTextColor(Color.parseColor(colors));
		dengji.setText(mHomeScoreVo.getData().get(position).getDesc());
		dengji.setTextColor(Color.parseColor(colors));
		time.setText(mHomeScoreVo.getData().get(position).getAssessment_time());
		int updata = mHomeScoreVo.getData().get(position).getIs_update();
		// INVISIBLE hides the panel but keeps its space, so the layout does not shift between
		// entries.
		if(0==updata){
			dialog_yu.setVisibility(RelativeLayout.INVISIBLE);
		}else{
			dialog_yu.setVisibility(RelativeLayout.VISIBLE);
		}
		return v;
	}
	
	//初始化
	private void initView(){
		// Binds the widget fields by id from v, so v must already be inflated.
		img = (ImageView)v.findViewById(R.id.yibiaopan_img);
		score = (TextView)v.findViewById(R.id.yibiaopan_showfen);
		dengji = (TextView)v.findViewById(R.id.yibiaopan_gride);
		time = (TextView)v.findViewById(R.id.yibiaopan_time);
		dialog_yu = (RelativeLayout)v.findViewById(R.id.yibiao_rl);
		zhizheng = (RelativeLayout)v.findViewById(R.id.yibiaopan_rl);
		zheng = (ImageView)v.findViewById(R.id.yibiaopan_zhizhen);
	}
}
