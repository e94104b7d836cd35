/*
 * Shows a floating overlay whose inflated layout is added to the window manager in onCreate and
 * removed in onDestroy. An anonymous FlowPresenter drives the expanded container. Its returnToMain
 * override also reveals the collapsed bubble. Tapping the bubble hides it and shows the
 * presenter's "main" view, so the bubble and that view take turns on screen.
 */
package co.callarix.movistarlite.Presentation.Presenter;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import co.callarix.movistarlite.R;

/**
 * Servicio que muestra el widget flotante sobre las demas aplicaciones: una burbuja
 * que al tocarla abre la pantalla principal del FlowPresenter
 */
public class FloatingWidgetService extends Service {
    private WindowManager windowManager;
    private View floatingView;
    private View collapsedView;
    private FlowPresenter presenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget_layout, null);
        collapsedView = floatingView.findViewById(R.id.collapsed_view);
        ViewGroup container = (ViewGroup) floatingView.findViewById(R.id.expanded_container);

        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE below it,
        // and FLAG_NOT_TOUCH_MODAL passes touches outside the widget to the apps underneath
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Sin FLAG_NOT_FOCUSABLE para que el campo del numero reciba el teclado
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        presenter = new FlowPresenter(this, container) {

            @Override
            protected void returnToMain() {
                super.returnToMain();
                collapsedView.setVisibility(View.VISIBLE);
            }

        };
        presenter.start();
        // Calling returnToMain right after start runs the override above, so the widget opens
        // collapsed with the bubble visible
        presenter.returnToMain();

        collapsedView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bubble is hidden before "main" is shown, and the returnToMain override
                // brings it back once the flow returns
                collapsedView.setVisibility(View.GONE);
                presenter.getViews().get("main").show();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view added in onCreate so the overlay doesn't stay on screen after the
        // service stops
        windowManager.removeView(floatingView);
    }
}
