/*
 * Asks for a phone number and hands it on to the next screen, which FlowPresenter links to the
 * debt screen. A valid number goes into a bundle under "MSISDN" for that screen. The first valid
 * number is also saved as the CELLPHONE_NUMBER preference. On restore, a saved number is submitted
 * straight away, so this screen is only shown when no number is stored yet.
 */
package co.callarix.movistarlite.Presentation.View;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;
import co.callarix.movistarlite.account.model.Msisdn;

/**
 * Vista usada para igresar el numero de telefono y validar la informacion
 * antes de realizar una acción
 */
public class ConfirmMsisdnView extends BaseScreen implements View.OnClickListener {
    /**
     * Campo de texto para ingresar el número del celular
     */
    private EditText msisdnField;

    /**
     * Constructor de la clase
     * @param context
     * @param parent
     */
    public ConfirmMsisdnView(ScreenContext context, BaseScreen parent) {
        super(context, parent);
        inflateLayout(R.layout.confirm_msisdn_layout);

        msisdnField = (EditText) getRootView().findViewById(R.id.editTextMsisdn);
        msisdnField.setOnClickListener(this);
        // Selects the field's current text so that typing replaces it.
        msisdnField.selectAll();
        msisdnField.setTypeface(this.typeface);

        Button cancel = (Button) getRootView().findViewById(R.id.cancel_confirm_msisdn_btn);
        cancel.setOnClickListener(this);
        cancel.setTypeface(this.typeface);

        Button next = (Button) getRootView().findViewById(R.id.continue_confirm_msisdn_btn);
        next.setOnClickListener(this);
        next.setTypeface(this.typeface);
    }

    /**
     * Permite enviar el numero celular a la siguiente vista de la aplicacion
     */
    private void submitMsisdn() {
        // Invalid input, for example an empty field, goes to sendMessage and leaves this screen
        // open.
        Msisdn msisdn = new Msisdn(msisdnField.getText().toString());

        if (msisdn.isValid()) {
            Bundle state = new Bundle();
            state.putString("MSISDN", msisdn.getValue());

            // Only the first valid number is persisted. Later numbers typed here reach the next
            // screen but do not replace the stored one.
            if (session.getPreference("CELLPHONE_NUMBER") == null) {
                session.savePreference("CELLPHONE_NUMBER", msisdn.getValue());
            }

            getNext().restoreState(state);
            hide();
        } else {
            sendMessage("Escribe un número valido para continuar.");
        }
    }

    @Override
    public void restoreState(Bundle state) {
        // Re-parents the shared child screen to this screen's parent, as DebtView also does on
        // restore.
        getChild().setParent(getParent());
        String msisdn = session.getPreference("CELLPHONE_NUMBER");

        // The incoming bundle is ignored. The stored preference, which may be null, fills the
        // field.
        msisdnField.setText(msisdn);

        if (msisdn != null) {
            submitMsisdn();
        } else {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = getInputMethodManager();

        if (v == null || imm == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.continue_confirm_msisdn_btn:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                submitMsisdn();

                break;

            case R.id.cancel_confirm_msisdn_btn:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                goBack();

                break;

            default:
                break;
        }
    }

}
