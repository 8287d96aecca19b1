/*
 * Combines several child loaders into one. Each child is built from a source and its list of
 * integer types, and every query is answered from the children. Long.MIN_VALUE means a child, or
 * the whole set, has no position. The buffered position favours children typed 1, 2 or 4 and
 * remembers the last such value in c. Loading repeatedly advances the children that are furthest
 * behind or already due.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public final class lI implements SI {
    public final wx b;
    /**
     * Long.MIN_VALUE + 1, used as "no preferred position recorded yet"; it stays distinct from
     * Long.MIN_VALUE, which G1 returns for "no position".
     */
    public long c = -9223372036854775807L;

    /**
     * sources and typeLists are matched by index, so both lists must have the same size.
     */
    public lI(List sources, List typeLists) {
        Object[] items = new Object[4];
        int sourceCount = sources.size();
        int typeCount = typeLists.size();
        I_2.Q(sourceCount == typeCount);
        int count = 0;
        for (int index = 0; index < sources.size(); index++) {
            Object wrapped = new kI((SI) sources.get(index), (List) typeLists.get(index));
            int next = count + 1;
            if (items.length < next) {
                // The array grows only when it is full, and count tracks the used slots so the
                // list is built from exactly that many items.
                items = Arrays.copyOf(items, Zw.d(items.length, next));
            }
            items[count] = wrapped;
            count = next;
        }
        this.b = fx.n(count, items);
    }

    @Override
    public final long G1() {
        long preferred = Long.MAX_VALUE;
        long overall = Long.MAX_VALUE;
        for (int i = 0; i < this.b.size(); i++) {
            kI loader = (kI) this.b.get(i);
            long position = loader.G1();
            // Positions of loaders with type 1, 2 or 4 take precedence.
            if ((loader.e().contains(1) || loader.e().contains(2) || loader.e().contains(4)) && position != Long.MIN_VALUE) {
                preferred = Math.min(preferred, position);
            }
            if (position != Long.MIN_VALUE) {
                overall = Math.min(overall, position);
            }
        }
        if (preferred != Long.MAX_VALUE) {
            this.c = preferred;
            return preferred;
        }
        if (overall != Long.MAX_VALUE) {
            long last = this.c;
            if (last != -9223372036854775807L) {
                return last;
            }
            return overall;
        }
        // Reached only when every child reports MIN_VALUE, or there are no children.
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean N1() {
        for (int i = 0; i < this.b.size(); i++) {
            if (((kI) this.b.get(i)).N1()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c(long positionUs) {
        for (int i = 0; i < this.b.size(); i++) {
            ((kI) this.b.get(i)).c(positionUs);
        }
    }

    @Override
    public final boolean i(fG request) {
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            long nextLoad = zzc();
            if (nextLoad == Long.MIN_VALUE) {
                // Stops once every child has no next position, even in the middle of the loop.
                return madeProgress;
            }
            progressThisRound = false;
            for (int i = 0; i < this.b.size(); i++) {
                long loaderNext = ((kI) this.b.get(i)).zzc();
                boolean due = loaderNext != Long.MIN_VALUE && loaderNext <= request.a;
                if (loaderNext == nextLoad || due) {
                    progressThisRound |= ((kI) this.b.get(i)).i(request);
                }
            }
            madeProgress |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    @Override
    public final long zzc() {
        long min = Long.MAX_VALUE;
        for (int i = 0; i < this.b.size(); i++) {
            long loaderNext = ((kI) this.b.get(i)).zzc();
            if (loaderNext != Long.MIN_VALUE) {
                min = Math.min(min, loaderNext);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }
}
