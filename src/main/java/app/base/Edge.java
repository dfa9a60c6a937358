/*
 * Holds an edge's two ends and its index, all set by Graph.
 */
package app.base;

public class Edge
{
    Node source;
    Node target;
    int index;

    Edge(final Node source, final Node target)
    {
        this.source = source;
        this.target = target;
    }

    public Node source()
    {
        return this.source;
    }

    public Node target()
    {
        return this.target;
    }

    /**
     * Any node other than the source, even one not on the edge, yields the source.
     */
    public Node opposite(final Node node)
    {
        return node == this.source ? this.target : this.source;
    }

    public int index()
    {
        return this.index;
    }
}
