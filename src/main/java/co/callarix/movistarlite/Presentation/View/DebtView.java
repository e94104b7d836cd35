/*
 * Shows the balance and debt for a phone number. restoreState takes "MSISDN" from the bundle,
 * shows the previous screen (the loading view, as FlowPresenter wires it), hides the parent and
 * starts a DebtLoadTask. The task calls BalancePresenter.loadDisplay off the main thread. Back on
 * the main thread, it either fills the texts and payout button from the ScreenModel or sends an
 * error message. The payout button then closes the screens and opens the stored action URL.
 */
package co.callarix.movistarlite.Presentation.View;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.Presenter.BalancePresenter;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;
import co.callarix.movistarlite.Presentation.screens.ScreenModel;
import co.callarix.movistarlite.account.model.Msisdn;

/**
 * Vista usada para mostrar la información de la deuda de la cuenta asociada al celular
 * que se esta usando en la sesión actual de la aplicación
 */
public class DebtView extends BaseScreen implements View.OnClickListener {

    /**
     * Holds the action URL from the last successful load; it is null until one completes.
     */
    private String paymentUrl;
    private TextView descriptionView;
    private TextView debtValueView;
    private TextView finalInfoView;

    private Button payoutButton;
    private Button changeMsisdnButton;

    /**
     * Constructor de la clase
     * @param context
     * @param parent
     */
    public DebtView(ScreenContext context, BaseScreen parent) {
        super(context, parent);
        inflateLayout(R.layout.debt_layout);

        getRootView().findViewById(R.id.btn_close_debt).setOnClickListener(this);

        debtValueView = (TextView) getRootView().findViewById(R.id.debtValueTextView);
        descriptionView = (TextView) getRootView().findViewById(R.id.descriptionTextView);
        finalInfoView = (TextView) getRootView().findViewById(R.id.finalInfoTextView);

        debtValueView.setTypeface(this.typeface);
        descriptionView.setTypeface(this.typeface);
        finalInfoView.setTypeface(this.typeface);

        payoutButton = (Button) getRootView().findViewById(R.id.btn_do_payout);
        payoutButton.setOnClickListener(this);
        payoutButton.setTypeface(this.typeface);

        changeMsisdnButton = (Button) getRootView().findViewById(R.id.btn_change_msisdn);
        changeMsisdnButton.setOnClickListener(this);
        changeMsisdnButton.setTypeface(this.typeface);
    }

    @Override
    public void restoreState(Bundle state) {
        getChild().setParent(getParent());
        getPrevious().setParent(getParent());

        // Stays disabled until the load finishes, so a URL from an earlier load cannot be opened
        // while the new one runs.
        payoutButton.setEnabled(false);
        Msisdn msisdn = new Msisdn(state.getString("MSISDN"));

        // A failure while switching screens is logged to Crashlytics, and the load still starts.
        try {
            getPrevious().show();
            getParent().hide();
        } catch (Exception e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }

        DebtLoadTask task = new DebtLoadTask(msisdn);
        // The empty Msisdn array is passed through as the task's parameters. The number actually
        // used is the one given to the constructor.
        task.execute(new Msisdn[]{});
        // Hidden while loading; showInfo shows it again only when data arrives.
        hide();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = getInputMethodManager();

        if (v == null || imm == null) {
            return;
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        switch (v.getId()) {
            case R.id.btn_do_payout:
                // onClose, which FlowPresenter overrides to hide all screens, runs before the URL
                // is opened.
                onClose();
                openUrl(paymentUrl);
                break;

            case R.id.btn_change_msisdn:
                navigateTo("confirmMsisdn");
                break;

            case R.id.btn_close_debt:
                goBack();
                break;

            default:
                break;
        }
    }

    /**
     * Tarea asyncrona que carga la información de la cuenta y la muestra
     */
    private class DebtLoadTask extends AsyncTask {

        protected Msisdn msisdn;

        /**
         * Constructor de la tarea
         * @param msisdn
         */
        public DebtLoadTask(Msisdn msisdn) {
            this.msisdn = msisdn;
        }

        /**
         * Carga la informacion de la cuenta para el celular
         * @param info
         * @return
         */
        protected ScreenModel loadInfo(Msisdn... info) {
            // Runs on the background thread. loadDisplay returns null when any exception is raised
            // during the lookup.
            BalancePresenter presenter = new BalancePresenter();
            ScreenModel result = presenter.loadDisplay(msisdn);

            return result;
        }

        /**
         * Muestra la informacion de la cuenta
         * @param info
         */
        protected void showInfo(ScreenModel info) {
            // The loading screen is hidden whether or not the load succeeded.
            getPrevious().hide();

            if (info != null) {
                show();
                paymentUrl = info.getActionUrl();
                descriptionView.setText(info.getDetail());
                debtValueView.setText(info.getCaption());
                finalInfoView.setText(info.getFooter());
                payoutButton.setText(info.getActionText());
                payoutButton.setEnabled(true);
                // The button shows only when isEnabled is true. For a "Pospago" or "CuentaControl"
                // account that has a payment deadline but neither a service nor a device amount,
                // isEnabled is false and the button is gone. Other account types always set it
                // true.
                payoutButton.setVisibility(info.isEnabled() ? Button.VISIBLE : Button.GONE);
            } else {
                sendMessage("No se pudo obtener informaci\u00f3n del sistema");
            }
        }

        /**
         * Menajea el progreso en la carga de la información
         * @param progress
         */
        protected void reportProgress(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute received the Msisdn[] itself as its varargs array.
            // That array is empty, and loadInfo does not read it.
            return loadInfo((Msisdn[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, so the views can be updated here.
            showInfo((ScreenModel) result);
        }

        @Override
        protected void onProgressUpdate(Object[] progress) {
            reportProgress((Integer[]) progress);
        }
    }
}
