package app.graph.embed;

/** A node's place on the paths that leave a root: its parent entry, depth and child index. */
class PathEntry
{
    final PathEntry parent;
    final int depth;
    final int index;

    PathEntry(final PathEntry parent, final int depth, final int index)
    {
        this.parent = parent;
        this.depth = depth;
        this.index = index;
    }
}
