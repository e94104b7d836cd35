/*
 * Starts the app and hands off to the floating widget service. onCreate applies a font and
 * initialises ConfigStore. When the device is not on a mobile network, or a phone number is
 * already saved, it goes straight to the overlay permission check. Otherwise a hidden WebView
 * login tries to obtain the number first. The permission check either opens the system overlay
 * settings and waits for result 1222, or starts the widget service; starting the widget always
 * finishes this activity.
 */
package co.callarix.movistarlite.Presentation.View;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.callarix.movistarlite.Presentation.Presenter.FloatingWidgetService;
import co.callarix.movistarlite.R;
import co.callarix.movistarlite.api.WebLoginHelper;
import co.callarix.movistarlite.api.config.ConfigStore;

/**
 * Actividad principal de la aplicacion en el cual se inicia todo el resto de las vistas
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Referencia al servicio de widget flotante
     */
    private FloatingWidgetService widgetService;
    Intent intent;
    private ConfigStore preferences;

    /**
     * Return true if service is already running.
     * @param serviceClass
     *          Class of the service you want to check.
     * @return
     * */
    private boolean isServiceRunning(Class<?> serviceClass) {
        // Scans all running services and compares their full class names with the given class.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialize the widget's related features.
     */
    private void startFloatingWidget() {
        widgetService = new FloatingWidgetService();
        intent = new Intent(this, widgetService.getClass());
        // Avoids starting the service twice; the activity finishes either way.
        if (isServiceRunning(widgetService.getClass()) == false) {
            startService(intent);
        }
        finish();
    }

    /**
     * Initialize the login helper to retrieve msisdn.
     */
    private void loadLoginWebView() {
        WebView webView = (WebView) findViewById(R.id.home_webview);
        webView.setVisibility(View.INVISIBLE);
        WebLoginHelper webViewHelper = new WebLoginHelper(webView) {

           @Override
           protected void onLoginSuccess(String msisdn) {
               // Saving the number here lets ConfirmMsisdnView submit it automatically later
               // without asking.
               preferences.savePreference("CELLPHONE_NUMBER", msisdn);
               checkOverlayPermission();
           }

           @Override
           protected void onLoginFailure() {
               // A failed login still continues to the permission check, leaving the number
               // unsaved.
               checkOverlayPermission();
           }
       };

       webViewHelper.startLogin();
    }

    private boolean isMobileNetwork() {
        NetworkInfo info = null;

        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception leaves info null, which is reported as not mobile.
            info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The type name is upper-cased first, so "mobile" and "MOBILE" both match, while "WIFI"
        // does not.
        return info != null && (info.getTypeName().toUpperCase().contains("MOBILE"));
    }

    /**
     * Manages app overlay permission (API23+).
     */
    public void checkOverlayPermission() {
        // Below API 23 overlays need no runtime grant, so the widget starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1222);
        } else {
            startFloatingWidget();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1222) { /** Checking for the result from Overlay intent. */
            // The result code is not checked; coming back from the settings screen always
            // continues to startFloatingWidget.
            startFloatingWidget();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/TelefonicaWeb-Regular.ttf");

        TextView generalTextViewWithTypeface = (TextView) findViewById(R.id.main_loading_msisdn);
        generalTextViewWithTypeface.setTypeface(iconFont);

        // ConfigStore must be initialised before the preference is read below.
        preferences = ConfigStore.init(this);

        if (!isMobileNetwork() || preferences.getPreference("CELLPHONE_NUMBER") != null) {
            checkOverlayPermission();
        } else {
            loadLoginWebView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
