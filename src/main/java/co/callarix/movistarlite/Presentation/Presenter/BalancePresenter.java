package co.callarix.movistarlite.Presentation.Presenter;

import co.callarix.movistarlite.Presentation.screens.ScreenModel;
import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.account.AccountService;
import co.callarix.movistarlite.account.model.AccountInfo;
import co.callarix.movistarlite.account.model.Msisdn;

/**
 * Presenter que permite la carga y conversion de los datos de saldo a
 * un formato apto para el modelo
 */

public class BalancePresenter {
    /**
     * Referencia al servicio de cuentas
     */
    private AccountService api;
    /**
     * Referencia al almacenador de informacion
     */
    private ConfigStore session;

    /**
     * Constructor base del BalancePresenter
     */
    public BalancePresenter() {
        // Each presenter creates its own AccountService, while the config store is the shared
        // instance from getInstance, so ConfigStore.init must already have run.
        this.api = new AccountService();
        this.session = ConfigStore.getInstance();
    }

    /**
     * Construye un texto de varias lineas agregando solo las que cumplen su criterio
     */
    private class LineBuilder {
        private StringBuilder builder;

        public LineBuilder() {
            this.builder = new StringBuilder();
        }

        /**
         * Adds the value plus a newline only when criteria is true. The result is empty when
         * nothing matched and ends with a newline otherwise.
         */
        public void appendIf(boolean criteria, String value) {
            if (criteria) {
                builder.append(value + "\n");
            }
        }

        @Override
        public String toString() {
            return builder.toString();
        }
    }

    /**
     * Retorna el texto de la ultima recarga
     * @param account
     * @return
     */
    private String buildLastRechargeText(AccountInfo account) {
        LineBuilder builder = new LineBuilder();

        // Both lines are checked separately. With a recharge value but no date, only the first
        // line appears.
        builder.appendIf(hasText(account.getValorRecarga()), "El valor de la última recarga es $" + account.getValorRecarga());
        builder.appendIf(hasText(account.getFechaUltimaRecarga()), "realizada el " + account.getFechaUltimaRecarga());

        return builder.toString();
    }

    /**
     * Retorna el valor de verdad si la informacion tiene contenido
     * @param content
     * @return
     */
    private boolean hasText(String content) {
        // Null and "" both count as no content. A string of spaces counts as content.
        return (content != null && !content.isEmpty());
    }

    /**
     * Retorna el texto del saldo de una cuenta
     * @param account
     * @return
     */
    private String buildBalanceText(AccountInfo account) {
        return buildBalanceSummary(account);
    }

    /**
     * Retorna un resumen del saldo de una cuenta
     * @param account
     * @return
     */
    private String buildBalanceSummary(AccountInfo account) {
        // Only the total is checked. The number shown is read from the returned account, not from
        // the msisdn that was requested.
        return hasText(account.getTotal()) ?
                "Hola, el saldo de la línea " + account.getMsisdn().getValue() + " es:" :
                "Actualmente no tienes saldo pendiente.";
    }

    /**
     * Retorna el texto del saldo a pagar de la cuenta
     * @param account
     * @return
     */
    private String buildDebtText(AccountInfo account) {
        LineBuilder builder = new LineBuilder();

        // Service and device balances and the payment reference appear only when a payment
        // deadline exists. The next cut date is shown on its own.
        builder.appendIf(hasText(account.getValorServicios()) && hasText(account.getLimitePago()), "Saldo pendiente por servicios es $" + account.getValorServicios());
        builder.appendIf(hasText(account.getValorEquipo()) && hasText(account.getLimitePago()), "Saldo pendiente por equipo es $" + account.getValorEquipo());
        builder.appendIf(hasText(account.getLimitePago()), "La fecha límite de pago es el " + account.getLimitePago());
        builder.appendIf(hasText(account.getReferencia()) && hasText(account.getLimitePago()), "Tu referencia de pago es " + account.getReferencia());
        builder.appendIf(hasText(account.getProximoCorte()), "Tu próximo corte es el " + account.getProximoCorte());

        return builder.toString();
    }

    /**
     * Retorna un resumen del saldo a pagar de la cuenta para Cuenta Control
     * @param account
     * @return
     */
    private String buildAccountControlSummary(AccountInfo account) {
        return buildBalanceSummary(account);
    }

    /**
     * Retorna un resumen del saldo a pagar para la cuenta Cuenta Control
     * @param account
     * @return
     */
    private String buildAccountControlDebt(AccountInfo account) {
        return buildDebtText(account);
    }
    /**
     * Retorna la url de pago de la cuenta
     * @param account
     * @return
     */
    private String buildPaymentUrl(AccountInfo account) {
        // The [MSISDN] template is filled for every account, even migrated ones. For example,
        // "...?line=[MSISDN]" with 3001234567 becomes "...?line=3001234567". Migrated accounts use
        // the [ClienteToken] template instead.
        String urlNotMigrated = session.getConfig("APP_MOBILE_URL_PAGOS_FS_NOT_MIGRATED").replace("[MSISDN]", account.getMsisdn().getValue());
        String urlMigrated = account.isMigrado() ? session.getConfig("APP_MOBILE_URL_PAGOS_FS_MIGRATED").replace("[ClienteToken]", account.getClienteToken()) : null;

        String paymentUrl = account.isMigrado() ? urlMigrated : urlNotMigrated;

        return paymentUrl;
    }

    /**
     * Retorna la Url de pago de la cuenta de recarga
     *
     * @param account
     * @return
     */
    private String buildRechargeUrl(AccountInfo account) {
        // Recharge URLs are returned exactly as configured, with no placeholder replaced.
        String urlNotMigrated = session.getConfig("APP_MOBILE_URL_RECARGA_FS_NOT_MIGRATED");
        String urlMigrated = session.getConfig("APP_MOBILE_URL_RECARGA_FS_MIGRATED");

        String paymentUrl = account.isMigrado() ? urlMigrated : urlNotMigrated;

        return paymentUrl;
    }

    /**
     * Carga los datos de cuenta para un numero celular especifico
     * @param msisdn
     * @return
     */
    public ScreenModel loadDisplay(Msisdn msisdn) {
        ScreenModel element = new ScreenModel();

        // Any exception, including a null tipo, turns the whole result into null. DebtView treats
        // null as a load failure.
        try {
            element.setMsisdn(msisdn);
            AccountInfo accountInfo = api.getAccountInfo(msisdn);

            String tipo = accountInfo.getTipo();

            // The match is exact and case-sensitive. Any other type goes to the recharge branch.
            if (tipo.equals("Pospago")) {

                element.setActionText("Pagar");
                element.setActionUrl(buildPaymentUrl(accountInfo));
                element.setDetail(buildBalanceSummary(accountInfo));
                element.setCaption(hasText(accountInfo.getTotal()) ? "$" + accountInfo.getTotal() : "");
                element.setFooter(buildDebtText(accountInfo));

                // The pay action is enabled only when something is owed and a deadline exists.
                // These are the same conditions under which the footer lists balances.
                boolean enabled = (hasText(accountInfo.getValorServicios()) || hasText(accountInfo.getValorEquipo())) && hasText(accountInfo.getLimitePago());
                element.setEnabled(enabled);

            } else if (tipo.equals("CuentaControl")) {

                element.setActionText("Pagar");
                element.setActionUrl(buildPaymentUrl(accountInfo));
                element.setDetail(buildAccountControlSummary(accountInfo));
                element.setCaption(hasText(accountInfo.getTotal()) ? "$" + accountInfo.getTotal() : "");
                element.setFooter(buildAccountControlDebt(accountInfo));

                boolean enabled = (hasText(accountInfo.getValorServicios()) || hasText(accountInfo.getValorEquipo())) && hasText(accountInfo.getLimitePago());
                element.setEnabled(enabled);

            } else {

                element.setActionText("Recargar");
                element.setActionUrl(buildRechargeUrl(accountInfo));
                element.setDetail(buildBalanceText(accountInfo));
                element.setCaption(hasText(accountInfo.getTotal()) ? "$" + accountInfo.getTotal() : "");
                element.setFooter(buildLastRechargeText(accountInfo));
                // Recharge accounts always get an enabled action.
                element.setEnabled(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
            element = null;
        }

        return element;
    }
}
