/*
 * Provides two static helpers, one for GET and one for POST. Each builds a fresh DefaultHttpClient
 * with a 10 s connect timeout, a 30 s read timeout and redirects enabled, and attaches a "token"
 * header from MyApplication.mToken. The body text is returned only for status 200; any other
 * status throws an Exception carrying the code, and network errors propagate unchanged.
 * Communication chooses which helper to call based on its OP_TYPE.
 */
package cn.valvoria.niceteeth.communication.utils;

import cn.valvoria.niceteeth.common.MyApplication;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HTTP访问工具
 */
public class HttpClientHelper
{
	/**
	 * 通过POST方法访问HTTP服务
	 * 
	 * @param url HTTP服务地址，不带参数
	 * @param input 请求数据
	 * @return 应答数据
	 * @throws Exception
	 */
	public static String httpPost(String url, String input) throws Exception
	{
		HttpPost request = new HttpPost(url);
		
		// The body is sent as UTF-8 bytes and labelled application/json.
		StringEntity se = new StringEntity(input, HTTP.UTF_8);
	    se.setContentType("application/json");
		request.setEntity(se);
		// The token is read on every call, so a token changed in MyApplication applies to the next
		// request.
		request.addHeader("token", MyApplication.mToken);
		
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpClientParams.setRedirecting(params, true);
		HttpClient client = new DefaultHttpClient(params);
		HttpResponse httpResponse = client.execute(request);

		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
		{
			// Without an explicit charset, EntityUtils decodes using the charset the response
			// declares, falling back to ISO-8859-1.
			return EntityUtils.toString(httpResponse.getEntity());
		}
		else
		{
			// A 404, for example, produces "连接失败:404". Communication catches this and ends with
			// code "001".
			throw new Exception("连接失败:" + httpResponse.getStatusLine().getStatusCode());
		}
	}

	/**
	 * 通过GET方法访问HTTP服务
	 * 
	 * @param url HTTP服务地址，带有参数
	 * @return 应答数据
	 * @throws Exception
	 */
	public static String httpGet(String url) throws Exception
	{
		HttpGet request = new HttpGet(url);
		// A GET carries no body, so the parameters must already be in url, as Communication
		// appends them.
		request.addHeader("content-type", "application/json");
	    request.addHeader("token", MyApplication.mToken);
		
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpClientParams.setRedirecting(params, true);
		HttpClient client = new DefaultHttpClient(params);
		HttpResponse httpResponse = client.execute(request);

		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
		{
			return EntityUtils.toString(httpResponse.getEntity());
		}
		else
		{
			throw new Exception("连接失败:" + httpResponse.getStatusLine().getStatusCode());
		}
	}
}
