package com.evnorio.guidaevai.data.models.noRealm;

/**
 * A ready-made e-mail (recipients, subject, body) the server provides for a request type; the app
 * opens it in the user's mail app.
 */
public class EmailMessage {

    private int id;
    private int type;
    private String[] receivers;
    private String[] cc;
    private String[] ccn;
    private String subject;
    private String text;

    public EmailMessage() {
    }

    public String[] getReceivers() {
        return receivers;
    }

    public String[] getCc() {
        return cc;
    }

    public String[] getCcn() {
        return ccn;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}
