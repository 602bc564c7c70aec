/*
 * Serializable holder of public String fields only, among them country, language, realIP, downUrl
 * and searchUrl. It has no methods, so every field stays null until something assigns it.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class LanguageResponse implements Serializable {
    public String country;
    public String language;
    public String banner;
    public String indirme_gecisi;
    public String arabulpasskoy;
    public String acilis_gecisi;
    public String mp3player;
    public String mp3playerimage;
    public String downUrl;
    public String realIP;
    public String ads;

    public String yonlendirilenUygulama;
    public String riskli;
    public String countryName;
    public String fbiprepass2;
    public String zamankontrol;
    public String native_1;
    public String native_2;
    public String aramacachesil;
    public String benzercachesil;

    public String odullu;
    public String birpassbk1;

    public String searchUrl;

}
