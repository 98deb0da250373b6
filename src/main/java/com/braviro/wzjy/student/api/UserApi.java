/*
 * Gathers the login, password, profile, study-circle, progress and preview-report requests as
 * static calls. Each builds a new field map and passes it, a path and the caller's callback to an
 * inherited NSHttpClent helper; only login_tk uses getFromTK2. Some paths are kept in public
 * constants that the methods below reuse. Results arrive only through the typed callback.
 */
package com.braviro.wzjy.student.api;

import com.braviro.wzjy.student.activity.hdkc.ClassTestBean;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.model.ProgressBean;
import com.braviro.wzjy.student.model.ProgressTKBean;
import com.braviro.wzjy.student.model.WHLoginInfoBean;
import com.braviro.wzjy.student.model.hdkt.getHdCurrPreviewListBean;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;
import com.braviro.wzjy.student.model.imageBean;
import com.braviro.wzjy.student.model.xxq.HotCircle;
import com.braviro.wzjy.student.model.xxq.MyCircle;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserApi extends NSHttpClent {

	public static final String Url_LoginWH = "/login/getWhUser";

	/**
	 * getHdCurrPreviewList, getHdQues, getAllTest and uploadHead send to these constants, so
	 * editing one changes where that request goes.
	 */
	public static final String getHdCurrPreviewList = "/currs/getPreviewListByCurrId";
	public static final String getHdQues = "/currs/getHdQues";
	public static final String getAllTest = "/stu/getHdTest";
	public static final String updateUserPhoto = "/login/updateUserPhoto";

	/**
	 * "" + phone turns a null argument into the text "null" instead of failing. userType "0" and
	 * loginType "2" are fixed for this login.
	 */
	public static void login_phone(String phone, String password,
			NSCallback<LoginInfoBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", "" + phone);
		params.put("password", "" + password);
		params.put("userType", "0");
		params.put("loginType", "2");
		post(params, "/login/loginAppV2", callback);
	}

	/**
	 * Sends an empty field map and reads the response into WHLoginInfoBean.
	 */
	public static void login_wh(NSCallback<WHLoginInfoBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		post(params, Url_LoginWH, callback);
	}

	/**
	 * Differs from login_phone in keys and values. The password key is "passWord" with a capital
	 * W, userType is "1", and the request goes through getFromTK2 with a String result.
	 */
	public static void login_tk(String phone, String password, NSCallback<String> callback){
		Map<String,String> params = new HashMap<>();
		params.put("loginName", "" + phone);
		params.put("passWord", "" + password);
		params.put("userType", "1");
		getFromTK2(params,"/user/auth/loginTheme",callback);
	}

	/**
	 * The second argument, though named password, is sent under "schoolnum". idCard is the only
	 * field put without the "" + conversion, so a null there is not turned into text.
	 */
	public static void reset_pwd(String phone, String password, String idCard,
			NSCallback<String> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", "" + phone);
		params.put("schoolnum", "" + password);
		params.put("idcard", idCard);
		post(params, "/login/resetPass", callback);
	}

	public static void change_pwd(String oldpass, String newpass,
			NSCallback<String> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("oldpass", "" + oldpass);
		params.put("newpass", "" + newpass);
		post(params, "/login/updatePass", callback);
	}

	public static void getUserInfo(NSCallback<LoginInfoBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		post(params, "/space/studentInfo", callback);
	}

	/**
	 * pageNo and pageSize are already strings, so the "" + prefix only changes a null into "null".
	 */
	public static void getMyCircle(String pageNo, String pageSize,
			NSCallback<MyCircle> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		post(params, "/studycircle/MyStudycircle", callback);
	}

	public static void getHotCircle(String pageNo, String pageSize,
			NSCallback<HotCircle> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		post(params, "/studycircle/HotStudycirc", callback);
	}

	/**
	 * 上传用户头像
	 * @param imagePath
	 * @param callback
	 */
	public static void uploadHead(File imagePath, NSCallback<String> callback) {
		// Sends no fields besides the file. The path comes from the updateUserPhoto constant.
		Map<String, String> params = new HashMap<String, String>();
		upload(updateUserPhoto, params, imagePath, callback);
	}
	/**
	 * 获取任务进度
	 */
	public static void getProgress(NSCallback<ProgressBean> callback){
		Map<String, String> params = new HashMap<String, String>();
		post(params, "/currs/speedprogress", callback);
	}
	/**
	 * Gets task progress from the TK helper group and reads it into ProgressTKBean. getProgress
	 * instead uses post and ProgressBean.
	 */
	public static void getProgress2(NSCallback<ProgressTKBean> callback){
		Map<String, String> params = new HashMap<String, String>();
		getFromTK(params,"/stu/getQbTaskProportions", callback);
	}
	/**
	 * 获取获取预习报告
	 */
	public static void getHdCurrPreviewList(String currId, String dataType,
			NSCallback<getHdCurrPreviewListBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		params.put("dataType", dataType);
		post(params, getHdCurrPreviewList, callback);
	}

	public static void addPictureNote(File file,String currId,NSCallback<imageBean> callback){
		// Sends to the "/currs/addPictureNote" path, the same one uploadPic uses, and adds currId and
		// userType "1".
		Map<String,String> params = new HashMap<>();
		params.put("currId", currId);
		params.put("userType","1");
		upload("/currs/addPictureNote", params, file, callback);
	}

	/**
	 * Sets userType "2" where addPictureNote sets "1". It reads the response as a String instead
	 * of imageBean.
	 */
	public static void uploadPic(File imagePath,String currid, NSCallback<String> callback) {
		Map<String,String> params = new HashMap<>();
		params.put("currId",currid);
		params.put("userType","2");
		upload("/currs/addPictureNote",params,imagePath,callback);
	}
	/**
	 * 获取预习报告全部问题
	 *
	 */
	public static void getHdQues(String currId,
			NSCallback<getHdQuesListBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		post(params,getHdQues, callback);
	}
	/**
	 * 获取所有练习试卷
	 */
	public static void getAllTest(String currId,
			NSCallback<ClassTestBean> callback) {
		// Goes through getFromTK with the getAllTest path, unlike getHdQues just above, which
		// posts.
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		getFromTK(params,getAllTest, callback);
	}

}
