package com.cymezo.helper.library.borrowed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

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
     * Sends the student id and password as fields "stuid" and "pwd". The reply goes through the
     * converter below, which keeps only its content string.
     */
    @Post
    @Endpoint("libBorrow.php")
    Call<JsonResponse<String>> borrowedBooks(@Field(value = "stuid") String studentId,
                                             @Field(value = "pwd") String password);


    final class ApiHolder {
        static final ApiHolder INSTANCE = new ApiHolder();
        private final static BorrowedBooksApi api;

        private ApiHolder () {
            // no instances
        }

        public static BorrowedBooksApi getApi() {
            return api;
        }

        static {
            // Runs once, the first time the holder class is initialised. getApi always returns
            // this same instance.
            Apis apis = Apis.INSTANCE;
            Object o = Apis.newRetrofitBuilder()
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public final Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations) {
                            return BorrowedBooksApi$ApiHolder$1$1.INSTANCE;
                        }
                    })
                    .build()
                    .create(BorrowedBooksApi.class);

            // Null check on the created proxy before the cast.
            Checks.checkExpressionValueIsNotNull(o, "Apis.newRetrofitBuilder(…owedBooksApi::class.java)");
            api = (BorrowedBooksApi) o;
        }
    }

}
