/*
 * Maps integer check-mode codes to the fingerprint and token checks that SafetyChecker performs.
 * fromMode is the only decoder and never fails: codes it does not recognise resolve to CHECK_ALL.
 */
package com.tallalix.healthcontrol.external.mode.remote;

public enum ApkCheckMode {
    /**
     * Codes 1 to 5 are also sent to the server in the request, so their numbers must stay stable.
     */
    ONLY_CHECK_SHA1(1),
    ONLY_CHECK_MD5(2),
    ONLY_CHECK_TOKEN(3),
    CHECK_ALL(4),
    CHECK_SHA_AND_MD(5);

    private final int mode;

    ApkCheckMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    public static final ApkCheckModeCompanion Companion = new ApkCheckModeCompanion();

    /**
     * In fromMode, code 4 has no branch of its own and reaches CHECK_ALL through the final
     * fallback, as do 0, -1 and 6.
     */
    public static final class ApkCheckModeCompanion {

        /**
         * 根据模式整数获取对应的枚举值。
         *
         * @param mode 要查找的枚举模式整数值。
         *
         * @return 返回与给定模式整数匹配的ApkCheckMode枚举值，如果没有匹配项或者模式值不在有效范围内，则返回CHECK_ALL作为默认值。
         */
        public final ApkCheckMode fromMode(int mode) {
            // 默认返回 CHECK_ALL
            return mode == ApkCheckMode.ONLY_CHECK_SHA1.getMode() ? ApkCheckMode.ONLY_CHECK_SHA1 :
                    mode == ApkCheckMode.ONLY_CHECK_MD5.getMode() ? ApkCheckMode.ONLY_CHECK_MD5 :
                            mode == ApkCheckMode.ONLY_CHECK_TOKEN.getMode() ? ApkCheckMode.ONLY_CHECK_TOKEN :
                                    mode == ApkCheckMode.CHECK_SHA_AND_MD.getMode() ? ApkCheckMode.CHECK_SHA_AND_MD :
                                            ApkCheckMode.CHECK_ALL;
        }
    }
}
