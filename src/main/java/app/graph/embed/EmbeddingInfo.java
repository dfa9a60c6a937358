/*
 * Builds a NodeInfo for every node of every group and then runs a depth-first search over
 * out-edges from each node still NEW, in group order, all inside the constructor. The search moves
 * each NodeInfo from NEW through ACTIVE to DONE and numbers vertices in discovery order. It also
 * records the tree edge that reached each vertex, flags back edges as reversed, and stores the
 * visitor's answers as markers. Edge data is made on first request, so later callers can add
 * contacts to any edge, including edges the search never touched.
 */
package app.graph.embed;

import app.base.DataProvider;
import app.base.Edge;
import app.base.Node;
import app.base.NodeCursor;
import app.graph.DataKeys;
import app.graph.LayoutGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The vertex data of every grouped node and the edge data, filled by a depth-first search over
 * out-edges. The marker of a vertex is the visitor's answer to its latest visit.
 */
public class EmbeddingInfo
{
    private final Map nodeData = new HashMap();
    private final Map edgeData = new HashMap();
    private final ArcVisitor visitor;
    /**
     * Next discovery number; visit hands it out and then increments it, so indices run 0, 1, 2 in
     * the order vertices turn ACTIVE.
     */
    private int discovered;

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    EmbeddingInfo(final LayoutGraph g, final GroupList groups, final ArcVisitor visitor)
    {
        this.visitor = visitor;
        // Without a KIND provider every node gets KIND_0; otherwise the provider's int is narrowed
        // to a byte.
        final DataProvider kinds = g.getDataProvider(DataKeys.KIND);
        for (int i = 0; i < groups.size(); ++i)
        {
            // Positions restart at 0 in each group and follow its list order; in Example, a and b
            // get 0 and 1, and c, d and e get 0, 1 and 2.
            int position = 0;
            for (NodeCursor c = groups.get(i).getNodes().nodes(); c.ok(); c.next())
                this.nodeData.put(c.node(), new NodeInfo(c.node(),
                    kinds == null ? VertexData.KIND_0 : (byte)kinds.getInt(c.node()), position++,
                    edgesOf(c.node()), groups.get(i), groups));
        }
        // Every NodeInfo must exist before the search starts, because visit looks up the target of
        // each out-edge and uses it without a null check. Every out-edge of a grouped node must
        // therefore end at a grouped node.
        for (int i = 0; i < groups.size(); ++i)
            for (NodeCursor c = groups.get(i).getNodes().nodes(); c.ok(); c.next())
            {
                final NodeInfo root = (NodeInfo)nodeData(c.node());
                // A node reached from an earlier root is no longer NEW, so each node is visited
                // once.
                if (root.state == State.NEW)
                {
                    // The root's marker is set first; a later back or cross arrival overwrites it.
                    root.marker = (Marker)this.visitor.visitRoot(root.vertex());
                    visit(root);
                }
            }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public API
    ///////////////////////////////////////////////////////////////////////////
    /** Returns null for a node without data, such as a bridge. */
    public VertexData nodeData(final Node node)
    {
        return (VertexData)this.nodeData.get(node);
    }

    /** Made on first use. */
    public EdgeData edgeData(final Edge edge)
    {
        EdgeData data = (EdgeData)this.edgeData.get(edge);
        // Storing the new object means later calls return the same one, so contacts set through
        // one call are seen by the next.
        if (data == null)
            this.edgeData.put(edge, data = new EdgeData());
        return data;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation
    ///////////////////////////////////////////////////////////////////////////
    /** The out-edges of the node, then its in-edges; a self-loop once. */
    static List edgesOf(final Node node)
    {
        final List edges = new ArrayList(Arrays.asList(node.outEdges()));
        final Edge[] in = node.inEdges();
        // A self-loop is in both lists, so skipping in-edges whose source is the node keeps one
        // copy; out-edges [x, loop] and in-edges [loop, y] give x, loop, y.
        for (int i = 0; i < in.length; ++i)
            if (in[i].source() != node)
                edges.add(in[i]);
        return edges;
    }

    private void visit(final NodeInfo info)
    {
        // ACTIVE marks a vertex on the current recursion path; reaching one again is what makes an
        // edge a back edge.
        info.state = State.ACTIVE;
        info.index = this.discovered++;
        // Stays true only if no out-edge finds a NEW target.
        boolean leaf = true;
        final Edge[] out = info.vertex().outEdges();
        for (int i = 0; i < out.length; ++i)
        {
            final NodeInfo next = (NodeInfo)nodeData(out[i].target());
            if (next.state == State.NEW)
            {
                leaf = false;
                // The tree edge is later read by NodeInfo.source and target and by the leaf test
                // below.
                next.edgeRef = out[i];
                next.marker = (Marker)this.visitor.visitTree(next.vertex());
                visit(next);
            }
            else if (next.state == State.ACTIVE)
            {
                // A back edge, self-loops included
                edgeData(out[i]).reversed = true;
                next.marker = (Marker)this.visitor.visitBack(next.vertex());
            }
            else
                next.marker = (Marker)this.visitor.visitCross(next.vertex());
        }
        // Roots have no tree edge, so they never get the leaf answer. A vertex whose out-edges
        // reach only ACTIVE or DONE vertices still counts as a leaf, such as c in Example, whose
        // one out-edge returns to a.
        if (leaf && info.edgeRef != null)
            info.marker = (Marker)this.visitor.visitLeaf(info.vertex());
        // Set after all children finish, so later arrivals at this vertex are cross edges.
        info.state = State.DONE;
    }
}
