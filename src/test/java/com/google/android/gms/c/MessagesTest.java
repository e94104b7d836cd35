/*
 * Round-trips generated nano protobuf messages through MessageNano: a message with nested values
 * must read back equal with the same hash code, unknown fields must survive a parse and rewrite
 * byte for byte, and truncated input must be rejected.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void losMensajesSeEscribenYSeLeenIgual() throws Exception {
        iv origen = new iv();
        origen.a = "origen";
        origen.b = "boton";
        iv saldo = new iv();
        saldo.a = "saldo";
        saldo.d = 120.5;
        iu evento = new iu();
        evento.a = new iv[]{origen, saldo};
        evento.b = "saldo_pagos";
        evento.c = 1765400000000L;
        evento.e = 3;

        byte[] bytes = MessageNano.toByteArray(evento);
        iu leido = MessageNano.mergeFrom(new iu(), bytes);
        assertEquals(evento, leido);
        assertEquals(evento.hashCode(), leido.hashCode());

        // Un ix con un varint (campo 1) y un texto (campo 2) que no conoce
        byte[] lista = {0x0A, 0x07, 0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'};
        iw conDesconocidos = MessageNano.mergeFrom(new iw(), lista);
        // Equal bytes after rewriting show the parser kept the fields it does not know instead of
        // dropping them.
        assertArrayEquals(lista, MessageNano.toByteArray(conDesconocidos));
        assertEquals(conDesconocidos, MessageNano.mergeFrom(new iw(), lista));

        // The test expects input cut by three bytes to be rejected with
        // InvalidProtocolBufferNanoException rather than read as a shorter message.
        assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new iu(), Arrays.copyOf(bytes, bytes.length - 3)));
    }
}
