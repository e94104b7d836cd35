package co.callarix.movistarlite.api.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Almacen unico de la configuracion de la aplicacion (archivo assets/config.properties)
 * y de las preferencias del usuario (SharedPreferences)
 */
public class ConfigStore {
    private static ConfigStore instance;

    private Context context;
    private Properties config;
    private SharedPreferences preferences;

    private ConfigStore(Context context) {
        this.context = context;
        this.config = new Properties();
        this.preferences = context.getSharedPreferences("movistar_lite", Context.MODE_PRIVATE);

        try (InputStream input = context.getAssets().open("config.properties")) {
            config.load(input);
        } catch (IOException e) {
            throw new IllegalStateException("No se pudo leer config.properties", e);
        }
    }

    /**
     * Asocia el almacen a la aplicacion del contexto y lo retorna
     * @param context
     * @return
     */
    public static ConfigStore init(Context context) {
        Context application = context.getApplicationContext();

        if (instance == null || instance.context != application) {
            instance = new ConfigStore(application);
        }

        return instance;
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    /**
     * Retorna el valor de configuracion de la llave indicada
     * @param key
     * @return
     */
    public String getConfig(String key) {
        return config.getProperty(key);
    }

    /**
     * Retorna la preferencia guardada o null si no existe
     * @param key
     * @return
     */
    public String getPreference(String key) {
        return preferences.getString(key, null);
    }

    public void savePreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
