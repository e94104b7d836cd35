/*
 * Checks the web sign-in in MainActivity's home_webview against the local server on mobile data. A
 * code the server handed out saves the line's number, and both that and a made-up code let the
 * activity go on to ask for the overlay permission with code 1222. A bridge call that does not
 * follow the callback page is expected to be ignored.
 */
package co.callarix.movistarlite.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.callarix.movistarlite.Host;
import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.View.MainActivity;
import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.stubs.MovistarStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebLoginHelperTest {
    private MovistarStandIn server;
    private MainActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = new MovistarStandIn("3001234567");
        // Mobile data is set before the activity is built, since each test expects the sign-in
        // page already loaded in the web view.
        Host.mobileData();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) activity.findViewById(R.id.home_webview);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enDatosMovilesElInicioDeSesionGuardaElNumeroDeLaLinea() throws Exception {
        Host.pageFinished(webView, Host.signIn(webView));

        assertEquals("3001234567", ConfigStore.getInstance().getPreference("CELLPHONE_NUMBER"));
        assertEquals(1222, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unCodigoQueElServicioNoEntregoNoGuardaNadaYSigue() throws Exception {
        // The server's code exchange only accepts codes its login page handed out, so this one
        // gets a 400 invalid_grant.
        Host.pageFinished(webView, ConfigStore.getInstance().getConfig("APP_MOBILE_URL_CALLBACK") + "?code=inventado");

        assertNull(ConfigStore.getInstance().getPreference("CELLPHONE_NUMBER"));
        assertEquals(1222, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void soloLaPaginaDelCallbackLlevaSuUrlAlPuente() throws Exception {
        String login = shadowOf(webView).getLastLoadedUrl();
        // signIn makes the server hand out a real code, so the empty result below cannot come from
        // a rejected code, only from calling the bridge without the callback page having finished.
        String callback = Host.signIn(webView);
        Host.pageFinished(webView, login);
        Host.pageFinished(webView, "https://otra.example/");
        Host.bridge(webView, callback);

        assertNull(ConfigStore.getInstance().getPreference("CELLPHONE_NUMBER"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
