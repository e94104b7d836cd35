/*
 * Protocol buffer nano message holding two strings (fields 1 and 2), an int64 (field 3), a float
 * (field 4) and a double (field 5), each null when absent. mergeFrom fills the fields from tags in
 * a stream. writeTo encodes the set fields in field-number order and then the unknown field data,
 * and computeSerializedSize predicts the byte count of that output. iu stores elements of this
 * type in its repeated field 1 and takes its initial value from emptyArray.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class iv extends ExtendableMessageNano<iv> {
    private static volatile iv[] empty;
    public String a = null;
    public String b = null;
    public Long c = null;
    /**
     * Private unlike the other fields, so it is reached only through this class's parse, write,
     * equals and hashCode.
     */
    private Float f = null;
    public Double d = null;

    public iv() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Returns one shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK with
     * a second null check inside the lock so that racing callers all get the same instance.
     */
    public static iv[] emptyArray() {
        if (empty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new iv[0];
                }
            }
        }
        return empty;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Reads tagged fields until end of input or a tag the base class does not accept.
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited), and 24 is
                // field 3 as a varint.
                case 10:
                    this.a = in.readString();
                    break;
                case 18:
                    this.b = in.readString();
                    break;
                case 24:
                    this.c = Long.valueOf(in.readInt64());
                    break;
                // 37 is field 4 with wire type 5 (4*8+5), a 32-bit fixed value whose bits are
                // reinterpreted as a float.
                case 37:
                    this.f = Float.valueOf(Float.intBitsToFloat(in.readFixed32()));
                    break;
                // 41 is field 5 with wire type 1 (5*8+1), 64 fixed bits reinterpreted as a double.
                case 41:
                    this.d = Double.valueOf(Double.longBitsToDouble(in.readFixed64()));
                    break;
                default:
                    // Unrecognized tags go to the base class, which keeps them; a false return
                    // stops parsing.
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.a != null) {
            out.writeString(1, this.a);
        }
        if (this.b != null) {
            out.writeString(2, this.b);
        }
        if (this.c != null) {
            out.writeInt64(3, this.c.longValue());
        }
        if (this.f != null) {
            out.writeFloat(4, this.f.floatValue());
        }
        if (this.d != null) {
            out.writeDouble(5, this.d.doubleValue());
        }
        super.writeTo(out);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
        }
        if (this.f != null) {
            // Fixed-width values need no value-dependent sizing, only the tag bytes plus 4 for the
            // float here and plus 8 for the double below; e.g. field 4 has a one-byte tag, so it
            // takes 5 bytes.
            size += CodedOutputByteBufferNano.computeTagSize(4) + 4;
        }
        if (this.d == null) {
            return size;
        }
        return size + (CodedOutputByteBufferNano.computeTagSize(5) + 8);
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof iv)) {
            return false;
        } else {
            iv that = (iv) obj;
            if (this.a == null) {
                if (that.a != null) {
                    return false;
                }
            } else if (!this.a.equals(that.a)) {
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
            // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ;
            // Double.equals below behaves the same way.
            if (this.f == null) {
                if (that.f != null) {
                    return false;
                }
            } else if (!this.f.equals(that.f)) {
                return false;
            }
            if (this.d == null) {
                if (that.d != null) {
                    return false;
                }
            } else if (!this.d.equals(that.d)) {
                return false;
            }
            // Unknown data matters only when non-empty, and null and empty lists are treated alike
            // on both sides.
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
        // 527 is 17*31, and each field is then folded in with multiplier 31, using 0 for null, in
        // the same order equals checks them.
        int result = getClass().getName().hashCode() + 527;
        result = result * 31 + (this.a == null ? 0 : this.a.hashCode());
        result = result * 31 + (this.b == null ? 0 : this.b.hashCode());
        result = result * 31 + (this.c == null ? 0 : this.c.hashCode());
        result = result * 31 + (this.f == null ? 0 : this.f.hashCode());
        result = result * 31 + (this.d == null ? 0 : this.d.hashCode());
        return result * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
