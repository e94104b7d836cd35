package co.callarix.movistarlite;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import co.callarix.movistarlite.Presentation.Presenter.FloatingWidgetService;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hace en Robolectric lo que hacen el sistema, la red y el navegador alrededor de la app
 */
public final class Host {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** La red activa es de datos moviles */
    public static void mobileData() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // newInstance sets only the numeric type. The name is set by hand so that code reading
        // getTypeName() also sees "MOBILE".
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true);
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /** Un navegador que abre las paginas https */
    public static void browser() {
        ComponentName browser = new ComponentName("navegador", "navegador.Navegador");
        IntentFilter filter = new IntentFilter("android.intent.action.VIEW");
        filter.addCategory("android.intent.category.DEFAULT");
        filter.addDataScheme("https");
        // The activity has to be registered before a filter is added for it, because Robolectric
        // rejects a filter for an unknown component.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Pide la pagina de inicio de sesion que cargo el WebView y retorna la redireccion */
    public static String signIn(WebView webView) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Not following the redirect keeps the Location header, which is the callback URL with its
        // one-time code, instead of loading it.
        connection.setInstanceFollowRedirects(false);
        return connection.getHeaderField("Location");
    }

    /** El WebView termina de cargar una pagina; si la app le inyecta su JavaScript, este llama al puente con la URL */
    public static void pageFinished(WebView webView, String url) throws Exception {
        webView.loadUrl(url);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // The shadow runs no JavaScript. An injected javascript: URL is taken as the script's call
        // to the bridge, and that call is made here directly.
        if (shadowOf(webView).getLastLoadedUrl().startsWith("javascript:")) {
            bridge(webView, url);
        }
    }

    /** Una pagina llama al puente con la URL que quiera */
    public static void bridge(WebView webView, String url) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("CallToAnAndroidFunction");
        Method setVisible = bridge.getClass().getMethod("setVisible", String.class);
        // This is needed when the bridge class is not public: getMethod finds the public method,
        // but invoke would still be refused.
        setVisible.setAccessible(true);
        setVisible.invoke(bridge, url);
    }

    /** Arranca el widget como lo hace el sistema y retorna la vista que agrego sobre las demas apps */
    public static View startWidget() {
        // AsyncTask background work runs inline, but its result stays queued on the main looper
        // until idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildService(FloatingWidgetService.class).create();
        WindowManager manager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        // The widget's view is the last one added, so this throws if the service added none.
        return views.get(views.size() - 1);
    }

    public static void click(View overlay, int id) {
        overlay.findViewById(id).performClick();
    }

    /** Ejecuta lo pendiente en el hilo principal, como el final de una tarea asincrona */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(View overlay, int id) {
        return overlay.findViewById(id).isShown();
    }

    public static String text(View overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    /** Los textos que se ven en el widget, en orden */
    public static String shownTexts(View view) {
        // A hidden view adds nothing, and neither do its children. A collapsed widget, whose
        // bubble has no text, therefore gives an empty string.
        if (!view.isShown()) {
            return "";
        }
        // Buttons and fields are TextViews too, so their text counts and they are not descended
        // into.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // Children are visited in layout order, depth first. A plain View that is not a group adds
        // nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
