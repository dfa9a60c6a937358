/*
 * Holds what EmbeddingInfo knows about one grouped node. Fixed facts come at construction: kind,
 * position in its group, its edges as a ListCell chain, degree, group and the whole GroupList. The
 * search writes the four mutable fields. source and target come from the tree edge that reached
 * the node and are null for a search root.
 */
package app.graph.embed;

import app.base.Edge;
import app.base.ListCell;
import app.base.Node;
import app.data.Entry;
import app.graph.LayoutModel;

import java.util.List;

/** The VertexData of a grouped node; EmbeddingInfo's depth-first search sets its last four fields. */
class NodeInfo implements VertexData
{
    private final Node vertex;
    private final byte kind;
    private final int position;
    private final ListCell edges;
    private final int degree;
    private final Group group;
    private final GroupList chain;
    private final Flags flags = new Flags();

    Marker marker;
    /**
     * Starts NEW, so the constructor's search treats every node as unvisited.
     */
    State state = State.NEW;
    int index;
    Edge edgeRef;

    NodeInfo(final Node vertex, final byte kind, final int position, final List edges,
        final Group group, final GroupList chain)
    {
        this.vertex = vertex;
        this.kind = kind;
        this.position = position;
        this.group = group;
        this.chain = chain;
        ListCell cells = null;
        // Walking backwards and prepending keeps the chain in list order: out-edges first, then
        // in-edges.
        for (int i = edges.size() - 1; i >= 0; --i)
            cells = new ListCell(edges.get(i), cells);
        this.edges = cells;
        // A self-loop counts once here, because edgesOf drops its in-edge copy.
        this.degree = edges.size();
    }

    public Node vertex()
    {
        return this.vertex;
    }

    public Node source()
    {
        return this.edgeRef == null ? null : this.edgeRef.source();
    }

    public Node target()
    {
        return this.edgeRef == null ? null : this.edgeRef.target();
    }

    public Marker marker()
    {
        return this.marker;
    }

    public Flags flags()
    {
        return this.flags;
    }

    public State state()
    {
        return this.state;
    }

    public int position()
    {
        return this.position;
    }

    public int index()
    {
        return this.index;
    }

    public int degree()
    {
        return this.degree;
    }

    public ListCell edges()
    {
        return this.edges;
    }

    public byte kind()
    {
        return this.kind;
    }

    public Edge edgeRef()
    {
        return this.edgeRef;
    }

    /** The i-th cell of edges(), or null past the end. */
    public Entry edgeAt(final int i)
    {
        ListCell cell = this.edges;
        // Stops after i steps or at the chain's end, so a negative i returns the head and an i at
        // or past degree returns null.
        for (int j = 0; j < i && cell != null; ++j)
            cell = cell.next();
        return cell;
    }

    public Entry edgeAt(final int i, final LayoutModel model)
    {
        // Returns null, without walking the chain, when the model no longer contains the node.
        return model.contains(this.vertex) ? edgeAt(i) : null;
    }

    public Object payload()
    {
        return this.group;
    }

    public GroupList chain()
    {
        return this.chain;
    }
}
