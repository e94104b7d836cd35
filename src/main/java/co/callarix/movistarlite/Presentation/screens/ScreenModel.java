/*
 * Plain data holder for what a screen displays: a caption, detail, footer, an action label and
 * URL, an enabled flag and a number object. Fields are package-private, so code in this package
 * may read them directly.
 */
package co.callarix.movistarlite.Presentation.screens;

import co.callarix.movistarlite.account.model.Msisdn;

public class ScreenModel {
    String actionUrl;
    String actionText;
    String caption;
    String detail;
    String footer;
    boolean enabled;
    /**
     * Only a setter exists, so reading it needs direct field access from this package.
     */
    Msisdn msisdn;

    public String getActionUrl() {
        return actionUrl;
    }

    public void setMsisdn(Msisdn msisdn) {
        this.msisdn = msisdn;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String value) { this.detail = value; }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return this.footer;
    }
}
