package co.callarix.movistarlite.account;

import co.callarix.movistarlite.account.model.AccountInfo;
import co.callarix.movistarlite.account.model.Msisdn;
import co.callarix.movistarlite.api.ApiClient;
import co.callarix.movistarlite.api.HttpClient;
import co.callarix.movistarlite.api.config.ConfigStore;

import com.google.gson.Gson;

/**
 * Servicio que consulta la cuenta de una linea en el API de cuentas
 */
public class AccountService {

    /**
     * Retorna la informacion de la cuenta del numero indicado, o null si el API responde con error; lanza una excepcion si no hay conexion
     * @param msisdn
     * @return
     */
    public AccountInfo getAccountInfo(Msisdn msisdn) {
        String path = ConfigStore.getInstance().getConfig("APP_MOBILE_PATH_ACCOUNT");
        String json = new ApiClient().requestWithToken(path, "msisdn=" + msisdn.getValue(), HttpClient.HttpMethod.GET, null);

        // Gson turns a null or empty body into null, so an error reply that comes back without a
        // body ends here as a null AccountInfo, not as an exception.
        return new Gson().fromJson(json, AccountInfo.class);
    }
}
