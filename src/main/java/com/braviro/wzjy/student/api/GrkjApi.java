/*
 * Wraps server endpoints for the student client's course, personal-space, homework, question-bank
 * and answer features as static calls. Each method builds a new string-to-string map of request
 * fields. It then hands that map, a relative path and the caller's callback to a helper inherited
 * from NSHttpClent: post or upload for one group of paths, and getFromTK, postFromTK or
 * uploadFromTK for the other. No method keeps state or returns a value, so results reach the
 * caller only through the callback, typed by its generic argument (a raw Map for most calls). Many
 * methods differ only in the path or in one fixed field, so choosing the right method matters as
 * much as the arguments.
 */
package com.braviro.wzjy.student.api;

import com.braviro.wzjy.student.model.QuestionItemBean;
import com.braviro.wzjy.student.model.QuestionTitleResp;
import com.braviro.wzjy.student.model.UploadImageBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrkjApi extends NSHttpClent {

	/**
	 * Sends the argument under the key "datetime". personSpacePreview and getHdCurrReviewList also
	 * take a datetime argument but send it under "date", so the key names are not interchangeable
	 * between these calls.
	 */
	public static void getHdCurrWeek(String datetime, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("datetime", datetime);
		post(params, "/currs/getHdCurrWeek", callback);
	}

	public static void personSpacePreview(String datetime, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", datetime);
		post(params, "/space/personSpacePreview", callback);
	}

	/**
	 * Forwards all three identifiers unchanged. The keys mix camel case (currId) with underscore
	 * form (data_lib_id, data_type), and each must match the server field exactly.
	 */
	public static void preview(String currId, String data_lib_id,String data_type, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		params.put("data_lib_id", data_lib_id);
		params.put("data_type", data_type);

		post(params, "/space/learn/preview", callback);
	}

	/**
	 * dataType is always "3" here rather than taken from the caller, and the key is dataType, not
	 * data_type as in preview. The single file goes through upload() together with the field map.
	 */
	public static void renwudan(String currId, String data_lib_id,File imagePath, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		params.put("data_lib_id", data_lib_id);
		params.put("dataType", "3");

		upload("/space/add/renwudan", params,imagePath, callback);
	}

	public static void getHdCurrReviewList(String datetime, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", datetime);
		post(params, "/space/getHdCurrReviewList", callback);
	}

	/**
	 * Reads a question through getFromTK, the TK helper group, rather than the post helper used by
	 * the calls above.
	 */
	public static void getHdQuesContent(String questionId,String currId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("currId",currId);
		getFromTK(params, "/tea/getHdQuesContent", callback);
	}
	/**
	 * The questionId argument is sent under the key "broadId", so the parameter name does not
	 * match the field the path receives.
	 */
	public static void getClassQuesContent(String questionId,String currId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("broadId", questionId);
		params.put("currId",currId);
		getFromTK(params, "/hdBroadQuestion/getBroadQuestInfo", callback);
	}
	/**
	 * Posts only the paper id. getTitlebarOptions is not a substitute: it uses getFromTK on a
	 * different path, adds paperType "1" and reads the reply into QuestionTitleResp instead of a
	 * raw Map.
	 */
	public static void getTestTitlebarOptions(String paperId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("paperId", paperId);
		postFromTK(params, "/getTestTitlebarOptions", callback);
	}

	/**
	 * The callback is typed with QuestionItemBean, so the response is read into that model rather
	 * than a raw Map. paperType is always sent as "1".
	 */
	public static void getTestSelectAnswer(String paperId,String questionId,NSCallback<QuestionItemBean> callback){
		Map<String, String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("questionId",questionId);
		params.put("paperType","1");
		getFromTK(params,"/paper/getTestSelectAnswer",callback);
	}

	/**
	 * The course id is sent under "hdCurrId", not "currId". addShortAnswer and addTextAnswer use
	 * the same key and share the /course path prefix.
	 */
	public static void classRoomTestAnswer(String currId,String paperId,String questionId,String studentAnswer,NSCallback<Map> callback){
		Map<String, String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("questionId",questionId);
		params.put("hdCurrId",currId);
		params.put("studentAnswer",studentAnswer);
		getFromTK(params,"/course/answerQuestion",callback);
	}

	/**
	 * Sends the same two fields as checkPaperIsComplete, but through postFromTK to a different
	 * path.
	 */
	public static void checkTestPaperIsComplete(String paperId,String currId,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("currId",currId);
		postFromTK(params,"/checkTestPaperIsComplete",callback);
	}

	public static void getHdhomeWorkWeek(String datetime, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("datetime", datetime);
		post(params, "/currs/getHdhomeWorkWeek", callback);
	}

	public static void personSpaceHomework(String date, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", date);
		post(params, "/space/personSpaceHomework", callback);
	}

	/**
	 * The key here is camel-case dataLibId, unlike the data_lib_id key used by preview.
	 */
	public static void answerinfo(String currId, String dataLibId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		params.put("dataLibId", dataLibId);

		post(params, "/currs/answerinfo", callback);
	}

	public static void getTitlebarOptions(String paperId,NSCallback<QuestionTitleResp> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("paperType","1");
		getFromTK(params,"/paper/getTitlebarOptions",callback);
	}

	public static void getHomeWrongQuestions(String paperId,String questionId,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("questionId",questionId);
		postFromTK(params,"/getHomeWrongQuestions",callback);
	}

	/**
	 * answerQuestion, photoAnswer and WhiteboardAnswer send the same four fields to sibling /stu
	 * paths, so only the path sets how the answer is treated. All three send studentAnswer as
	 * text, and none attaches a file.
	 */
	public static void answerQuestion(String paperId,String questionId,String childId,String studentAnswer,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("questionId",questionId);
		params.put("childId",childId);
		params.put("studentAnswer",studentAnswer);
		getFromTK(params,"/stu/answerQuestion",callback);
	}

	public static void photoAnswer(String childId,String paperId,String questionId,String studentAnswer,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("childId",childId);
		params.put("questionId",questionId);
		params.put("studentAnswer",studentAnswer);
		getFromTK(params,"/stu/photoAnswer",callback);
	}

	public static void WhiteboardAnswer(String childId,String paperId,String questionId,String studentAnswer,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("childId",childId);
		params.put("questionId",questionId);
		params.put("studentAnswer",studentAnswer);
		getFromTK(params,"/stu/whiteboardAnswer",callback);
	}

	public static void checkPaperIsComplete(String paperId,String currId,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("paperId",paperId);
		params.put("currId",currId);
		getFromTK(params,"/stu/checkPaperIsComplete",callback);
	}

	public static void personSpaceCurrNote(String date, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", date);
		post(params, "/space/personSpaceCurrNote", callback);
	}
	/**
	 * Looks notes up by course id instead of by date, on a separate path from personSpaceCurrNote.
	 */
	public static void personSpaceCurrNote2(String currId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		post(params, "/space/newPersonSpaceCurrNote", callback);
	}


	public static void getCurrTodayBorad(String date, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", date);

		post(params, "/space/getCurrTodayBorad", callback);
	}

	public static void queryTeachInfoByCurrId(String currId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		post(params, "/currs/queryTeachInfoByCurrId", callback);
	}

	public static void getBroadInfo(String currId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("currId", currId);
		post(params, "/broadcast/getBroadInfo", callback);
	}

	/**
	 * Always asks for page 1 with a page size of 100, so this call reaches at most the first 100
	 * entries. nofinishedCurrList uses the same fixed paging.
	 */
	public static void finishedCurrList(NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "1");
		params.put("pageSize", "100");
		post(params, "/currs/finishedCurrList", callback);
	}

	public static void nofinishedCurrList(NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "1");
		params.put("pageSize", "100");
		post(params, "/currs/nofinishedCurrList", callback);
	}

	public static void getdayProportions(String date, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", date);
		getFromTK(params,"/stu/getdayProportions",callback);
	}

	/**
	 * The paging keys here are pageNum and pageSize, not pageNo as in the /currs list calls. They
	 * are again fixed at page 1 and 100 rows.
	 */
	public static void getWeekQuestionBank(String date,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("date",date);
		params.put("pageNum","1");
		params.put("pageSize","100");
		postFromTK(params,"/getWeekQuestionBank",callback);
	}

	public static void getQbankTitlebarOptions(String paperId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("paperId", paperId);
		postFromTK(params, "/getQbankTitlebarOptions", callback);
	}

	public static void getQbankWrongQuestions(String paperId,String questionId, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("paperId", paperId);
		params.put("questionId", questionId);
		postFromTK(params, "/getQbankWrongQuestions", callback);
	}

	public static void qBankAnswerQuestion(String paperId,String questionId,String studentAnswer, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("paperId", paperId);
		params.put("studentAnswer",studentAnswer);
		postFromTK(params, "/qBankAnswerQuestion", callback);
	}

	/**
	 * This is the only question-bank answer call that sends a file, through uploadFromTK. It sends
	 * no studentAnswer field, unlike qBankAnswerQuestion and qBankboardAnswer.
	 */
	public static void QbankphotoAnswer(String paperId,String questionId,File imagePath, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("paperId", paperId);
		uploadFromTK("/QbankphotoAnswer", params,imagePath, callback);
	}

	public static void qBankboardAnswer(String paperId,String questionId,String studentAnswer, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("paperId", paperId);
		params.put("questionId", questionId);
		params.put("studentAnswer",studentAnswer);
		postFromTK(params, "/qBankboardAnswer", callback);
	}

	public static void checkQbankComplete(String paperId,NSCallback<Map> callback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("paperId", paperId);
		getFromTK(params, "/stu/checkQbankComplete", callback);
	}

	/**
	 * The int arguments become strings by concatenation, so pageNo 2 and pageSize 20 are sent as
	 * "2" and "20". No bounds are checked, so zero or negative values are sent as given.
	 */
	public static void getMyReplyQuestion(int pageNo, int pageSize, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		post(params, "/currs/getMyReplyQuestion", callback);
	}

	public static void getMyNoReplyQuestion(int pageNo, int pageSize, NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		post(params, "/currs/getMyNoReplyQuestion", callback);
	}

	public static void getQuestionInfo(String questionId,NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		post(params, "/currs/getQuestionInfo", callback);
	}

	/**
	 * Sends the answers string as studentAnswer to /course/photoAnswer through getFromTK. No file
	 * is attached.
	 */
	public static void addShortAnswer(String questionId,String currId,String answers,NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("hdCurrId", currId);
		params.put("studentAnswer",answers);
		getFromTK(params, "/course/photoAnswer", callback);
	}

	/**
	 * Text counterpart of addShortAnswer, sent to /course/whiteboardAnswer with the same three
	 * keys.
	 */
	public static void addTextAnswer(String questionId ,String currId,String content,NSCallback<Map> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("hdCurrId", currId);
		params.put("studentAnswer",content);
		getFromTK(params, "/course/whiteboardAnswer", callback);
	}

	/**
	 * Sends the whole file list through uploadFiles with an empty field map. The response is read
	 * into UploadImageBean.
	 */
	public static void uploadPhoto(List<File> imagePaths, NSCallback<UploadImageBean> callback) {
		Map<String, String> params = new HashMap<String, String>();
		uploadFiles("/fileUpDown/uploadFile", params, imagePaths, callback);
	}

	/**
	 * The search text is sent as "currName", and pageNum is passed on as the string it already is.
	 * The four tSearch methods send identical fields and differ only in their /space path.
	 */
	public static void tSearchPre(String pageNum,String searchContent,String subject,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("currName",searchContent);
		params.put("pageNum",pageNum);
		params.put("subject",subject);
		post(params,"/space/stuPreview",callback);
	}

	public static void tSearchReview(String pageNum,String searchContent,String subject,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("currName",searchContent);
		params.put("pageNum",pageNum);
		params.put("subject",subject);
		post(params,"/space/getStuReviewList",callback);
	}

	public static void tSearchBiji(String pageNum,String searchContent,String subject,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("currName",searchContent);
		params.put("pageNum",pageNum);
		params.put("subject",subject);
		post(params,"/space/stuCurrNote",callback);
	}

	public static void tSearchWork(String pageNum,String searchContent,String subject,NSCallback<Map> callback){
		Map<String,String> params = new HashMap<>();
		params.put("currName",searchContent);
		params.put("pageNum",pageNum);
		params.put("subject",subject);
		post(params,"/space/stuHomework",callback);
	}

	/**
	 * Field names differ from classRoomTestAnswer: the answer is sent as "stuAnswer" and the
	 * course id as "currId". The request is a postFromTK to /hdBroadQuestion.
	 */
	public static void classTestAnswer(String currId,String broadId,String questBaseId,String studentAnswer,NSCallback<Map> callback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("broadId", broadId);
		params.put("questBaseId", questBaseId);
		params.put("currId",currId);
		params.put("stuAnswer",studentAnswer);
		postFromTK(params, "/hdBroadQuestion/addQuestAnswer", callback);
	}

}
