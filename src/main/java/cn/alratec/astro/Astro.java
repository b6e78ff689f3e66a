/*
 * Holds one sign's daily reading and converts it three ways: webStrToPojo cuts the fields out of a
 * fetched HTML page, convertPojoToStr flattens them into one separator-joined string for storage,
 * and strToPojo rebuilds an object from that string. The flat form lists thirteen fields in a
 * fixed order, and strToPojo reads them back by position, so those two methods must change
 * together. The four rating fields are ints, built by counting image markers in their page
 * sections through countImg or parsed back through strToInt.
 */
package cn.alratec.astro;

public class Astro {
	public String name = "";
	public String remark = "";
	public String day = "";
	public String color = "";
	public String number = "";
	public String matchAstro = "";
	public String detail= "";
	
	public int integrate;
	public int love;
	public int work;
	public int money;
	public String health;
	public String talk;

	/**
	 * Each field is followed by a space and then the separator, so every piece after the split
	 * ends in a space that strToPojo trims off. A null health or talk is appended as the text
	 * null.
	 */
	public String convertPojoToStr(){
		StringBuilder r = new StringBuilder("");
		r.append(name).append(" ").append("##----##")
		.append(remark).append(" ").append("##----##")
		.append(day).append(" ").append("##----##")
		.append(integrate).append(" ").append("##----##")
		.append(love).append(" ").append("##----##")
		.append(work).append(" ").append("##----##")
		.append(money).append(" ").append("##----##")
		.append(health).append(" ").append("##----##")
		.append(talk).append(" ").append("##----##")
		.append(color).append(" ").append("##----##")
		.append(number).append(" ").append("##----##")
		.append(matchAstro).append(" ").append("##----##")
		.append(detail).append(" ");
		return r.toString();
	}
	
	/**
	 * Returns null for null or empty input. Piece i of the split goes to the field written i-th by
	 * convertPojoToStr. Fewer than thirteen pieces throw ArrayIndexOutOfBoundsException, and a
	 * field that itself contains the separator shifts every later field.
	 */
	public static Astro strToPojo(String s) {
		Astro a = null;
		if (s != null && !"".equals(s)) {
			a = new Astro();
			String[] ss = s.split("##----##");
			a.name = ss[0].trim();
			a.remark = ss[1].trim();
			a.day = ss[2].trim();
			// Non-numeric ratings become 0 through strToInt rather than failing.
			a.integrate = strToInt(ss[3].trim());
			a.love = strToInt(ss[4].trim());
			a.work = strToInt(ss[5].trim());
			a.money = strToInt(ss[6].trim());
			a.health = ss[7].trim();
			a.talk = ss[8].trim();
			a.color = ss[9].trim();
			a.number = ss[10].trim();
			a.matchAstro = ss[11].trim();
			a.detail = ss[12].trim();
		}
		return a;
	}

	
	/**
	 * Removes the first occurrence on each pass, so it counts non-overlapping occurrences of the
	 * substring img; for example "<img/><img/>" gives 2. Any img text counts, not only tags, and
	 * null or empty input gives 0.
	 */
	public static int countImg(String s){
		int r = 0;
		if(s!=null && !"".equals(s)){
			while(s.contains("img")){
				s = s.replaceFirst("img","");
				r++;
			}
			return r;
		}
		return r;
	}

	/**
	 * Returns null for null or empty input. Each search runs on the tail left by the previous one,
	 * so the sections must appear in the page in the order read here. A missing rating heading
	 * makes indexOf return -1 and substring throw, which Detail catches and reports as status 1.
	 */
	public static Astro webStrToPojo(String s, int target) {
		Astro a = null;
		if (s != null && !"".equals(s)) {
			System.out.println(s);
			a = new Astro();
			// Name and remark come from the static maps by index, not from the page.
			a.name = CommonUtil.nameMap.get(target);
			a.remark = CommonUtil.dayMap.get(target);

			int i = s.indexOf("有效日期:") + "有效日期:".length();
			String s1 = s.substring(i);
			i = s1.indexOf("</li>");
			a.day = s1.substring(0, i);


			i = s1.indexOf("<h4>综合运势</h4>");
			String s2 = s1.substring(i);
			i=s2.indexOf("</div>");
			String t = s2.substring(0,i);
			// The rating is the number of img occurrences between the heading and the next closing
			// div.
			a.integrate = countImg(t);

			i = s2.indexOf("<h4>爱情运势</h4>");
			String s3 = s2.substring(i);
			i = s3.indexOf("</div>");
			String t2 = s3.substring(0, i);
			a.love = countImg(t2);

			i = s3.indexOf("<h4>工作状况</h4>");
			String s4 = s3.substring(i);
			i = s4.indexOf("</div>");
			String t3 = s4.substring(0, i);
			a.work = countImg(t3);

			i = s4.indexOf("<h4>理财投资</h4>");
			String s5 = s4.substring(i);
			i = s5.indexOf("</div>");
			String t4 = s5.substring(0, i);
			a.money = countImg(t4);


			String keyword1 = "<h4>健康指数</h4><p>";
			// Adding the marker length moves the start past the opening paragraph tag, so the
			// value is the text up to the closing paragraph and div.
			i = s5.indexOf(keyword1) + keyword1.length();
			String s6 = s5.substring(i);
			i = s6.indexOf("</p></div>");
			a.health = s6.substring(0, i);

			String keyword2 = "<h4>商谈指数</h4><p>";
			i = s6.indexOf(keyword2) + keyword2.length();
			String s7 = s6.substring(i);
			i = s7.indexOf("</p></div>");
			a.talk = s7.substring(0, i);

			String keyword3 = "<h4>幸运颜色</h4><p>";
			i = s7.indexOf(keyword3) + keyword3.length();
			String s8 = s7.substring(i);
			i = s8.indexOf("</p></div>");
			a.color = s8.substring(0, i);

			String keyword4 = "<h4>幸运数字</h4><p>";
			i = s8.indexOf(keyword4) + keyword4.length();
			String s9 = s8.substring(i);
			i = s9.indexOf("</p></div>");
			a.number = s9.substring(0, i);

			String keyword5 = "<h4>速配星座</h4><p>";
			i = s9.indexOf(keyword5) + keyword5.length();
			String s10 = s9.substring(i);
			i = s10.indexOf("</p></div>");
			a.matchAstro = s10.substring(0, i);


			String keyword6 = "<div class=\"lotconts\">";
			i = s10.indexOf(keyword6) + keyword6.length();
			String s11 = s10.substring(i);
			i = s11.indexOf("</div>");
			// Strips HTML entities such as "&nbsp;", then tags, then any leftover parentheses,
			// slashes, angle brackets and '>' characters.
			a.detail = s11.substring(0, i).replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[(/>)<]", "");

		}
		return a;
	}
	
	/**
	 * Returns 0 instead of throwing when the input is null or unparsable; for example "" and "x"
	 * both give 0.
	 */
	public static int strToInt(String s) {
		int r = 0;
		try {
			r = Integer.parseInt(s);
		} catch (Exception e) {
		}
		return r;
	}
}
