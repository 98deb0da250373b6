/*
 * Wraps the Url_ctj_ request paths from ApiConstant as static calls. Each method builds a fresh
 * HashMap of string parameters and hands it, together with the path and the caller's callback, to
 * getFromTK or postFromTK inherited from NSHttpClent. The callback's type argument differs per
 * method, for example CtjBean, TermBean, Map, QuestionAnswerRespBean and QuestionExplainItemBean.
 */
package com.braviro.wzjy.student.api;

import com.braviro.wzjy.student.model.QuestionAnswerRespBean;
import com.braviro.wzjy.student.model.QuestionExplainItemBean;
import com.braviro.wzjy.student.model.ctj.CtjBean;
import com.braviro.wzjy.student.model.ctj.TermBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class CtjApi extends NSHttpClent {


    /**
     * 获取错题数
     */

    public static void getWrongQuestionNumByCid(String courseId, NSCallback<CtjBean> callback){
        Map<String,String> params = new HashMap<String,String>();
        // The course id goes out under the key id, not courseId as it does in
        // getWrongQuestionsList.
        params.put("id",courseId);
        getFromTK(params, ApiConstant.Url_ctj_getWrongQuestionNumByCid, callback);
    }

    /**
     * 类别
     */

    public static void getAllGradeAndCourse(NSCallback<Map> callback){
        Map<String,String> params = new HashMap<String,String>();
        // An empty map is sent, because this request takes no parameters from the caller.
        getFromTK(params, ApiConstant.Url_ctj_getAllCourse, callback);
    }

    /**
     * 按课程和学期获取错题列表
     */

    public static void getWrongQuestionsList(String courseId,String term,NSCallback<Map> callback){
        Map<String,String> params = new HashMap<String,String>();
        params.put("courseId",courseId);
        params.put("term",term);
        getFromTK(params, ApiConstant.Url_ctj_getWrongQuestionsList, callback);
    }


    /**
     * 获取二级目录的学期信息
     */

    public static void getStudyTeam(NSCallback<TermBean> callback){
        Map<String,String> params = new HashMap<String,String>();
        getFromTK(params, ApiConstant.Url_ctj_getStudyTeam, callback);
    }

    /**
     * 获取题目详情
     */

    public static void getPaperQuestionDetail(String questionId,NSCallback<Map> callback){
        Map<String,String> params = new HashMap<String,String>();
        params.put("questionId",questionId);
        // The only method here that uses postFromTK; every other method goes through getFromTK.
        postFromTK(params, ApiConstant.Url_ctj_getPaperQuestionDetail, callback);
    }


    public static void getSuccessiveAnswersList(String questionId,String childId,NSCallback<QuestionAnswerRespBean> callback){
        Map<String,String> params = new HashMap<String,String>();
        params.put("questionId",questionId);
        params.put("childId",childId);
        // Page number and size are fixed at 1 and 20, so callers cannot ask for any other page or
        // size.
        params.put("pageNum","1");
        params.put("pageSize","20");
        getFromTK(params, ApiConstant.Url_ctj_getSuccessiveAnswersList, callback);
    }


    public static void getQuestionAnswerAndExplain(String questionId,String childId,NSCallback<QuestionExplainItemBean> callback){
        Map<String,String> params = new HashMap<String,String>();
        params.put("questionId",questionId);
        // The child id is sent under the key questionChildId here, while getSuccessiveAnswersList
        // sends the same argument as childId.
        params.put("questionChildId",childId);
        getFromTK(params, ApiConstant.Url_ctj_getQuestionAnswerAndExplain, callback);
    }

}
