package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in ofuscado de Google Play Services: escritor de mensajes que entrega a
 * CodedOutputByteBufferNano y convierte sus errores en vh.
 */
public final class vg {
    private final CodedOutputByteBufferNano out;

    vg(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write writer) throws vh {
        try {
            writer.run();
        } catch (IOException e) {
            throw new vh(e);
        }
    }

    public void a(final int field, final vo value) throws vh {
        write(() -> out.writeMessage(field, value));
    }

    public void a(final int field, final String value) throws vh {
        write(() -> out.writeString(field, value));
    }

    public void a(final int field, final int value) throws vh {
        write(() -> out.writeInt32(field, value));
    }

    public void a(final int field, final float value) throws vh {
        write(() -> out.writeFloat(field, value));
    }

    public void a(final int field, final double value) throws vh {
        write(() -> out.writeDouble(field, value));
    }

    public void b(final int field, final long value) throws vh {
        write(() -> out.writeInt64(field, value));
    }

    /** Escribe bytes ya codificados */
    void a(final byte[] raw) throws vh {
        write(() -> out.writeRawBytes(raw));
    }

    public static int b(int field, vo value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int c(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int b(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }
}
