package com.google.android.gms.c;

import java.io.IOException;

/**
 * Stand-in ofuscado de Google Play Services: error al escribir un mensaje.
 */
public class vh extends IOException {

    vh(Throwable cause) {
        super(cause);
    }
}
