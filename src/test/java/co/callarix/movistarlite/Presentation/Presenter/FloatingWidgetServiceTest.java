/*
 * Checks the floating widget's navigation with no server running: the bubble opens the main
 * screen, each close button collapses it again, and the recharge and app buttons open their pages
 * and log an analytics event. The widget counts as collapsed when the bubble shows and no visible
 * text is left.
 */
package co.callarix.movistarlite.Presentation.Presenter;

import static co.callarix.movistarlite.Host.click;
import static co.callarix.movistarlite.Host.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import co.callarix.movistarlite.Host;
import co.callarix.movistarlite.R;
import co.callarix.movistarlite.api.config.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetServiceTest {

    /**
     * Host.shownTexts walks only shown views, so an empty result means no expanded screen is still
     * visible.
     */
    private void assertCollapsed(View overlay) {
        assertTrue(shown(overlay, R.id.collapsed_view));
        assertEquals("", Host.shownTexts(overlay));
    }

    @Test
    public void laBurbujaAbreLaPantallaPrincipalYCadaCierreLaRecoge() {
        ConfigStore.init(Host.app()).savePreference("CELLPHONE_NUMBER", "3001234567");
        View overlay = Host.startWidget();
        assertCollapsed(overlay);

        for (int close : new int[]{R.id.circulo_azul, R.id.close_expanded_view_main}) {
            click(overlay, R.id.collapsed_view);
            assertFalse(shown(overlay, R.id.collapsed_view));
            assertTrue(shown(overlay, R.id.pay_btn));
            click(overlay, close);
            assertCollapsed(overlay);
        }
        // ShadowLog holds the entries of the current test, so exactly two close events are
        // expected, one per pass of the loop.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.startsWith("cerrar_app ")).count());

        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.pay_btn);
        assertTrue(shown(overlay, R.id.progressBar));
        // idle() is never called, so this checks closing while the widget is still in its loading
        // state.
        click(overlay, R.id.close_expanded_view_loading);
        assertCollapsed(overlay);
    }

    @Test
    public void recargarYMiMovistarAbrenSuPaginaYRegistranElEvento() {
        Host.browser();
        View overlay = Host.startWidget();
        Application app = (Application) Host.app();

        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.recharge_btn);
        assertEquals(ConfigStore.getInstance().getConfig("APP_MOBILE_URL_RECARGA_ALL"), shadowOf(app).getNextStartedActivity().getDataString());
        assertCollapsed(overlay);

        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.open_app_btn);
        // Each getNextStartedActivity call removes the oldest started intent, so each assertion
        // reads the one from the click just before it.
        assertEquals("market://details?id=movistar.android.app", shadowOf(app).getNextStartedActivity().getDataString());
        assertCollapsed(overlay);

        assertEquals("recargas", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.split(" ")[0]);
        assertEquals("mi_movistar", ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg.split(" ")[0]);
    }
}
