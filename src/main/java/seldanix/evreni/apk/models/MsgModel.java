/*
 * Serializable message holder: id, active, title, text, a url with its label, a type, two button
 * labels and an image URL.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class MsgModel implements Serializable {
    public String id;
    public String active;
    public String title;
    public String text;
    public String url;
    public String urltext;
    public String type;
    public String leftbutton;
    public String rightbutton;
    public String imageUrl;
}
