package com.cymezo.helper.library.borrowed;

import org.json.JSONException;
import org.json.JSONObject;

import common.Checks;
import common.JsonResponse;
import common.ResponseBody;

public final class BorrowedBooksApi$ApiHolder$1$1$1 extends JsonResponse {
    final ResponseBody responseBody;

    /**
     * The whole body text is passed to super; the kept body is not read again here.
     */
    BorrowedBooksApi$ApiHolder$1$1$1(ResponseBody responseBody, String content) throws Exception {
        super(content);
        this.responseBody = responseBody;
    }

    @Override
    public final Object parse(JSONObject jsonObject) throws JSONException {
        Checks.checkParameterIsNotNull(jsonObject, "jsonObject");
        // getString throws JSONException when "content" is absent. The string is returned as the
        // parsed result.
        String string = jsonObject.getString("content");
        Checks.checkExpressionValueIsNotNull(string, "jsonObject.getString(\"content\")");
        return string;
    }
}
