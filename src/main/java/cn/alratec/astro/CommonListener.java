package cn.alratec.astro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Starts Detail with the clicked sign's 0 to 11 index, the key of the CommonUtil maps, as "target".
 * The ids ariesIv … piscesIv follow one another in that order.
 */
public class CommonListener implements View.OnClickListener{
	Activity activity;
	public CommonListener(Activity activity){
		this.activity = activity;
	}
	
	//点击星座显示星座信息
	@Override
	public void onClick(View v) {
		int target = v.getId() - R.id.ariesIv;
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putInt("target", target);
		intent.putExtras(extras);
		intent.setClass(activity, Detail.class);
		activity.startActivity(intent);
	}
}
