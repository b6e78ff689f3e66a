/*
 * Five static lookup tables share the keys 0 to 11, and a key means the same sign in every table:
 * its display name, a date-range remark, the page fetched for it, its icon and its background
 * drawable. The static block fills them when the class is first used. Detail reads the entries for
 * the index it received, and webStrToPojo reads the name and remark maps, so a key added to one
 * map must be added to all five. The key order must match the order of the sign image ids that
 * CommonListener subtracts from.
 */
package cn.alratec.astro;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {
	//星座名字
	public static Map<Integer, String> nameMap = new HashMap<Integer, String>();
	//星座日期
	public static Map<Integer, String> dayMap = new HashMap<Integer, String>();
	//星座网站地址
	public static Map<Integer, String> urlMap = new HashMap<Integer, String>();
	//星座图标
	public static Map<Integer, Integer> iconMap = new HashMap<Integer, Integer>();
	//星座背景图片
	public static Map<Integer, Integer> bgMap = new HashMap<Integer, Integer>();
	
	static {
		// Keys follow the same sign order as the view ids, starting at 0 for the first id.
		nameMap.put(0, "白羊座");nameMap.put(1, "金牛座");nameMap.put(2, "双子座");
		nameMap.put(3, "巨蟹座");nameMap.put(4, "狮子座");nameMap.put(5, "处女座");
		nameMap.put(6, "天秤座");nameMap.put(7, "天蝎座");nameMap.put(8, "射手座");
		nameMap.put(9, "摩羯座");nameMap.put(10, "水瓶座");nameMap.put(11, "双鱼座");

		// These range strings are only shown as the remark.
		dayMap.put(0, "03月21日─04月20日");
		dayMap.put(1, "04月21日─05月21日");
		dayMap.put(2, "05月22日─06月21日");
		dayMap.put(3, "06月22日─07月23日");
		dayMap.put(4, "07月24日─08月23日");
		dayMap.put(5, "08月24日─09月23日");
		dayMap.put(6, "09月24日─10月23日");
		dayMap.put(7, "10月24日─11月22日");
		dayMap.put(8, "11月23日─12月22日");
		dayMap.put(9, "12月23日─01月20日");
		dayMap.put(10, "01月21日─02月19日");
		dayMap.put(11, "02月20日─03月20日");

		// These are base addresses. For the next day Detail appends a slash and the date as
		// yyyyMMdd.
		urlMap.put(0, "http://vip.astro.sina.com.cn/iframe/astro/view/aries/day");
		urlMap.put(1, "http://vip.astro.sina.com.cn/iframe/astro/view/taurus/day");
		urlMap.put(2, "http://vip.astro.sina.com.cn/iframe/astro/view/gemini/day");
		urlMap.put(3, "http://vip.astro.sina.com.cn/iframe/astro/view/cancer/day");
		urlMap.put(4, "http://vip.astro.sina.com.cn/iframe/astro/view/leo/day");
		urlMap.put(5, "http://vip.astro.sina.com.cn/iframe/astro/view/virgo/day");
		urlMap.put(6, "http://vip.astro.sina.com.cn/iframe/astro/view/libra/day");
		urlMap.put(7, "http://vip.astro.sina.com.cn/iframe/astro/view/scorpio/day");
		urlMap.put(8, "http://vip.astro.sina.com.cn/iframe/astro/view/sagittarius/day");
		urlMap.put(9, "http://vip.astro.sina.com.cn/iframe/astro/view/capricorn/day");
		urlMap.put(10, "http://vip.astro.sina.com.cn/iframe/astro/view/aquarius/day");
		urlMap.put(11, "http://vip.astro.sina.com.cn/iframe/astro/view/pisces/day");

		// Detail unboxes these resource ids, so a key missing here would throw
		// NullPointerException there.
		iconMap.put(0, R.drawable.aries_icon);iconMap.put(1, R.drawable.taurus_icon);
		iconMap.put(2, R.drawable.gemini_icon);iconMap.put(3, R.drawable.cancer_icon);
		iconMap.put(4, R.drawable.leo_icon);iconMap.put(5, R.drawable.virgo_icon);
		iconMap.put(6, R.drawable.libra_icon);iconMap.put(7, R.drawable.scorpio_icon);
		iconMap.put(8, R.drawable.sagittarius_icon);iconMap.put(9, R.drawable.capricorn_icon);
		iconMap.put(10, R.drawable.aquarius_icon);iconMap.put(11, R.drawable.pisces_icon);
		
		bgMap.put(0, R.drawable.aries_bg);bgMap.put(1, R.drawable.taurus_bg);
		bgMap.put(2, R.drawable.gemini_bg);bgMap.put(3, R.drawable.cancer_bg);
		bgMap.put(4, R.drawable.leo_bg);bgMap.put(5, R.drawable.virgo_bg);
		bgMap.put(6, R.drawable.libra_bg);bgMap.put(7, R.drawable.scorpio_bg);
		bgMap.put(8, R.drawable.sagittarius_bg);bgMap.put(9, R.drawable.capricorn_bg);
		bgMap.put(10, R.drawable.aquarius_bg);bgMap.put(11, R.drawable.pisces_bg);
	}
	
}
