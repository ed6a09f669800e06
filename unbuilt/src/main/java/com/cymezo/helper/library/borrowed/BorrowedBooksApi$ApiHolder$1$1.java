package com.cymezo.helper.library.borrowed;

import java.io.IOException;

import common.Converter;
import common.ResponseBody;

final class  BorrowedBooksApi$ApiHolder$1$1<F, T> implements Converter {

    /**
     * Holds no state, so one shared instance serves every response.
     */
    public static final BorrowedBooksApi$ApiHolder$1$1 INSTANCE = new BorrowedBooksApi$ApiHolder$1$1<>();

    @Override
    public final Object convert(Object o) throws IOException {
        try {
            ResponseBody responseBody = (ResponseBody) o;
            return (new BorrowedBooksApi$ApiHolder$1$1$1(responseBody, responseBody.string()));
        } catch (Throwable e) {
            // Rethrows any failure unchanged, checked ones included, even though only IOException
            // is declared.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
