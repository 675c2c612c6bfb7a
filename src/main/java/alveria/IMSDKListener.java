/*
 * Callbacks for connection progress and failure, being kicked offline, token expiry and updated
 * self info passed as a string.
 */
package alveria;

public interface IMSDKListener {
	public void onConnectSuccess();
	public void onConnecting();
	public void onConnectFailed(long code, String err);
	public void onKickedOffline();
	public void onUserTokenExpired();
	public void onSelfInfoUpdated(String userInfo);
}
