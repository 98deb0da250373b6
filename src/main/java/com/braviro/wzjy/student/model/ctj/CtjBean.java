/*
 * Holds one subject's wrong-question summary: id, name, correct rate as text, two wrong counts and
 * a short name. The short name is rebuilt from the course name each time it is read rather than
 * kept from its setter.
 */
package com.braviro.wzjy.student.model.ctj;

import android.text.TextUtils;

public class CtjBean {
    String courseId;           //科目ID
    String  courseName;        //科目名称
    String correctRate;        //	正确率
    int totalWrongNum;         //	总错题数
    String shortName;          // 短名称：科目名称首字
    int wrongCount;            //错题数

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getCourseId() {
        return courseId;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public String getCourseName() {
        return courseName;
    }
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    public String getCorrectRate() {
        return correctRate;
    }
    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
    public int getTotalWrongNum() {
        return totalWrongNum;
    }
    public void setTotalWrongNum(int totalWrongNum) {
        this.totalWrongNum = totalWrongNum;
    }

    /**
     * Recomputes on every call and overwrites the field: a course name of "Math" gives "M", while
     * a null or empty name returns "" and leaves the field as it was.
     */
    public String getShortName() {
        if (TextUtils.isEmpty(courseName)) {
            return "";
        }
        // substring(0,1) takes one UTF-16 char, so a name starting with a surrogate pair yields
        // only half of that character.
        shortName = courseName.substring(0,1);
        return shortName;
    }

    /**
     * A value set here is replaced by the next getShortName call whenever courseName is non-empty.
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
