/*
 * Declares one POST call for a student's borrowed books and builds its implementation once, in a
 * static initializer, with a converter that turns every response body into a ContentResponse. The
 * body text is read whole and handed to JsonResponse, whose parse hook pulls the "content" string
 * out of the JSON. Any error thrown while reading or parsing is rethrown from convert without
 * being wrapped.
 */
package com.cymezo.helper.library.borrowed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import common.Apis;
import common.Call;
import common.Checks;
import common.Converter;
import common.Endpoint;
import common.Field;
import common.JsonResponse;
import common.Post;
import common.ResponseBody;

public interface BorrowedBooksApi {
    ApiHolder HOLDER = ApiHolder.INSTANCE;

    /**
     * Sends the student id and password as fields named stuid and pwd to the libBorrow.php
     * endpoint.
     */
    @Post
    @Endpoint("libBorrow.php")
    Call<JsonResponse<String>> borrowedBooks(@Field(value = "stuid") String studentId,
                                             @Field(value = "pwd") String password);


    final class ApiHolder {
        static final ApiHolder INSTANCE = new ApiHolder();
        /**
         * Set exactly once by the static block below; getApi hands back this shared instance.
         */
        private final static BorrowedBooksApi api;

        private ApiHolder () {
            // no instances
        }

        public static BorrowedBooksApi getApi() {
            return api;
        }

        static {
            // The factory ignores the requested type and annotations and always returns the shared
            // ContentConverter, so every call on this client gets a ContentResponse.
            Object o = Apis.newRetrofitBuilder()
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public final Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations) {
                            return ContentConverter.INSTANCE;
                        }
                    })
                    .build()
                    .create(BorrowedBooksApi.class);

            Checks.checkExpressionValueIsNotNull(o, "Apis.newRetrofitBuilder(…owedBooksApi::class.java)");
            api = (BorrowedBooksApi) o;
        }

        /**
         * Stateless converter shared through INSTANCE; it reads the entire body as a string before
         * building the response object.
         */
        static final class ContentConverter<F, T> implements Converter {

            public static final ContentConverter INSTANCE = new ContentConverter<>();

            @Override
            public final Object convert(Object o) throws IOException {
                try {
                    ResponseBody responseBody = (ResponseBody) o;
                    return new ContentResponse(responseBody, responseBody.string());
                } catch (Throwable e) {
                    // Lets checked failures, such as an IOException from reading or an Exception
                    // from the ContentResponse constructor, leave convert as they are.
                    throw sneakyThrow(e);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }

        public static final class ContentResponse extends JsonResponse {
            final ResponseBody responseBody;

            ContentResponse(ResponseBody responseBody, String content) throws Exception {
                super(content);
                this.responseBody = responseBody;
            }

            @Override
            public final Object parse(JSONObject jsonObject) throws JSONException {
                Checks.checkParameterIsNotNull(jsonObject, "jsonObject");
                String string = jsonObject.getString("content");
                Checks.checkExpressionValueIsNotNull(string, "jsonObject.getString(\"content\")");
                return string;
            }
        }
    }

}
