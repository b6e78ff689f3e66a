/*
 * Stand-in for the signs' reading site (vip.astro.sina.com.cn), which can't be reached from here.
 * It answers GET /iframe/astro/view/<sign>/day and .../day/yyyyMMdd, also as the wap proxy (an
 * absolute URI in the request line), with a page in the layout that Astro.webStrToPojo reads, its
 * values worked out from the sign and the day; an unknown sign or a bad date gives 404.
 * Start: java stubs/AstroSiteStub.java [port], port 80 unless given, on 127.0.0.1.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AstroSiteStub {
	static final String BASE = "/iframe/astro/view/";
	static final List<String> SIGNS = Arrays.asList("aries", "taurus", "gemini", "cancer", "leo", "virgo",
			"libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces");
	static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
			"天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
	static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "白色"};
	static final String[] HEADINGS = {"综合运势", "爱情运势", "工作状况", "理财投资"};

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(BASE, AstroSiteStub::answer);
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().substring(BASE.length()).split("/");
		int sign = SIGNS.indexOf(parts[0]);
		LocalDate day = LocalDate.now();
		boolean found = sign >= 0 && parts.length >= 2 && parts.length <= 3 && "day".equals(parts[1]);
		if (found && parts.length == 3) {
			try {
				day = LocalDate.parse(parts[2], DateTimeFormatter.ofPattern("uuuuMMdd")
						.withResolverStyle(ResolverStyle.STRICT));
			} catch (DateTimeParseException e) {
				found = false;
			}
		}
		byte[] body = (found ? page(sign, day) : "not found").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(found ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static String page(int sign, LocalDate day) {
		Random values = new Random(day.toEpochDay() * 12 + sign);
		StringBuilder page = new StringBuilder("<ul><li>有效日期:").append(day).append("</li></ul>");
		for (String heading : HEADINGS) {
			page.append("<div><h4>").append(heading).append("</h4>");
			for (int stars = 1 + values.nextInt(5); stars > 0; stars--) {
				page.append("<img src=\"star.gif\" />");
			}
			page.append("</div>");
		}
		page.append(text("健康指数", 50 + values.nextInt(50) + "%"))
				.append(text("商谈指数", 50 + values.nextInt(50) + "%"))
				.append(text("幸运颜色", COLORS[values.nextInt(COLORS.length)]))
				.append(text("幸运数字", String.valueOf(1 + values.nextInt(9))))
				.append(text("速配星座", NAMES[values.nextInt(NAMES.length)]));
		return page.append("<div class=\"lotconts\"><p>").append(NAMES[sign]).append(' ').append(day)
				.append("：宜").append(new String[] {"读书", "出行", "会友", "休息"}[values.nextInt(4)])
				.append("&nbsp;</p></div>").toString();
	}

	static String text(String heading, String value) {
		return "<div><h4>" + heading + "</h4><p>" + value + "</p></div>";
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
	}
}
