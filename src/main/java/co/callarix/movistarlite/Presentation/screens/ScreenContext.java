/*
 * Holds what every screen shares: the Android context for services and assets, the registry that
 * navigateTo searches by name, and the container into which each screen inflates its view.
 */
package co.callarix.movistarlite.Presentation.screens;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

public class ScreenContext {
    private Context context;
    private ScreenRegistry screens;
    private ViewGroup container;

    public ScreenContext(Context context, ScreenRegistry registry, ViewGroup container) {
        this.context = context;
        this.container = container;
        this.screens = registry;
    }

    public Context getContext() { return this.context; }

    public HashMap<String, BaseScreen> getScreens() {
        return screens;
    }

    public ViewGroup getContainer() { return container; }
}
