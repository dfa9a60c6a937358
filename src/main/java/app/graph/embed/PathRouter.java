package app.graph.embed;

import app.base.Edge;
import app.base.Node;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders the edges at a node by the paths that leave it one layer further at each step. */
public class PathRouter
{
    private final GroupList levels;

    public PathRouter(final GroupList levels)
    {
        this.levels = levels;
    }

    static GroupList getLevels(final PathRouter router)
    {
        return router.levels;
    }

    /** Returns root's out- and in-edges (a self-loop once), sorted by EdgeOrderComparator. */
    public Edge[] orderEdges(final Node root, final int bound)
    {
        final Map entries = new HashMap();
        final PathEntry rootEntry = new PathEntry(null, 0, 0);
        entries.put(root, rootEntry);
        enter(root, rootEntry, this.levels.get(root).getLevel(), entries);
        final List edges = EmbeddingInfo.edgesOf(root);
        final Edge[] sorted = (Edge[])edges.toArray(new Edge[edges.size()]);
        Arrays.sort(sorted, new EdgeOrderComparator(this, root, bound, entries));
        return sorted;
    }

    /** Gives an entry to each neighbour not yet entered that lies depth + 1 layers from root. */
    private void enter(final Node node, final PathEntry entry, final int rootLevel,
        final Map entries)
    {
        int children = 0;
        final List edges = EmbeddingInfo.edgesOf(node);
        for (int i = 0; i < edges.size(); ++i)
        {
            final Node next = ((Edge)edges.get(i)).opposite(node);
            if (!entries.containsKey(next)
                && Math.abs(this.levels.get(next).getLevel() - rootLevel) == entry.depth + 1)
            {
                final PathEntry child = new PathEntry(entry, entry.depth + 1, children++);
                entries.put(next, child);
                enter(next, child, rootLevel, entries);
            }
        }
    }
}
