package app.graph.embed;

import app.base.Edge;

import java.util.Comparator;

/** Compares two parts by their far nodes, in ascending order of the held node comparator. */
class LowComparator implements Comparator
{
    final OrderBuilder order;
    Comparator comparator;

    LowComparator(final OrderBuilder order)
    {
        this.order = order;
        this.comparator = order;
    }

    Comparator getComparator()
    {
        return this.comparator;
    }

    void setComparator(final Comparator comparator)
    {
        this.comparator = comparator;
    }

    public int compare(final Object o1, final Object o2)
    {
        return this.comparator.compare(this.order.far((Edge)o1, true), this.order.far((Edge)o2, true));
    }
}
