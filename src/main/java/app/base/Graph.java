package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The node and edge lists of a graph and every change to them. Indices follow the list order and
 * are renumbered when a node or edge leaves.
 */
public class Graph
{
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();

    public Node createNode()
    {
        final Node node = new Node();
        reInsertNode(node);
        return node;
    }

    public Edge createEdge(final Node source, final Node target)
    {
        final Edge edge = new Edge(source, target);
        unhide(edge);
        return edge;
    }

    /** Removes the node together with its edges. */
    public void removeNode(final Node node)
    {
        final Edge[] out = node.outEdges();
        for (int i = 0; i < out.length; ++i)
            hide(out[i]);
        final Edge[] in = node.inEdges();
        for (int i = 0; i < in.length; ++i)
            hide(in[i]);
        this.nodes.remove(node);
        renumber();
    }

    /** Puts a removed node back, without edges. */
    public void reInsertNode(final Node node)
    {
        node.index = this.nodes.size();
        this.nodes.add(node);
    }

    public boolean contains(final Node node)
    {
        return this.nodes.contains(node);
    }

    /** Re-attaches the edge at the end of the edge lists of its new ends. */
    public void changeEdge(final Edge edge, final Node source, final Node target)
    {
        detach(edge);
        edge.source = source;
        edge.target = target;
        attach(edge);
    }

    public void hide(final Edge edge)
    {
        detach(edge);
        this.edges.remove(edge);
        renumber();
    }

    public void unhide(final Edge edge)
    {
        attach(edge);
        edge.index = this.edges.size();
        this.edges.add(edge);
    }

    public int nodeCount()
    {
        return this.nodes.size();
    }

    public int edgeCount()
    {
        return this.edges.size();
    }

    private static void attach(final Edge edge)
    {
        edge.source.out.add(edge);
        edge.target.in.add(edge);
    }

    private static void detach(final Edge edge)
    {
        edge.source.out.remove(edge);
        edge.target.in.remove(edge);
    }

    private void renumber()
    {
        for (int i = 0; i < this.nodes.size(); ++i)
            ((Node)this.nodes.get(i)).index = i;
        for (int i = 0; i < this.edges.size(); ++i)
            ((Edge)this.edges.get(i)).index = i;
    }
}
