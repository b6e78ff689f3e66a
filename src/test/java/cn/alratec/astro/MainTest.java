/*
 * Robolectric tests of the Main screen: its twelve sign images and background, and the 确认退出 dialog
 * that the back key raises. drawableId, which reads the resource id a view's drawable was loaded
 * from, is shared with DetailTest.
 */
package cn.alratec.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startsWithTwelveSignsOnASignBackground() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ImageView[] signs = {main.ariesIv, main.taurusIv, main.geminiIv, main.cancerIv, main.leoIv, main.virgoIv,
				main.libraIv, main.scorpioIv, main.sagittariusIv, main.capricornIv, main.aquariusIv, main.piscesIv};
		// Same order as signs, so index i pairs each view with its image.
		int[] images = {R.drawable.aries, R.drawable.taurus, R.drawable.gemini, R.drawable.cancer, R.drawable.leo,
				R.drawable.virgo, R.drawable.libra, R.drawable.scorpio, R.drawable.sagittarius, R.drawable.capricorn,
				R.drawable.aquarius, R.drawable.pisces};
		for (int i = 0; i < 12; i++) {
			assertEquals(images[i], drawableId(signs[i]));
		}
		// The background may be any sign's, so only membership in bgMap is checked.
		assertTrue(CommonUtil.bgMap.containsValue(shadowOf(main.mainLayout.getBackground()).getCreatedFromResId()));
	}

	@Test
	public void backAsksBeforeLeaving() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Order matters: the negative answer must leave the activity running before the positive
		// answer finishes it.
		assertFalse(pressBackAndAnswer(main, DialogInterface.BUTTON_NEGATIVE));
		assertTrue(pressBackAndAnswer(main, DialogInterface.BUTTON_POSITIVE));
	}

	private static boolean pressBackAndAnswer(Main main, int button) {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出", shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main looper before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		return main.isFinishing();
	}

	static int drawableId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
