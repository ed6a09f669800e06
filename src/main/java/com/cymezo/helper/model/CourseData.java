/*
 * Mutable holder for a term's schedule: the term start date as a string plus lists of course info
 * and class locations, each set and read through plain accessors with no checks.
 */
package com.cymezo.helper.model;

import java.util.List;

public class CourseData {
    private String startdate; // 学期开始日期
    private List<CourseInfo> infos; // 课程信息
    private List<CourseLoc> locs; // 上课地点

    public final String getStartdate() {
        return this.startdate;
    }

    public final void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getInfos; the same holds for setLocs.
     */
    public final void setInfos(List<CourseInfo> infos) {
        this.infos = infos;
    }

    public final List<CourseInfo> getInfos() {
        return this.infos;
    }

    public final void setLocs(List<CourseLoc> locs) {
        this.locs = locs;
    }

    public final List<CourseLoc> getLocs() {
        return this.locs;
    }
}
