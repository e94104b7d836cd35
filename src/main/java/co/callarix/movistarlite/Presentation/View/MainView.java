/*
 * Main screen of the widget, offering pay, recharge, open-app and close actions. Pay tracks an
 * event, restores the next screen (ConfirmMsisdnView, as FlowPresenter links it) and hides this
 * one. Recharge closes the screens and opens the configured recharge URL. Open-app launches
 * another installed app or its store page. Close actions call onClose, which FlowPresenter
 * overrides to hide all screens.
 */
package co.callarix.movistarlite.Presentation.View;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;

public class MainView extends BaseScreen implements View.OnClickListener {

    public MainView(ScreenContext context, BaseScreen parent) {
        super(context, parent);
        inflateLayout(R.layout.main_layout);

        getRootView().findViewById(R.id.close_expanded_view_main).setOnClickListener(this);
        getRootView().findViewById(R.id.circulo_azul).setOnClickListener(this);

        Button recharge = (Button) getRootView().findViewById(R.id.recharge_btn);
        recharge.setOnClickListener(this);
        recharge.setTypeface(this.typeface);

        Button pay = (Button) getRootView().findViewById(R.id.pay_btn);
        pay.setOnClickListener(this);
        pay.setTypeface(this.typeface);

        getRootView().findViewById(R.id.open_app_btn).setOnClickListener(this);
    }

    private boolean isPackageInstalled(String packageName) {
        // Starts as true and turns false only when the package lookup throws
        // NameNotFoundException, which is also logged.
        boolean found = true;
        PackageManager packageManager = screenContext.getContext().getPackageManager();

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            com.crashlytics.android.Crashlytics.logException(e);
            found = false;
        }

        return found;
    }

    private void openOtherApp() {
        try {
            Intent openApp;

            // When the app is missing, a market: store URI is tried. If nothing can handle it, the
            // ActivityNotFoundException branch opens the https store page instead.
            if (isPackageInstalled("movistar.android.app")) {
                openApp = screenContext.getContext().getPackageManager().getLaunchIntentForPackage("movistar.android.app");
            } else {
                openApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "movistar.android.app"));
            }

            // NEW_TASK lets the launch work from a context that is not an Activity.
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screenContext.getContext().startActivity(openApp);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent openApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "movistar.android.app"));
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screenContext.getContext().startActivity(openApp);
        } catch (Exception e) {
            // Other failures are printed and logged to Crashlytics, and nothing is opened.
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = getInputMethodManager();
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        if (v == null || imm == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.pay_btn:
                trackEvent("saldo_pagos", "click");
                // The null bundle is accepted by ConfirmMsisdnView, whose restoreState does not
                // read its argument.
                getNext().restoreState(null);
                hide();
                break;
            case R.id.recharge_btn:
                trackEvent("recargas", "click");
                // Screens are closed before the recharge URL from config is opened.
                onClose();
                openUrl(session.getConfig("APP_MOBILE_URL_RECARGA_ALL"));
                break;
            case R.id.open_app_btn:
                trackEvent("mi_movistar", "click");
                // The other app is opened before the screens are closed.
                openOtherApp();
                onClose();
                break;
            case R.id.circulo_azul:
            // Both ids share the same close handling.
            case R.id.close_expanded_view_main:
                onClose();
                trackEvent("cerrar_app", "click");
                break;
        }
    }

}
