/*
 * Immutable record of one library holding of a book: a code, a place and a state, each checked by
 * Checks against its parameter name in the constructor and then only read through getters.
 */
package com.cymezo.helper.library.book;

import android.support.annotation.Keep;

import common.Checks;

/**
 * 单本书的馆藏信息
 */
@Keep
public final class LibDetailItem {
    private final String code;
    private final String place;
    private final String state;

    public LibDetailItem(String code, String place, String state) {
        Checks.checkParameterIsNotNull(code, "code");
        Checks.checkParameterIsNotNull(place, "place");
        Checks.checkParameterIsNotNull(state, "state");
        this.code = code;
        this.place = place;
        this.state = state;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getPlace() {
        return this.place;
    }

    public final String getState() {
        return this.state;
    }
}
