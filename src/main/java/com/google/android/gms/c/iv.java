package com.google.android.gms.c;

public final class iv extends vi<iv> {
    private static volatile iv[] e;
    public String a = null;
    public String b = null;
    public Long c = null;
    private Float f = null;
    public Double d = null;

    public iv() {
        H = null;
        I = -1;
    }

    public static iv[] a() {
        if (e == null) {
            synchronized (vm.b) {
                if (e == null) {
                    e = new iv[0];
                }
            }
        }
        return e;
    }

    public final vo a(vf in) throws vn {
        // Reads tagged fields until end of input or a tag the base class does not accept.
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.a = in.c();
                    break;
                case 18:
                    this.b = in.c();
                    break;
                case 24:
                    this.c = Long.valueOf(in.e());
                    break;
                case 37:
                    this.f = Float.valueOf(Float.intBitsToFloat(in.f()));
                    break;
                case 41:
                    this.d = Double.valueOf(Double.longBitsToDouble(in.g()));
                    break;
                default:
                    if (!super.a(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final void a(vg out) throws vh {
        if (this.a != null) {
            out.a(1, this.a);
        }
        if (this.b != null) {
            out.a(2, this.b);
        }
        if (this.c != null) {
            out.b(3, this.c.longValue());
        }
        if (this.f != null) {
            out.a(4, this.f.floatValue());
        }
        if (this.d != null) {
            out.a(5, this.d.doubleValue());
        }
        super.a(out);
    }

    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += vg.b(1, this.a);
        }
        if (this.b != null) {
            size += vg.b(2, this.b);
        }
        if (this.c != null) {
            size += vg.c(3, this.c.longValue());
        }
        if (this.f != null) {
            this.f.floatValue();
            size += vg.b(4) + 4;
        }
        if (this.d == null) {
            return size;
        }
        this.d.doubleValue();
        return size + (vg.b(5) + 8);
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
            if (this.H != null && !this.H.b()) {
                return this.H.equals(that.H);
            }
            if (!(that.H == null || that.H.b())) {
                return false;
            }
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int result = getClass().getName().hashCode() + 527;
        result = result * 31 + (this.a == null ? 0 : this.a.hashCode());
        result = result * 31 + (this.b == null ? 0 : this.b.hashCode());
        result = result * 31 + (this.c == null ? 0 : this.c.hashCode());
        result = result * 31 + (this.f == null ? 0 : this.f.hashCode());
        result = result * 31 + (this.d == null ? 0 : this.d.hashCode());
        return result * 31 + ((this.H == null || this.H.b()) ? 0 : this.H.hashCode());
    }
}
