package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in de Crashlytics (no se sirve en Maven Central): registra la excepcion en el log
 * bajo la etiqueta "Crashlytics" en lugar de reportarla.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Excepcion registrada", throwable);
    }
}
