/*
 * Exposes methods that page JavaScript in a WebView can call, each forwarding its arguments to the
 * same-named method of the hosting WebSiteActivity. Every bridged method checks that the stored
 * Activity is a WebSiteActivity, starts a new Thread to make the call, and returns a JSON status
 * string at once without waiting for that work. Status "1" only means the call was handed off.
 * Status "0" with loginstatus 0 is returned when the context is null or is another Activity type.
 * A static helper turns an ampersand-separated key=value string into a map.
 */
package com.braviro.wzjy.student.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

public class JSInterface {
	
	/**
	 * Any Activity may be stored here, which is why each bridged method re-checks its type before
	 * casting.
	 */
	private Activity context;
	
	public JSInterface(Activity _context){
	  this.context = _context;
	}
	
    @JavascriptInterface
	public String exit(){
		// The cast inside the thread relies on this check; when it fails no thread is started.
		if(context != null && context instanceof WebSiteActivity){
			// The activity method runs on a new thread, so the JSON below reaches JavaScript
			// before that method finishes, and its outcome is never reported back.
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.exit();
				}
			}.start();	
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
    @JavascriptInterface
    public String historyList(final String qId, final String childQId){
		if(context != null && context instanceof WebSiteActivity){
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.historyList(qId,childQId);
				}
			}.start();	
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
    @JavascriptInterface
    public String picAnswer(final String pid, final String qId, final String childId, final String currid, final String picListstr, final String type){
		if(context != null && context instanceof WebSiteActivity){
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.picAnswer( pid, qId,childId, currid,picListstr,type);
				}
			}.start();	
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
    @JavascriptInterface
    public String hdwdWithSocket(){
		if(context != null && context instanceof WebSiteActivity){
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.hdwdWithSocket();
				}
			}.start();
			
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
    @JavascriptInterface
    public String playAudio(final String url){
		if(context != null && context instanceof WebSiteActivity){
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.playAudio(url);
				}
			}.start();
			
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
    @JavascriptInterface
    public String ktlxWithSocket(){
		if(context != null && context instanceof WebSiteActivity){
			new Thread(){
				public void run(){
					WebSiteActivity sitesWapPageActivity = (WebSiteActivity)context;
					sitesWapPageActivity.ktlxWithSocket();
				}
			}.start();
			return new String("{\"status\":\"1\",\"message\":\"接口调用成功\"}");
		}else{
			return new String("{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}");
		}
	}
/**
	 * 将 带有&的 参数串 转换成 map
	 */
	public static Map<String,String> getMapFromAndString(String paramsstr){
		// paramsstr must not be null, since it is used before the emptiness check. Markup is
		// stripped before splitting, otherwise "&nbsp;" would split into a stray "nbsp;" piece.
		paramsstr = paramsstr.replaceAll("&nbsp;", "").replaceAll("</p>", "").replace("<p>", "");
		Map<String, String> param = new HashMap<String, String>();
    	if(TextUtils.isEmpty(paramsstr)){
    		return param;
    	}
    	// Each piece is split only at its first '=', so a value may itself contain '='; for
    	// example "a=1&b=x=y" gives a to 1 and b to x=y.
    	String[] array = paramsstr.split("&");
    	for(String s : array){
    		// Empty pieces, from "&&" or a leading or trailing '&', are skipped.
    		if(TextUtils.isEmpty(s)){
    			continue;
    		}
    		int andindex = s.indexOf("=");
    		// Pieces with no '=' (index -1) or an empty key (index 0) are dropped; a repeated key
    		// keeps the last value.
    		if(andindex>0){
    			param.put(s.substring(0, andindex), s.substring(andindex+1));
    		}
    	}
    	return param;
	}
}
