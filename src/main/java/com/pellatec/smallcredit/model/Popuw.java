/*
 * A bottom PopupWindow that dims the host activity when it is built and restores full opacity when
 * it closes. The first constructor inflates R.layout.pop, passes the take-photo and pick-photo
 * buttons to the caller's listener, and wires cancel. The second takes a caller-supplied view that
 * must contain bankbtn_cancel and bankbtn_delete. Both paths apply setPopuParms and setOnTouch,
 * but the caller still has to show the window. Cancel, a touch release that reaches the content
 * view, and any dismissal all reset the window alpha to 1.
 */
package com.pellatec.smallcredit.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.pellatec.smallcredit.R;

/***
 * 弹出窗口
 * 
 * 
 */

public class Popuw extends PopupWindow {

	private View mMenuView;
	/**
	 * Assigned only by the first constructor, so showTakePhoneBtn, showPickBtn and the two text
	 * setters are meant for popups built that way.
	 */
	private Button btn_take_photo, btn_pick_photo, btn_cancel;


	@SuppressWarnings("deprecation")
	public Popuw(final Activity activity, View.OnClickListener itemsOnClick) {
		super(activity);
		
		
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop, null);
		btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
		btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		// 取消按钮
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				backgroundAlpha(activity, 1f);
			}
		});
		// Dims the activity as soon as the popup is constructed, before it is shown.
		backgroundAlpha(activity, 0.3f);
		// 设置按钮监听
		btn_pick_photo.setOnClickListener(itemsOnClick);
		btn_take_photo.setOnClickListener(itemsOnClick);
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		setPopuParms();
		setOnTouch(mMenuView,activity);
	}
	@SuppressWarnings("deprecation")
	public Popuw(final Activity activity, View v,View.OnClickListener itemOnClick ) {
		// The caller's view becomes the content view, so its lifetime and layout belong to the
		// caller.
		setPopuContentView(activity , v,itemOnClick);
	}
    /** 
     * 触摸隐藏
     * @param mMenuView
     * @param activity
     */
	private void setOnTouch(final View mMenuView, final Activity activity) {
		// A touch release on the content view that no child consumes dismisses the popup.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
					backgroundAlpha(activity, 1f);
				}
				// Returning true consumes every event that reaches the content view.
				return true;
			}
		});
		// Restores full opacity however the window closes, including outside touches or the back
		// key, which the focusable setting and background drawable enable.
		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				// 添加pop窗口关闭事件
				dismiss();
				backgroundAlpha(activity, 1f);
			}
		});
	}
	//设置属性  宽 高  获取点 默认有黑色边框
	private void setPopuParms(){
		// 设置SelectPicPopupWindow弹出窗体的宽
				this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				// 设置SelectPicPopupWindow弹出窗体的高
				this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				// 设置SelectPicPopupWindow弹出窗体可点击
				this.setFocusable(true);
				// 设置SelectPicPopupWindow弹出窗体动画效果
				this.setAnimationStyle(R.style.main_menu_animstyle);
				// 实例化一个ColorDrawable颜色为透明
				ColorDrawable dw = new ColorDrawable(0);
				// 设置SelectPicPopupWindow弹出窗体的背景

				this.setBackgroundDrawable(new BitmapDrawable());
				//键盘点击事件
				this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	/**
	 * 是否隐藏拍照按钮
	 * 
	 * 
	 * @param dismiss
	 */
	public void showTakePhoneBtn(boolean dismiss) {
		if (dismiss) {
			btn_take_photo.setVisibility(View.GONE);
		} else {
			btn_take_photo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置拍照Text
	 * 
	 * 
	 * @param title
	 */
	public void setBtntakephotoText(String title) {
		// Text changes only while the button is visible, so call showTakePhoneBtn(false) first if
		// it was hidden.
		if (btn_take_photo.getVisibility() == View.VISIBLE) {
			btn_take_photo.setText(title);
		}
	}
	
	/**
	 * 是否隐藏从相册选择按钮
	 * 
	 * 
	 * @param dismiss
	 */
	public void showPickBtn(boolean dismiss) {
		if (dismiss) {
			btn_pick_photo.setVisibility(View.GONE);
		} else {
			btn_pick_photo.setVisibility(View.VISIBLE);
		}
	}

	public void setBtnPickPhotoText(String title) {
		// Same rule as the take-photo text: call showPickBtn(false) before this if the button was
		// hidden.
		if (btn_pick_photo.getVisibility() == View.VISIBLE) {
			btn_pick_photo.setText(title);
		}
	}

	/**
	 * Sets the whole activity window's alpha, where 0.3f dims and 1f restores; every open and
	 * close path calls this.
	 */
	public static void backgroundAlpha(Activity act, float bgAlpha) {
		WindowManager.LayoutParams lp = act.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		act.getWindow().setAttributes(lp);

		act.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * 自定义底部弹出窗口
	 * 
	 *
	 */
	@SuppressWarnings("deprecation")
	public void setPopuContentView(final Activity activity, View view,View.OnClickListener itemOnClick) {
		// 设置SelectPicPopupWindow的View
		this.setContentView(view);
		// 取消按钮
		Button cancelBtn = (Button) view.findViewById(R.id.bankbtn_cancel);
		// 设置按钮监听
		Button deleteBtn = (Button) view.findViewById(R.id.bankbtn_delete);
		// The caller's listener handles delete, while cancel is handled here.
		deleteBtn.setOnClickListener(itemOnClick);
		// 取消按钮
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				backgroundAlpha(activity, 1f);
			}
		});
	    backgroundAlpha(activity, 0.3f);
	    //设置属性和 触摸监听
	    setPopuParms();
	    setOnTouch(view, activity);
	    
	}

}
