/*
 * Declares twelve page-address constants, one per sign, plus an encoding name. The trailing
 * numbers 0 to 11 in the addresses follow the same sign order as the CommonUtil keys. Fields of an
 * interface are implicitly public, static and final, so any class implementing it sees them
 * unqualified.
 */
package cn.alratec.astro;

public interface Constant {
	// 12个星座的新浪网址
	public final static String URL_ARIES = "http://astro.sina.com.cn/pc/west/frame0_0.html";
	public final static String URL_TAURUS = "http://astro.sina.com.cn/pc/west/frame0_1.html";
	public final static String URL_GEMINI = "http://astro.sina.com.cn/pc/west/frame0_2.html";
	public final static String URL_CANCER = "http://astro.sina.com.cn/pc/west/frame0_3.html";
	public final static String URL_LEO = "http://astro.sina.com.cn/pc/west/frame0_4.html";
	public final static String URL_VIRGO = "http://astro.sina.com.cn/pc/west/frame0_5.html";
	public final static String URL_LIBRA = "http://astro.sina.com.cn/pc/west/frame0_6.html";
	public final static String URL_SCORPIO = "http://astro.sina.com.cn/pc/west/frame0_7.html";
	public final static String URL_SAGITTARIUS = "http://astro.sina.com.cn/pc/west/frame0_8.html";
	public final static String URL_CAPRICORN = "http://astro.sina.com.cn/pc/west/frame0_9.html";
	public final static String URL_AQUARIUS = "http://astro.sina.com.cn/pc/west/frame0_10.html";
	public final static String URL_PISCES = "http://astro.sina.com.cn/pc/west/frame0_11.html";
	
	/**
	 * UTF-8 is a charset name that every Java platform supports.
	 */
	public static final String ENCODE = "UTF-8";
}
