/*
 * Holds five static lookup tables, all keyed by a sign's drawable resource id: display name, date
 * range, daily page address, icon drawable and background drawable. A static initializer fills all
 * five when the class is first used, with the same twelve keys in each, so a key found in one
 * table is found in every other. Any other id gives null from every lookup. The tables are public,
 * mutable HashMaps shared by the whole process, so a put or remove from any caller changes what
 * every other caller sees.
 */
package cn.alratec.astro;

import java.util.HashMap;
import java.util.Map;

public class OldCommonUtil {
	
	/**
	 * Maps each sign's drawable id to its name as Chinese display text.
	 */
	public static Map<Integer,String> nameMap = new HashMap<Integer,String>();
	
	/**
	 * Month and day ranges kept only as display strings; capricorn's range runs across the year
	 * end, from December into January, so the ranges do not form one ascending sequence.
	 */
	public static Map<Integer,String> dayMap = new HashMap<Integer,String>();
	
	/**
	 * The addresses differ only in the sign segment of the path, and each one ends in a daily
	 * page.
	 */
	public static Map<Integer,String> urlMap = new HashMap<Integer,String>();
	
	/**
	 * Maps each sign's drawable to a separate icon drawable.
	 */
	public static Map<Integer,Integer> iconMap = new HashMap<Integer,Integer>();
	
	/**
	 * Maps each sign to a background drawable; Main picks its background from CommonUtil.bgMap,
	 * not from this table.
	 */
	public static Map<Integer,Integer> bgMap = new HashMap<Integer,Integer>();
	
	static{
		// Entries go in the same sign order in every table; a sign added here must be added to all
		// five tables to keep their key sets equal.
		nameMap.put(R.drawable.aries, "白羊座");
		nameMap.put(R.drawable.taurus, "金牛座");
		nameMap.put(R.drawable.gemini, "双子座");
		nameMap.put(R.drawable.cancer, "巨蟹座");
		nameMap.put(R.drawable.leo, "狮子座");
		nameMap.put(R.drawable.virgo, "处女座");
		nameMap.put(R.drawable.libra, "天秤座");
		nameMap.put(R.drawable.scorpio, "天蝎座");
		nameMap.put(R.drawable.sagittarius, "射手座");
		nameMap.put(R.drawable.capricorn, "摩羯座");
		nameMap.put(R.drawable.aquarius, "水瓶座");
		nameMap.put(R.drawable.pisces, "双鱼座");
		
		dayMap.put(R.drawable.aries, "03月21日─04月20日");
		dayMap.put(R.drawable.taurus, "04月21日─05月21日");
		dayMap.put(R.drawable.gemini, "05月22日─06月21日");
		dayMap.put(R.drawable.cancer, "06月22日─07月23日");
		dayMap.put(R.drawable.leo, "07月24日─08月23日");
		dayMap.put(R.drawable.virgo, "08月24日─09月23日");
		dayMap.put(R.drawable.libra, "09月24日─10月23日");
		dayMap.put(R.drawable.scorpio, "10月24日─11月22日");
		dayMap.put(R.drawable.sagittarius, "11月23日─12月22日");
		dayMap.put(R.drawable.capricorn, "12月23日─01月20日");
		dayMap.put(R.drawable.aquarius, "01月21日─02月19日");
		dayMap.put(R.drawable.pisces, "02月20日─03月20日");
		
		urlMap.put(R.drawable.aries, "http://vip.astro.sina.com.cn/iframe/astro/view/aries/day");
		urlMap.put(R.drawable.taurus, "http://vip.astro.sina.com.cn/iframe/astro/view/taurus/day");
		urlMap.put(R.drawable.gemini, "http://vip.astro.sina.com.cn/iframe/astro/view/gemini/day");
		urlMap.put(R.drawable.cancer, "http://vip.astro.sina.com.cn/iframe/astro/view/cancer/day");
		urlMap.put(R.drawable.leo, "http://vip.astro.sina.com.cn/iframe/astro/view/leo/day");
		urlMap.put(R.drawable.virgo, "http://vip.astro.sina.com.cn/iframe/astro/view/virgo/day");
		urlMap.put(R.drawable.libra, "http://vip.astro.sina.com.cn/iframe/astro/view/libra/day");
		urlMap.put(R.drawable.scorpio, "http://vip.astro.sina.com.cn/iframe/astro/view/scorpio/day");
		urlMap.put(R.drawable.sagittarius, "http://vip.astro.sina.com.cn/iframe/astro/view/sagittarius/day");
		urlMap.put(R.drawable.capricorn, "http://vip.astro.sina.com.cn/iframe/astro/view/capricorn/day");
		urlMap.put(R.drawable.aquarius, "http://vip.astro.sina.com.cn/iframe/astro/view/aquarius/day");
		urlMap.put(R.drawable.pisces, "http://vip.astro.sina.com.cn/iframe/astro/view/pisces/day");
		
		iconMap.put(R.drawable.aries, R.drawable.aries_icon);
		iconMap.put(R.drawable.taurus, R.drawable.taurus_icon);
		iconMap.put(R.drawable.gemini, R.drawable.gemini_icon);
		iconMap.put(R.drawable.cancer, R.drawable.cancer_icon);
		iconMap.put(R.drawable.leo, R.drawable.leo_icon);
		iconMap.put(R.drawable.virgo, R.drawable.virgo_icon);
		iconMap.put(R.drawable.libra, R.drawable.libra_icon);
		iconMap.put(R.drawable.scorpio, R.drawable.scorpio_icon);
		iconMap.put(R.drawable.sagittarius, R.drawable.sagittarius_icon);
		iconMap.put(R.drawable.capricorn, R.drawable.capricorn_icon);
		iconMap.put(R.drawable.aquarius, R.drawable.aquarius_icon);
		iconMap.put(R.drawable.pisces, R.drawable.pisces_icon);
		
		bgMap.put(R.drawable.aries, R.drawable.aries_bg);
		bgMap.put(R.drawable.taurus, R.drawable.taurus_bg);
		bgMap.put(R.drawable.gemini, R.drawable.gemini_bg);
		bgMap.put(R.drawable.cancer, R.drawable.cancer_bg);
		bgMap.put(R.drawable.leo, R.drawable.leo_bg);
		bgMap.put(R.drawable.virgo, R.drawable.virgo_bg);
		bgMap.put(R.drawable.libra, R.drawable.libra_bg);
		bgMap.put(R.drawable.scorpio, R.drawable.scorpio_bg);
		bgMap.put(R.drawable.sagittarius, R.drawable.sagittarius_bg);
		bgMap.put(R.drawable.capricorn, R.drawable.capricorn_bg);
		bgMap.put(R.drawable.aquarius, R.drawable.aquarius_bg);
		bgMap.put(R.drawable.pisces, R.drawable.pisces_bg);
	}
}
