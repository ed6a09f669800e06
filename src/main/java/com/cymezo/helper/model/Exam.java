/*
 * Exam record with four public string fields; the constructor sets each to an empty string, so
 * none starts null.
 */
package com.cymezo.helper.model;

/**
 * 考试
 */

public final class Exam {
    public String course; // 科目
    public String time; // 时间
    public String room; // 考场
    public String seat; // 座位

    public Exam() {
        this.course = "";
        this.time = "";
        this.room = "";
        this.seat ="";
    }
}
