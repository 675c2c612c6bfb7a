/*
 * Receives new-message, read-receipt and revoke events, each as a String.
 */
package alveria;

public interface OnAdvancedMsgListener  {
    void onRecvNewMessage(String msg);

    void onRecvC2CReadReceipt(String msgReceiptList);

    void onRecvMessageRevoked(String msgId);
}
