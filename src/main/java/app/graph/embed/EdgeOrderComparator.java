/*
 * Orders the edges at a fixed root node by the path data of their far endpoints. Edges whose far
 * node has no PathEntry sort last. Of the rest, those at a depth below the bound come first.
 * Remaining ties are ranked by the index sequence along each far node's parent chain, which
 * orderOf builds once per edge and pathCache keeps for the comparator's lifetime.
 */
package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.util.Comparisons;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

final class EdgeOrderComparator implements Comparator
{
    private final PathRouter owner;

    private final Node root;
    private final Map  pathCache;
    private final Map  nodeInfo;
    private final int  bound;

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    EdgeOrderComparator(final PathRouter owner, final Node root,
        final int bound, final Map nodeInfo)
    {
        this.owner = owner;
        this.pathCache = new HashMap();
        this.nodeInfo = nodeInfo;
        this.bound = bound;
        this.root  = root;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Comparator
    ///////////////////////////////////////////////////////////////////////////
    public int compare(final Object o1, final Object o2)
    {
        final Edge edge1  = (Edge)o1;
        final Edge edge2  = (Edge)o2;
        final Node node1  = edge1.opposite(root);
        final Node node2  = edge2.opposite(root);
        final PathEntry  node1Info = (PathEntry)nodeInfo.get(node1);
        final PathEntry  node2Info = (PathEntry)nodeInfo.get(node2);

        if (node1Info == null)
            return (node2Info == null ? 0 : 1);
        if (node2Info == null)
            return -1;
        // Example: with bound 3, far nodes at depths 1 and 5 give -1, so the shallow edge sorts
        // first; when both sides fall on the same side of the bound, control falls through.
        if (node1Info.depth < bound != node2Info.depth < bound)
            return (node1Info.depth < bound) ? -1 : 1;

        int[] order1 = (int[])pathCache.get(edge1);
        if (order1 == null)
            pathCache.put(edge1, order1 = orderOf(edge1));

        int[] order2 = (int[])pathCache.get(edge2);
        if (order2 == null)
            pathCache.put(edge2, order2 = orderOf(edge2));

        // Example: [2,5] against [2,3] differ at i=1 and compare 3 with 5, with the arguments
        // swapped relative to compare's own; [2] against [2,3] returns -1, so a prefix sorts
        // before its extension.
        int i = 0;
        while (i < order1.length && i < order2.length && order1[i] == order2[i])
        {
            ++i;  // Skip the common prefix
        }
        if (i < order1.length)
        {
            if (i < order2.length)
                return Comparisons.compare(order2[i], order1[i]);
            return 1;   // Longer order sorts after
        }
        if (i < order2.length) return -1;   // Longer order sorts after
        return 0;
    }
    ///////////////////////////////////////////////////////////////////////////
    // Implementation
    ///////////////////////////////////////////////////////////////////////////
    private final int[] orderOf(final Edge edge)
    {
        final Node other = edge.opposite(root);
        final int dist =
                Math.abs(PathRouter.getLevels(owner).get(root).getLevel() -
                PathRouter.getLevels(owner).get(other).getLevel());
        // The array has one slot per level between the root and the far node. It is filled from
        // the end while walking parent links, and the entry without a parent adds nothing.
        final int[] order = new int[dist];
        PathEntry entry = (PathEntry)nodeInfo.get(edge.opposite(root));
        int i = dist - 1;
        while (entry.parent != null)
        {
            order[i] = entry.index;
            entry = entry.parent;
            --i;
        }
        return order;
    }
}
