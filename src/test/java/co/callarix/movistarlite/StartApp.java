/*
 * Runs the app end to end for a person to watch rather than asserting: starts the local server for
 * the chosen line, signs in through the web view on mobile data, grants the overlay permission,
 * starts the widget and prints what it shows at each step.
 */
package co.callarix.movistarlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import co.callarix.movistarlite.Presentation.View.MainActivity;
import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.stubs.MovistarStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/**
 * Arranca la app en Robolectric, su anfitrion aqui: con el stand-in de Movistar en esta maquina,
 * lanza MainActivity en datos moviles y sigue su camino hasta el widget flotante.
 * mvn test -Dtest=StartApp [-Dlinea=3209876543]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The line comes from the linea system property with a listed default, and the server's
        // sign-in hands back whichever line is passed here.
        MovistarStandIn server = new MovistarStandIn(System.getProperty("linea", "3001234567"));
        try {
            Host.mobileData();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WebView webView = (WebView) activity.findViewById(R.id.home_webview);
            System.out.println("Inicio de sesión web: " + shadowOf(webView).getLastLoadedUrl());
            // Host.signIn requests the login page without following redirects and returns its
            // Location, the callback URL with a fresh code; pageFinished loads it and, if the app
            // injected JavaScript, calls the bridge with it.
            Host.pageFinished(webView, Host.signIn(webView));
            System.out.println("Número guardado: " + ConfigStore.getInstance().getPreference("CELLPHONE_NUMBER"));

            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            System.out.println("Permiso pedido (" + request.requestCode + "): " + request.intent.getAction() + ", concedido");
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
            System.out.println("Servicio iniciado: " + shadowOf(activity).getNextStartedService().getComponent().getClassName()
                    + (activity.isFinishing() ? "; la actividad termina" : ""));

            View overlay = Host.startWidget();
            System.out.println("Widget: burbuja " + (Host.shown(overlay, R.id.collapsed_view) ? "visible" : "oculta"));
            Host.click(overlay, R.id.collapsed_view);
            System.out.print("Tras tocar la burbuja:\n" + Host.shownTexts(overlay));
            Host.click(overlay, R.id.pay_btn);
            // This print comes before idle(), so it shows the widget while the balance is still
            // pending; the next print shows it afterwards.
            System.out.print("Tras Pagar:\n" + Host.shownTexts(overlay));
            Host.idle();
            System.out.print("Saldo de la línea:\n" + Host.shownTexts(overlay));
        } finally {
            // Stopping in finally frees the server's port even when a step throws.
            server.stop();
        }
    }
}
