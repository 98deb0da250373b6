/*
 * Supplies its layout to the base activity and runs a view-initialisation hook once the view has
 * been created.
 */
package com.braviro.wzjy.student.activity.hdkc;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;

public class BaiBanDatiActivity extends CommonActivity {
	@Override
	protected int getContentView() {
		return R.layout.activity_baibai_dati;
	}

	@Override
	protected void onCreateViewCompleted() {
		initView();
	}

	private void initView() {
	}
}
