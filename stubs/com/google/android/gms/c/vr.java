package com.google.android.gms.c;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Stand-in ofuscado de Google Play Services: formato de cable de protobuf nano.
 */
public final class vr {

    /** Cantidad de elementos seguidos del campo repetido con esa etiqueta */
    public static int a(final vf in, final int tag) throws vn {
        return vf.read(() -> WireFormatNano.getRepeatedFieldArrayLength(in.in, tag));
    }
}
