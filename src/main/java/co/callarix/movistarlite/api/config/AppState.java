package co.callarix.movistarlite.api.config;

/**
 * Estado compartido de la aplicacion entre las pantallas
 */
public class AppState {
    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }
}
