/*
 * Sends real mail through a GreenMail server. One test checks every header of a delivered message.
 * The other checks that a bad password, an unencrypted server or a malformed reply-to address each
 * throw and deliver nothing.
 */
package seldanix.evreni.apk.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.security.Security;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends through GreenMail's SMTPS server on this machine, whose own certificate the test trusts
 * through the system properties that MailSender reads.
 */
public class MailSenderTest {

    /**
     * Used both as the login name and as the From address.
     */
    static final String SENDER = "app@evreni.test";
    GreenMail server;

    @Before
    public void startServer() {
        // A Robolectric test earlier in this JVM leaves Conscrypt as the first provider, and it
        // refuses the anonymous cipher suites that GreenMail's SSL server enables.
        Security.removeProvider("Conscrypt");
        // The plain SMTP server is used only to point the sender at a port without SSL.
        server = new GreenMail(new ServerSetup[]{ServerSetupTest.SMTPS, ServerSetupTest.SMTP});
        server.start();
        server.setUser(SENDER, SENDER, "secret");
        System.setProperty("mail.smtp.ssl.trust", "127.0.0.1");
        // The 5000 ms read timeout keeps a failing send from hanging the test.
        System.setProperty("mail.smtp.timeout", "5000");
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests in the same JVM don't inherit them.
        System.clearProperty("mail.smtp.ssl.trust");
        System.clearProperty("mail.smtp.timeout");
    }

    static void send(String password, String reply) throws MessagingException {
        send(ServerSetupTest.SMTPS, password, reply);
    }

    static void send(ServerSetup smtp, String password, String reply) throws MessagingException {
        // Constructing a MailSender is what sends; the test makes no other call on it.
        new MailSender("127.0.0.1", String.valueOf(smtp.getPort()), SENDER, password,
                "support@evreni.test", "Feedback", "The search works.", reply);
    }

    @Test
    public void sendsOneMailWithItsReplyToAddresses() throws Exception {
        send("secret", "user@example.org, other@example.org");

        MimeMessage[] received = server.getReceivedMessages();
        assertEquals(1, received.length);
        assertArrayEquals(InternetAddress.parse(SENDER), received[0].getFrom());
        assertArrayEquals(InternetAddress.parse("support@evreni.test"), received[0].getAllRecipients());
        assertEquals("Feedback", received[0].getSubject());
        assertEquals("The search works.", GreenMailUtil.getBody(received[0]));
        // The comma-and-space list is split into two Reply-To addresses.
        assertArrayEquals(InternetAddress.parse("user@example.org,other@example.org"), received[0].getReplyTo());
    }

    @Test
    public void wrongPasswordMalformedReplyToOrUnencryptedServerSendsNothing() {
        assertThrows(MessagingException.class, () -> send("wrong", "user@example.org"));
        assertThrows(MessagingException.class, () -> send(ServerSetupTest.SMTP, "secret", "user@example.org"));
        assertThrows(AddressException.class, () -> send("secret", "user@@example..org"));
        // None of the three failed sends left a message on the server.
        assertEquals(0, server.getReceivedMessages().length);
    }
}
