/*
 * Keeps a node's index and its out- and in-edge lists. Graph fills and empties them through the
 * package-private fields, and the accessors here only read them.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

/** A node; Graph makes it and keeps its edge lists in the order the edges were attached. */
public class Node
{
    int index;
    final List out = new ArrayList();
    final List in = new ArrayList();

    Node()
    {
    }

    public int index()
    {
        return this.index;
    }

    public int outDegree()
    {
        return this.out.size();
    }

    public Edge firstOutEdge()
    {
        return end(this.out, 0);
    }

    public Edge lastOutEdge()
    {
        // The empty check in end comes first, so an empty list gives null rather than an index of
        // -1.
        return end(this.out, this.out.size() - 1);
    }

    public Edge firstInEdge()
    {
        return end(this.in, 0);
    }

    public Edge lastInEdge()
    {
        return end(this.in, this.in.size() - 1);
    }

    public Edge[] outEdges()
    {
        // The result is a new array, so a caller may change the graph while looping over it, as
        // Graph.removeNode does.
        return (Edge[])this.out.toArray(new Edge[this.out.size()]);
    }

    public Edge[] inEdges()
    {
        return (Edge[])this.in.toArray(new Edge[this.in.size()]);
    }

    private static Edge end(final List edges, final int i)
    {
        return edges.isEmpty() ? null : (Edge)edges.get(i);
    }
}
