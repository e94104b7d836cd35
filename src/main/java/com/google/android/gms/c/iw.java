/*
 * Protocol buffer nano message whose only declared field, number 1, is a repeated embedded message
 * of type ix. mergeFrom appends each run of consecutive field-1 entries to the array. writeTo
 * encodes the non-null elements followed by unknown field data, and computeSerializedSize sums the
 * same bytes. equals and hashCode cover the array and any non-empty unknown data.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iw extends ExtendableMessageNano<iw> {
    /**
     * Initialized from ix.emptyArray(); writeTo and computeSerializedSize skip it while it is null
     * or has length 0.
     */
    public ix[] a = ix.emptyArray();

    public iw() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Reads tagged fields until end of input or a tag the base class does not accept.
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the consecutive tag-10 entries ahead without consuming them so the
                    // array is resized once; e.g. 1 existing element plus 2 incoming gives length
                    // 3, filling indexes 1 and 2.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                    int i = this.a == null ? 0 : this.a.length;
                    ix[] n = new ix[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, n, 0, i);
                    }
                    // Between elements the following tag is read to step past the next entry's
                    // tag. The final element is read after the loop so that the tag following the
                    // run stays for the outer readTag.
                    while (i < n.length - 1) {
                        n[i] = new ix();
                        in.readMessage(n[i]);
                        in.readTag();
                        i++;
                    }
                    n[i] = new ix();
                    in.readMessage(n[i]);
                    // Existing elements are kept and the new ones appended after them.
                    this.a = n;
                    break;
                default:
                    // Tags other than 0 and 10 are stored as unknown fields; a false return ends
                    // parsing.
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                ix element = this.a[i];
                if (element != null) {
                    out.writeMessage(1, element);
                }
            }
        }
        super.writeTo(out);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // With no elements, only the base size from unknown field data remains.
        if (this.a == null || this.a.length <= 0) {
            return size;
        }
        int i = 0;
        while (i < this.a.length) {
            ix element = this.a[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
            i++;
        }
        return size;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof iw)) {
            return false;
        } else {
            iw that = (iw) obj;
            if (!InternalNano.equals(this.a, that.a)) {
                return false;
            }
            // Unknown data counts only when non-empty, so null and empty lists match.
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(that.unknownFieldData);
            }
            if (!(that.unknownFieldData == null || that.unknownFieldData.isEmpty())) {
                return false;
            }
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        // Gives the usual 17/31 chain with the sum rearranged: (527 + class-name hash) * 31 +
        // array hash, times 31, plus the unknown-field hash or 0.
        return ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode())
                + ((((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.a)) * 31);
    }
}
