/*
 * Mutable record of one course's id, name and teacher, each a string with its own getter and
 * setter.
 */
package com.cymezo.helper.model;

/**
 * 保存课程基本信息
 */

public class CourseInfo {

    /**
     * All three fields stay null until their setters are called.
     */
    private String id;
    private String name;
    private String teacher;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTeacher() {
        return this.teacher;
    }

    public final void setTeacher(String teacher) {
        this.teacher = teacher;
    }

}
