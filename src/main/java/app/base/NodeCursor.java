/*
 * Walks a ListCell chain from the given first cell; loop while ok(), because next() and node()
 * dereference the current cell.
 */
package app.base;

public class NodeCursor
{
    private ListCell cell;

    NodeCursor(final ListCell first)
    {
        this.cell = first;
    }

    public boolean ok()
    {
        return this.cell != null;
    }

    public void next()
    {
        this.cell = this.cell.next;
    }

    public Node node()
    {
        return (Node)this.cell.getInfo();
    }
}
