/*
 * Shows an alert screen with a message. restoreState copies the bundle's "message" string into the
 * text view and shows the screen. The go-back button closes the keyboard, calls goBack and then
 * hides this screen. FlowPresenter hands this view to every screen as its child.
 */
package co.callarix.movistarlite.Presentation.View;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;

/**
 * Vista usada para mostrar la aplicacion cuando entrega una alerta al usuario
 */
public class AlertView extends BaseScreen implements View.OnClickListener {

    private TextView message;

    /**
     * Constructor de la clase
     * @param context
     * @param parent
     */
    public AlertView(ScreenContext context, BaseScreen parent) {
        super(context, parent);
        inflateLayout(R.layout.alert_layout);

        message = (TextView) getRootView().findViewById(R.id.message_tv);
        message.setTypeface(this.typeface);
        getRootView().findViewById(R.id.go_back_btn).setOnClickListener(this);
    }

    @Override
    public void restoreState(Bundle state) {
        // The bundle must not be null. When it has no "message" key, the previously set text
        // stays.
        String messageText = state.getString("message");

        if (messageText != null) {
            message.setText(messageText);
        }

        show();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = getInputMethodManager();

        // Without a view or an input manager the click is dropped entirely, including the go-back
        // action.
        if (v == null || imm == null) {
            return;
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        switch (v.getId()) {
            case R.id.go_back_btn:
                goBack();
                hide();
                break;

            default:
                break;
        }
    }

}
