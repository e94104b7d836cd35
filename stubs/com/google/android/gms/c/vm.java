package com.google.android.gms.c;

import com.google.protobuf.nano.InternalNano;

/**
 * Stand-in ofuscado de Google Play Services: utilidades internas de protobuf nano.
 */
public final class vm {
    /** Candado de la inicializacion perezosa */
    public static final Object b = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static int a(Object[] values) {
        return InternalNano.hashCode(values);
    }
}
