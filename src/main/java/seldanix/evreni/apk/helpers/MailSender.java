package seldanix.evreni.apk.helpers;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSender {

    /**
     * Sends one mail from inside the constructor and blocks until it is sent. A failure is thrown
     * as MessagingException, and the call must stay off the Android main thread.
     */
    public MailSender(String host, String port, final String sender, final String password, String receiver, String subj, String msg, String reply) throws MessagingException {

        // These are the JVM-wide system properties, so the host and port set here remain for every
        // later user of them.
        Properties props = System.getProperties();
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", port);
        props.put("mail.smtp.host", host);
        // The connection is SSL from the start, so the credentials and the message never travel in clear.
        props.put("mail.smtp.ssl.enable", "true");

        // Create a session that authenticates with the sender's credentials.
        Session session = Session.getInstance(props,
                new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(sender, password);
                    }
                });


        // -- Create a new message --
        Message message = new MimeMessage(session);
        // -- Set the FROM and TO fields --
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO,
                InternetAddress.parse(receiver));
        message.setSubject(subj);
        message.setText(msg);
        // reply may list several comma-separated addresses. InternetAddress.parse throws on a
        // malformed one.
        message.setReplyTo(InternetAddress.parse(reply));

        Transport.send(message);


    }
}
