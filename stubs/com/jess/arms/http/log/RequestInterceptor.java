/* Stand-in for MVPArms' RequestInterceptor: only its log levels (ClientModule logs by them). */
package com.jess.arms.http.log;

public final class RequestInterceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }
}
