package com.google.android.gms.c;

/**
 * Stand-in ofuscado de Google Play Services: mensaje sin campos conocidos; todo su
 * contenido se guarda como campos desconocidos.
 */
public final class ix extends vi<ix> {
    private static final ix[] empty = new ix[0];

    public static ix[] a() {
        return empty;
    }

    @Override
    public final vo a(vf in) throws vn {
        int tag;
        do {
            tag = in.a();
        } while (tag != 0 && super.a(in, tag));
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ix)) {
            return false;
        }
        vk other = ((ix) obj).H;
        return (H == null || H.b()) ? (other == null || other.b()) : H.equals(other);
    }

    @Override
    public final int hashCode() {
        return (H == null || H.b()) ? 0 : H.hashCode();
    }
}
