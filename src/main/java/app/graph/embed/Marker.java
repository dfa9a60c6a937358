package app.graph.embed;

/** How the depth-first search last reached a vertex. */
public final class Marker
{
    public static final Marker BACK = new Marker(), TREE = new Marker(), ROOT = new Marker(),
        LEAF = new Marker(), CROSS = new Marker(), JOIN = new Marker();

    private Marker()
    {
    }
}
