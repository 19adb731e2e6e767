package com.tallalix.healthcontrol.external.verify;

/**
 * On success, both the online and local paths pass an empty message.
 */
public interface ICheckResultListener {
    /**
     * 当检查结果可用时被调用的回调函数。
     *
     * @param success 检查操作是否成功的标志。
     * @param message 关于检查结果的文本消息，通常用于描述成功或失败的详细信息。
     */
    void onCheckResult(boolean success, String message);
}
