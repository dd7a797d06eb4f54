/*
 * Shows one attribute of a credit detail result. onCreateView inflates the layout, binds the title
 * and content views, reads the Home_score_DetailVo stored under "mec" and, when its errno is 200,
 * shows the fifth attribute's name and description.
 */
package com.pellatec.smallcredit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.vo.Home_score_DetailVo;

import java.util.List;

public class Shejiao_descriptionFragment extends Fragment {
	private View view;
	private TextView title, content;
	private String icons, desc, attribute;
	private Home_score_DetailVo hd;
	private int position;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.shejiao_fragment, null);
		// initview looks up children of view, so it must run after the inflate above.
		initview();

		Bundle bundle = getArguments();

		hd = (Home_score_DetailVo) bundle.getSerializable("mec");
		position = bundle.getInt("position");
		if (200 == hd.getErrno()) {
			List<Home_score_DetailVo.Home_score_list> hl = hd.getData().get(0)
					.getAttributes();
			// Index 4 is the last of the five attributes ShowPersonFragment puts on its chart. A
			// list with fewer than five entries throws here.
			icons = hl.get(4).getIcon();
			desc = hl.get(4).getDesc();
			attribute = hl.get(4).getAttribute();
			title.setText(attribute);
			content.setText(desc);
		}
		return view;
	}

	private void initview() {
		title = (TextView) view.findViewById(R.id.company_shejiao_title);
		content = (TextView) view.findViewById(R.id.company_shejiao_content);
	}

}
