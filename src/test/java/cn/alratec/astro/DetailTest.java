/*
 * Robolectric tests of the Detail screen, run against AstroSiteStub, which is started on port 80
 * before each test and stopped after it. Each test opens Detail with the sign index as the
 * "target" extra. Where a fetch is expected, the test polls with waitFor until the day field is
 * filled. Shown values are checked against AstroSiteStub.page for the same sign and day, and
 * stored readings against the default SharedPreferences.
 */
package cn.alratec.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AstroSiteStub;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The tests read and seed this under the sign index as key, and under "2M" for sign 2's
	 * tomorrow reading.
	 */
	private final SharedPreferences cache = PreferenceManager.getDefaultSharedPreferences(context);
	private final LocalDate today = LocalDate.now();
	private HttpServer site;

	@Before
	public void startSite() throws Exception {
		site = AstroSiteStub.start(80);
	}

	@After
	public void stopSite() {
		site.stop(0);
	}

	@Test
	public void tappingASignOnMainOpensItsDetail() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// 0 and 11 are the first and last signs; R.id.ariesIv + sign assumes the twelve sign view
		// ids are consecutive.
		for (int sign : new int[] {0, 11}) {
			main.findViewById(R.id.ariesIv + sign).performClick();
			// Rebuilding Detail from the intent that Main started makes it read the extra that
			// Main put there.
			Detail detail = open(shadowOf(main).getNextStartedActivity());
			assertEquals((int) CommonUtil.iconMap.get(sign), MainTest.drawableId(detail.icon));
			assertEquals((int) CommonUtil.bgMap.get(sign), shadowOf(detail.mainLayout.getBackground()).getCreatedFromResId());
			waitFor(() -> shown(detail));
		}
	}

	@Test
	public void fetchesShowsAndCachesTodaysReading() {
		Detail detail = open(4);
		waitFor(() -> shown(detail));
		String page = AstroSiteStub.page(4, today);
		assertEquals("狮子座", text(detail.name));
		assertEquals(CommonUtil.dayMap.get(4), text(detail.remark));
		assertEquals(today.toString(), text(detail.day));
		for (TextView rating : new TextView[] {detail.integrate, detail.love, detail.work, detail.money}) {
			// A rating's text length divided by two is taken as its star count, so a six-character
			// rating must match three star images followed by a closing div.
			assertTrue(page.contains("<img src=\"star.gif\" />".repeat(text(rating).length() / 2) + "</div>"));
		}
		for (TextView field : new TextView[] {detail.health, detail.talk, detail.color, detail.number, detail.matchAstro}) {
			assertTrue(page.contains("</h4><p>" + text(field) + "</p></div>"));
		}
		assertTrue(text(detail.detail).startsWith("狮子座 " + today + "：宜"));
		assertEquals(today.toString(), Astro.strToPojo(cache.getString("4", null)).day);
	}

	@Test
	public void showsTheCachedReadingWithoutFetching() {
		site.stop(0);
		Astro cached = new Astro();
		cached.day = today.toString();
		// 金色 is not among the stub's colors, so seeing it proves the value came from the cache.
		cached.color = "金色";
		// commit writes synchronously, so the record is stored before Detail opens.
		cache.edit().putString("7", cached.convertPojoToStr()).commit();
		Detail detail = open(7);
		assertEquals("金色", text(detail.color));
		// With the site stopped, a fetch would raise the error dialog, so no dialog means no fetch
		// was tried.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void switchesBetweenTomorrowAndToday() {
		Detail detail = open(2);
		waitFor(() -> shown(detail));
		detail.minBtn.performClick();
		String tomorrow = today.plusDays(1).toString();
		waitFor(() -> text(detail.day).equals(tomorrow));
		assertEquals(tomorrow, Astro.strToPojo(cache.getString("2M", null)).day);
		assertEquals(R.drawable.min2, MainTest.drawableId(detail.minBtn));
		detail.jinBtn.performClick();
		// No waitFor here, because today's reading is expected on screen at once after switching
		// back.
		assertEquals(today.toString(), text(detail.day));
		assertEquals(R.drawable.jin2, MainTest.drawableId(detail.jinBtn));
	}

	@Test
	public void withoutNetworkTheErrorDialogClosesDetail() {
		// With no active network, the error dialog is up by the time setup returns, so no waiting
		// is needed.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Detail detail = open(4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("错误", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void siteDownGivesTheErrorDialogAndMissingPageTheToast() throws Exception {
		site.stop(0);
		open(4);
		waitFor(() -> "错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		// put returns the old URL. Sign 5 now points at a path the stub answers with 404, and
		// finally restores it because urlMap is static and outlives this test.
		String url = CommonUtil.urlMap.put(5, "http://vip.astro.sina.com.cn/iframe/astro/view/nosuch/day");
		try {
			// This reassigns site, so stopSite stops this second server.
			startSite();
			open(5);
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("暂时没有数据，请稍候再试，多谢！", ShadowToast.getTextOfLatestToast());
		} finally {
			CommonUtil.urlMap.put(5, url);
		}
	}

	@Test
	public void backButtonClosesDetail() {
		Detail detail = open(4);
		waitFor(() -> shown(detail));
		detail.backBtn.performClick();
		assertTrue(detail.isFinishing());
	}

	private Detail open(int target) {
		return open(new Intent(context, Detail.class).putExtra("target", target));
	}

	private static Detail open(Intent intent) {
		return Robolectric.buildActivity(Detail.class, intent).setup().get();
	}

	private static boolean shown(Detail detail) {
		return !text(detail.day).isEmpty();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/** Lets Detail's fetching thread hand its result to the main looper. */
	private static void waitFor(BooleanSupplier done) {
		// At most 400 rounds with 25 ms sleeps, about ten seconds, before the final assert fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Rechecking after idling lets a result that has just arrived skip the sleep.
			if (!done.getAsBoolean()) {
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		assertTrue(done.getAsBoolean());
	}
}
