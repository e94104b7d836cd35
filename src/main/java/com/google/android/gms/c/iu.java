/*
 * Defines a protocol buffer nano message with five fields: field 1 is a repeated iv message, field
 * 2 a string, fields 3 and 4 int64 values and field 5 an int32. mergeFrom decodes tags from a
 * stream into these fields, and writeTo encodes the set fields back in field-number order.
 * computeSerializedSize adds up the same bytes writeTo produces, so the two must change together.
 * A null value marks an absent field. Tags this class does not recognize are kept by the base
 * class as unknown field data, which is written back and counted in equals and hashCode.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iu extends ExtendableMessageNano<iu> {
    /**
     * Shared zero-length array returned by emptyArray; volatile so a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile iu[] empty;
    /**
     * Starts as the shared empty array rather than null, so writeTo and computeSerializedSize skip
     * it until elements are merged in.
     */
    public iv[] a = iv.emptyArray();
    public String b = null;
    public Long c = null;
    public Long d = null;
    public Integer e = null;

    public iu() {
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    public static iu[] emptyArray() {
        // Checked first without the lock for the common case, then again inside it, so only one
        // array is created even when threads race.
        if (empty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new iu[0];
                }
            }
        }
        return empty;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Reads tagged fields until end of input or a tag the base class does not accept.
        while (true) {
            // A tag packs the field number and wire type as number*8+type, and readTag gives 0 at
            // end of input.
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited embedded message.
                case 10:
                    // Counts how many tag-10 entries follow in a row, including the current one,
                    // without consuming them, so the array grows only once; e.g. 2 existing
                    // elements and 3 incoming entries give n a length of 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                    int i = this.a == null ? 0 : this.a.length;
                    iv[] n = new iv[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, n, 0, i);
                    }
                    // After each element except the last, the next element's tag is read, and the
                    // count above guarantees it is 10. The last element is read outside the loop
                    // so that the tag after it is left for the outer readTag.
                    while (i < n.length - 1) {
                        n[i] = new iv();
                        in.readMessage(n[i]);
                        in.readTag();
                        i++;
                    }
                    n[i] = new iv();
                    in.readMessage(n[i]);
                    // Merging appends to the existing elements instead of replacing them.
                    this.a = n;
                    break;
                // 18 is field 2, a length-delimited string, while 24, 32 and 40 are fields 3, 4
                // and 5 with wire type 0 (varint).
                case 18:
                    this.b = in.readString();
                    break;
                case 24:
                    this.c = Long.valueOf(in.readInt64());
                    break;
                case 32:
                    this.d = Long.valueOf(in.readInt64());
                    break;
                case 40:
                    this.e = Integer.valueOf(in.readInt32());
                    break;
                default:
                    // storeUnknownField keeps the field in unknownFieldData; a false result ends
                    // parsing and returns what has been read so far.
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
                iv element = this.a[i];
                // Null array entries are skipped here and in computeSerializedSize, so they are
                // neither encoded nor counted.
                if (element != null) {
                    out.writeMessage(1, element);
                }
            }
        }
        if (this.b != null) {
            out.writeString(2, this.b);
        }
        if (this.c != null) {
            out.writeInt64(3, this.c.longValue());
        }
        if (this.d != null) {
            out.writeInt64(4, this.d.longValue());
        }
        if (this.e != null) {
            out.writeInt32(5, this.e.intValue());
        }
        // Unknown fields kept during mergeFrom are written after the known ones.
        super.writeTo(out);
    }

    protected final int computeSerializedSize() {
        // Starts from the base size, which covers unknown field data, then adds each set field
        // using the same null checks as writeTo.
        int size = super.computeSerializedSize();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                iv element = this.a[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
        }
        if (this.d != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
        }
        if (this.e != null) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.e.intValue());
        }
        return size;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof iu)) {
            return false;
        } else {
            iu that = (iu) obj;
            if (!InternalNano.equals(this.a, that.a)) {
                return false;
            }
            if (this.b == null) {
                if (that.b != null) {
                    return false;
                }
            } else if (!this.b.equals(that.b)) {
                return false;
            }
            if (this.c == null) {
                if (that.c != null) {
                    return false;
                }
            } else if (!this.c.equals(that.c)) {
                return false;
            }
            if (this.d == null) {
                if (that.d != null) {
                    return false;
                }
            } else if (!this.d.equals(that.d)) {
                return false;
            }
            if (this.e == null) {
                if (that.e != null) {
                    return false;
                }
            } else if (!this.e.equals(that.e)) {
                return false;
            }
            // Unknown fields count only when non-empty, so a null list and an empty one are
            // treated alike on both sides.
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
        // Starts from 527 (17*31) plus the class-name hash, then folds each field in with
        // multiplier 31 in declaration order, using 0 for null, so it covers the same fields
        // equals compares.
        int result = (getClass().getName().hashCode() + 527) * 31 + InternalNano.hashCode(this.a);
        result = result * 31 + (this.b == null ? 0 : this.b.hashCode());
        result = result * 31 + (this.c == null ? 0 : this.c.hashCode());
        result = result * 31 + (this.d == null ? 0 : this.d.hashCode());
        result = result * 31 + (this.e == null ? 0 : this.e.hashCode());
        return result * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
