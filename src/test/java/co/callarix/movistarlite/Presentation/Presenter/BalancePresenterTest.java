/*
 * Drives the balance flow of the floating widget under Robolectric against a local HTTP server
 * started in setUp with a session line and stopped in tearDown. Most tests click views of the
 * overlay returned by Host.startWidget and read their texts, and two call
 * BalancePresenter.loadDisplay directly. The expected figures come from the lines the server reads
 * from stubs/lineas.json, so changing that file means changing these assertions.
 */
package co.callarix.movistarlite.Presentation.Presenter;

import static co.callarix.movistarlite.Host.click;
import static co.callarix.movistarlite.Host.idle;
import static co.callarix.movistarlite.Host.shown;
import static co.callarix.movistarlite.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import co.callarix.movistarlite.Host;
import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.screens.ScreenModel;
import co.callarix.movistarlite.account.model.Msisdn;
import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.stubs.MovistarStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalancePresenterTest {
    private MovistarStandIn server;
    private ConfigStore session;

    @Before
    public void setUp() throws Exception {
        server = new MovistarStandIn("3001234567");
        session = ConfigStore.init(Host.app());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagarConNumeroGuardadoMuestraElSaldoPospagoYAbreElPago() {
        // With a number already saved, pay_btn is expected to load the balance at once, while the
        // second test, with none saved, gets the number field.
        session.savePreference("CELLPHONE_NUMBER", "3001234567");
        Host.browser();
        View overlay = Host.startWidget();

        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.pay_btn);
        // Host.startWidget makes AsyncTask work run inline, yet the progress bar is expected to
        // stay until idle() runs what was posted to the main looper, so asserting before and after
        // idle checks both states.
        assertTrue(shown(overlay, R.id.progressBar));
        idle();
        assertFalse(shown(overlay, R.id.progressBar));
        assertEquals("Hola, el saldo de la línea 3001234567 es:", text(overlay, R.id.descriptionTextView));
        assertEquals("$120.500", text(overlay, R.id.debtValueTextView));
        assertEquals("Saldo pendiente por servicios es $95.000\nSaldo pendiente por equipo es $25.500\n"
                + "La fecha límite de pago es el 15 de diciembre de 2026\nTu referencia de pago es 4567890123\n"
                + "Tu próximo corte es el 20 de diciembre de 2026\n", text(overlay, R.id.finalInfoTextView));

        click(overlay, R.id.btn_change_msisdn);
        assertTrue(shown(overlay, R.id.editTextMsisdn));
        click(overlay, R.id.cancel_confirm_msisdn_btn);
        click(overlay, R.id.pay_btn);
        idle();
        click(overlay, R.id.btn_close_debt);
        assertTrue(shown(overlay, R.id.pay_btn));

        click(overlay, R.id.pay_btn);
        idle();
        // getNextStartedActivity removes and returns the oldest started intent, so this reads the
        // one from btn_do_payout; the bubble shown afterwards means paying also collapses the
        // widget.
        assertEquals("Pagar", text(overlay, R.id.btn_do_payout));
        click(overlay, R.id.btn_do_payout);
        assertEquals("https://www.movistar.co/pagos?msisdn=3001234567",
                shadowOf((Application) Host.app()).getNextStartedActivity().getDataString());
        assertTrue(shown(overlay, R.id.collapsed_view));
    }

    @Test
    public void laConfirmacionRechazaUnNumeroInvalidoYGuardaElValido() {
        View overlay = Host.startWidget();
        EditText field = (EditText) overlay.findViewById(R.id.editTextMsisdn);

        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.pay_btn);
        // Eight digits fail Msisdn's rule of a 3 followed by nine more digits, so an error message
        // and no saved preference are expected.
        field.setText("30012345");
        click(overlay, R.id.continue_confirm_msisdn_btn);
        assertEquals("Escribe un número valido para continuar.", text(overlay, R.id.message_tv));
        assertNull(session.getPreference("CELLPHONE_NUMBER"));
        click(overlay, R.id.go_back_btn);

        click(overlay, R.id.pay_btn);
        field.setText("3157654321");
        click(overlay, R.id.continue_confirm_msisdn_btn);
        idle();
        assertEquals("3157654321", session.getPreference("CELLPHONE_NUMBER"));
        assertEquals("Hola, el saldo de la línea 3157654321 es:", text(overlay, R.id.descriptionTextView));
    }

    @Test
    public void elTipoDeLineaYLaMigracionEligenLaAccionYSuUrl() {
        // loadDisplay returns its ScreenModel on the test thread, so no overlay or idle() is
        // needed; each number picks a different line from the server's list.
        ScreenModel control = new BalancePresenter().loadDisplay(new Msisdn("3157654321"));
        assertEquals("Pagar", control.getActionText());
        assertEquals("https://www.movistar.co/pagos?cliente=b7e2d4", control.getActionUrl());
        assertTrue(control.isEnabled());

        ScreenModel services = new BalancePresenter().loadDisplay(new Msisdn("3012223344"));
        assertEquals("https://www.movistar.co/pagos?msisdn=3012223344", services.getActionUrl());
        assertTrue(services.isEnabled());

        ScreenModel prepaid = new BalancePresenter().loadDisplay(new Msisdn("3209876543"));
        assertEquals("Recargar", prepaid.getActionText());
        // The prepaid line expects the recharge URL read from config.properties, not a literal, so
        // changing that key keeps this assertion valid.
        assertEquals(session.getConfig("APP_MOBILE_URL_RECARGA_FS_NOT_MIGRATED"), prepaid.getActionUrl());
        assertEquals("$8.200", prepaid.getCaption());
        assertEquals("El valor de la última recarga es $10.000\nrealizada el 2 de diciembre de 2026\n", prepaid.getFooter());
    }

    @Test
    public void unaLineaDesconocidaOElServidorCaidoMuestranElError() {
        assertNull(new BalancePresenter().loadDisplay(new Msisdn("3000000000")));

        session.savePreference("CELLPHONE_NUMBER", "3001234567");
        // Stopping the server before the widget starts leaves nothing listening, so the balance
        // request cannot connect and the system error message is expected.
        server.stop();
        View overlay = Host.startWidget();
        click(overlay, R.id.collapsed_view);
        click(overlay, R.id.pay_btn);
        idle();
        assertEquals("No se pudo obtener información del sistema", text(overlay, R.id.message_tv));
        assertTrue(shown(overlay, R.id.message_tv));
    }
}
