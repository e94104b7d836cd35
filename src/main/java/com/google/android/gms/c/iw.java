package com.google.android.gms.c;

public final class iw extends vi<iw> {
    public ix[] a = ix.a();

    public iw() {
        H = null;
        I = -1;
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
                    ix[] n = new ix[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, n, 0, i);
                    }
                    while (i < n.length - 1) {
                        n[i] = new ix();
                        in.a(n[i]);
                        in.a();
                        i++;
                    }
                    n[i] = new ix();
                    in.a(n[i]);
                    this.a = n;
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
                ix element = this.a[i];
                if (element != null) {
                    out.a(1, element);
                }
            }
        }
        super.a(out);
    }

    protected final int b() {
        int size = super.b();
        if (this.a == null || this.a.length <= 0) {
            return size;
        }
        int i = 0;
        while (i < this.a.length) {
            ix element = this.a[i];
            if (element != null) {
                size += vg.b(1, element);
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
            if (!vm.a(this.a, that.a)) {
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
        return ((this.H == null || this.H.b()) ? 0 : this.H.hashCode())
                + ((((getClass().getName().hashCode() + 527) * 31) + vm.a(this.a)) * 31);
    }
}
