package com.google.android.gms.c;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Stand-in ofuscado de Google Play Services: mensaje invalido o incompleto al leer.
 */
public class vn extends InvalidProtocolBufferNanoException {

    vn(String message) {
        super(message);
    }
}
