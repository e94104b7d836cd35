package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Stand-in de la base de mensajes ofuscada de Google Play Services (protobuf nano).
 * Entrega el formato de cable a com.google.protobuf.nano: un mensaje se escribe con
 * MessageNano.toByteArray(m) y se lee con MessageNano.mergeFrom(new iu(), bytes).
 */
public abstract class vo extends MessageNano {
    /** Tamano serializado guardado; -1 mientras no se calcula */
    protected volatile int I = -1;

    public abstract vo a(vf in) throws vn;

    public void a(vg out) throws vh {
    }

    protected int b() {
        return 0;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return a(new vf(in));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        a(new vg(out));
    }

    @Override
    public int getCachedSize() {
        if (I < 0) {
            getSerializedSize();
        }
        return I;
    }

    @Override
    public int getSerializedSize() {
        I = b();
        return I;
    }
}
