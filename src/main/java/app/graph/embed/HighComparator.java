package app.graph.embed;

import app.base.Edge;

/** Compares two parts by their far nodes, in descending order of the held node comparator. */
class HighComparator extends LowComparator
{
    HighComparator(final OrderBuilder order)
    {
        super(order);
    }

    public int compare(final Object o1, final Object o2)
    {
        return this.comparator.compare(this.order.far((Edge)o2, false), this.order.far((Edge)o1, false));
    }
}
