/*
 * Serializable holder whose fields match the host, port, sender, password and receiver parameters
 * of the MailSender constructor.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class MailSendInfo implements Serializable {
    public String port;
    public String sender;
    public String senderpass;
    public String host;
    public String receiver;
}
