/*
 * Holds one dictionary group of a translation, a part-of-speech label and an HTML string of its
 * terms, with value equality over both fields. The fields are public and mutable. The constructor
 * rejects null for either field unless its mask bit has replaced it with an empty string.
 */
package app.model;

import app.ads.util.AdsUtil;

import kotlin.jvm.internal.Intrinsics;

public final class Dict {

    public String pos;
    public String terms;

    // Bits in mask replace the matching argument with an empty string.
    public Dict(String pos, String terms, int mask) {
        if ((mask & 1) != 0) {
            pos = "";
        }
        if ((mask & 2) != 0) {
            terms = "";
        }
        if (pos == null) {
            Intrinsics.checkNotNullParameter(pos, "pos");
            throw null;
        }
        if (terms == null) {
            Intrinsics.checkNotNullParameter(terms, "terms");
            throw null;
        }
        this.pos = pos;
        this.terms = terms;
    }

    public Dict() {
        // Mask 3 sets both bits, so a no-argument Dict starts with two empty strings instead of
        // failing the null checks.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Dict) {
                Dict dict = (Dict) other;
                if (Intrinsics.areEqual(this.pos, dict.pos) && Intrinsics.areEqual(this.terms, dict.terms)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String pos = this.pos;
        // Consistent with equals: two Dicts with equal pos and terms get the same hash, and a null
        // field counts as 0.
        int hashCode = (pos != null ? pos.hashCode() : 0) * 31;
        String terms = this.terms;
        return hashCode + (terms != null ? terms.hashCode() : 0);
    }

    @Override
    public String toString() {
        return AdsUtil.newBuilderWith("Dict(pos=").append(this.pos).append(", terms=").append(this.terms).append(")").toString();
    }
}
