/*
 * Shows a screen of twelve sign images wired to one shared CommonListener, over a background
 * picked at random from CommonUtil.bgMap each time the activity is created. onCreate inflates the
 * layout, calls init to find and wire the views, then sets the background and logs the screen
 * size. The back key opens a confirmation dialog, and only its positive button calls finish.
 */
package cn.alratec.astro;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Main extends Activity{
	ScrollView mainLayout;
	
	ImageView ariesIv;
	ImageView taurusIv;
	ImageView geminiIv;
	ImageView cancerIv;
	ImageView leoIv;
	ImageView virgoIv;
	ImageView libraIv;
	ImageView scorpioIv;
	ImageView sagittariusIv;
	ImageView capricornIv;
	ImageView aquariusIv;
	ImageView piscesIv;
	
	/**
	 * One generator per activity instance, used only to pick the background index.
	 */
	Random random = new Random();
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // init must follow setContentView, because findViewById returns null until a layout is
        // set.
        init();
        
        Map<Integer,Integer> bgMap = CommonUtil.bgMap;
        Set<Integer> set = bgMap.keySet();
    	// Copies the keys into an array so that one can be picked by position.
    	Integer[] arr = new Integer[set.size()];
    	set.toArray(arr);
    	// nextInt(size) gives 0 to size-1, for example 0 to 11 for twelve keys; an empty map makes
    	// nextInt throw.
    	int ran = random.nextInt(set.size());
    	
        if(mainLayout != null){
        	mainLayout.setBackgroundResource(bgMap.get(arr[ran]));
        	// Alpha runs from 0 to 255, so 180 leaves the background about 71% opaque and lets the
        	// content show partly through it.
        	mainLayout.getBackground().setAlpha(180);
        }
        
        DisplayMetrics dm = new DisplayMetrics();    

        // The metrics are read only to log width and height.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        
        Log.d("monsite", width + "*" + height);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back opens a dialog titled with an exit prompt; the activity stays open unless the
		// positive button runs finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Builder builder = new Builder(this);
	        builder.setTitle("确认退出").setIcon(android.R.drawable.ic_menu_help);
	        builder.setPositiveButton("确认", new OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
	        });
	        // The empty handler lets the dialog close by default while the activity keeps running.
	        builder.setNegativeButton("取消", new OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
	        });
	        builder.create().show();
		}
		// Returns true for every key code, so the superclass handles no key, back included.
		return true;
	}
	
	public void init(){
		CommonListener listener = new CommonListener(this);
		
        mainLayout = (ScrollView)this.findViewById(R.id.mainLayout);
        
        ariesIv = (ImageView)this.findViewById(R.id.ariesIv);
        taurusIv = (ImageView)this.findViewById(R.id.taurusIv);
        geminiIv = (ImageView)this.findViewById(R.id.geminiIv);
        cancerIv = (ImageView)this.findViewById(R.id.cancerIv);
        leoIv = (ImageView)this.findViewById(R.id.leoIv);
        virgoIv = (ImageView)this.findViewById(R.id.virgoIv);
        libraIv = (ImageView)this.findViewById(R.id.libraIv);
        scorpioIv = (ImageView)this.findViewById(R.id.scorpioIv);
        sagittariusIv = (ImageView)this.findViewById(R.id.sagittariusIv);
        capricornIv = (ImageView)this.findViewById(R.id.capricornIv);
        aquariusIv = (ImageView)this.findViewById(R.id.aquariusIv);
        piscesIv = (ImageView)this.findViewById(R.id.piscesIv);
        
		ariesIv.setOnClickListener(listener);
        taurusIv.setOnClickListener(listener);
        geminiIv.setOnClickListener(listener);
        cancerIv.setOnClickListener(listener);
        leoIv.setOnClickListener(listener);
        virgoIv.setOnClickListener(listener);
        libraIv.setOnClickListener(listener);
        scorpioIv.setOnClickListener(listener);
        sagittariusIv.setOnClickListener(listener);
        capricornIv.setOnClickListener(listener);
        aquariusIv.setOnClickListener(listener);
        piscesIv.setOnClickListener(listener);
	}
	
	
}
