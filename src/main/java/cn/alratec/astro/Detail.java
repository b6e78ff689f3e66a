/*
 * Screen that shows one sign's reading for today or tomorrow. The sign index comes from the
 * launching intent's target extra, and show holds J or M for the chosen day; show selects both the
 * cache key and the address fetched. getAndShowData first tries a cached reading from shared
 * preferences. If that reading is stale or absent, it fetches the page on a worker thread, parses
 * and caches it, then posts a status message to the handler, which updates the views on the main
 * thread. init must run before getAndShowData because it binds the views the latter uses.
 */
package cn.alratec.astro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Detail extends Activity {
	public int target;
	public TextView name;
	public ImageView icon;

	public TextView remark;
	public TextView day;
	public TextView integrate;
	public TextView love;
	public TextView work;
	public TextView money;
	public TextView health;
	public TextView talk;
	public TextView color;
	public TextView number;
	public TextView matchAstro;
	public TextView detail;


	public ImageView backBtn;
	public ImageView jinBtn;
	public ImageView minBtn;
	public RelativeLayout mainLayout;
	public SharedPreferences sp;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

	public ProgressDialog myDialog = null;
	public Astro a = null;
	/**
	 * J means today and M means tomorrow. The buttons refetch only when the choice changes.
	 */
	public String show = "J";

	//初始化
	public void init() {
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout); 
		
		name = (TextView) findViewById(R.id.astroName);
		remark = (TextView) findViewById(R.id.remark);
		day = (TextView) findViewById(R.id.day);
		integrate = (TextView) findViewById(R.id.integrate);
		love = (TextView) findViewById(R.id.love);
		work = (TextView) findViewById(R.id.work);
		money = (TextView) findViewById(R.id.money);
		health = (TextView) findViewById(R.id.health);
		talk = (TextView) findViewById(R.id.talk);
		color = (TextView) findViewById(R.id.color);
		number = (TextView) findViewById(R.id.number);
		matchAstro = (TextView) findViewById(R.id.matchAstro);
		detail = (TextView) findViewById(R.id.detail);
		icon = (ImageView) findViewById(R.id.icon);

		//返回按钮
		backBtn = (ImageView) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Detail.this.finish();
			}
		});

		//今日按钮
		jinBtn = (ImageView) findViewById(R.id.jinBtn);
		jinBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!"J".equals(show)){
					show = "J";
					getAndShowData();
				}
			}
		});

		//明日按钮
		minBtn = (ImageView) findViewById(R.id.minBtn);
		minBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!"M".equals(show)){
					show = "M";
					getAndShowData();
				}
			}
		});
	}

	/**
	 * Does nothing while a is null. Also swaps the two button images according to show.
	 */
	private void showData() {
		if (a != null) {

			name.setText(a.name);
			remark.setText(a.remark);
			day.setText(a.day);
			// Ratings render as that many stars; for example 3 becomes three star-and-space pairs.
			integrate.setText(star(a.integrate));
			love.setText(star(a.love));
			work.setText(star(a.work));
			money.setText(star(a.money));
			health.setText(a.health);
			talk.setText(a.talk);
			color.setText(a.color);
			number.setText(a.number);
			matchAstro.setText(a.matchAstro);
			detail.setText(a.detail);

			if("M".equals(show)){
				jinBtn.setImageResource(R.drawable.jin);
				minBtn.setImageResource(R.drawable.min2);
			}else{
				jinBtn.setImageResource(R.drawable.jin2);
				minBtn.setImageResource(R.drawable.min);
			}

		}
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * views. Status 0 shows a, and any other status shows a toast.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (myDialog != null) {
				myDialog.dismiss();
			}

			int status = msg.getData().getInt("status");
			if (status == 0) {
				showData();
			} else {
				Toast.makeText(getApplicationContext(),
						"暂时没有数据，请稍候再试，多谢！", Toast.LENGTH_LONG).show();
			}

		}
	};

	//加载星座信息
	public void getAndShowData() {
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		target = getIntent().getExtras().getInt("target");
		icon.setImageResource(CommonUtil.iconMap.get(target));
		mainLayout.setBackgroundResource(CommonUtil.bgMap.get(target));
		// Alpha runs from 0 to 255, so 180 makes the background partly transparent.
		mainLayout.getBackground().setAlpha(180);
		
		boolean localHasData = false;

		String save = null;
		
		// The key is the index as text; for example target 3 uses 3 for today and 3M for tomorrow.
		if("M".equals(show)){
			save = sp.getString(target+"M", null);
		}else{
			save = sp.getString(target+"", null);
		}
		
		if (save != null) {
			a = Astro.strToPojo(save);
			// A cached reading counts only if its page date equals today's date, or tomorrow's in
			// M mode, formatted yyyy-MM-dd. Otherwise it is refetched.
			if (isToday(a.day)) {
				localHasData = true;
				showData();
			}
		}

		if (!localHasData) {
			// With no network and nothing fresh cached, the dialog's button closes the screen.
			if (!checkInternet()) {
				new AlertDialog.Builder(Detail.this).setTitle("错误").setMessage(
						"网络连接失败，请检查网络连接").setPositiveButton("OK",
								new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Detail.this.finish();
							}
						}).show();
			} else {

				// The worker keeps the day it was started for, even if a button changes show.
				final String showing = show;
				myDialog = ProgressDialog.show(this, "载入中",
						"数据载入中，请稍后...", true, true);
				new Thread() {
					@Override
					public void run() {

						String url = findUrlByTarget(target);

						// HttpService returns null only when the request threw. A non-OK reply
						// comes back as the text error, which then fails parsing and ends in the
						// status 1 toast.
						String r = HttpService.get(Detail.this, url);
						
						if (r == null) {
							// 对话框只能在主线程中显示
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (myDialog != null) {
										myDialog.dismiss();
									}
									new AlertDialog.Builder(Detail.this).setTitle("错误")
									.setMessage("网络连接失败，请检查网络连接").setPositiveButton(
											"OK", null).show();
								}
							});
						} else {

							try {
								// a is written from this worker thread and read by showData on the
								// main thread.
								a = Astro.webStrToPojo(r, target);

								SharedPreferences.Editor editor = sp.edit();
								
								if("M".equals(showing)){
									editor.putString(target+"M", a.convertPojoToStr());
								}else{
									editor.putString(target+"", a.convertPojoToStr());
								}

								// commit writes synchronously, so the cache is stored before the
								// message is sent.
								editor.commit();

								Message msg = new Message();
								Bundle b = new Bundle();

								b.putInt("status", 0);
								msg.setData(b);
								// A reading for the day no longer chosen is cached but not shown.
								if (showing.equals(show)) {
									handler.sendMessage(msg);
								}

							} catch (Exception e) {
								e.printStackTrace();

								Message msg = new Message();
								Bundle b = new Bundle();

								b.putInt("status", 1);
								msg.setData(b);
								handler.sendMessage(msg);
							}
						}

					}
				}.start();

			}
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		init();
		getAndShowData();
	}

	//判断有效日期是否当天
	public boolean isToday(String day) {
		// Compares against the current date, or the next one when show is M, both formatted
		// yyyy-MM-dd. A null day never matches.
		boolean flag = false;
		Calendar calendar = Calendar.getInstance();
		String today;
		
		if("M".equals(show)){
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			today = sdf.format(calendar.getTime());
		}else{
			today = sdf.format(calendar.getTime());
		}

		if (day != null && day.equals(today)) {
			flag = true;
		}
		return flag;
	}

	
	//打印几颗星
	public String star(int count) {
		String s = "";
		for (int i = 0; i < count; i++) {
			s += "★ ";
		}
		return s;
	}

	//通过星座得到要访问的星座url
	public String findUrlByTarget(int target) {
		// For M, appends a slash and tomorrow's date as yyyyMMdd to the base address. For J the
		// base address is used as is, even though the calendar is advanced in both cases.
		String url = CommonUtil.urlMap.get(target);
		
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		
		if("M".equals(show)){
			
			String time = sdf2.format(calendar.getTime());
			url = url+"/"+time;
		}
		
		return url;
	}

	//检查网络连接情况
	public boolean checkInternet() {
		// True only when an active network exists and reports itself connected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if ((info != null) && (info.isConnected())) {
			return true;
		} else {
			return false;
		}
	}

}
