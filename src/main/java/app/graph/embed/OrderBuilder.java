/*
 * Compares nodes by position in their group and then by group level, using arrays indexed by node
 * index that create fills. It also resolves each part of a split edge to its far node, caching
 * answers in arrays indexed by part index. The caller supplies every array, sized for the indices
 * in use. Ungrouped nodes keep whatever nodePos value the caller put there, and far takes a
 * negative value to mean a bridge. The low and high caches are kept apart, and an entry counts as
 * computed once it equals known.
 */
package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.base.NodeCursor;
import app.graph.LayoutGraph;
import app.util.Comparisons;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Compares nodes by position within their group, then by level, and finds the far node of a part:
 * the node at the other end of the part's original edge.
 */
class OrderBuilder implements Comparator
{
    private final int[] nodePos;
    private final int[] edgePos;
    private final byte[] outArcs;
    private final int[] outArcLeft;
    private final byte[] inArcs;
    private final int[] inArcRight;
    /**
     * Cache sentinel; it must differ from the unknown byte given to create, or far would trust
     * unfilled entries.
     */
    private final byte known;
    private final Node[] nodes;

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    private OrderBuilder(final int[] nodePos, final int[] edgePos, final byte[] outArcs,
        final int[] outArcLeft, final byte[] inArcs, final int[] inArcRight, final byte known)
    {
        this.nodePos = nodePos;
        this.edgePos = edgePos;
        this.outArcs = outArcs;
        this.outArcLeft = outArcLeft;
        this.inArcs = inArcs;
        this.inArcRight = inArcRight;
        this.known = known;
        // Filled only for grouped nodes, so other slots stay null.
        this.nodes = new Node[nodePos.length];
    }

    static OrderBuilder create(final LayoutGraph g, final GroupList groups,
        final EmbeddingInfo info, final int[] nodePos, final int[] edgePos, final byte[] outArcs,
        final int[] outArcLeft, final byte[] inArcs, final int[] inArcRight, final byte known,
        final byte unknown)
    {
        final OrderBuilder order = new OrderBuilder(nodePos, edgePos, outArcs, outArcLeft, inArcs,
            inArcRight, known);
        for (int i = 0; i < groups.size(); ++i)
            for (NodeCursor c = groups.get(i).getNodes().nodes(); c.ok(); c.next())
            {
                final Node node = c.node();
                // info must come from the same groups, or nodeData is null here and the call
                // throws.
                nodePos[node.index()] = info.nodeData(node).position();
                // Stores the group level, the tiebreak compare uses after position.
                edgePos[node.index()] = groups.get(i).getLevel();
                order.nodes[node.index()] = node;
            }
        // Resets both caches, so every part is resolved on its first far call.
        Arrays.fill(outArcs, unknown);
        Arrays.fill(inArcs, unknown);
        return order;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation
    ///////////////////////////////////////////////////////////////////////////
    public int compare(final Object o1, final Object o2)
    {
        final int i1 = ((Node)o1).index();
        final int i2 = ((Node)o2).index();
        // a and c both have position 0, so their levels 0 and 1 decide and a sorts first.
        final int byPosition = Comparisons.compare(this.nodePos[i1], this.nodePos[i2]);
        return byPosition != 0 ? byPosition : Comparisons.compare(this.edgePos[i1], this.edgePos[i2]);
    }

    /**
     * The bridge end of a part is the end without a position; the other part at that bridge
     * leads to the far node. Cached per part index, low and high apart.
     */
    Node far(final Edge part, final boolean low)
    {
        final byte[] cached = low ? this.outArcs : this.inArcs;
        final int[] farIndex = low ? this.outArcLeft : this.inArcRight;
        final int i = part.index();
        if (cached[i] != this.known)
        {
            // If the source has a non-negative position, the target is taken as the bridge.
            final Node bridge = this.nodePos[part.source().index()] < 0 ? part.source() : part.target();
            // Expects both parts at the bridge in one list, both out or both in, so that list has
            // two entries.
            final Edge[] parts = bridge.outDegree() > 0 ? bridge.outEdges() : bridge.inEdges();
            // The other part's end away from the bridge is the far node; with parts u->x and v->x
            // at bridge x, the part from u gets v's index.
            farIndex[i] = (parts[0] == part ? parts[1] : parts[0]).opposite(bridge).index();
            cached[i] = this.known;
        }
        // Gives null if the far node belongs to no group.
        return this.nodes[farIndex[i]];
    }

    Comparator comparator(final boolean low)
    {
        // The low comparator sorts ascending by far node, the high one descending.
        return low ? new LowComparator(this) : new HighComparator(this);
    }
}
