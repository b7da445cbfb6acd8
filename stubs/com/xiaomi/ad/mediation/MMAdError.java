/*
 * Stand-in for the mediation ad SDK (not part of this project): an ad error code and its message.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "广告错误 " + errorCode);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{" + errorCode + ", " + errorMessage + "}";
    }
}
