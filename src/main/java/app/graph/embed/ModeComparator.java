package app.graph.embed;

import app.base.DataProvider;
import app.util.Comparisons;

import java.util.Comparator;

/**
 * Compares nodes by their data divided by width when mode is not 0 and there is data, then by the
 * held comparator. There is no range check: width 0 throws.
 */
class ModeComparator implements Comparator
{
    private final DataProvider data;
    private final Comparator comparator;
    private final byte mode;
    private final int width;

    ModeComparator(final DataProvider data, final Comparator comparator, final byte mode,
        final int width)
    {
        this.data = data;
        this.comparator = comparator;
        this.mode = mode;
        this.width = width;
    }

    public int compare(final Object o1, final Object o2)
    {
        if (this.mode != 0 && this.data != null)
        {
            final int byData = Comparisons.compare(this.data.getInt(o1) / this.width,
                this.data.getInt(o2) / this.width);
            if (byData != 0)
                return byData;
        }
        return this.comparator.compare(o1, o2);
    }
}
