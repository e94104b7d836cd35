package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.FieldArray;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Stand-in ofuscado de Google Play Services: mensaje sin campos conocidos; todo su
 * contenido se guarda como campos desconocidos.
 */
public final class ix extends ExtendableMessageNano<ix> {
    private static final ix[] empty = new ix[0];

    public static ix[] emptyArray() {
        return empty;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        do {
            tag = in.readTag();
        } while (tag != 0 && super.storeUnknownField(in, tag));
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ix)) {
            return false;
        }
        FieldArray other = ((ix) obj).unknownFieldData;
        return (unknownFieldData == null || unknownFieldData.isEmpty())
                ? (other == null || other.isEmpty()) : unknownFieldData.equals(other);
    }

    @Override
    public final int hashCode() {
        return (unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode();
    }
}
