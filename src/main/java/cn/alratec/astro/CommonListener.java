package cn.alratec.astro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Starts Detail with the clicked view's id as "target". View ids must therefore equal the 0 to 11
 * keys of the CommonUtil maps.
 */
public class CommonListener implements View.OnClickListener{
	Activity activity;
	public CommonListener(Activity activity){
		this.activity = activity;
	}
	
	//点击星座显示星座信息
	@Override
	public void onClick(View v) {
		int btnId = v.getId();
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putInt("target", btnId);
		intent.putExtras(extras);
		intent.setClass(activity, Detail.class);
		activity.startActivity(intent);
	}
}
