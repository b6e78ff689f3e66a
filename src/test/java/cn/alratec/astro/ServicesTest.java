/*
 * Robolectric tests of HttpService, Astro and MyDB, with AstroSiteStub serving the sign pages on
 * port 80 around each test. The fetch test switches the shadowed active network from the default
 * to a wap mobile connection and then to none. It expects the page each time but "error" when
 * there is no network.
 */
package cn.alratec.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.AstroSiteStub;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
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
	public void fetchesDirectlyThroughTheWapProxyAndNotWithoutNetwork() {
		// The stub's page opens with this validity line for today.
		String today = "有效日期:" + LocalDate.now() + "</li>";
		assertTrue(HttpService.get(context, CommonUtil.urlMap.get(4)).contains(today));
		// Only the proxy knows this host: it is reached through the setting astro.wap.proxy.host.
		NetworkInfo wap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		// The type name MOBILE and the extra info cmwap make this network look like a wap
		// connection.
		ReflectionHelpers.setField(wap, "mTypeName", "MOBILE");
		shadowOf(wap).setExtraInfo("cmwap");
		shadowOf(connectivity).setActiveNetworkInfo(wap);
		assertTrue(HttpService.get(context, "http://wap.invalid/iframe/astro/view/leo/day").contains(today));
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("error", HttpService.get(context, CommonUtil.urlMap.get(4)));
	}

	@Test
	public void readsHostAndPortOfAUrl() {
		assertEquals("vip.astro.sina.com.cn", HttpService.getHost(CommonUtil.urlMap.get(0)));
		// A URL with no port gives 80.
		assertEquals(80, HttpService.getPort(CommonUtil.urlMap.get(0)));
		assertEquals("localhost", HttpService.getHost("http://localhost:8080/day"));
		assertEquals(8080, HttpService.getPort("http://localhost:8080/day"));
	}

	@Test
	public void astroRecordSurvivesItsCacheString() {
		// Sign 11's page is parsed, then round-tripped through the cache string form, and must
		// give the same string back.
		Astro a = Astro.webStrToPojo(HttpService.get(context, CommonUtil.urlMap.get(11)), 11);
		Astro back = Astro.strToPojo(a.convertPojoToStr());
		assertEquals(a.convertPojoToStr(), back.convertPojoToStr());
		assertEquals("双鱼座", back.name);
		assertEquals(0, Astro.strToInt("★"));
	}

	@Test
	public void myDbInsertsSelectsUpdatesAndDeletes() {
		MyDB db = new MyDB(context);
		// The row id is narrowed to int for update and delete.
		int id = (int) db.insert("<p>a</p>");
		db.update(id, "<p>b</p>");
		try (Cursor rows = db.select()) {
			assertTrue(rows.moveToFirst());
			assertEquals("<p>b</p>", rows.getString(rows.getColumnIndexOrThrow(MyDB.FIELD_HTML)));
		}
		db.delete(id);
		try (Cursor rows = db.select()) {
			// Nothing is left after deleting the only row this test inserted.
			assertFalse(rows.moveToFirst());
		}
	}
}
