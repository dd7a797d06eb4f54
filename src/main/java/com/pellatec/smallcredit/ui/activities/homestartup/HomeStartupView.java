/*
 * Declares the one call HomeStartupPresenter makes; the implementer also takes clicks and page
 * changes of the picture pager.
 */
package com.pellatec.smallcredit.ui.activities.homestartup;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.pellatec.smallcredit.model.HomeStartupPicBean;

import java.util.List;

/**
 * The landing screen as its presenter sees it.
 */
public interface HomeStartupView extends View.OnClickListener, ViewPager.OnPageChangeListener {

    void showPictures(List<HomeStartupPicBean> picBeans);
}
