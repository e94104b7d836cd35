package co.callarix.movistarlite.account.model;

/**
 * Numero celular de una linea movil en Colombia (diez digitos que empiezan por 3)
 */
public class Msisdn {
    private String value;

    public Msisdn(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isValid() {
        return value != null && value.matches("3[0-9]{9}");
    }
}
