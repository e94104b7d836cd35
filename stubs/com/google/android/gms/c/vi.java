package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Stand-in de la base ofuscada de mensajes extensibles de Google Play Services:
 * guarda los campos desconocidos (H) tal como llegaron y los vuelve a escribir.
 */
public abstract class vi<M extends vi<M>> extends vo {
    protected vk H;

    /**
     * Guarda el campo desconocido de la etiqueta leida; false si la etiqueta termina el mensaje
     */
    protected final boolean a(final vf in, final int tag) throws vn {
        int start = in.in.getPosition() - CodedOutputByteBufferNano.computeRawVarint32Size(tag);
        boolean kept = vf.read(() -> in.in.skipField(tag));
        if (kept) {
            if (H == null) {
                H = new vk();
            }
            byte[] field = in.in.getData(start, in.in.getPosition() - start);
            H.a.write(field, 0, field.length);
        }
        return kept;
    }

    @Override
    public void a(vg out) throws vh {
        if (H != null) {
            out.a(H.a.toByteArray());
        }
    }

    @Override
    protected int b() {
        return H == null ? 0 : H.a.size();
    }
}
