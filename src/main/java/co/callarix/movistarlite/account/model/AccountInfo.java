/*
 * Read-only holder of one line's account data, with amounts, dates and references kept as unparsed
 * strings and no setters, so every getter returns exactly what the fields were filled with
 */
package co.callarix.movistarlite.account.model;

/**
 * Informacion de la cuenta de una linea, tal como la entrega el API de cuentas
 */
public class AccountInfo {
    private String tipo;
    private String total;
    private String msisdn;
    private String valorRecarga;
    private String fechaUltimaRecarga;
    private String valorServicios;
    private String valorEquipo;
    private String limitePago;
    private String referencia;
    private String proximoCorte;
    private String clienteToken;
    private boolean migrado;

    public String getTipo() {
        return tipo;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Wraps the raw number in a new Msisdn on every call, so a null or malformed value still
     * yields an object whose isValid returns false
     */
    public Msisdn getMsisdn() {
        return new Msisdn(msisdn);
    }

    public String getValorRecarga() {
        return valorRecarga;
    }

    public String getFechaUltimaRecarga() {
        return fechaUltimaRecarga;
    }

    public String getValorServicios() {
        return valorServicios;
    }

    public String getValorEquipo() {
        return valorEquipo;
    }

    public String getLimitePago() {
        return limitePago;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getProximoCorte() {
        return proximoCorte;
    }

    public String getClienteToken() {
        return clienteToken;
    }

    public boolean isMigrado() {
        return migrado;
    }
}
