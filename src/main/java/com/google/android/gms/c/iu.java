package com.google.android.gms.c;

public final class iu extends vi<iu> {
    private static volatile iu[] f;
    public iv[] a = iv.a();
    public String b = null;
    public Long c = null;
    public Long d = null;
    public Integer e = null;

    public iu() {
        H = null;
        I = -1;
    }

    public static iu[] a() {
        if (f == null) {
            synchronized (vm.b) {
                if (f == null) {
                    f = new iu[0];
                }
            }
        }
        return f;
    }

    public final vo a(vf in) throws vn {
        // Reads tagged fields until end of input or a tag the base class does not accept.
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    int length = vr.a(in, 10);
                    int i = this.a == null ? 0 : this.a.length;
                    iv[] n = new iv[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, n, 0, i);
                    }
                    while (i < n.length - 1) {
                        n[i] = new iv();
                        in.a(n[i]);
                        in.a();
                        i++;
                    }
                    n[i] = new iv();
                    in.a(n[i]);
                    this.a = n;
                    break;
                case 18:
                    this.b = in.c();
                    break;
                case 24:
                    this.c = Long.valueOf(in.e());
                    break;
                case 32:
                    this.d = Long.valueOf(in.e());
                    break;
                case 40:
                    this.e = Integer.valueOf(in.d());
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
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                iv element = this.a[i];
                if (element != null) {
                    out.a(1, element);
                }
            }
        }
        if (this.b != null) {
            out.a(2, this.b);
        }
        if (this.c != null) {
            out.b(3, this.c.longValue());
        }
        if (this.d != null) {
            out.b(4, this.d.longValue());
        }
        if (this.e != null) {
            out.a(5, this.e.intValue());
        }
        super.a(out);
    }

    protected final int b() {
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                iv element = this.a[i];
                if (element != null) {
                    size += vg.b(1, element);
                }
            }
        }
        if (this.b != null) {
            size += vg.b(2, this.b);
        }
        if (this.c != null) {
            size += vg.c(3, this.c.longValue());
        }
        if (this.d != null) {
            size += vg.c(4, this.d.longValue());
        }
        if (this.e != null) {
            return size + vg.b(5, this.e.intValue());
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
            if (!vm.a(this.a, that.a)) {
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
        int result = (getClass().getName().hashCode() + 527) * 31 + vm.a(this.a);
        result = result * 31 + (this.b == null ? 0 : this.b.hashCode());
        result = result * 31 + (this.c == null ? 0 : this.c.hashCode());
        result = result * 31 + (this.d == null ? 0 : this.d.hashCode());
        result = result * 31 + (this.e == null ? 0 : this.e.hashCode());
        return result * 31 + ((this.H == null || this.H.b()) ? 0 : this.H.hashCode());
    }
}
