/*
 * Appends nodes at the tail of a ListCell chain, so cursors see them in insertion order and
 * duplicates are kept.
 */
package app.base;

/** A chain of ListCells holding nodes. */
public class NodeList
{
    private ListCell first;
    private ListCell last;

    public void add(final Node node)
    {
        final ListCell cell = new ListCell(node, null);
        // An empty list has no last cell, so the first add sets both ends.
        if (this.last == null)
            this.first = cell;
        else
            this.last.next = cell;
        this.last = cell;
    }

    public ListCell firstCell()
    {
        return this.first;
    }

    public NodeCursor nodes()
    {
        return new NodeCursor(this.first);
    }
}
