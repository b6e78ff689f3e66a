/*
 * Performs a blocking HTTP GET and returns the body as a string. getNetType classifies the active
 * connection, and get picks a direct request, a proxied one or no request from that result;
 * getHost and getPort split the address for the proxied route. The result is the body on a 200
 * reply, the text error on other statuses or with no network, and null when the request throws.
 */
package cn.alratec.astro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpService {

	private static int timeOut = 20000;
	
	//HTTP GET方式
	public static String get(Context ctx,String url) {
		
		// 1 means direct, 2 means the wap proxy route, 3 means no network.
		int type = getNetType(ctx);
		
		String result = null;
		
		// 2 wap方式
		if(type==2){
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				// Host and port are taken from the address so the proxy knows the real
				// destination. A non-numeric port throws NumberFormatException, which is caught
				// below, so the result stays null.
				HttpHost target = new HttpHost(getHost(url), getPort(url));  
				HttpGet get = new HttpGet(url);

				// On a mobile "cmwap" connection, requests go through the wap proxy (settings
				// astro.wap.proxy.host and .port, 10.0.0.172:80 unless set) and the real host is
				// passed as the target.
				HttpHost proxy = new HttpHost(System.getProperty("astro.wap.proxy.host", "10.0.0.172"),
						Integer.getInteger("astro.wap.proxy.port", 80));
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

				HttpResponse httpResponse = httpClient.execute(target, get);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { 
					result = EntityUtils.toString(httpResponse.getEntity()); 
				}  else{
					result = "error";
				}
			}  
			catch (Exception e) {  
				e.printStackTrace();  
			} finally {
				// Each call builds a new client, and shutting down its connection manager releases
				// its connections.
				httpClient.getConnectionManager().shutdown();
			}
		} else if (type==1){
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpGet get = new HttpGet(url);
				HttpResponse httpResponse = httpClient.execute(get);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					result = EntityUtils.toString(httpResponse.getEntity());
				} else{
					result = "error";
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} else {
			result = "error";
		}
		return result;
	}
	
	//  getNetType 1:net方式2:wap方式3:无网络
	public static int getNetType(Context ctx){
		
		ConnectivityManager conn = 
		     (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);     

		if(conn==null){
			return 3;
		} else {
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (info==null) {
				return 3;
			} else {
				String type = info.getTypeName();
				System.out.println("---------------------"+type);
				String exInfo = info.getExtraInfo() ;
				System.out.println("---------------------"+exInfo);
				// Only a mobile connection whose extra info is cmwap, in any letter case, returns
				// 2. Any other active network returns 1.
				if("MOBILE".equalsIgnoreCase(type)&&"cmwap".equalsIgnoreCase(exInfo)){
					return 2;
				} else {
					return 1;
				}
			}
		}
	}
	
	//获取host地址
	public static String getHost(String s){
		// Expects :// in the input. For an address whose authority is b:81 the result is b, and an
		// authority with no path after it runs to the end of the string.
		int index = s.indexOf("://")+3;
		s = s.substring(index);
		index = s.indexOf("/");
		if (index == -1) {
			index = s.length();
		}
		s = s.substring(0,index);
		if (s.contains(":")){
			s = s.substring(0,s.indexOf(":"));
		}
		return s;
	}
	
	//获取端口
	public static int getPort(String s){
		
		int index = s.indexOf("://")+3;
		s = s.substring(index);
		index = s.indexOf("/");
		if (index == -1) {
			index = s.length();
		}
		s = s.substring(0,index);
		
		// Defaults to 80 when the authority has no colon; for example an authority of b:81 gives
		// 81.
		int port = 80;
		String temp = null;
		if (s.contains(":")){
			temp = s.substring(s.indexOf(":")+1);
			port = Integer.parseInt(temp);
		}
		return port;
	}

}
