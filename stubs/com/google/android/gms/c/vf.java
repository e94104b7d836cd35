package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in ofuscado de Google Play Services: lector de mensajes que entrega a
 * CodedInputByteBufferNano y convierte sus errores en vn.
 */
public final class vf {
    final CodedInputByteBufferNano in;

    vf(CodedInputByteBufferNano in) {
        this.in = in;
    }

    interface Read<T> {
        T run() throws IOException;
    }

    static <T> T read(Read<T> reader) throws vn {
        try {
            return reader.run();
        } catch (IOException e) {
            throw new vn(e.getMessage());
        }
    }

    /** Etiqueta siguiente, 0 al final */
    public int a() throws vn {
        return read(in::readTag);
    }

    public String c() throws vn {
        return read(in::readString);
    }

    public int d() throws vn {
        return read(in::readInt32);
    }

    public long e() throws vn {
        return read(in::readInt64);
    }

    public int f() throws vn {
        return read(in::readFixed32);
    }

    public long g() throws vn {
        return read(in::readFixed64);
    }

    /** Lee un mensaje anidado */
    public void a(final vo message) throws vn {
        read(() -> {
            in.readMessage(message);
            return null;
        });
    }
}
