package com.google.android.gms.c;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Stand-in ofuscado de Google Play Services: los campos desconocidos de un mensaje,
 * con su etiqueta, en el orden en que se leyeron.
 */
public final class vk {
    final ByteArrayOutputStream a = new ByteArrayOutputStream();

    /** Retorna true si no hay campos */
    public boolean b() {
        return a.size() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof vk && Arrays.equals(a.toByteArray(), ((vk) obj).a.toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a.toByteArray());
    }
}
