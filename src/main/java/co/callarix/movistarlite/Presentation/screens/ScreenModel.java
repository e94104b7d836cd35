package co.callarix.movistarlite.Presentation.screens;

import co.callarix.movistarlite.account.model.Msisdn;

public class ScreenModel {
    String title;
    String subtitle;
    String caption;
    String detail;
    String footer;
    boolean enabled;
    Msisdn session;

    public String getTitle() {
        return title;
    }

    public void setSession(Msisdn session) {
        this.session = session;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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
