package alveria;

/**
 * Result callback: onError carries a code and message, and onSuccess carries the result as a
 * string.
 */
public interface Base {
    public void onError(long errCode, String errMsg);
    public void onSuccess(String data);
}
