/*
 * Base for screens that share one container and are switched by toggling visibility rather than by
 * replacing views. The constructor gathers shared services: stored settings, app state, the
 * inflater, a typeface, analytics and crash reporting. A subclass must call inflateLayout before
 * show, hide or any navigation, because they all use rootView. Navigation follows links that
 * callers set: goBack shows the parent, navigateTo looks a screen up by name, and sendMessage
 * hands a bundle to the child through restoreState; each then hides the current screen.
 */
package co.callarix.movistarlite.Presentation.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.callarix.movistarlite.api.config.AppState;
import co.callarix.movistarlite.api.config.ConfigStore;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

public class BaseScreen {
    public View rootView;
    protected ScreenContext screenContext;
    private LayoutInflater inflater;
    private BaseScreen parent;
    private BaseScreen next;
    private BaseScreen previous;
    private BaseScreen child;
    protected Scene transitionScene;
    protected Typeface typeface;
    protected ConfigStore session;
    protected AppState config;
    protected FirebaseAnalytics analytics;

    public BaseScreen(ScreenContext screenContext, BaseScreen parent) {
        this.screenContext = screenContext;
        this.session = ConfigStore.init(screenContext.getContext());
        this.config = AppState.getInstance();
        this.parent = parent;
        // A failure at any step here is logged and skips the steps after it, so later fields stay
        // null; a missing font asset, for instance, also leaves analytics unset.
        try {
            this.inflater = (LayoutInflater) screenContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.typeface = Typeface.createFromAsset(screenContext.getContext().getAssets(), "fonts/TelefonicaWeb-Regular.ttf");
            this.analytics = FirebaseAnalytics.getInstance(screenContext.getContext());
            Fabric.with(new Fabric.Builder(screenContext.getContext())
                    .kits(new Crashlytics())
                    .debuggable(true)
                    .build());
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Needs a non-null parent. Both visibility changes happen in the same frame, so the fade begun
     * by show covers them together.
     */
    public void goBack() {
        parent.show();
        hide();
    }


    /**
     * Inflating with no root and then adding the view appends it to the shared container, so every
     * inflated screen stays attached and only its visibility changes afterwards.
     */
    protected void inflateLayout(int layout) {
        rootView = inflater.inflate(layout, null);
        screenContext.getContainer().addView(rootView);

        if (supportsTransitions()) {
            transitionScene = Scene.getSceneForLayout(screenContext.getContainer(), layout, screenContext.getContext());
        }
    }

    /**
     * Ignores the bundle and just shows the screen; sendMessage reaches a child through here with
     * its text under the key message.
     */
    public void restoreState(Bundle bundle) {
        show();
    }


    protected void onClose() {

    }


    public void setParent(BaseScreen parent) {
        this.parent = parent;
    }

    public View getRootView() { return rootView; }

    public BaseScreen getParent() {
        return this.parent;
    }

    /**
     * The name must be a registry key: an unknown name yields null and the call throws before
     * hide, leaving this screen visible.
     */
    public void navigateTo(String name) {
        BaseScreen next = screenContext.getScreens().get(name);
        next.show();
        hide();
    }

    protected void trackEvent(String eventName, String eventDetail) {
        Bundle eventData = new Bundle();
        eventData.putString("event_detail", eventDetail);
        analytics.logEvent(eventName, eventData);
    }

    public InputMethodManager getInputMethodManager() {
        return  (InputMethodManager) screenContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setNext(BaseScreen next) {
        this.next = next;
    }

    /**
     * Unlike getPrevious and getChild, an unset link throws NullPointerException instead of
     * returning null.
     */
    public BaseScreen getNext() {
        if (this.next == null) {
            throw new NullPointerException();
        }

        return this.next;
    }

    /**
     * Requires both child and parent to be set; with the default restoreState the child is shown
     * before this screen and its parent are hidden.
     */
    public void sendMessage(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("message", value);
        getChild().restoreState(bundle);
        hide();
        getParent().hide();
    }

    public void show() {
        if (this.supportsTransitions()) {
            // beginDelayedTransition must run before the visibility change so the container's
            // start state is captured for the 500 ms fade.
            Transition transition = new Fade(Fade.IN);
            transition.setDuration(500);
            TransitionManager.beginDelayedTransition(this.screenContext.getContainer(), transition);
        }

        rootView.setVisibility(View.VISIBLE);
    }

    public void setPrevious(BaseScreen previous) {
        this.previous = previous;
    }

    public BaseScreen getPrevious() {
        return this.previous;
    }

    public void setChild(BaseScreen child) {
        this.child = child;
    }

    public BaseScreen getChild() {
        return this.child;
    }

    public void hide() {
        this.rootView.setVisibility(View.GONE);
    }

    public void openUrl(String url) {
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // NEW_TASK lets the intent start from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no installed app handles the URL, nothing happens instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(screenContext.getContext().getPackageManager()) != null) {
            screenContext.getContext().startActivity(intent);
        }
    }


    protected boolean supportsTransitions() {
        // KITKAT_WATCH is API level 20; below it screens switch instantly and no scene is built.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }
}
