package alveria;

/**
 * Callback for sending a message, which also reports progress.
 */
public interface SendMsgCallBack extends Base {
    @Override
    void onError(long errCode, String errMsg);

    /**
     * Upload progress in percent, from 0 to 100.
     */
    void onProgress(long progress);

    /**
     * The success payload is delivered as a single String.
     */
    @Override
    void onSuccess(String data);
}
