/*
 * Holds the relative request paths that the app's network calls use, grouped by feature, with a
 * comment above most entries. Every value is a string starting with a slash. Most carry a leading
 * segment such as /currs, /stu, /space or /questionWrong, while some, like the question bank
 * entries, are a single segment. CtjApi passes the Url_ctj_ paths to its request helpers along
 * with a parameter map and a callback. The fields are public static final Strings with literal
 * values, so Java copies them into each reading class and a changed value reaches callers only
 * after they are recompiled.
 */
package com.braviro.wzjy.student.api;

/**
 * Only static constants live here, with no methods or instance state, so nothing needs creating;
 * callers read fields through the class name, as CtjApi does with
 * ApiConstant.Url_ctj_getWrongQuestionsList. Field names follow a prefix-by-feature pattern
 * (Url_GRKJ_, Url_tkxl_, Url_ctj_, Url_hdkt_), and the path segments do not always match that
 * prefix.
 */
public class ApiConstant {

    /**
     * 登录接口
     */

    public final static String Url_Login = "/login/loginApp";

    /**
     * Sits beside Url_Login and differs only by the V2 suffix, so the two paths address separate
     * login endpoints and a caller picks one by which constant it reads.
     */
    public final static String Url_LoginV2 = "/login/loginAppV2";

    /**
     * 主页所有课程完成进度
     */
    public final static String Url_Main_progress = "/currs/speedprogress";

    /**
     * 课前预习完成进度
     */
    public final static String Url_kqyx_compeleteStatus = "/currs/compeleteStatus";

    /**
     * 课后作业完成进度
     */
    public final static String Url_khzy_homeworkcompeleteStatus = "/currs/homeworkcompeleteStatus";

    /**
     * 登录 主题请求接口
     */

    public final static String Url_LoginTheme = "/user/auth/loginTheme";
    /**
     * 获取人员信息
     */

    public final static String Url_GetUserInfo = "/space/studentInfo";

    /**
     * 密码更改
     */
    public final static String Url_Update_PWD = "/login/updatePass";

    /**
     * 头像修改
     */
    public final static String Url_Update_HeadImg = "/login/updateUserPhoto";

    /**
     * 密码重置
     */
    public final static String Url_ResetPwd = "/login/resetPass";

    /**
     *  基础知识 模块
     */

    /**
     * 获取老师响应改课程教学信息  并返回到前台学习
     */
    public final static String Url_GRKJ_queryTeachInfoByCurrId = "/currs/queryTeachInfoByCurrId";

    /**
     * 学生根据任务单获取答题选项数据
     */
    public final static String Url_GRKJ_getTitlebarOptions = "/paper/getTitlebarOptions";

    /**
     * 课前预习url
     */
    public final static String Url_GRKJ_preview = "/space/learn/preview";

    /**
     * 任务单url
     */
    public final static String Url_GRKJ_renwudan = "/space/add/renwudan";

    /**
     * 课前预习试题
     */
    public final static String Url_GRKJ_photoAnswer = "/stu/photoAnswer";

    /**
     * 课前预习试题提交答案
     */
    public final static String Url_GRKJ_answerQuestion = "/stu/answerQuestion";

    /**
     * 课前预习试题提交白板答案
     */
    public final static String Url_GRKJ_WhiteboardAnswer = "/stu/whiteboardAnswer";


    /**
     * 完成答疑
     */
    public final static String Url_GRKJ_answerinfo = "/currs/answerinfo";

    /**
     * 教案地址
     */
    public final static String Url_GRKJ_getQuestionInfo= "/currs/getQuestionInfo";

    /**
     * 个人空间课前预习url  个人空间
     */
    public final static String Url_GRKJ_personSpacePreview= "/space/personSpacePreview";

    /**
     * 个人空间课中笔记url  个人空间
     */
    public final static String Url_GRKJ_personSpaceCurrNote= "/space/personSpaceCurrNote";

    /**
     * Pairs with Url_GRKJ_personSpaceCurrNote above. Both sit under /space, but this one names the
     * newPersonSpaceCurrNote path, so switching between them means changing which constant a
     * caller reads, not the value.
     */
    public final static String Url_GRKJ_personSpaceCurrNote2= "/space/newPersonSpaceCurrNote";

    /**
     * 个人空间课后作业url  个人空间
     */
    public final static String Url_GRKJ_personSpaceHomework= "/space/personSpaceHomework";



    /**
     *  已完成课程列表地址
     */
    public final static String Url_GRKJ_finishedCurrList= "/currs/finishedCurrList";

    /**
     *  未完成课程列表地址
     */
    public final static String Url_GRKJ_nofinishedCurrList= "/currs/nofinishedCurrList";


    /**
     *  个人空间课前预习 url
     */
    public final static String Url_GRKJ_personSSearchPreview= "/space/stuPreview";

    /**
     *  个人空间课中笔记 url
     */
    public final static String Url_GRKJ_personSSearchBiji= "/space/stuCurrNote";


    /**
     *  个人空间作业 url
     */
    public final static String Url_GRKJ_personSSearchWork= "/space/stuHomework";


    /**
     *  基础课程学习情况 根据日期走势
     */
    public final static String Url_GRKJ_getdayProportions= "/stu/getdayProportions";

    /**
     * 基础课程根据星期获取
     */
    public final static String Url_GRKJ_getHdCurrWeek= "/currs/getHdCurrWeek";


    /**
     * 基础课程根据星期获取课后作业
     */
    public final static String Url_GRKJ_getHdhomeWorkWeek= "/currs/getHdhomeWorkWeek";

    /**
     * 基础课程根据课程ID 获取数据答案
     */
    public final static String Url_GRKJ_getTestSelectAnswer= "/paper/getTestSelectAnswer";


    /**
     * 提交对应课程任务单全部数据
     */
    public final static String Url_GRKJ_checkPaperIsComplete= "/stu/checkPaperIsComplete";


    /**
     * 个人空间-- 作业复习-- 根据一周
     */
    public final static String Url_GRKJ_getHdCurrReviewList= "/space/getHdCurrReviewList";


    /**
     * 个人空间-- 当天广播
     */
    public final static String Url_GRKJ_getCurrTodayBorad= "/space/getCurrTodayBorad";

    /**
     * 个人空间-- 未回复的问题
     */
    public final static String Url_GRKJ_getMyNoReplyQuestion= "/currs/getMyNoReplyQuestion";

    /**
     * 个人空间-- 已回复的问题
     */
    public final static String Url_GRKJ_getMyReplyQuestion= "/currs/getMyReplyQuestion";

    /**
     * 上传图片
     */
    public final static String Url_GRKJ_uploadFile= "/fileUpDown/uploadFile";

    /**
     * 个人空间复习列表 url
     */
    public final static String Url_GRKJ_personSSearchReview= "/space/getStuReviewList";


    /**
     * 已完成课程答题保存 开始答题
     */
    public final static String Url_StartTest= "/stu/startTest";

    /**
     * 课中检测提交答案
     */
    public final static String Url_GRKJ_classTestAnswer= "/hdBroadQuestion/addQuestAnswer";

    /**
     * 课中检测
     */
    public final static String Url_GRKJ_getClassQuesContent= "/hdBroadQuestion/getBroadQuestInfo";


    /**
     * 课中检测答案
     */
    public final static String Url_GRKJ_classRoomTestAnswer= "/course/answerQuestion";
    /**
     * Shares its last segment with Url_GRKJ_WhiteboardAnswer but sits under /course rather than
     * /stu, the same segment that Url_GRKJ_classRoomTestAnswer uses, so the two whiteboard answer
     * paths are separate endpoints.
     */
    public final static String Url_hdkt_addTextAnswer= "/course/whiteboardAnswer";
    /**
     * Like the entry above, this reuses the photoAnswer segment of Url_GRKJ_photoAnswer, but under
     * /course instead of /stu. The constant name and the word in the path differ, so search by
     * value when tracing which endpoint a screen calls.
     */
    public final static String Url_hdkt_addShortAnswer= "/course/photoAnswer";

    /**
     * 获取图片笔记地址
     */
    public final static String Url_GRKJ_getHdQuesContent= "/tea/getHdQuesContent";

    /**
     * 上传图片笔记
     */
    public final static String Url_Update_CtrlImg= "/currs/addPictureNote";

    /**
     * The only path under the /broadcast segment; the nearby Url_GRKJ_getCurrTodayBorad sits under
     * /space instead.
     */
    public final static String Url_GRKJ_getBroadInfo= "/broadcast/getBroadInfo";

    /**
     * ---------------题库训练---------------
     */

    /**
     * 获取检测完成情况
     */
    public final static String Url_tkxl_getQBankCompleteDetal= "/test/isOrNotFinishTest";

    /**
     * 提交题库训练所有答案
     */
    public final static String Url_tkxl_checkQbankComplete= "/stu/checkQbankComplete";

    /**
     * 按周获取题库
     */
    public final static String Url_GRKJ_getWeekQuestionBank= "/getWeekQuestionBank";

    /**
     * 提交图片作答
     */
    public final static String Url_tkxl_QbankphotoAnswer= "/QbankphotoAnswer";

    /**
     * 提交答案
     */
    public final static String Url_tkxl_qBankAnswerQuestion= "/qBankAnswerQuestion";

    /**
     * 提交白板作答
     */
    public final static String Url_tkxl_qBankboardAnswer= "/qBankboardAnswer";

    /**
     * 学生根据任务单获取答题选项数据
     */
    public final static String Url_GRKJ_getQbankTitlebarOptions = "/getQbankTitlebarOptions";

    /**
     * 课前检测-客观
     */
    public final static String Url_GRKJ_getTestTitlebarOptions = "/getTestTitlebarOptions";


    /**
     * 获取错题
     */
    public final static String Url_GRKJ_getQbankWrongQuestions = "/getQbankWrongQuestions";

    /**
     * 获取试卷提交状态 课前检测
     */
    public final static String Url_GRKJ_checkTestPaperIsComplete = "/checkTestPaperIsComplete";

    /**
     * 获取题库训练错题
     */
    public final static String Url_GRKJ_getHomeWrongQuestions= "/getHomeWrongQuestions";


    /**
     * 获取热门学习圈
     */
    public final static String Url_Hot_CIRCLE= "/studycircle/HotStudycirc";

    /**
     * 获取我的学习圈
     */
    public final static String Url_MY_CIRCLE= "/studycircle/MyStudycircle";


    /**
     * 多题库进度
     */
    public final static String Url_Main_progress2= "/stu/getQbTaskProportions";



    // ----------------------------- 错题集 ---------------------------------

    //    获取题库所有学科
    public final static String Url_ctj_getAllCourse = "/questionWrong/getAllGradeAndCourse";
    //    获取二级目录的题型信息
    public final static String Url_ctj_getStudyTeam = "/questionWrong/getStudyTeam";
//    获取错题数
    public final static String Url_ctj_getWrongQuestionNumByCid = "/questionWrong/getWrongQuestionNumByCid";
//    二级目录跳转的错题列表
    public final static String Url_ctj_getWrongQuestionsList = "/questionWrong/getWrongQuestionsList";
    // 题目信息详情
    public final static String Url_ctj_getPaperQuestionDetail = "/getPaperQuestionDetail";
// 题目答案和解析
    public final static String Url_ctj_getQuestionAnswerAndExplain = "/stu/getQuestionAnswerAndExplain";
//    获取往年答案
    public final static String Url_ctj_getSuccessiveAnswersList = "/questionWrong/getSuccessiveAnswersList";

}
