/*
 * Label, value and tag holder whose setters return this so calls can chain, as in new
 * Settings().setLabel(a).setValue(b); unset fields stay null.
 */
package seldanix.evreni.apk.models;

public class Settings {
    private String label;
    private String value;
    private String tag;

    public Settings() {
    }

    public String getLabel() {
        return label;
    }

    public Settings setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getValue() {
        return value;
    }

    public Settings setValue(String value) {
        this.value = value;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public Settings setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
