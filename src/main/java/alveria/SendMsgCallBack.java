package alveria;

/**
 * Callback for sending a message, which also reports progress.
 */
public interface SendMsgCallBack extends Base {
    @Override
    void onError(long errCode, String errMsg);

    /**
     * Progress is reported as a long, in units the caller must know.
     */
    void onProgress(long progress);

    /**
     * The success payload is delivered as a single String.
     */
    @Override
    void onSuccess(String data);
}
